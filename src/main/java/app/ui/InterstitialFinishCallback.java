/*
 * Finishes the flow after an interstitial ad shown through AdManager2. onComplete zeroes the
 * reward time stored in AdPreferences, calls the remote activity's requestRewardOrReconnect with
 * the rewardId given at construction, and starts loading a reward ad.
 */
package app.ui;

import app.ads.AdManager2;
import app.ads.AdPreferences;
import com.control.smartremote.androidtv.remote.activities.AndroidRemoteActivity;
import com.control.smartremote.androidtv.remote.app.MyApplicationClass;

// Resets the reward time, requests the reward once the TV remote is connected and loads the next reward ad
public final class InterstitialFinishCallback implements AdManager2.Companion.FinishCallback {
    public final AndroidRemoteActivity activity;
    public final int rewardId;

    public InterstitialFinishCallback(AndroidRemoteActivity activity, int rewardId) {
        this.activity = activity;
        this.rewardId = rewardId;
    }

    /**
     * The reward time is cleared first, so it is cleared even when the activity finishes for lack
     * of Wi-Fi. The next reward ad is loaded on every path.
     */
    @Override
    public void onComplete() {
        MyApplicationClass instance = MyApplicationClass.companion.getInstance();
        // Without an application instance or prefs the clear is skipped, but the request and the
        // ad load still run.
        AdPreferences prefs = instance != null ? instance.getPrefs() : null;
        if (prefs != null) {
            prefs.setRewardTime(0L);
        }
        activity.requestRewardOrReconnect(rewardId);
        AdManager2.companion.loadReward(activity);
    }
}
