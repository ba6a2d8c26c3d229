package com.control.smartremote.androidtv.remote;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import app.ads.AdManager;
import app.ads.AdManager2;

import com.androidremotesdk.AndroidRemoteTv;
import com.androidremotesdk.AndroidTvListener;
import com.control.smartremote.androidtv.remote.activities.AndroidDeviceActivity;
import com.control.smartremote.androidtv.remote.service.DeviceSearchServices;
import com.control.smartremote.androidtv.remote.service.FreeServices;

import com.google.android.gms.ads.AdService;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import tvstandin.TvStandIn;

/** The device the app runs on here: Wi-Fi state, services that bind and start, the main looper. */
public final class Host {
    private Host() {
    }

    /** Wi-Fi connected (or not) on a loopback address, announced with the sticky network broadcast. */
    public static void wifi(Application app, boolean up) throws Exception {
        // The same info fills the TYPE_WIFI slot and the active network, so either lookup sees the
        // same state.
        NetworkInfo info = ShadowNetworkInfo.newInstance(up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info);
        shadowOf(cm).setActiveNetworkInfo(info);
        WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wm.setWifiEnabled(up);
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setInetAddress(InetAddress.getByName("127.0.0.9"));
        shadowOf(wm).setConnectionInfo(wifiInfo);
        // Sent last and sticky, so receivers registered later still get the state set above.
        app.sendStickyBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, info));
    }

    /** Binding the search service creates it, as Android does. */
    public static void services(Application app) {
        // One service instance per call; its binder is handed back whenever that component is
        // bound.
        DeviceSearchServices search = Robolectric.buildService(DeviceSearchServices.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DeviceSearchServices.class), search.onBind(null));
    }

    /** Creates the service a started-service intent names, as Android does (FreeServices only). */
    public static void startServices(Application app) {
        Intent intent;
        // Drains the queue of started services; intents naming other services are taken off and
        // never created.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (FreeServices.class.getName().equals(intent.getComponent().getClassName())) {
                // Runs onCreate, then onStartCommand with flags 0 and start id 1.
                Robolectric.buildService(FreeServices.class, intent).create().startCommand(0, 1);
            }
        }
    }

    /** Opens the activity that {@code from} started last, or null. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // An implicit intent without a component is ignored and returns null.
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the activity through create, start and resume, with the intent that
            // started it.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper (and lets worker threads run) until the condition holds or the time is up. */
    public static boolean until(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            // Each round moves the main looper's clock 100 ms and runs what falls due, then sleeps
            // 20 ms of real time so worker threads can post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        // One last check, so a condition met during the final sleep still counts; with a timeout
        // of 0 this is the only check and the looper never runs.
        return done.getAsBoolean();
    }

    /** Clears the app's static ad and remote state (it outlives each test in the shared sandbox). */
    public static void reset() {
        AndroidDeviceActivity.Companion.getDeviceList().clear();
        AndroidDeviceActivity.Companion.setServiceBound(false);
        AndroidDeviceActivity.Companion.setDeviceAdapter(null);
        AndroidDeviceActivity.pairingCodeDialog = null;
        AdManager.interstitialAd = null;
        AdManager.rewardedAd = null;
        AdManager.androidTvRemote = null;
        AdManager.connectedDevice = null;
        AdManager.adCount = 0;
        AdManager.adType = 1;
        AdManager2.apiConfig = null;
        AdManager2.nativeAd = null;
        AdManager2.nativeCallback = null;
        AdManager2.rewardAdId = null;
        AdService.unfilledUnits.clear();
        // Screens left by earlier tests stay subscribed to the default bus: start a new one.
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Connects a remote to the TV at ip and pairs it with the code the TV prints. */
    public static AndroidRemoteTv pair(TvStandIn tv, String ip) throws InterruptedException {
        AndroidRemoteTv remote = new AndroidRemoteTv();
        // Counted down only by onConnected; errors are ignored, so any failure shows up as the 20
        // second timeout below.
        CountDownLatch connected = new CountDownLatch(1);
        remote.connect(ip, new AndroidTvListener() {
            public void onConnectingToRemote() {}
            public void onError(String error) {}
            public void onPaired() {}
            public void onSecretRequested() { remote.sendSecret(tv.pairingCode); }
            public void onConnected() { connected.countDown(); }
            public void onSessionCreated() {}
            public void onDisconnect() {}
        });
        if (!connected.await(20, TimeUnit.SECONDS)) {
            throw new IllegalStateException("not paired with " + ip);
        }
        return remote;
    }
}
