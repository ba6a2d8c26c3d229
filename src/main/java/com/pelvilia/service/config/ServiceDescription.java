/*
 * Immutable record of a service's ID, IP address and friendly name. Values are set once in the
 * constructor and stored as given, nulls included.
 */
package com.pelvilia.service.config;

/**
 * What discovery learned about one service of a device.
 */
public class ServiceDescription {
    private final String serviceID;
    private final String ipAddress;
    private final String friendlyName;

    public ServiceDescription(String serviceID, String ipAddress, String friendlyName) {
        this.serviceID = serviceID;
        this.ipAddress = ipAddress;
        this.friendlyName = friendlyName;
    }

    public String getServiceID() {
        return serviceID;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
