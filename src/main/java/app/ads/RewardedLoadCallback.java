package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.ui.ErrorLogger;

/**
 * Keeps AdManager.rewardedAd in step with the last rewarded load. It is set on success and cleared
 * on failure, so showReward reports onFailed instead of showing an old ad.
 */
public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public RewardedLoadCallback() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        String title = AdManager.defaultAdTitle;
        ErrorLogger.logError(new StringBuilder().append("onAdFailedToLoad : "), title, " - Reward - Failed", "MyAdsClass", title, " - Reward - Failed");
        AdManager.rewardedAd = null;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        AdManager.rewardedAd = rewardedAd;
        String title = AdManager.defaultAdTitle;
        ErrorLogger.logError(new StringBuilder().append("onAdLoaded : "), title, " - Reward - Loaded", "MyAdsClass", title, " - Reward - Loaded");
    }
}
