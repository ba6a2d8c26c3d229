/*
 * Browses one mDNS service type with JmDNS. start and stop queue work on a single daemon thread
 * that owns the JmDNS instance and the Wi-Fi multicast lock. Each reported name is resolved, and
 * its first IPv4 address becomes a new ConnectableDevice stored by name. Listeners hear about
 * adds, address changes, removals and start failures through Util.runOnUI.
 */
package com.pelvilia.discovery;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.pelvilia.core.Util;
import com.pelvilia.device.ConnectableDevice;
import com.pelvilia.service.AdbTVService;
import com.pelvilia.service.command.ServiceCommandError;
import com.pelvilia.service.config.ServiceConfig;
import com.pelvilia.service.config.ServiceDescription;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceListener;

/**
 * Finds Android TVs announced over mDNS on the Wi-Fi network and reports each as a
 * ConnectableDevice holding an AdbTVService for its address. Listeners are told on the UI thread.
 * init(Context) must run once at app start.
 */
public class DiscoveryManager {
    public static final String SERVICE_TYPE = "_androidtvremote2._tcp.local.";
    /**
     * Replaced by every init call; getInstance throws until the first one.
     */
    private static DiscoveryManager instance;

    private final Context context;
    /**
     * Copy-on-write, since UI-thread loops iterate it while adds and removes may come from any
     * thread.
     */
    private final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Keyed by the announced service name.
     */
    private final Map<String, ConnectableDevice> devices = new ConcurrentHashMap<>();
    /**
     * JmDNS is created and closed on this one thread, so start and stop run in call order.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "pelvilia-discovery");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Touched only inside tasks on the worker thread. It is null while not browsing, which is how
     * start and stop tell whether browsing runs.
     */
    private JmDNS jmdns;
    /**
     * Held while browsing so Wi-Fi passes multicast mDNS traffic to the app; released in stop.
     */
    private WifiManager.MulticastLock multicastLock;

    private final ServiceListener serviceListener = new ServiceListener() {
        @Override
        public void serviceAdded(ServiceEvent event) {
            // The added event carries only a name. This asks JmDNS to resolve it, and the address
            // arrives through serviceResolved.
            event.getDNS().requestServiceInfo(event.getType(), event.getName(), 1);
        }

        @Override
        public void serviceResolved(ServiceEvent event) {
            Inet4Address[] addresses = event.getInfo().getInet4Addresses();
            // A service with no IPv4 address is not reported at all.
            if (addresses.length == 0) {
                return;
            }
            String name = event.getName();
            String ip = addresses[0].getHostAddress();
            ConnectableDevice known = devices.get(name);
            if (known != null && ip.equals(known.getIpAddress())) {
                return;
            }
            ServiceDescription description = new ServiceDescription("ADB", ip, name);
            ConnectableDevice device = new ConnectableDevice(name, ip, new AdbTVService(description, new ServiceConfig()));
            devices.put(name, device);
            // known was read before the put, so the posted loop still tells an add from an update.
            Util.runOnUI(() -> {
                for (DiscoveryManagerListener listener : listeners) {
                    if (known == null) {
                        listener.onDeviceAdded(DiscoveryManager.this, device);
                    } else {
                        listener.onDeviceUpdated(DiscoveryManager.this, device);
                    }
                }
            });
        }

        @Override
        public void serviceRemoved(ServiceEvent event) {
            ConnectableDevice device = devices.remove(event.getName());
            if (device != null) {
                Util.runOnUI(() -> {
                    for (DiscoveryManagerListener listener : listeners) {
                        listener.onDeviceRemoved(DiscoveryManager.this, device);
                    }
                });
            }
        }
    };

    private DiscoveryManager(Context context) {
        this.context = context;
    }

    public static synchronized void init(Context context) {
        // The application context is kept so the singleton holds no activity.
        instance = new DiscoveryManager(context.getApplicationContext());
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("DiscoveryManager.init(Context) was not called");
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void addListener(DiscoveryManagerListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        // Runs on the worker, so start returns at once; a second start while browsing finds jmdns
        // set and does nothing.
        worker.execute(() -> {
            if (jmdns != null) {
                return;
            }
            try {
                WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                multicastLock = wifi.createMulticastLock("pelvilia");
                multicastLock.acquire();
                jmdns = JmDNS.create(wifiAddress(wifi), "android");
                jmdns.addServiceListener(SERVICE_TYPE, serviceListener);
            } catch (IOException e) {
                ServiceCommandError error = new ServiceCommandError(e.getMessage());
                Util.runOnUI(() -> {
                    for (DiscoveryManagerListener listener : listeners) {
                        listener.onDiscoveryFailed(DiscoveryManager.this, error);
                    }
                });
            }
        });
    }

    public void stop() {
        // Queued behind any pending start, so a start followed quickly by a stop still ends with
        // browsing stopped.
        worker.execute(() -> {
            if (jmdns != null) {
                jmdns.removeServiceListener(SERVICE_TYPE, serviceListener);
                try {
                    jmdns.close();
                } catch (IOException e) {
                }
                // Cleared even when close throws, so a later start builds a new instance.
                jmdns = null;
            }
            if (multicastLock != null) {
                multicastLock.release();
                multicastLock = null;
            }
        });
    }

    /**
     * Stops browsing and forgets the devices and listeners; start() may be called again later.
     */
    public void onDestroy() {
        stop();
        // The device map and listeners clear at once, while the browse itself ends only when the
        // queued stop runs.
        devices.clear();
        listeners.clear();
    }

    /**
     * The address of WifiManager's connection info (an int with the first octet lowest), or null
     * when not on Wi-Fi, which lets JmDNS choose.
     */
    private static InetAddress wifiAddress(WifiManager wifi) throws UnknownHostException {
        int ip = wifi.getConnectionInfo().getIpAddress();
        if (ip == 0) {
            return null;
        }
        // For example, ip 0x0500000A gives bytes 10, 0, 0, 5, that is 10.0.0.5.
        return InetAddress.getByAddress(new byte[]{(byte) ip, (byte) (ip >> 8), (byte) (ip >> 16), (byte) (ip >> 24)});
    }
}
