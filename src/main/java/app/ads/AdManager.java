/*
 * Holds process-wide ad and device state in public static fields that other classes read and write
 * directly; for example, InterstitialLoadCallback sets and clears interstitialAd. adCount is read
 * once, when the class is first loaded, from the same "KEY_FOR_COUNT" preference that
 * AdPreferences.setAdCount writes.
 */
package app.ads;

import com.androidremotesdk.AndroidRemoteTv;
import com.pelvilia.device.ConnectableDevice;
import com.control.smartremote.androidtv.remote.app.MyApplicationClass;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class AdManager {

    public static InterstitialAd interstitialAd;
    public static RewardedAd rewardedAd;
    public static ConnectableDevice connectedDevice;
    public static AndroidRemoteTv androidTvRemote;
    public static int adType = 1;

    public static final AdManager INSTANCE = new AdManager();

    public static int adCount;

    public static final String defaultAdTitle = "(2.8) Remote for Android TV ADS";
    public static final String customAdTitle = "(2.8) Remote for Android TV Custom Ads";
    public static final String testAdTitle = "(2.8) Remote for Android TV Test Ads";

    static {
        MyApplicationClass app = MyApplicationClass.Companion.getInstance();
        AdPreferences adPreferences;
        // If the application instance or its prefs are null, the count starts at 1. Otherwise the
        // stored value is used, which is 0 when the key was never written. Later setAdCount calls
        // do not refresh this field.
        adCount = app != null && (adPreferences = app.getPrefs()) != null ? adPreferences.prefs.getInt("KEY_FOR_COUNT", 0) : 1;
    }
}
