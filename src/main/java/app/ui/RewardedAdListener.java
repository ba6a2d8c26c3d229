/*
 * Serves two roles through one Object field. As a DeviceSelectHandler it returns that field as an
 * Activity. As a rewarded-ad listener it treats the same field as a RewardCallback. When a reward
 * is earned it stores the reward type in AdManager2.rewardAdId, logs it, and calls onShown on the
 * callback.
 */
package app.ui;

import android.util.Log;

import app.listeners.DeviceSelectHandler;
import app.ads.AdManager2;

import com.control.smartremote.androidtv.remote.activities.AndroidDeviceActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import kotlin.jvm.internal.Intrinsics;

public final class RewardedAdListener implements DeviceSelectHandler, OnUserEarnedRewardListener {
    public final Object listener;

    public RewardedAdListener(AndroidDeviceActivity activity) {
        this.listener = activity;
    }

    public RewardedAdListener(AdManager2.Companion.RewardCallback listener) {
        this.listener = listener;
    }

    @Override
    public android.app.Activity getActivity() {
        // Works only for the activity constructor; a RewardCallback that is not an Activity makes
        // this cast throw ClassCastException.
        return (android.app.Activity) listener;
    }

    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        AdManager2.Companion.RewardCallback callback = (AdManager2.Companion.RewardCallback)this.listener;
        Intrinsics.checkNotNullParameter(reward, "it");
        AdManager2.Companion companion = AdManager2.companion;
        Log.e("MyAdsClass", Intrinsics.stringPlus("showRewarded: ", AdManager2.rewardAdId = reward.getType()));
        if (callback != null) {
            callback.onShown();
            return;
        }
    }

}
