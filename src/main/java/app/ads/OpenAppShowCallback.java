/*
 * Attached by AppOpenLoadCallback before it shows an ad, and logs under the default title.
 * Dismissal reports completion through onFailed. A failure to show starts loadOpenAd again with
 * the same activity and callback, so the load-then-show cycle repeats until an ad is shown and
 * dismissed.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ui.ErrorLogger;
import kotlin.jvm.internal.Intrinsics;

public final class OpenAppShowCallback extends FullScreenContentCallback {
    public final AdManager2.Companion.OpenAdCallback callback;
    /**
     * Kept only so that a failed show can start a new load for the same screen.
     */
    public final Activity activity;

    public OpenAppShowCallback(AdManager2.Companion.OpenAdCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        StringBuilder builder = new StringBuilder("onAdDismissedFullScreenContent : ");
        ErrorLogger.logError(builder, AdManager.defaultAdTitle, " - Open App - Dismiss", "MyAdsClass", AdManager.defaultAdTitle, " - Open App - Dismiss");
        // onFailed is called even after a normal dismissal, since it is the only completion signal
        // the caller receives.
        callback.onFailed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        StringBuilder builder = new StringBuilder("onAdFailedToShowFullScreenContent : ");
        ErrorLogger.logError(builder, AdManager.defaultAdTitle, " - Open App - Failed To Show", "MyAdsClass", AdManager.defaultAdTitle, " - Open App - Failed To Show");
        // The caller is not notified here. A new load begins, and its AppOpenLoadCallback will
        // show the next ad with a fresh instance of this class.
        AdManager2.Companion.loadOpenAd(activity, callback);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        StringBuilder builder = new StringBuilder("onAdShowedFullScreenContent : ");
        ErrorLogger.logError(builder, AdManager.defaultAdTitle, " - Open App - Show", "MyAdsClass", AdManager.defaultAdTitle, " - Open App - Show");
    }
}
