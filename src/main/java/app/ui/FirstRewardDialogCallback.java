package app.ui;

import android.app.Dialog;
import android.content.Context;

import app.ads.AdManager;
import app.ads.AdManager2;
import app.ads.AdPreferences;
import app.ads.DeviceUtils;
import app.ads.DialogManager;
import com.control.smartremote.androidtv.remote.activities.AndroidRemoteActivity;
import com.control.smartremote.androidtv.remote.app.MyApplicationClass;
import com.smartremote.control.androidtv.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

// Shows the reward ad, updates the ad counters and requests the reward once the TV remote is connected
public final class FirstRewardDialogCallback implements DialogManager.RewardsCallback {
    public final AndroidRemoteActivity activity;
    public final int rewardId;
    public FirstRewardDialogCallback(AndroidRemoteActivity activity, int rewardId) { this.activity = activity; this.rewardId = rewardId; }

    @Override
    public void onWatchNow(Dialog dialog) {
        AdManager2.Companion companion = AdManager2.companion;
        final int rewardId = this.rewardId;
        final AndroidRemoteActivity act = activity;
        companion.showReward(activity, new AdManager2.Companion.RewardCallback() {
            @Override public void onShown() {
                // The count is reset in memory and written to prefs so both hold the same value.
                AdManager.adCount = 0;
                MyApplicationClass instance = MyApplicationClass.companion.getInstance();
                if (instance != null) {
                    AdPreferences prefs = instance.getPrefs();
                    if (prefs != null) {
                        prefs.setAdCount(AdManager.adCount);
                    }
                }
                Calendar calendar = Calendar.getInstance();
                Intrinsics.stringPlus("dismissAds currentTime: ", calendar.getTimeInMillis());
                // The reward lasts 30 minutes
                calendar.add(12, 30);
                Intrinsics.stringPlus("dismissAds add 2 minute: ", calendar.getTimeInMillis());
                MyApplicationClass instance2 = MyApplicationClass.companion.getInstance();
                if (instance2 != null) {
                    AdPreferences prefs2 = instance2.getPrefs();
                    if (prefs2 != null) {
                        prefs2.setRewardTime(calendar.getTimeInMillis());
                    }
                }
                // This runs after the new reward time has been stored.
                act.updateRewardTimer();
                if (!DeviceUtils.isWifiConnected(act)) {
                    act.finishAfterDelay();
                } else if (AdManager.androidTvRemote == null) {
                    DialogManager dm = act.dialogHelper;
                    if (dm != null) {
                        String str = act.getResources().getString(R.string.str_remote_connection_issue_msg);
                        Intrinsics.checkNotNullExpressionValue(str, "resources.getString(R.st…ote_connection_issue_msg)");
                        dm.showConnectionDialog(act, str, new DialogManager.ConnectionCallback() {
                            @Override public void onRetry(Dialog d) { }
                            @Override public void onCancel(Dialog d) { act.openDeviceActivity(); }
                        });
                    }
                } else {
                    act.requestRewardTime(rewardId, "get Reward");
                }
            }
            // On failure the counter is still reset, but the reward time is set to 0 instead of
            // being extended.
            @Override public void onFailed() {
                // Reset the ad count and the reward time
                AdManager.adCount = 0;
                MyApplicationClass instance = MyApplicationClass.companion.getInstance();
                if (instance != null) {
                    AdPreferences prefs = instance.getPrefs();
                    if (prefs != null) {
                        prefs.setAdCount(AdManager.adCount);
                    }
                }
                Context ctx = AndroidRemoteActivity.appContext;
                MyApplicationClass instance2 = MyApplicationClass.companion.getInstance();
                if (instance2 != null) {
                    AdPreferences prefs2 = instance2.getPrefs();
                    if (prefs2 != null) {
                        prefs2.setRewardTime(0L);
                    }
                }
                if (!DeviceUtils.isWifiConnected(act)) {
                    act.finishAfterDelay();
                } else if (AdManager.androidTvRemote == null) {
                    DialogManager dm = act.dialogHelper;
                    if (dm != null) {
                        String str = act.getResources().getString(R.string.str_remote_connection_issue_msg);
                        Intrinsics.checkNotNullExpressionValue(str, "resources.getString(R.st…ote_connection_issue_msg)");
                        dm.showConnectionDialog(act, str, new DialogManager.ConnectionCallback() {
                            @Override public void onRetry(Dialog d) { }
                            @Override public void onCancel(Dialog d) { act.openDeviceActivity(); }
                        });
                    }
                } else {
                    // The reward is requested even though the reward time was just set to 0.
                    act.requestRewardTime(rewardId, "get Reward");
                }
                // Only the failure path preloads the next reward ad.
                AdManager2.companion.loadReward(act);
            }
            @Override public void onDismissed() { }
        });
    }
}
