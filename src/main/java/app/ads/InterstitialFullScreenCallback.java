package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ui.ErrorLogger;

/**
 * Full-screen callback for interstitials shown with showImmediately, and for the counted path of
 * show() after adType was reset to 0. Both dismiss and show failure end in finish, so the caller
 * always continues.
 */
public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final AdManager2.Companion.FinishCallback finish;
    public final Activity activity;

    public InterstitialFullScreenCallback(AdManager2.Companion.FinishCallback finishCallback, Activity activity) {
        this.finish = finishCallback;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Cleared before reloading so the next show() cannot reuse the dismissed ad while a new
        // one loads.
        AdManager.interstitialAd = null;
        String title = AdManager.defaultAdTitle;
        ErrorLogger.logError(new StringBuilder().append("onAdDismissedFullScreenContent : "), title, " - Interstitial -  - Dismiss", "MyAdsClass", title, " - Interstitial -  - Dismiss");
        // Preloads the next interstitial on the same activity.
        AdManager2.companion.loadInterstitial(this.activity);
        AdManager2.Companion.FinishCallback finishCallback = this.finish;
        if (finishCallback != null) {
            try {
                finishCallback.onComplete();
            } catch (Throwable ignored) {
                // failures of the callback are swallowed
            }
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        String title = AdManager.defaultAdTitle;
        ErrorLogger.logError(new StringBuilder().append("onAdFailedToShowFullScreenContent : "), title, " - Interstitial -  - Failed To Show", "MyAdsClass", title, " - Interstitial -  - Failed To Show");
        // On a show failure the ad is kept and no reload starts; only finish runs.
        AdManager2.Companion.FinishCallback finishCallback = this.finish;
        if (finishCallback != null) {
            try {
                finishCallback.onComplete();
            } catch (Throwable ignored) {
                // failures of the callback are swallowed
            }
        }
    }
}
