package app.ui;

import app.ads.AdManager;
import app.ads.AdManager2;
import app.ads.DeviceUtils;
import app.ads.DialogManager;
import com.control.smartremote.androidtv.remote.activities.AndroidRemoteActivity;
import com.smartremote.control.androidtv.R;
import kotlin.jvm.internal.Intrinsics;

// Requests the reward once the TV remote is connected, then loads the next reward ad
public final class FirstInterstitialCallback implements AdManager2.Companion.FinishCallback {
    public final AndroidRemoteActivity activity;
    public final int rewardId;

    public FirstInterstitialCallback(AndroidRemoteActivity activity, int rewardId) {
        this.activity = activity;
        this.rewardId = rewardId;
    }

    /**
     * Wi-Fi is checked before the remote. The next reward ad is loaded on every path, including
     * after finishAfterDelay.
     */
    @Override
    public void onComplete() {
        AndroidRemoteActivity act = activity;
        if (!DeviceUtils.isWifiConnected(act)) {
            act.finishAfterDelay();
        } else if (AdManager.androidTvRemote == null) {
            DialogManager dm = act.dialogHelper;
            // Without a dialogHelper, no dialog is shown and no reward is requested.
            if (dm != null) {
                String str = act.getResources().getString(R.string.str_remote_connection_issue_msg);
                Intrinsics.checkNotNullExpressionValue(str, "resources.getString(R.st…ote_connection_issue_msg)");
                dm.showConnectionDialog(act, str, new OpenDevicesOnCancelCallback(act));
            }
        } else {
            act.requestRewardTime(rewardId, "get Reward");
        }
        AdManager2.companion.loadReward(act);
    }
}
