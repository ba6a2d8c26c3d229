/*
 * Carries either a device with an isSecondTimeConnect flag, or only an isOpenDpad flag. Each
 * constructor leaves the other fields null or false.
 */
package com.control.smartremote.androidtv.remote.models;

import com.pelvilia.device.ConnectableDevice;

public class DeviceConnectionEvent {

    public ConnectableDevice device;
    public boolean isSecondTimeConnect;
    public boolean isOpenDpad;

    public DeviceConnectionEvent(ConnectableDevice device, boolean isSecondTimeConnect) {
        this.device = device;
        this.isSecondTimeConnect = isSecondTimeConnect;
    }

    public DeviceConnectionEvent(boolean isOpenDpad ) {
        this.isOpenDpad = isOpenDpad;
    }
}
