/*
 * Tests the start flow of PlashActivity: fetching the remote config, the terms dialog, the update
 * dialog and the hand-off to AndroidDeviceActivity. Each test writes a JSON config to a temp file
 * that ConfigServer serves, and the JVM's HTTP proxy properties point at that server, so the app's
 * plain-HTTP requests reach it. write rebuilds the file with chosen version fields, and rewriting
 * it between two starts changes what the second start receives. awaitDialog and awaitStarted poll
 * for their result because the fetch and the steps after it finish asynchronously.
 */
package com.control.smartremote.androidtv.remote.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import app.ads.AdManager2;
import app.ads.AdPreferences;

import com.control.smartremote.androidtv.remote.Host;
import com.control.smartremote.androidtv.remote.app.MyApplicationClass;
import com.control.smartremote.androidtv.remote.models.ApiConfigModel;
import com.google.gson.Gson;
import com.smartremote.control.androidtv.R;

import configserver.ConfigServer;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private Application app;
    private Path json;
    private ConfigServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Host.wifi(app, true);
        // Cleared so a config left by an earlier test is not used; startAndAccept later fills it
        // from the stored config.
        AdManager2.apiConfig = null;
        json = Files.createTempFile("config", ".json");
        // Defaults are no version check, code 18, name 2.8 and no forced update. Tests that need
        // other values call write again before starting an activity.
        write(false, 18, "2.8", false);
        // Port 0 lets the server choose a free port, which is read back through port().
        server = new ConfigServer(json, 0);
        // Both properties are set after the server starts because the port is known only then.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // The proxy settings are cleared so later tests do not route through a stopped server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        Files.deleteIfExists(json);
    }

    private void write(boolean check, int code, String name, boolean forced) throws Exception {
        // Builds the config by string concatenation. Booleans go in as JSON literals, but
        // versionCode goes in quoted, so 18 is written as "18", and the first test reads it back
        // as the int 18.
        Files.writeString(json, "{\"adAppId\": \"ca-app-pub-1~2\", \"appPrivacyUrl\": \"http://config.example/privacy.html\","
                + " \"adInterstitial\": [{\"adId\": \"inter-1\", \"status\": true}, {\"adId\": \"inter-2\", \"status\": true}],"
                + " \"adReward\": [{\"adId\": \"reward-1\", \"status\": true}], \"adAppOpen\": [{\"adId\": \"open-1\", \"status\": true}],"
                + " \"adNative\": [{\"adId\": \"native-1\", \"status\": true}], \"versionCheck\": " + check + ", \"versionCode\": \"" + code + "\","
                + " \"versionName\": \"" + name + "\", \"versionDownloadUrl\": \"http://config.example/download\", \"versionForceUpdate\": " + forced + ","
                + " \"isAppSuspend\": false, \"versionUpdateMsg\": \"Version " + name + " is out\"}");
    }

    private static Dialog awaitDialog(int id) throws Exception {
        // The dialog must be the latest one, be showing and contain the given view. btnGetStarted
        // identifies the terms dialog and btnLater the update dialog.
        assertTrue(Host.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null, 15000));
        return ShadowDialog.getLatestDialog();
    }

    private static Intent awaitStarted(PlashActivity activity) throws Exception {
        // peek leaves the intent queued and getNextStartedActivity then removes it, so each call
        // consumes exactly one started activity.
        assertTrue(Host.until(() -> shadowOf(activity).peekNextStartedActivity() != null, 15000));
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertDeviceScreen(PlashActivity activity) throws Exception {
        assertEquals(AndroidDeviceActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
    }

    /** A first start up to the terms dialog, then the box checked and Get Started tapped. */
    private static PlashActivity startAndAccept() throws Exception {
        PlashActivity activity = Robolectric.buildActivity(PlashActivity.class).setup().get();
        Dialog terms = awaitDialog(R.id.btnGetStarted);
        // Copies the config this start stored into AdManager2 before Get Started is tapped.
        AdManager2.apiConfig = MyApplicationClass.getConfig();
        terms.findViewById(R.id.accept_term).performClick();
        terms.findViewById(R.id.btnGetStarted).performClick();
        return activity;
    }

    @Test
    public void firstStartFetchesStoresAndParsesTheConfig() throws Exception {
        // Adds three keys by replacing the closing brace at the very end of the JSON, before the
        // activity starts.
        Files.writeString(json, Files.readString(json).replaceFirst("}$", ", \"externalThirdAPI\": \"http://config.example/third\","
                + " \"openapp\": \"open-custom\", \"intrestial\": \"inter-custom\"}"));
        PlashActivity activity = Robolectric.buildActivity(PlashActivity.class).setup().get();
        // Waiting for the terms dialog gives the first fetch time to complete before the stored
        // config is read.
        awaitDialog(R.id.btnGetStarted);
        ApiConfigModel stored = MyApplicationClass.getConfig();
        assertEquals("ca-app-pub-1~2", stored.getAdIDs());
        assertEquals("http://config.example/privacy.html", stored.getPrivacyPolicy());
        // The five ids are joined with spaces in the order interstitial 1, interstitial 2, reward,
        // open ad, native.
        assertEquals("inter-1 inter-2 reward-1 open-1 native-1", stored.getInterstitial1() + " " + stored.getInterstitial2() + " "
                + stored.getReward1() + " " + stored.getOpenAd1() + " " + stored.getNative1());
        assertTrue(stored.getIStatus() && stored.getRStatus() && stored.getOStatus() && stored.getNStatus());
        // versionCode was written as the string "18" and comes back as an int.
        assertEquals(18, stored.getVersionCode());
        assertEquals("2.8", stored.getVersionName());
        assertEquals("http://config.example/download", stored.getVersionDownloadUrl());
        assertEquals("Version 2.8 is out", stored.getVersionUpdateMsg());
        assertEquals("http://config.example/third", stored.getExternalThirdAPI());
        // the third API's custom ids come from a second request
        assertTrue(Host.until(() -> "open-custom".equals(activity.apiConfig.getOpenAdCustom()), 15000));
        assertEquals("inter-custom", activity.apiConfig.getInterstitialCustom());
    }

    @Test
    public void getStartedNeedsTheBoxThenStoresAcceptanceAndGoesOnAfterTheOpenAd() throws Exception {
        PlashActivity activity = Robolectric.buildActivity(PlashActivity.class).setup().get();
        Dialog terms = awaitDialog(R.id.btnGetStarted);
        AdManager2.apiConfig = MyApplicationClass.getConfig();
        // Tapping Get Started without checking accept_term shows a toast, keeps the dialog open
        // and stores nothing.
        terms.findViewById(R.id.btnGetStarted).performClick();
        assertEquals("Please accept our terms and conditions.", ShadowToast.getTextOfLatestToast());
        assertTrue(terms.isShowing());
        assertFalse(MyApplicationClass.getInstance().getPrefs().prefs.getBoolean("KEY_FOR_ACCEPT_TERMS", false));

        terms.findViewById(R.id.accept_term).performClick();
        terms.findViewById(R.id.btnGetStarted).performClick();
        // Acceptance is kept under KEY_FOR_ACCEPT_TERMS, which is what lets the next start skip
        // the dialog.
        assertTrue(MyApplicationClass.getInstance().getPrefs().prefs.getBoolean("KEY_FOR_ACCEPT_TERMS", false));
        assertFalse(terms.isShowing());
        assertDeviceScreen(activity);
        // The open ad is shown before the device screen, which is seen through the MyAdsClass log
        // tag.
        assertTrue(ShadowLog.getLogsForTag("MyAdsClass").stream().anyMatch(l -> l.msg.contains("Open App - Show")));

        // a second start skips the terms dialog
        PlashActivity second = Robolectric.buildActivity(PlashActivity.class).setup().get();
        assertDeviceScreen(second);
        // The latest dialog is still the first terms dialog, so the second start opened no dialog
        // of its own.
        assertSame(terms, ShadowDialog.getLatestDialog());
    }

    @Test
    public void termsLinkOpensThePrivacyUrlAndExitClosesTheApp() throws Exception {
        PlashActivity activity = Robolectric.buildActivity(PlashActivity.class).setup().get();
        Dialog terms = awaitDialog(R.id.btnGetStarted);
        shadowOf(app).checkActivities(true); // a device with no app that opens links
        // With nothing able to open the link, the tap must leave the terms dialog showing.
        terms.findViewById(R.id.txtHyperText).performClick();
        assertTrue(terms.isShowing());
        // With checking off again, the started intent is recorded even though nothing resolves it.
        shadowOf(app).checkActivities(false);
        terms.findViewById(R.id.txtHyperText).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://config.example/privacy.html", view.getDataString());

        // Exit both closes the dialog and finishes the activity.
        terms.findViewById(R.id.txtExit).performClick();
        assertFalse(terms.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newerVersionShowsTheUpdateDialogWhereUpdateOpensTheDownloadAndLaterGoesOn() throws Exception {
        // Code 19 with name 2.9, version check on and no forced update.
        write(true, 19, "2.9", false);
        PlashActivity activity = startAndAccept();
        Dialog update = awaitDialog(R.id.btnLater);
        assertEquals("Version 2.9 is out", ((TextView) update.findViewById(R.id.txtUpdateMessage)).getText().toString());
        // The update is not forced, so Later stays enabled.
        assertTrue(update.findViewById(R.id.btnLater).isEnabled());
        update.findViewById(R.id.btnUpdate).performClick();
        Intent download = awaitStarted(activity);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://config.example/download", download.getDataString());

        // The config still offers 2.9, so a second start builds a new update dialog, and Later
        // closes it and goes on to the device screen.
        PlashActivity second = Robolectric.buildActivity(PlashActivity.class).setup().get();
        Dialog again = awaitDialog(R.id.btnLater);
        assertNotSame(update, again);
        again.findViewById(R.id.btnLater).performClick();
        assertFalse(again.isShowing());
        assertDeviceScreen(second);
    }

    @Test
    public void forcedUpdateDisablesLaterAndFallsBackToTheStore_sameVersionGoesStraightOn() throws Exception {
        // The version check is off and the code is unchanged, yet the forced flag alone brings up
        // the update dialog.
        write(false, 18, "2.8", true);
        PlashActivity forced = startAndAccept();
        Dialog update = awaitDialog(R.id.btnLater);
        assertFalse(update.findViewById(R.id.btnLater).isEnabled());
        // no app opens the download URL: the store page opens instead
        shadowOf(app).checkActivities(true);
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.smartremote.control.androidtv"));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store";
        info.activityInfo.name = "Store";
        // Only the store intent gets a resolver, so the download URL still has no handler while
        // the market link does.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(store, info);
        update.findViewById(R.id.btnUpdate).performClick();
        // The intent that is started carries the market URL.
        assertEquals(store.getDataString(), awaitStarted(forced).getDataString());

        // Check on, the same code 18 and no forced update: the start goes straight on without an
        // update dialog.
        write(true, 18, "2.8", false);
        PlashActivity same = Robolectric.buildActivity(PlashActivity.class).setup().get();
        assertDeviceScreen(same);
        // No new dialog appeared, so the forced update dialog is still the latest.
        assertSame(update, ShadowDialog.getLatestDialog());
    }

    @Test
    public void serverDownUsesTheStoredConfigElseStillAsksForTerms() throws Exception {
        // Stopping the server first makes the config fetch fail while nothing is stored yet.
        server.stop();
        Robolectric.buildActivity(PlashActivity.class).setup();
        Dialog bare = awaitDialog(R.id.btnGetStarted);
        // With no config at all, the link text falls back to the terms_link string resource.
        assertEquals(app.getString(R.string.terms_link), ((TextView) bare.findViewById(R.id.txtHyperText)).getText().toString());
        bare.findViewById(R.id.txtExit).performClick();

        ApiConfigModel stored = new ApiConfigModel();
        stored.setPrivacyPolicy("http://stored.example/privacy.html");
        AdPreferences prefs = MyApplicationClass.getInstance().getPrefs();
        // A config stored as Gson JSON under KEY_REMOTE_CONFIG, with only the privacy URL set, is
        // used when the server cannot be reached.
        prefs.editor.putString("KEY_REMOTE_CONFIG", new Gson().toJson(stored)).commit();
        PlashActivity activity = Robolectric.buildActivity(PlashActivity.class).setup().get();
        Dialog terms = awaitDialog(R.id.btnGetStarted);
        terms.findViewById(R.id.txtHyperText).performClick();
        // The link opens the URL taken from the stored config.
        assertEquals("http://stored.example/privacy.html", shadowOf(activity).getNextStartedActivity().getDataString());
        terms.findViewById(R.id.accept_term).performClick();
        terms.findViewById(R.id.btnGetStarted).performClick();
        // Without a fetched config, accepting the terms still leads on to the device screen.
        assertDeviceScreen(activity);
    }
}
