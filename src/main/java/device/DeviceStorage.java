/*
 * Marker type with no members beyond m_2; DeviceComponents implements it.
 */
package device;

import p3.m_2;

public interface DeviceStorage extends m_2 {

}
