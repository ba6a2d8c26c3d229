/*
 * Handles the result of an app-open ad load. On failure it logs and immediately starts another
 * load with the same activity and callback. On success it attaches OpenAppShowCallback and shows
 * the ad at once, so loading and showing form one chain.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ui.ErrorLogger;
import kotlin.jvm.internal.Intrinsics;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final Activity activity;
    public final AdManager2.Companion.OpenAdCallback callback;

    public AppOpenLoadCallback(Activity activity, AdManager2.Companion.OpenAdCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        Log.d("MyAdsClass", "error in loading");
        StringBuilder builder = new StringBuilder("onAdFailedToLoad : ");
        ErrorLogger.logError(builder, AdManager.defaultAdTitle, " - Open App - Failed", "MyAdsClass", AdManager.defaultAdTitle, " - Open App - Failed");
        // The caller's callback is not told about a load failure. A fresh load starts instead and
        // reports back to a new instance of this class.
        AdManager2.Companion.loadOpenAd(activity, callback);
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        // The content callback is set before show() so that the show, dismiss and failure events
        // reach OpenAppShowCallback.
        ad.setFullScreenContentCallback(new OpenAppShowCallback(callback, activity));
        ad.show(activity);
    }
}
