/*
 * Full-screen callback for an app-open ad that logs each event under the custom title. Dismissal
 * and failure to show both end in onFailed, so the caller gets one completion signal either way,
 * while a successful show is only logged.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ui.ErrorLogger;
import kotlin.jvm.internal.Intrinsics;

public final class OpenAppDismissCallback extends FullScreenContentCallback {
    /**
     * Never null-checked, so it must be non-null or the dismiss and failure handlers throw.
     */
    public final AdManager2.Companion.OpenAdCallback callback;

    public OpenAppDismissCallback(AdManager2.Companion.OpenAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        StringBuilder builder = new StringBuilder("onAdDismissedFullScreenContent : ");
        ErrorLogger.logError(builder, AdManager.customAdTitle, " - Open App - Dismiss", "MyAdsClass", AdManager.customAdTitle, " - Open App - Dismiss");

        // onFailed is also the signal after a normal dismissal; the caller gets no separate
        // success call.
        callback.onFailed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        StringBuilder builder = new StringBuilder("onAdFailedToShowFullScreenContent : ");
        ErrorLogger.logError(builder, AdManager.customAdTitle, " - Open App - Failed To Show", "MyAdsClass", AdManager.customAdTitle, " - Open App - Failed To Show");

        // No new load is started here, unlike OpenAppShowCallback's handling of the same event.
        callback.onFailed();

    }

    @Override
    public void onAdShowedFullScreenContent() {
        StringBuilder builder = new StringBuilder("onAdShowedFullScreenContent : ");
        ErrorLogger.logError(builder, AdManager.customAdTitle, " - Open App - Show", "MyAdsClass", AdManager.customAdTitle, " - Open App - Show");
    }
}
