/*
 * Base of the capability interfaces; supplies the level enum their getters return.
 */
package com.pelvilia.service.capability;

public interface CapabilityMethods {
    enum CapabilityPriorityLevel {
        NOT_SUPPORTED, HIGH
    }
}
