/*
 * Drives the remote screen of AndroidRemoteActivity against a TvStandIn TV that is paired once for
 * the whole class, and checks which key names the TV logs for each button. pair runs before all
 * tests and close runs after them. open runs before each test: it resets Host, turns Wi-Fi on,
 * hands the shared AndroidRemoteTv to AdManager and builds a fresh activity. The keys helper reads
 * the TV's log and is also used by UseLimitsTest, so its filtering is shared between the two
 * classes.
 */
package com.control.smartremote.androidtv.remote.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.ads.AdManager;
import app.ads.AdManager2;
import app.remote.fragments.RemoteControlFragment;

import com.androidremotesdk.AndroidRemoteTv;
import com.control.smartremote.androidtv.remote.Host;
import com.control.smartremote.androidtv.remote.app.MyApplicationClass;
import com.control.smartremote.androidtv.remote.models.ApiConfigModel;
import com.smartremote.control.androidtv.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import tvstandin.TvStandIn;

@RunWith(RobolectricTestRunner.class)
public class RemoteKeysTest {
    private static TvStandIn tv;
    private static AndroidRemoteTv remote;
    private RemoteControlFragment fragment;

    @BeforeClass
    public static void pair() throws Exception {
        // The same address goes to TvStandIn and to Host.pair, and the paired remote is kept
        // static, so every test in the class reuses one connection.
        tv = TvStandIn.start("127.0.0.7", "Keys TV");
        remote = Host.pair(tv, "127.0.0.7");
    }

    @AfterClass
    public static void close() {
        tv.close();
    }

    @Before
    public void open() throws Exception {
        Host.reset();
        Application app = RuntimeEnvironment.getApplication();
        Host.wifi(app, true);
        // The buttons send through AdManager.androidTvRemote, so it must be set before the
        // activity is built.
        AdManager.androidTvRemote = remote;
        // An empty ApiConfigModel replaces whatever config an earlier test left in AdManager2.
        AdManager2.apiConfig = new ApiConfigModel();
        // Past the use checks: installed before and a reward time running.
        MyApplicationClass.getInstance().getPrefs().editor.putBoolean("KEY_TV_FIRST_INSTALLED", true).commit();
        // Setting the end 29 minutes ahead keeps the reward time in the future for the whole test.
        MyApplicationClass.getInstance().getPrefs().setRewardTime(System.currentTimeMillis() + 29 * 60 * 1000);
        AndroidRemoteActivity activity = Robolectric.buildActivity(AndroidRemoteActivity.class).setup().get();
        // The controller is cast to RemoteControlFragment because the tests reach into its child
        // fragments and cached views.
        fragment = (RemoteControlFragment) activity.getRemoteController();
    }

    static List<String> keys(TvStandIn tv) {
        // Keeps only log lines that start with "KEY: " and strips those five characters, so "KEY:
        // KEYCODE_HOME" becomes "KEYCODE_HOME". Lines of other kinds, such as TEXT lines, are
        // dropped.
        return tv.log.stream().filter(l -> l.startsWith("KEY: ")).map(l -> l.substring(5)).collect(Collectors.toList());
    }

