/*
 * Contract for turning an array of g_2 renderers plus options into a single g_2.
 */
package device;

import c4.g_2;

import p3.m_2;

public interface DeviceRendererFactory extends m_2 {
    g_2 createRenderer(g_2[] renderers, e4.a_2 options);
}
