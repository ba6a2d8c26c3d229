/*
 * Marker type that adds no members to the inherited m_2 contract.
 */
package device;

import p3.m_2;

public interface DeviceCallbacks extends m_2 {

}
