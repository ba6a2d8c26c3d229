/*
 * Callbacks from DiscoveryManager, always run on the UI thread; an update means a known service
 * name resolved to a new address.
 */
package com.pelvilia.discovery;

import com.pelvilia.device.ConnectableDevice;
import com.pelvilia.service.command.ServiceCommandError;

public interface DiscoveryManagerListener {
    void onDeviceAdded(DiscoveryManager manager, ConnectableDevice device);

    void onDeviceUpdated(DiscoveryManager manager, ConnectableDevice device);

    void onDeviceRemoved(DiscoveryManager manager, ConnectableDevice device);

    void onDiscoveryFailed(DiscoveryManager manager, ServiceCommandError error);
}
