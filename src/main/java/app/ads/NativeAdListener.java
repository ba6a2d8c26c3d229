/*
 * Handles a failed load on the main native unit: it logs the failure and retries once on the
 * custom native unit. The retry goes out only when nativeCustom is non-blank and nStatus is true;
 * otherwise the caller gets onFailed. The retry's own failures go to NativeAdErrorListener, not
 * back here, so the fallback cannot loop.
 */
package app.ads;

import android.app.Activity;

import com.control.smartremote.androidtv.remote.models.ApiConfigModel;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import app.ui.ErrorLogger;
import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * loadNative creates one of these for each request to native1, carrying the activity and callback
 * that the fallback request needs.
 */
public final class NativeAdListener extends AdListener {
    public final Activity activity;
    /**
     * The constructor accepts null, so each call on this callback below checks for null first.
     */
    public final AdManager2.Companion.NativeCallback callback;

    public NativeAdListener(Activity activity, AdManager2.Companion.NativeCallback nativeCallback) {
        this.activity = activity;
        this.callback = nativeCallback;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        String title = AdManager.defaultAdTitle;
        ErrorLogger.logError(new StringBuilder().append("onAdFailedToLoad : "), title, " - Native - Failed", "MyAdsClass", title, " - Native - Failed");
        // fall back to the custom native unit
        Activity activity = this.activity;
        AdManager2.Companion.NativeCallback nativeCallback = this.callback;
        // Stores the callback in AdManager2 again, so the shared pending callback matches the
        // caller of this fallback.
        AdManager2.nativeCallback = nativeCallback;
        ApiConfigModel config = AdManager2.apiConfig;
        String nativeCustom2 = null;
        // obj stays null only when apiConfig is null, and then the final check reports onFailed.
        Object obj = null;
        if (config != null) {
            String nativeCustom = config.getNativeCustom();
            String nativeCustom1 = config.getNativeCustom();
            if (nativeCustom != null && !StringsKt.isBlank(nativeCustom)
                    && nativeCustom1 != null && nativeCustom1.length() > 0 && config.getNStatus()) {
                ApiConfigModel apiConfig2 = AdManager2.apiConfig;
                if (apiConfig2 != null) {
                    nativeCustom2 = apiConfig2.getNativeCustom();
                }
                // The fallback request uses the same activity and callback as the failed one, so
                // the caller's onLoaded still receives the result.
                AdLoader build = new AdLoader.Builder(activity, nativeCustom2).forNativeAd(new NativeAdLoadedListener(nativeCallback, 2))
                        .withAdListener(new NativeAdErrorListener())
                        .withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(2).build())
                        .build();
                build.loadAd(new AdRequest.Builder().build());
                String customTitle = AdManager.customAdTitle;
                ErrorLogger.logError(new StringBuilder().append("onAdCustomNativeReq : "), customTitle, " - Native - Request", "MyAdsClass", customTitle, " - Native - Request");
                obj = Unit.INSTANCE;
            } else {
                // Exceptions thrown by the caller's onFailed are swallowed so they cannot escape
                // the SDK listener.
                if (nativeCallback != null) {
                    try {
                        nativeCallback.onFailed();
                    } catch (Throwable ignored) {
                        // failures of the callback are swallowed
                    }
                }
                obj = Unit.INSTANCE;
            }
        }
        if (obj == null && nativeCallback != null) {
            try {
                nativeCallback.onFailed();
            } catch (Throwable ignored) {
                // failures of the callback are swallowed
            }
        }
    }
}
