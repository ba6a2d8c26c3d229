/*
 * One listener class serves three native ad units. The type picks the title used for logging and
 * for the App Center analytics event, and every branch forwards the loaded ad to the optional
 * callback. Only the type 0 branch also stores the ad in AdManager2.nativeAd, so test and custom
 * ads are never kept there.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;
import com.microsoft.appcenter.analytics.Analytics;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    /**
     * Fixed at construction and compared only against 0 and 1.
     */
    public final int type;
    public final AdManager2.Companion.NativeCallback callback;

    // type 0 is the default ad unit, 1 the test ad unit, any other value the custom ad unit
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
                // Stored before the callback runs, so the callback can already read the shared
                // field. A later default-unit load overwrites it.
                AdManager2.nativeAd = nativeAd;
                String title = AdManager.defaultAdTitle;
                Log.e("MyAdsClass", "OnNativeAdLoadedListener : " + title + " - Native - Loaded");
                // The event name is the title plus " - Native - Loaded", which keeps the three
                // units apart in analytics.
                Analytics.trackEvent(title + " - Native - Loaded");
                // A null callback means the ad is only logged and, for type 0, stored.
                if (callback != null) {
                    callback.onLoaded(nativeAd);
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
                String title = AdManager.testAdTitle;
                Log.e("MyAdsClass", "OnNativeAdLoadedListener : " + title + " - Native - Loaded");
                Analytics.trackEvent(title + " - Native - Loaded");
                if (callback != null) {
                    callback.onLoaded(nativeAd);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
                String title = AdManager.customAdTitle;
                Log.e("MyAdsClass", "OnNativeAdLoadedListener : " + title + " - Native - Loaded");
                Analytics.trackEvent(title + " - Native - Loaded");
                if (callback != null) {
                    callback.onLoaded(nativeAd);
                }
                return;
            }
        }
    }

    /**
     * Argument order is callback first, then type.
     */
    public NativeAdLoadedListener(AdManager2.Companion.NativeCallback nativeCallback, int i) {
        this.type = i;
        this.callback = nativeCallback;
    }
}
