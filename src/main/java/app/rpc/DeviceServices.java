/*
 * An IdStruct named DeviceServices, whose id travels as field 1, deviceUuid.
 */
package app.rpc;

public class DeviceServices extends IdStruct {
    public DeviceServices() {
        super("DeviceServices", new c8.FieldDescriptor("deviceUuid", (byte) 11, (short) 1));
    }
}
