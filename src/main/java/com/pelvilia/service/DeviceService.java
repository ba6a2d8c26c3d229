/*
 * Base for device services. It holds the description, config, a connected flag and a capability
 * list, and reports readiness through a single listener. Subclasses fill capabilities via
 * setCapabilities and signal a finished connect with reportConnected, which posts to the UI
 * thread. Anything not overridden is inert: connect and disconnect do nothing, isConnectable is
 * false and every priority level is NOT_SUPPORTED.
 */
package com.pelvilia.service;

import com.pelvilia.core.Util;
import com.pelvilia.service.capability.CapabilityMethods;
import com.pelvilia.service.command.ServiceCommandError;
import com.pelvilia.service.config.ServiceConfig;
import com.pelvilia.service.config.ServiceDescription;

import java.util.ArrayList;
import java.util.List;

/**
 * One way of talking to a device. Subclasses fill in the capabilities and the connection.
 */
public class DeviceService {

    public enum PairingType {
        NONE, FIRST_SCREEN, PIN_CODE, MIXED
    }

    /**
     * Told on the UI thread when the service is ready and when it is disconnected.
     */
    public interface DeviceServiceListener {
        void onConnectionSuccess(DeviceService service);

        void onDisconnect(DeviceService service, ServiceCommandError error);
    }

    protected ServiceDescription serviceDescription;
    protected ServiceConfig serviceConfig;
    protected boolean connected;
    /**
     * ConnectableDevice's constructor overwrites this with its own listener.
     */
    public DeviceServiceListener listener;
    /**
     * Empty until a subclass calls setCapabilities, so hasCapability is false for everything.
     */
    private List<String> capabilities = new ArrayList<>();

    public DeviceService(ServiceDescription serviceDescription, ServiceConfig serviceConfig) {
        this.serviceDescription = serviceDescription;
        this.serviceConfig = serviceConfig;
        // Runs before a subclass constructor body, so an override cannot rely on fields the
        // subclass sets itself.
        updateCapabilities();
    }

    public ServiceDescription getServiceDescription() {
        return serviceDescription;
    }

    public void connect() {
    }

    public void disconnect() {
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnectable() {
        return false;
    }

    public void updateCapabilities() {
    }

    public CapabilityMethods.CapabilityPriorityLevel getPriorityLevel(Class<? extends CapabilityMethods> clazz) {
        return CapabilityMethods.CapabilityPriorityLevel.NOT_SUPPORTED;
    }

    protected void setCapabilities(List<String> capabilities) {
        // Keeps the list object as given, so later changes to it show in hasCapability.
        this.capabilities = capabilities;
    }

    public boolean hasCapability(String capability) {
        return capabilities.contains(capability);
    }

    protected void reportConnected(boolean ready) {
        Util.runOnUI(() -> {
            // With ready false nothing is reported; the listener is read when the post runs, not
            // when reportConnected is called.
            if (ready && listener != null) {
                listener.onConnectionSuccess(this);
            }
        });
    }
}
