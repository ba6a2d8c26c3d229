/*
 * Power and screen capability. powerStatus reports through the PowerStatus enum rather than a
 * plain Object.
 */
package com.pelvilia.service.capability;

import com.pelvilia.service.capability.listeners.ResponseListener;

public interface PowerControl extends CapabilityMethods {
    PowerControl getPowerControl();

    CapabilityPriorityLevel getPowerControlCapabilityLevel();

    void powerOff(ResponseListener<Object> listener);

    void powerOn(ResponseListener<Object> listener);

    void powerStatus(ResponseListener<PowerStatus> listener);

    void screenOn(ResponseListener<Object> listener);

    void screenOff(ResponseListener<Object> listener);

    /**
     * With only two values, powerStatus can report just active or off.
     */
    enum PowerStatus {
        ActivePowerStatus, OffPowerStatus
    }
}
