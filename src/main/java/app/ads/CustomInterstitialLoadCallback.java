/*
 * Keeps AdManager.interstitialAd in step with the latest interstitial request. A load stores the
 * new ad there, and a failure sets it to null, so an ad from an earlier load is never left after a
 * failed one. Both outcomes are logged through ErrorLogger with AdManager.customAdTitle and a
 * Loaded or Failed suffix.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ui.ErrorLogger;
import kotlin.jvm.internal.Intrinsics;

public final class CustomInterstitialLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // checkNotNullParameter throws at once on a null argument, before the shared ad field is
        // touched.
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        super.onAdFailedToLoad(loadAdError);
        AdManager.interstitialAd = null;
        StringBuilder builder = new StringBuilder("onAdFailedToLoad : ");
        ErrorLogger.logError(builder, AdManager.customAdTitle, " - Interstitial -  - Failed", "MyAdsClass", AdManager.customAdTitle, " - Interstitial -  - Failed");
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        super.onAdLoaded(interstitialAd);
        AdManager.interstitialAd = interstitialAd;
        StringBuilder builder = new StringBuilder("onAdLoaded : ");
        ErrorLogger.logError(builder, AdManager.customAdTitle, " - Interstitial -  - Loaded", "MyAdsClass", AdManager.customAdTitle, " - Interstitial -  - Loaded");
    }
}
