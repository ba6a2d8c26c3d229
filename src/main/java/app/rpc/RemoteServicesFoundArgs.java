/*
 * Only the three field descriptors live here. The lost-services arguments inherit them, so both
 * messages use the same field ids and types.
 */
package app.rpc;

/**
 * remoteServicesFound and remoteServicesLost: device 1, services 2, explorer id 3.
 */
public class RemoteServicesFoundArgs {
    public static final c8.d_2 DEVICE_FIELD = new c8.d_2("device", (byte) 12, (short) 1);
    public static final c8.d_2 SERVICES_FIELD = new c8.d_2("services", (byte) 15, (short) 2);
    public static final c8.d_2 ID_FIELD = new c8.d_2("explorerId", (byte) 11, (short) 3);
}
