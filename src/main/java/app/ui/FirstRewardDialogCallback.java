/*
 * Handles the watch-now choice of a rewards dialog by showing a reward ad through AdManager2, then
 * calling the remote activity's requestRewardOrReconnect with the stored rewardId whether the ad
 * shows or fails. Both outcomes zero the ad counter in AdManager.adCount and in the application's
 * AdPreferences through resetCounters. The shown path stores a reward end 30 minutes ahead and
 * refreshes the activity's timer, while the failure path stores 0 and preloads the next ad.
 */
package app.ui;

import android.app.Dialog;

import app.ads.AdManager;
import app.ads.AdManager2;
import app.ads.AdPreferences;
import app.ads.DialogManager;
import com.control.smartremote.androidtv.remote.activities.AndroidRemoteActivity;
import com.control.smartremote.androidtv.remote.app.MyApplicationClass;

import java.util.Calendar;

// Shows the reward ad, updates the ad counters and requests the reward once the TV remote is connected
public final class FirstRewardDialogCallback implements DialogManager.RewardsCallback {
    public final AndroidRemoteActivity activity;
    /**
     * Passed unchanged to requestRewardOrReconnect on both the shown and the failed path.
     */
    public final int rewardId;
    public FirstRewardDialogCallback(AndroidRemoteActivity activity, int rewardId) { this.activity = activity; this.rewardId = rewardId; }

    /**
     * Resets the ad count, in memory and in prefs, and stores the given reward end time.
     */
    private static void resetCounters(long rewardTime) {
        AdManager.adCount = 0;
        MyApplicationClass instance = MyApplicationClass.companion.getInstance();
        // Without an application instance or prefs, only the in-memory count is zeroed and no
        // reward time is stored.
        AdPreferences prefs = instance != null ? instance.getPrefs() : null;
        if (prefs != null) {
            prefs.setAdCount(AdManager.adCount);
            prefs.setRewardTime(rewardTime);
        }
    }

    @Override
    public void onWatchNow(Dialog dialog) {
        final AndroidRemoteActivity act = activity;
        AdManager2.companion.showReward(act, new AdManager2.Companion.RewardCallback() {
            @Override public void onShown() {
                // The reward lasts 30 minutes
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.MINUTE, 30);
                // For example, shown at 14:00 local time this stores the epoch milliseconds of
                // 14:30; Calendar rolls over hours and days as needed.
                resetCounters(calendar.getTimeInMillis());
                // This runs after the new reward time has been stored.
                act.updateRewardTimer();
                act.requestRewardOrReconnect(rewardId);
            }
            // On failure the counter is still reset, but the reward time is set to 0 instead of
            // being extended. The reward is requested all the same.
            @Override public void onFailed() {
                resetCounters(0L);
                act.requestRewardOrReconnect(rewardId);
                // Only the failure path preloads the next reward ad.
                AdManager2.companion.loadReward(act);
            }
            // Dismissal alone neither resets the counters nor requests the reward.
            @Override public void onDismissed() { }
        });
    }
}
