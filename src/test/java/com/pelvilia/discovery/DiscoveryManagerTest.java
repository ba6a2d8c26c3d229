/*
 * Tests that DiscoveryManager reports TVs on the local network as they appear and as they go.
 * initOnLoopbackWifi and await are public static so AdbTVServiceTest can reuse them. The first
 * gives the shadow WifiManager a loopback address and calls DiscoveryManager.init, and the second
 * polls a condition while idling the main looper. Each TvStandIn TV runs at its own loopback
 * address under a given name, and the listener files found and removed devices by IP address.
 */
package com.pelvilia.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.pelvilia.device.ConnectableDevice;
import com.pelvilia.service.command.ServiceCommandError;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import tvstandin.TvStandIn;

@RunWith(RobolectricTestRunner.class)
public class DiscoveryManagerTest {

    /** Puts the device on "Wi-Fi" at a loopback address and sets up discovery, as the app does at start. */
    public static DiscoveryManager initOnLoopbackWifi() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setInetAddress(InetAddress.getByName("127.0.0.9"));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
        DiscoveryManager.init(app);
        return DiscoveryManager.getInstance();
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 15 seconds. The condition is checked once more after the loop, so a
        // timeout fails the assert.
        for (long end = System.currentTimeMillis() + 15000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            // Idling runs the tasks posted to the main looper, so callbacks queued there can reach
            // the listeners between checks.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void reportsEachAnnouncedTvAndItsRemoval() throws Exception {
        TvStandIn living = TvStandIn.start("127.0.0.11", "Living Room TV");
        TvStandIn bedroom = TvStandIn.start("127.0.0.12", "Bedroom TV");
        DiscoveryManager manager = initOnLoopbackWifi();
        Map<String, ConnectableDevice> found = new HashMap<>();
        Map<String, ConnectableDevice> removed = new HashMap<>();
        manager.addListener(new DiscoveryManagerListener() {
            @Override
            public void onDeviceAdded(DiscoveryManager m, ConnectableDevice device) {
                found.put(device.getIpAddress(), device);
            }

            @Override
            public void onDeviceUpdated(DiscoveryManager m, ConnectableDevice device) {
            }

            @Override
            public void onDeviceRemoved(DiscoveryManager m, ConnectableDevice device) {
                removed.put(device.getIpAddress(), device);
            }

            @Override
            public void onDiscoveryFailed(DiscoveryManager m, ServiceCommandError error) {
            }
        });
        try {
            manager.start();
            await(() -> found.containsKey("127.0.0.11") && found.containsKey("127.0.0.12"));
            assertEquals("Living Room TV", found.get("127.0.0.11").getFriendlyName());
            assertEquals("Bedroom TV", found.get("127.0.0.12").getFriendlyName());
            // A found TV must already list at least one connected service.
            assertFalse(found.get("127.0.0.11").getConnectedServiceNames().isEmpty());

            // Closing one TV must remove only that TV.
            bedroom.close();
            await(() -> removed.containsKey("127.0.0.12"));
            assertFalse(removed.containsKey("127.0.0.11"));
        } finally {
            // Tears down the manager and both TVs even when an assert fails; bedroom.close can run
            // a second time here.
            manager.onDestroy();
            living.close();
            bedroom.close();
        }
    }
}
