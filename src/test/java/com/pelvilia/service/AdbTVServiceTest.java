/*
 * Tests AdbTVService end to end against a TvStandIn TV found through DiscoveryManager: connecting,
 * listing apps, reading power status, sending keys and text, and disconnecting. Listener callbacks
 * feed a list of connection events and a blocking queue of results, so the test thread waits with
 * await or poll. After the TV is closed, a second connect must report disconnected and leave the
 * authorized key file byte for byte unchanged.
 */
package com.pelvilia.service;

import static com.pelvilia.discovery.DiscoveryManagerTest.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvilia.core.AppInfo;
import com.pelvilia.device.ConnectableDevice;
import com.pelvilia.device.ConnectableDeviceListener;
import com.pelvilia.discovery.DiscoveryManager;
import com.pelvilia.discovery.DiscoveryManagerListener;
import com.pelvilia.discovery.DiscoveryManagerTest;
import com.pelvilia.service.capability.KeyCode;
import com.pelvilia.service.capability.Launcher;
import com.pelvilia.service.capability.PowerControl.PowerStatus;
import com.pelvilia.service.capability.listeners.ResponseListener;
import com.pelvilia.service.command.ServiceCommandError;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tvstandin.TvStandIn;

@RunWith(RobolectricTestRunner.class)
public class AdbTVServiceTest {

    @Test
    public void discoveredTvTakesKeysTextAndQueriesThenGoneTvReportsDisconnect() throws Exception {
        TvStandIn tv = TvStandIn.start("127.0.0.13", "Den TV");
        DiscoveryManager manager = DiscoveryManagerTest.initOnLoopbackWifi();
        List<ConnectableDevice> found = new ArrayList<>();
        manager.addListener(new DiscoveryManagerListener() {
            public void onDeviceAdded(DiscoveryManager m, ConnectableDevice device) {
                // Only the device at this test's address is kept.
                if (device.getIpAddress().equals("127.0.0.13")) found.add(device);
            }
            public void onDeviceUpdated(DiscoveryManager m, ConnectableDevice device) {}
            public void onDeviceRemoved(DiscoveryManager m, ConnectableDevice device) {}
            public void onDiscoveryFailed(DiscoveryManager m, ServiceCommandError error) {}
        });
        List<String> events = new ArrayList<>();
        try {
            manager.start();
            await(() -> !found.isEmpty());
            ConnectableDevice device = found.get(0);
            device.addListener(new ConnectableDeviceListener() {
                public void onDeviceReady(ConnectableDevice d) { events.add("ready"); }
                public void onDeviceDisconnected(ConnectableDevice d) { events.add("disconnected"); }
                public void onPairingRequired(ConnectableDevice d, DeviceService s, DeviceService.PairingType t) {}
                public void onCapabilityUpdated(ConnectableDevice d, List<String> added, List<String> removed) {}
                public void onConnectionFailed(ConnectableDevice d, ServiceCommandError error) {}
            });
            device.connect();
            await(() -> events.contains("ready"));

            // The key file privFile.txt is read once the device is ready, so it can be compared
            // after the failed reconnect.
            File key = new File(RuntimeEnvironment.getApplication().getFilesDir(), "privFile.txt");
            byte[] authorizedKey = Files.readAllBytes(key.toPath());
            // The text input control is cast to AdbTVService, which the test also uses for the app
            // list, power status and keys.
            AdbTVService service = (AdbTVService) device.getTextInputControl();
            // One queue collects the results of both queries. poll waits up to 10 seconds and
            // returns null on timeout.
            BlockingQueue<Object> results = new LinkedBlockingQueue<>();
            service.getAppList(new Launcher.AppListListener() {
                public void onSuccess(List<AppInfo> apps) { results.add(new ArrayList<>(apps)); }
                public void onError(ServiceCommandError error) {}
            });
            List<?> apps = (List<?>) results.poll(10, TimeUnit.SECONDS);
            // contains uses AppInfo equality against an AppInfo built from the package name alone.
            assertTrue(apps.contains(new AppInfo("com.standin.weather")));
            service.powerStatus(new ResponseListener<PowerStatus>() {
                public void onSuccess(PowerStatus status) { results.add(status); }
                public void onError(ServiceCommandError error) {}
            });
            assertEquals(PowerStatus.ActivePowerStatus, results.poll(10, TimeUnit.SECONDS));
            // The sends take null listeners, so only the TV's log shows whether they arrived.
            service.volumeUp(null);
            service.sendKeyCode(KeyCode.NUMBER_5, null);
            service.next(null);
            service.sendText("hi");
            // Waits for the text, the last of the four sends.
            await(() -> tv.log.contains("TEXT: hi"));

            device.disconnect();
            tv.close();
            await(() -> events.contains("disconnected"));
            // the disconnect's interrupt wrote no command again
            assertEquals(Arrays.asList("KEY: KEYCODE_VOLUME_UP", "KEY: KEYCODE_5", "KEY: KEYCODE_MEDIA_NEXT", "TEXT: hi"),
                    tv.log.stream().filter(l -> l.startsWith("KEY") || l.startsWith("TEXT")).collect(Collectors.toList()));
            // Cleared so that only the reconnect's event counts.
            events.clear();
            device.connect();
            // Connecting to the closed TV must end in a disconnected event.
            await(() -> events.contains("disconnected"));
            // a TV that is down keeps the key it has authorized
            assertArrayEquals(authorizedKey, Files.readAllBytes(key.toPath()));
        } finally {
            // The cleanup runs even when an assert fails, so the TV may be closed twice.
            manager.onDestroy();
            tv.close();
        }
    }
}
