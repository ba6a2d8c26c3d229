/*
 * Tests the ad and reward limits around pressing remote buttons in AndroidRemoteActivity, against
 * a TvStandIn TV paired once per class. setUp gives AdManager2 a config with one interstitial unit
 * and one rewarded unit, both enabled. open builds the activity and waits for the ads to load; a
 * unit listed in AdService.unfilledUnits yields no ad, which is how each test chooses whether a
 * rewarded ad exists. pressArrives clicks d-pad up and counts the TV's logged keys through
 * RemoteKeysTest.keys. watch taps Watch Now on the latest dialog between the click and the wait.
 */
package com.control.smartremote.androidtv.remote.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.ads.AdManager;
import app.ads.AdManager2;
import app.ads.AdPreferences;
import app.remote.fragments.RemoteControlFragment;

import com.androidremotesdk.AndroidRemoteTv;
import com.control.smartremote.androidtv.remote.Host;
import com.control.smartremote.androidtv.remote.app.MyApplicationClass;
import com.control.smartremote.androidtv.remote.models.ApiConfigModel;
import com.google.android.gms.ads.AdService;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.smartremote.control.androidtv.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import tvstandin.TvStandIn;

@RunWith(RobolectricTestRunner.class)
public class UseLimitsTest {
    private static TvStandIn tv;
    private static AndroidRemoteTv remote;
    private Application app;
    private AdPreferences prefs;
    private AndroidRemoteActivity activity;

    @BeforeClass
    public static void pair() throws Exception {
        tv = TvStandIn.start("127.0.0.8", "Limits TV");
        remote = Host.pair(tv, "127.0.0.8");
    }

    @AfterClass
    public static void close() {
        tv.close();
    }

    @Before
    public void setUp() throws Exception {
        Host.reset();
        app = RuntimeEnvironment.getApplication();
        Host.wifi(app, true);
        AdManager.androidTvRemote = remote;
        ApiConfigModel config = new ApiConfigModel();
        config.setInterstitial1("int-unit");
        config.setReward1("rw-unit");
        config.setIStatus(true);
        config.setRStatus(true);
        AdManager2.apiConfig = config;
        prefs = MyApplicationClass.getInstance().getPrefs();
    }

    private void open(boolean rewarded) throws Exception {
        // Marking the rewarded unit unfilled keeps rewardedAd null, which the wait below requires
        // when rewarded is false.
        if (!rewarded) AdService.unfilledUnits.add("rw-unit");
        activity = Robolectric.buildActivity(AndroidRemoteActivity.class).setup().get();
        // Waits for an interstitial, and for rewardedAd to be set exactly when rewarded is true,
        // so each test starts from a known ad state.
        assertTrue(Host.until(() -> AdManager.interstitialAd != null && (AdManager.rewardedAd != null) == rewarded, 5000));
    }

    private View button(int id) {
        return ((RemoteControlFragment) activity.getRemoteController()).findCachedViewById(id);
    }

    /** Presses d-pad up and waits until the TV has printed it. */
    private void pressArrives(Runnable between) throws Exception {
        int before = RemoteKeysTest.keys(tv).size();
        button(R.id.btnUp).performClick();
        // between runs after the click but before the wait, so a dialog opened by the click can be
        // answered first.
        if (between != null) between.run();
        // Exactly one new key must arrive, so a lost or repeated press fails.
        assertTrue(Host.until(() -> RemoteKeysTest.keys(tv).size() == before + 1, 10000));
        assertEquals("KEYCODE_DPAD_UP", RemoteKeysTest.keys(tv).get(before));
    }

    private static Runnable watch() {
        return () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.dialogWatchNowBtn).performClick();
        };
    }

    @Test
    public void firstPressWithRewardedAdGrantsThirtyMinutesCountedDown() throws Exception {
        open(true);
        long start = System.currentTimeMillis();
        pressArrives(watch());
        long end = prefs.getRewardTime();
        // The reward end must lie 30 minutes after some moment between the test start and now.
        assertTrue(end >= start + 30 * 60000L && end <= System.currentTimeMillis() + 30 * 60000L);
        Host.startServices(app);
        TextView countdown = (TextView) activity.findCachedViewById(R.id.txtRewardText);
        // The countdown reads 00:29: because a few seconds of the 30 minutes have already passed.
        assertTrue(Host.until(() -> countdown.getVisibility() == View.VISIBLE && countdown.getText().toString().startsWith("00:29:"), 5000));
        String first = countdown.getText().toString();
        // A string comparison works because the text is fixed-width, so "00:29:58" sorts before
        // "00:29:59".
        assertTrue(Host.until(() -> countdown.getText().toString().compareTo(first) < 0, 10000));
        Dialog rewards = ShadowDialog.getLatestDialog();
        pressArrives(null);
        // While the reward runs, a press counts no ad and opens no new dialog.
        assertEquals(0, AdManager.adCount);
        assertSame(rewards, ShadowDialog.getLatestDialog());
    }

    @Test
    public void freePressesThenRewardDialogThenCountedInterstitials() throws Exception {
        open(false);
        // A one-element array lets the lambdas read the current ad while the test replaces it.
        InterstitialAd[] ad = {AdManager.interstitialAd};
        pressArrives(null);
        // After the first press a different interstitial instance must load.
        assertTrue(Host.until(() -> AdManager.interstitialAd != null && AdManager.interstitialAd != ad[0], 5000));
        ad[0] = AdManager.interstitialAd;
        for (int i = 0; i < 20; i++) pressArrives(null);
        // Twenty presses open no dialog and leave the interstitial unchanged.
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertSame(ad[0], AdManager.interstitialAd);
        AdService.unfilledUnits.remove("rw-unit");
        // The rewarded unit is filled again and its ad is loaded by hand.
        AdManager2.companion.loadReward(activity);
        assertTrue(Host.until(() -> AdManager.rewardedAd != null, 5000));
        pressArrives(watch());
        // Here Watch Now leaves the reward time at 0.
        assertEquals(0, prefs.getRewardTime());
        AdService.unfilledUnits.add("rw-unit");
        // No rewarded ad now: counted presses; the interstitial shows on the sixth after start (adType 1).
        for (int i = 1; i <= 6; i++) {
            pressArrives(null);
            Host.until(() -> AdManager.interstitialAd != null, 2000);
            // The message names the press, and only the sixth press may change the interstitial.
            assertEquals("press " + i, i == 6, AdManager.interstitialAd != ad[0]);
        }
    }

    @Test
    public void noTvOpensConnectionDialogToDeviceScreenAndNoWifiFinishes() throws Exception {
        prefs.editor.putBoolean("KEY_TV_FIRST_INSTALLED", true).commit();
        open(false);
        AdManager.androidTvRemote = null;
        // The check runs once with no reward time and once with a reward still running; with no
        // TV, both times the press opens the connection dialog.
        for (long rewardTime : new long[]{0, System.currentTimeMillis() + 29 * 60000L}) {
            prefs.setRewardTime(rewardTime);
            button(R.id.btnOk).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.btnCancel).performClick();
            // Cancel leads to the device screen.
            assertEquals(AndroidDeviceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // With Wi-Fi off, the same press finishes the activity.
        Host.wifi(app, false);
        button(R.id.btnOk).performClick();
        assertTrue(Host.until(activity::isFinishing, 2000));
    }
}
