/*
 * Receives the outcome of an app-open ad request. On success it attaches an OpenAppDismissCallback
 * built on the caller's OpenAdCallback, then shows the ad at once on the stored activity. On
 * failure it calls that callback's onFailed and logs through ErrorLogger under the tag MyAdsClass
 * with AdManager.customAdTitle.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ui.ErrorLogger;

/**
 * Load callback for the custom app-open unit. A loaded ad is shown immediately on the activity
 * captured at request time.
 */
public final class CustomAppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final Activity activity;
    public final AdManager2.Companion.OpenAdCallback callback;

    public CustomAppOpenLoadCallback(Activity activity, AdManager2.Companion.OpenAdCallback openAdCallback) {
        this.activity = activity;
        this.callback = openAdCallback;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("MyAdsClass", "error in loading");
        // The caller is told of the failure before anything is logged.
        this.callback.onFailed();
        String title = AdManager.customAdTitle;
        // The ad title is read once into title and passed twice, each time with the same Failed
        // suffix.
        ErrorLogger.logError(new StringBuilder().append("onAdFailedToLoad : "), title, " - Open App - Failed", "MyAdsClass", title, " - Open App - Failed");
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        // Attached before show so the dismiss handler is in place when the ad appears.
        ad.setFullScreenContentCallback(new OpenAppDismissCallback(this.callback));
        ad.show(this.activity);
    }
}
