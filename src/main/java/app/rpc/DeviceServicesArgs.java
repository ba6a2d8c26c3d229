/*
 * Descriptors for exchangeDeviceServices arguments: "deviceServices" with 12 and 1, and
 * "explorerId" with 11 and 2.
 */
package app.rpc;

import java.io.Serializable;

public final class DeviceServicesArgs implements Serializable {
    public static final c8.d_2 DEVICE_SERVICES_FIELD = new c8.d_2("deviceServices", (byte) 12, (short) 1);
    public static final c8.d_2 EXPLORER_ID_FIELD = new c8.d_2("explorerId", (byte) 11, (short) 2);
}
