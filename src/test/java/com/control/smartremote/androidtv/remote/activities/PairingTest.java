package com.control.smartremote.androidtv.remote.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.control.smartremote.androidtv.remote.Host;
import com.control.smartremote.androidtv.remote.app.MyApplicationClass;
import com.pelvilia.discovery.DiscoveryManager;
import com.smartremote.control.androidtv.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdManager;
import tvstandin.TvStandIn;

@RunWith(RobolectricTestRunner.class)
public class PairingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<TvStandIn> tvs = new ArrayList<>();
    /**
     * Set by tvRow; the helpers below read toasts and started activities through it.
     */
    private AndroidDeviceActivity activity;

    @Before
    public void setUp() throws Exception {
        Host.reset();
        Host.services(app);
        Host.wifi(app, true);
    }

    @After
    public void tearDown() {
        DiscoveryManager.getInstance().onDestroy();
        tvs.forEach(TvStandIn::close);
    }

    /** Starts a TV, opens the device screen and waits for the TV's row. */
    private View tvRow(String ip, String name) throws Exception {
        tvs.add(TvStandIn.start(ip, name));
        activity = Robolectric.buildActivity(AndroidDeviceActivity.class).setup().get();
        // Reuses DeviceScreenTest.row, so a row is found only while the list is visible.
        assertTrue(Host.until(() -> DeviceScreenTest.row(activity, name) != null, 30000));
        return DeviceScreenTest.row(activity, name);
    }

    private static boolean pairingDialogShowing() {
        // Read from the activity's static field, which Host.reset clears, so a dialog from an
        // earlier test is not seen.
        Dialog dialog = AndroidDeviceActivity.pairingCodeDialog;
        return dialog != null && dialog.isShowing();
    }

    private static void submitCode(String code) {
        Dialog dialog = AndroidDeviceActivity.pairingCodeDialog;
        ((EditText) dialog.findViewById(R.id.edt_passcode)).setText(code);
        dialog.findViewById(R.id.btnOk).performClick();
    }

    /**
     * Only the latest toast counts, so an earlier toast cannot satisfy a later wait unless its
     * text is shown again.
     */
    private boolean toastShown(int text) {
        return activity.getString(text).equals(ShadowToast.getTextOfLatestToast());
    }

    private Intent startedRemote() {
        // Takes the next started activity off the queue whatever it is, and returns it only when
        // it opens AndroidRemoteActivity.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null && AndroidRemoteActivity.class.getName().equals(intent.getComponent().getClassName()) ? intent : null;
    }

    @Test
    public void tappingTvPairsWithItsCodeAndOpensRemote() throws Exception {
        View row = tvRow("127.0.0.4", "Den TV");
        TvStandIn tv = tvs.get(0);

        row.performClick();
        assertTrue(Host.until(PairingTest::pairingDialogShowing, 15000));
        submitCode(tv.pairingCode);

        assertTrue(Host.until(() -> toastShown(R.string.str_connected), 15000));
        assertFalse(pairingDialogShowing());
        assertTrue(tv.log.contains("PAIRED"));
        assertSame(activity.androidRemoteTv, AdManager.androidTvRemote);
        // The paired TV's IP is what gets saved under this key.
        assertEquals("127.0.0.4", MyApplicationClass.getInstance().getPrefs().prefs.getString("KEY_TV_ANDORID_CODE", ""));
        assertTrue(startedRemote() != null);

        // A second tap on the connected TV gives a toast at once and opens the remote again,
        // keeping the same remote object.
        DeviceScreenTest.row(activity, "Den TV").performClick();
        assertTrue(toastShown(R.string.str_device_already_connected_successfully));
        assertTrue(startedRemote() != null);
        assertSame(activity.androidRemoteTv, AdManager.androidTvRemote);
    }

    @Test
    public void emptyOrWrongCodeOrUnreachableTvEndsInErrorToast() throws Exception {
        tvRow("127.0.0.6", "Attic TV");
        TvStandIn tv = tvs.get(0);

        DeviceScreenTest.row(activity, "Attic TV").performClick();
        assertTrue(Host.until(PairingTest::pairingDialogShowing, 15000));
        // A code of only spaces counts as empty, so the dialog closes with a toast right away.
        submitCode("  ");
        assertTrue(toastShown(R.string.please_pairing_device_then_accecss_remote));
        assertFalse(pairingDialogShowing());

        DeviceScreenTest.row(activity, "Attic TV").performClick();
        assertTrue(Host.until(PairingTest::pairingDialogShowing, 15000));
        // Picks a code that is sure to differ from the TV's.
        submitCode(tv.pairingCode.equals("000000") ? "111111" : "000000");
        assertTrue(Host.until(() -> toastShown(R.string.str_error_unknown), 15000));
        assertTrue(tv.log.contains("PAIRING FAILED"));
        assertFalse(pairingDialogShowing());
        assertNull(AdManager.androidTvRemote);
        assertNull(startedRemote());

        // Cleared so the error toast from the wrong code cannot pass the next wait.
        ShadowToast.reset();
        tv.close(); // also drops the connection left waiting after the empty code, which fails too
        assertTrue(Host.until(() -> toastShown(R.string.str_error_unknown), 15000));
        ShadowToast.reset();
        DeviceScreenTest.row(activity, "Attic TV").performClick();
        // With the TV closed, a tap ends in the same error, with no stored remote and no started
        // remote screen.
        assertTrue(Host.until(() -> toastShown(R.string.str_error_unknown), 15000));
        assertNull(AdManager.androidTvRemote);
        assertNull(startedRemote());
    }
}
