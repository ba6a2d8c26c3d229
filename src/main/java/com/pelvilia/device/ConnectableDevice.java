/*
 * Wraps one DeviceService with a name and an IPv4 address string, and forwards the service's
 * connection reports to its own listeners. The constructor replaces the service's listener with
 * one that loops over this device's list, so a service feeds only the most recent device built on
 * it. Connect, disconnect, connection state and capability checks pass straight to the service.
 * Text input and mouse control are offered only when the service implements those interfaces.
 */
package com.pelvilia.device;

import com.pelvilia.service.DeviceService;
import com.pelvilia.service.capability.MouseControl;
import com.pelvilia.service.capability.TextInputControl;
import com.pelvilia.service.command.ServiceCommandError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A TV found on the network, with the service that controls it. The service's ready and
 * disconnect reports reach this device's listeners.
 */
public class ConnectableDevice {
    private final String friendlyName;
    private final String ipAddress;
    private final DeviceService service;
    /**
     * Copy-on-write, so a listener may add or remove listeners while it is being called without
     * disturbing the loop in progress.
     */
    private final List<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();

    public ConnectableDevice(String friendlyName, String ipAddress, DeviceService service) {
        this.friendlyName = friendlyName;
        this.ipAddress = ipAddress;
        this.service = service;
        service.listener = new DeviceService.DeviceServiceListener() {
            @Override
            public void onConnectionSuccess(DeviceService deviceService) {
                for (ConnectableDeviceListener listener : listeners) {
                    listener.onDeviceReady(ConnectableDevice.this);
                }
            }

            @Override
            public void onDisconnect(DeviceService deviceService, ServiceCommandError error) {
                for (ConnectableDeviceListener listener : listeners) {
                    listener.onDeviceDisconnected(ConnectableDevice.this);
                }
            }
        };
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getConnectedServiceNames() {
        return service.getServiceDescription().getServiceID();
    }

    public void addListener(ConnectableDeviceListener listener) {
        // Null and an already present listener are ignored, so each listener is called once per
        // event.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ConnectableDeviceListener listener) {
        listeners.remove(listener);
    }

    public void connect() {
        service.connect();
    }

    public void disconnect() {
        service.disconnect();
    }

    public boolean isConnected() {
        return service.isConnected();
    }

    /**
     * The ADB service is approved on the TV's own screen, so there is no key to hand on.
     */
    public void sendPairingKey(String pairingKey) {
    }

    public boolean hasCapability(String capability) {
        return service.hasCapability(capability);
    }

    /**
     * Every named capability must be present, and with no arguments the result is true. For
     * example, hasCapabilities("a", "b") returns false as soon as "a" is missing, without checking
     * "b".
     */
    public boolean hasCapabilities(String... capabilities) {
        for (String capability : capabilities) {
            if (!hasCapability(capability)) {
                return false;
            }
        }
        return true;
    }

    public TextInputControl getTextInputControl() {
        // Returns the control the service hands out rather than the service itself, unlike
        // getMouseControl; null when the service lacks the interface.
        return service instanceof TextInputControl ? ((TextInputControl) service).getTextInputControl() : null;
    }

    public MouseControl getMouseControl() {
        return service instanceof MouseControl ? (MouseControl) service : null;
    }

    @Override
    public String toString() {
        return friendlyName + " (" + ipAddress + ")";
    }
}
