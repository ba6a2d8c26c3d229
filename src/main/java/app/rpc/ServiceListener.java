/*
 * An IdStruct named DeviceCallback, whose id travels as field 1, callbackId.
 */
package app.rpc;

public class ServiceListener extends IdStruct {
    public ServiceListener() {
        super("DeviceCallback", new c8.FieldDescriptor("callbackId", (byte) 11, (short) 1));
    }
}
