/*
 * An IdStruct named Device, whose id uses DeviceUuidField.uuidField.
 */
package app.rpc;

/**
 * A device, known by its uuid.
 */
public class DeviceInfo extends IdStruct {
    public DeviceInfo() {
        super("Device", DeviceUuidField.uuidField);
    }
}
