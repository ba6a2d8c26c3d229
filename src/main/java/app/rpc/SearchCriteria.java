/*
 * An IdStruct written as DeviceFilter, carrying its id as field 1, filter.
 */
package app.rpc;

public class SearchCriteria extends IdStruct {
    public SearchCriteria() {
        super("DeviceFilter", new c8.FieldDescriptor("filter", (byte) 11, (short) 1));
    }
}
