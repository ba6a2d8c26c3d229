/*
 * Robolectric tests of how ad loads fall back to custom units. setUp resets Host, reports Wi-Fi as
 * on, sets IStatus, NStatus and OStatus to true, and installs the shared config, so each test only
 * changes unit names. A unit is made to fail by adding it to AdService.unfilledUnits. The tests
 * only ever add to that set, so earlier failures stay in effect later in the same test.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import app.remote.fragments.RemoteControlFragment;

import com.control.smartremote.androidtv.remote.Host;
import com.control.smartremote.androidtv.remote.activities.AndroidRemoteActivity;
import com.control.smartremote.androidtv.remote.models.ApiConfigModel;
import com.control.smartremote.androidtv.remote.nativeTemplate.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdService;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.smartremote.control.androidtv.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final ApiConfigModel config = new ApiConfigModel();

    @Before
    public void setUp() throws Exception {
        // Clears Host first, so nothing from a previous test carries over.
        Host.reset();
        Host.wifi(RuntimeEnvironment.getApplication(), true);
        config.setIStatus(true);
        config.setNStatus(true);
        config.setOStatus(true);
        // The tests keep editing this same object after installing it, so each later setter call
        // changes what the next load sees.
        AdManager2.apiConfig = config;
    }

    private TemplateView remoteScreenTemplate() throws Exception {
        // Clears the stored native ad, so each screen built here does not reuse the previous one.
        AdManager2.nativeAd = null;
        AndroidRemoteActivity activity = Robolectric.buildActivity(AndroidRemoteActivity.class).setup().get();
        // The condition is never true, so this waits the full 300 ms for pending ad work before
        // the template is read.
        Host.until(() -> false, 300);
        return (TemplateView) ((RemoteControlFragment) activity.getRemoteController()).findCachedViewById(R.id.myTemplate);
    }

    @Test
    public void nativeTemplateShowsUnitOrCustomAdAndHidesWithNone() throws Exception {
        config.setNative1("nat-unit");
        TemplateView template = remoteScreenTemplate();
        assertEquals(View.VISIBLE, template.getVisibility());
        assertNotNull(template.getNativeAd());
        // With the main unit failing, the next screen can only show an ad if the custom unit set
        // below loads it.
        AdService.unfilledUnits.add("nat-unit");
        config.setNativeCustom("nat-custom");
        template = remoteScreenTemplate();
        assertEquals(View.VISIBLE, template.getVisibility());
        assertNotNull(template.getNativeAd());
        // Once both units fail, the template is hidden but keeps its layout space.
        AdService.unfilledUnits.add("nat-custom");
        assertEquals(View.INVISIBLE, remoteScreenTemplate().getVisibility());
        // A blank unit name must not show the template. The assertion accepts either hidden state.
        config.setNative1(" ");
        assertNotEquals(View.VISIBLE, remoteScreenTemplate().getVisibility());
    }

    @Test
    public void interstitialFallsBackToCustomUnit() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        config.setInterstitial1("int-unit");
        AdService.unfilledUnits.add("int-unit");
        AdManager2.companion.loadInterstitial(activity);
        // Waits the full 300 ms so that the failed load can finish.
        Host.until(() -> false, 300);
        // With only the failing unit configured, no interstitial is stored.
        assertNull(AdManager.interstitialAd);
        config.setInterstitialCustom("int-custom");
        AdManager2.companion.loadInterstitial(activity);
        // Once a custom unit is set, a second load stores an ad. until polls for up to 3 seconds
        // and returns whether the condition came true.
        assertTrue(Host.until(() -> AdManager.interstitialAd != null, 3000));
    }

    @Test
    public void appOpenFallsBackToCustomUnitThenGoesOn() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger goOn = new AtomicInteger();
        AdManager2.Companion.OpenAdCallback next = goOn::incrementAndGet;
        config.setOpenAdCustom("open-custom");
        AdService.unfilledUnits.add("open-unit");
        // Loads the failing unit directly, with an AppOpenLoadCallback holding the next step. The
        // checks below expect the custom open ad to be shown and then next to run.
        AppOpenAd.load(activity, "open-unit", new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenLoadCallback(activity, next));
        assertTrue(Host.until(() -> goOn.get() == 1, 3000));
        // Looks for the MyAdsClass log line that names the custom ad's title and the Open App show
        // step.
        assertTrue(ShadowLog.getLogsForTag("MyAdsClass").stream().anyMatch(l -> l.msg.contains(AdManager.customAdTitle + " - Open App - Show")));
        Host.until(() -> false, 300);
        // Another 300 ms later, next has still run exactly once, so the callback does not continue
        // twice.
        assertEquals(1, goOn.get());
    }
}
