package com.control.smartremote.androidtv.remote.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.control.smartremote.androidtv.remote.Host;
import com.control.smartremote.androidtv.remote.app.MyApplicationClass;
import com.control.smartremote.androidtv.remote.models.ApiConfigModel;
import com.control.smartremote.androidtv.remote.service.DeviceSearchServices;
import com.google.gson.Gson;
import com.pelvilia.discovery.DiscoveryManager;
import com.smartremote.control.androidtv.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import tvstandin.TvStandIn;

@RunWith(RobolectricTestRunner.class)
public class DeviceScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every TvStandIn a test starts goes here, so tearDown can close it even when an assertion
     * fails.
     */
    private final List<TvStandIn> tvs = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Host.reset();
        Host.services(app);
    }

    @After
    public void tearDown() {
        DiscoveryManager.getInstance().onDestroy();
        tvs.forEach(TvStandIn::close);
    }

    /**
     * Wi-Fi is set before the activity is built, so its first network check sees that state.
     */
    private AndroidDeviceActivity open(boolean wifi) throws Exception {
        Host.wifi(app, wifi);
        return Robolectric.buildActivity(AndroidDeviceActivity.class).setup().get();
    }

    /** The list row showing the TV of that name, or null. */
    static View row(AndroidDeviceActivity activity, String name) {
        ViewGroup list = activity.findViewById(R.id.recyclerView);
        // A hidden list counts as having no rows; only children the RecyclerView has created are
        // searched, matched by exact device name.
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.deviceName)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void announcedTvsAppearAsDisconnectedRows() throws Exception {
        tvs.add(TvStandIn.start("127.0.0.2", "Living Room TV"));
        AndroidDeviceActivity activity = open(true);

        // The row appears only after discovery finds the announcing TV, so it is polled for with
        // up to 30 s of looper time.
        assertTrue(Host.until(() -> row(activity, "Living Room TV") != null, 30000));
        View row = row(activity, "Living Room TV");
        assertEquals("127.0.0.2", text(row, R.id.deviceIP));
        assertEquals(activity.getString(R.string.str_disconnected_new), text(row, R.id.txtIndicator));
        // Once a TV is listed, the search animation and the empty view are both hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.search_device_animation).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.linearNoDevicesFound).getVisibility());
    }

    @Test
    public void noTvShowsNoDevicesViewAndReloadFindsTvStartedLater() throws Exception {
        AndroidDeviceActivity activity = open(true);
        View none = activity.findViewById(R.id.linearNoDevicesFound);
        // With nothing announcing, the screen ends the search within 15 s and shows the empty view
        // instead of the list.
        assertTrue(Host.until(() -> none.getVisibility() == View.VISIBLE, 15000));
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerView).getVisibility());

        // The TV starts only after the empty state, so the row found below must come from the
        // reload.
        tvs.add(TvStandIn.start("127.0.0.3", "Bedroom TV"));
        activity.findViewById(R.id.btnReloadDevice).performClick();

        // Checked without waiting, because the reload click switches back to the searching state
        // at once.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_device_animation).getVisibility());
        assertEquals(View.GONE, none.getVisibility());
        assertTrue(Host.until(() -> row(activity, "Bedroom TV") != null, 30000));
        assertEquals("127.0.0.3", text(row(activity, "Bedroom TV"), R.id.deviceIP));
    }

    @Test
    public void wifiLostShowsDialogWhoseButtonOpensWifiSettings() throws Exception {
        AndroidDeviceActivity activity = open(true);
        // Waits for the search service to be bound, so the unbind on Wi-Fi loss can be seen below.
        assertTrue(Host.until(() -> AndroidDeviceActivity.Companion.getServiceBound(), 5000));

        Host.wifi(app, false);
        // Runs 300 ms of looper time so the sticky broadcast reaches the screen's receiver.
        Host.until(() -> false, 300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.dialogTextGoToSettings));
        assertFalse(AndroidDeviceActivity.Companion.getServiceBound());

        dialog.findViewById(R.id.dialogTextGoToSettings).performClick();
        assertFalse(dialog.isShowing());
        // The Wi-Fi settings panel is read from the application's started activities, not the
        // activity's.
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.Panel.ACTION_WIFI, settings.getAction());
    }

    @Test
    public void fabsOpenPrivacyPolicyShareChooserAndRateDialog() throws Exception {
        ApiConfigModel config = new ApiConfigModel();
        config.setPrivacyPolicy("http://config.example/privacy.html");
        // The remote config carries the privacy policy URL the first button must open; the
        // preferences file is emptied so no earlier test's values remain.
        MyApplicationClass.getInstance().getPrefs().editor.putString("KEY_REMOTE_CONFIG", new Gson().toJson(config)).commit();
        app.getSharedPreferences("preferences", 0).edit().clear().commit();
        AndroidDeviceActivity activity = open(true);

        // With activity checking on, starting an intent that nothing resolves fails, and the
        // screen must then start nothing rather than crash.
        shadowOf(app).checkActivities(true); // a device with no app that opens links
        activity.findViewById(R.id.privacy_policy_fab).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(app).checkActivities(false);
        activity.findViewById(R.id.privacy_policy_fab).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("http://config.example/privacy.html", privacy.getDataString());

        activity.findViewById(R.id.share_fab).performClick();
        // Share goes through a chooser that wraps an ACTION_SEND whose text links to the store
        // page.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id="));

        activity.findViewById(R.id.rate_us_fab).performClick();
        // The rate dialog fragment is added after the click, so the looper runs 200 ms before the
        // lookup.
        Host.until(() -> false, 200);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("fragment_rate"));
    }

    @Test
    public void resumesKeepOneWifiReceiverAndDestroyReleasesItAndTheSearch() throws Exception {
        Host.wifi(app, true);
        ActivityController<AndroidDeviceActivity> screen = Robolectric.buildActivity(AndroidDeviceActivity.class).setup();
        assertTrue(Host.until(() -> AndroidDeviceActivity.Companion.getServiceBound(), 5000));
        // Two pause and resume cycles must not stack receivers or bindings, so exactly one of each
        // is left.
        screen.pause().resume().pause().resume();
        Host.until(() -> false, 300);
        Intent wifi = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        assertEquals(1, shadowOf(app).getReceiversForIntent(wifi).size());
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());

        // Destroy must unregister the receiver, unbind the service and stop DeviceSearchServices.
        screen.pause().stop().destroy();
        assertTrue(shadowOf(app).getReceiversForIntent(wifi).isEmpty());
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        assertEquals(DeviceSearchServices.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        AndroidDeviceActivity activity = open(true);

        activity.onBackPressed();
        // The exit dialog is shown through the looper, so it is polled for; No leaves the activity
        // running, and a second back shows the dialog again.
        assertTrue(Host.until(() -> exitDialog() != null, 5000));
        exitDialog().findViewById(R.id.dialogNo).performClick();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(Host.until(() -> exitDialog() != null, 5000));
        exitDialog().findViewById(R.id.dialogYes).performClick();
        assertTrue(activity.isFinishing());
    }

    private static Dialog exitDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing dialog with a dialogYes button counts, so the Wi-Fi dialog and others are
        // not mistaken for it.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.dialogYes) != null ? dialog : null;
    }
}
