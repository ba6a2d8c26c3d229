/*
 * Reports native ad load failures by logging under the custom title and then telling the shared
 * AdManager2.nativeCallback.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.ui.ErrorLogger;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdErrorListener extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        super.onAdFailedToLoad(loadAdError);
        StringBuilder builder = new StringBuilder("onAdFailedToLoad : ");
        ErrorLogger.logError(builder, AdManager.customAdTitle, " - Native - Failed", "MyAdsClass", AdManager.customAdTitle, " - Native - Failed");
        // The callback is read from the static field when the failure happens, not when this
        // listener is created, so it reaches whichever callback is current; if it is null, no one
        // is told.
        AdManager2.Companion.NativeCallback callback = AdManager2.nativeCallback;
        if (callback != null) callback.onFailed();
    }
}
