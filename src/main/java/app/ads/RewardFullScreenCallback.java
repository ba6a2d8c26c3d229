package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ui.ErrorLogger;

/**
 * Tracks a shown rewarded ad. Only dismiss clears AdManager.rewardedAd, and nothing here loads the
 * next one. loadReward must run again before another show. Unlike the interstitial callbacks,
 * exceptions from the caller's callbacks are not caught.
 */
public final class RewardFullScreenCallback extends FullScreenContentCallback {
    public final AdManager2.Companion.RewardCallback callback;

    public RewardFullScreenCallback(AdManager2.Companion.RewardCallback rewardCallback) {
        this.callback = rewardCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        Log.e("MyAdsClass", "onAdDismissedFullScreenContent: ");
        AdManager.rewardedAd = null;
        String title = AdManager.defaultAdTitle;
        ErrorLogger.logError(new StringBuilder().append("onAdDismissedFullScreenContent : "), title, " - Reward - Dismiss", "MyAdsClass", title, " - Reward - Dismiss");
        String str = AdManager2.rewardAdId;
        // onDismissed is reported only when rewardAdId is null or empty. With any id set, the
        // dismiss is logged but the caller is not told.
        if (str == null || str.length() == 0) {
            AdManager2.Companion.RewardCallback rewardCallback = this.callback;
            if (rewardCallback != null) {
                rewardCallback.onDismissed();
            }
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        Log.e("MyAdsClass", "onAdFailedToShowFullScreenContent: ");
        String title = AdManager.defaultAdTitle;
        ErrorLogger.logError(new StringBuilder().append("onAdFailedToShowFullScreenContent : "), title, " - Reward - Failed To Show", "MyAdsClass", title, " - Reward - Failed To Show");
        // A failed show keeps AdManager.rewardedAd, so a later showReward tries the same ad
        // again.
        AdManager2.Companion.RewardCallback rewardCallback = this.callback;
        if (rewardCallback != null) {
            rewardCallback.onFailed();
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        String title = AdManager.defaultAdTitle;
        ErrorLogger.logError(new StringBuilder().append("onAdShowedFullScreenContent : "), title, " - Reward - Show", "MyAdsClass", title, " - Reward - Show");
    }
}
