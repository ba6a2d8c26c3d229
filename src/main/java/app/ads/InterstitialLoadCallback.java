/*
 * The fallback needs AdManager2.apiConfig to be non-null with a non-blank custom interstitial id
 * and getIStatus() true, and apiConfig is read a second time just before the request. Both load
 * paths are logged through ErrorLogger: the primary under the default title and the fallback
 * request under the custom title. unitResult records whether a branch handled the failure, and
 * null triggers one final clear.
 */
package app.ads;

import android.app.Activity;

import com.control.smartremote.androidtv.remote.models.ApiConfigModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ui.ErrorLogger;
import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * Load callback for the primary interstitial unit. Success stores the ad for show(). Failure
 * clears it and makes one attempt on the custom unit.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Activity activity;

    public InterstitialLoadCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        String title = AdManager.defaultAdTitle;
        ErrorLogger.logError(new StringBuilder().append("onAdFailedToLoad : "), title, " - Interstitial -  - Failed", "MyAdsClass", title, " - Interstitial -  - Failed");
        // Cleared first so show() cannot find an ad from an earlier load while the fallback runs.
        AdManager.interstitialAd = null;
        // fall back to the custom interstitial unit
        final Activity activity = this.activity;
        ApiConfigModel config = AdManager2.apiConfig;
        Unit unitResult;
        if (config != null) {
            String interstitialCustom = config.getInterstitialCustom();
            // isBlank rejects whitespace-only ids such as "  ", which take the else branch and
            // request nothing.
            if (interstitialCustom != null && !StringsKt.isBlank(interstitialCustom)) {
                String interstitialCustom1 = config.getInterstitialCustom();
                // The custom unit is gated by the same interstitial status flag as the primary
                // one.
                if (interstitialCustom1 != null && interstitialCustom1.length() > 0 && config.getIStatus()) {
                    AdRequest build = new AdRequest.Builder().build();
                    ApiConfigModel apiConfig2 = AdManager2.apiConfig;
                    // apiConfig is read again here, and if it is now null, no request is made.
                    if (apiConfig2 == null) {
                        unitResult = null;
                    } else {
                        String interstitialCustom2 = apiConfig2.getInterstitialCustom();
                        if (interstitialCustom2 == null) {
                            unitResult = null;
                        } else {
                            // A different load callback is passed here, so a failure of the custom
                            // unit does not re-enter this method.
                            InterstitialAd.load(activity, interstitialCustom2, build, new CustomInterstitialLoadCallback());
                            String customTitle = AdManager.customAdTitle;
                            ErrorLogger.logError(new StringBuilder().append("onAdToReq : "), customTitle, " - Interstitial -  - Request", "MyAdsClass", customTitle, " - Interstitial -  - Request");
                            // Marks that the custom request was issued.
                            unitResult = Unit.INSTANCE;
                        }
                    }
                } else {
                    // Status flag off: nothing is requested and the field stays null.
                    AdManager.interstitialAd = null;
                    unitResult = Unit.INSTANCE;
                }
            } else {
                AdManager.interstitialAd = null;
                unitResult = Unit.INSTANCE;
            }
        } else {
            // With no config at all there is no fallback.
            unitResult = null;
        }
        // Null only when the config was missing or the second read found no custom id. The field
        // ends up null on every failure path.
        if (unitResult == null) {
            AdManager.interstitialAd = null;
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        // show() reads this static field. It stays set until the ad is dismissed or a later load
        // fails.
        AdManager.interstitialAd = interstitialAd;
        String title = AdManager.defaultAdTitle;
        // Success is also reported through ErrorLogger, under the default title.
        ErrorLogger.logError(new StringBuilder().append("onAdLoaded : "), title, " - Interstitial -  - Loaded", "MyAdsClass", title, " - Interstitial -  - Loaded");
    }
}
