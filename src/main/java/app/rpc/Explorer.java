/*
 * An IdStruct written as ConnectionInfo, carrying its id as field 1, explorerId.
 */
package app.rpc;

public class Explorer extends IdStruct {
    public Explorer() {
        super("ConnectionInfo", new c8.FieldDescriptor("explorerId", (byte) 11, (short) 1));
    }
}
