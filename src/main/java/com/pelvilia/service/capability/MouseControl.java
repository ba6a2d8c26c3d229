/*
 * Mouse capability with a single connect call and its Connect string constant.
 */
package com.pelvilia.service.capability;

public interface MouseControl extends CapabilityMethods {
    String Connect = "MouseControl.Connect";

    void connectMouse();
}
