/*
 * A single-field IdStruct named StatusDetails, whose id travels as field 1, details.
 */
package app.details;

/**
 * The details sent with onStatusChanged.
 */
public class StatusDetails extends app.rpc.IdStruct {
    public StatusDetails() {
        super("StatusDetails", new c8.FieldDescriptor("details", (byte) 11, (short) 1));
    }
}
