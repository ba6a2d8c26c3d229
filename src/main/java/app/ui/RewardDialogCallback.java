/*
 * Reward-offer callback that, when the user chooses to watch, shows a rewarded ad through
 * AdManager2 and then decides what follows from connectivity. The same three-way check runs
 * whether the ad shows or fails. With no Wi-Fi, the activity finishes after a delay. With Wi-Fi
 * but no connected TV remote, the connection issue dialog appears. Otherwise the activity requests
 * reward time for the stored reward id. A failed ad also starts loading the next reward ad.
 */
package app.ui;

import android.app.Dialog;

import app.ads.AdManager;
import app.ads.AdManager2;
import app.ads.DeviceUtils;
import app.ads.DialogManager;
import com.control.smartremote.androidtv.remote.activities.AndroidRemoteActivity;
import com.smartremote.control.androidtv.R;
import kotlin.jvm.internal.Intrinsics;

// Shows the reward ad, then requests the reward once the TV remote is connected
public final class RewardDialogCallback implements DialogManager.RewardsCallback {
    public final AndroidRemoteActivity activity;
    public final int rewardId;
    public RewardDialogCallback(AndroidRemoteActivity activity, int rewardId) { this.activity = activity; this.rewardId = rewardId; }

    @Override
    public void onWatchNow(Dialog dialog) {
        AdManager2.Companion companion = AdManager2.companion;
        AndroidRemoteActivity activityInstance = activity;
        // Final copies let the anonymous callbacks capture the reward id and the activity.
        final int rewardId = this.rewardId;
        final AndroidRemoteActivity act = activityInstance;
        companion.showReward(activityInstance, new AdManager2.Companion.RewardCallback() {
            @Override public void onShown() {
                // The Wi-Fi check comes first, so a missing network ends the activity before the
                // remote connection is considered.
                if (!DeviceUtils.isWifiConnected(act)) {
                    act.finishAfterDelay();
                } else if (AdManager.androidTvRemote == null) {
                    DialogManager dm = act.dialogHelper;
                    if (dm != null) {
                        String str = act.getResources().getString(R.string.str_remote_connection_issue_msg);
                        Intrinsics.checkNotNullExpressionValue(str, "resources.getString(R.st…ote_connection_issue_msg)");
                        // Retry does nothing here; cancelling the dialog sends the user to the
                        // device activity.
                        dm.showConnectionDialog(act, str, new DialogManager.ConnectionCallback() {
                            @Override public void onRetry(Dialog d) { }
                            @Override public void onCancel(Dialog d) { act.openDeviceActivity(); }
                        });
                    }
                } else {
                    act.requestRewardTime(rewardId, "get Reward");
                }
            }
            @Override public void onFailed() {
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
                // Runs after the reward branch, so a failed ad still reaches requestRewardTime
                // when connected, then prepares another ad for the next attempt.
                AdManager2.companion.loadReward(act);
            }
            @Override public void onDismissed() { }
        });
    }
}
