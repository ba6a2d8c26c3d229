// Stand-in for Google Mobile Ads' RewardedAd: a shown ad earns one "coins" reward before dismissal (see AdService).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdService;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends AdService.FullScreenAd {
    RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        AdService.load(adUnitId, callback, new RewardedAd());
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        present(() -> {
            if (listener != null) {
                listener.onUserEarnedReward(new RewardItem("coins"));
            }
        });
    }
}