    @Test
    public void everyButtonSendsItsKeyOnce() throws Exception {
        // The TV's log is shared by all tests in the class, so its size at this point marks where
        // this test's keys begin.
        int mark = keys(tv).size();
        // The buttons live in three views: the fragment's own view, the key page and the dial pad.
        View own = fragment.getView(), page = fragment.keyControlFragment.getView(), pad = fragment.dialPadFragment.getView();
        int[] ownIds = {R.id.btnUp, R.id.btnDown, R.id.btnLeft, R.id.btnRight, R.id.btnOk, R.id.btnHome, R.id.btnMute, R.id.btnSettings};
        int[] pageIds = {R.id.btnBack, R.id.btnMenu, R.id.btnVolPlus, R.id.btnVolMinus, R.id.btnChUp, R.id.btnChDown,
                R.id.btnPlayPause, R.id.btnStop, R.id.btnRewind, R.id.btnFastForward, R.id.btnPrevious, R.id.btnNext};
        int[] padIds = {R.id.btnDPad0, R.id.btnDPad1, R.id.btnDPad2, R.id.btnDPad3, R.id.btnDPad4,
                R.id.btnDPad5, R.id.btnDPad6, R.id.btnDPad7, R.id.btnDPad8, R.id.btnDPad9};
        for (int id : ownIds) own.findViewById(id).performClick();
        for (int id : pageIds) page.findViewById(id).performClick();
        for (int id : padIds) pad.findViewById(id).performClick();
        own.findViewById(R.id.btnPower).performClick();
        // Names follow the click order exactly. btnMenu is expected to send INFO, and btnChUp and
        // btnChDown are expected to send DPAD_UP and DPAD_DOWN.
        List<String> expected = new ArrayList<>(List.of("DPAD_UP", "DPAD_DOWN", "DPAD_LEFT", "DPAD_RIGHT", "DPAD_CENTER", "HOME", "VOLUME_MUTE", "SETTINGS",
                "BACK", "INFO", "VOLUME_UP", "VOLUME_DOWN", "DPAD_UP", "DPAD_DOWN",
                "MEDIA_PLAY_PAUSE", "MEDIA_STOP", "MEDIA_REWIND", "MEDIA_FAST_FORWARD", "MEDIA_PREVIOUS", "MEDIA_NEXT"));
        // The digits 0 to 9 follow in dial-pad order, then POWER from the last click.
        for (int d = 0; d <= 9; d++) expected.add(String.valueOf(d));
        expected.add("POWER");
        // Prefixes every name, so "HOME" becomes "KEYCODE_HOME", the form the keys helper returns.
        expected.replaceAll(k -> "KEYCODE_" + k);
        // Keys arrive asynchronously, so this waits up to 20 seconds for at least as many new keys
        // as clicks: 8 + 12 + 10 + 1 = 31.
        assertTrue(Host.until(() -> keys(tv).size() >= mark + expected.size(), 20000));
        // The condition never holds, so the call runs to its timeout; this gives late or duplicate
        // keys time to reach the log before the exact comparison.
        Host.until(() -> false, 500);
        // The list comparison is exact, so a missing, extra, repeated or reordered key fails the
        // test.
        assertEquals(expected, keys(tv).subList(mark, keys(tv).size()));
    }

    @Test
    public void pagerPagesAndToggleSwapsLayouts() {
        // The next link on the key page moves the pager to item 1 and the previous link on the
        // dial pad moves it back to 0.
        ViewPager2 pager = (ViewPager2) fragment.findCachedViewById(R.id.viewPager);
        fragment.keyControlFragment.getView().findViewById(R.id.txtNextFragment).performClick();
        assertEquals(1, pager.getCurrentItem());
        fragment.dialPadFragment.getView().findViewById(R.id.txtPrevFragment).performClick();
        assertEquals(0, pager.getCurrentItem());
        View remoteLayout = fragment.findCachedViewById(R.id.top_controller_layout_remote);
        View trackpad = fragment.findCachedViewById(R.id.top_controller_layout_trackpad);
        // The touch and remote buttons swap which top layout is visible. The hidden layout becomes
        // INVISIBLE, not GONE.
        fragment.findCachedViewById(R.id.btnControllerTouch).performClick();
        assertEquals(List.of(View.VISIBLE, View.INVISIBLE), List.of(trackpad.getVisibility(), remoteLayout.getVisibility()));
        fragment.findCachedViewById(R.id.btnControllerRemote).performClick();
        assertEquals(List.of(View.INVISIBLE, View.VISIBLE), List.of(trackpad.getVisibility(), remoteLayout.getVisibility()));
    }
}
