/*
 * Binds one remote activity and reward id so that the ad layer's finish signal can trigger them
 * later.
 */
package app.ui;

import app.ads.AdManager2;
import com.control.smartremote.androidtv.remote.activities.AndroidRemoteActivity;

// Requests the reward once the TV remote is connected, then loads the next reward ad
public final class FirstInterstitialCallback implements AdManager2.Companion.FinishCallback {
    public final AndroidRemoteActivity activity;
    public final int rewardId;

    public FirstInterstitialCallback(AndroidRemoteActivity activity, int rewardId) {
        this.activity = activity;
        this.rewardId = rewardId;
    }

    /**
     * The next reward ad is loaded on every path, including after finishAfterDelay.
     */
    @Override
    public void onComplete() {
        // The reward id fixed at construction passes through unchanged; loadReward runs only after
        // this call returns.
        activity.requestRewardOrReconnect(rewardId);
        AdManager2.companion.loadReward(activity);
    }
}
