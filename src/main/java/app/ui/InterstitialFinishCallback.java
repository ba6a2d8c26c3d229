package app.ui;

import app.ads.AdManager;
import app.ads.AdManager2;
import app.ads.AdPreferences;
import app.ads.DeviceUtils;
import app.ads.DialogManager;
import com.control.smartremote.androidtv.remote.activities.AndroidRemoteActivity;
import com.control.smartremote.androidtv.remote.app.MyApplicationClass;
import com.smartremote.control.androidtv.R;
import kotlin.jvm.internal.Intrinsics;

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
     * of Wi-Fi.
     */
    @Override
    public void onComplete() {
        AndroidRemoteActivity act = activity;
        MyApplicationClass instance = MyApplicationClass.companion.getInstance();
        if (instance != null) {
            AdPreferences prefs = instance.getPrefs();
            if (prefs != null) {
                prefs.setRewardTime(0L);
            }
        }
        if (!DeviceUtils.isWifiConnected(act)) {
            act.finishAfterDelay();
        } else if (AdManager.androidTvRemote == null) {
            DialogManager dm = act.dialogHelper;
            if (dm != null) {
                String str = act.getResources().getString(R.string.str_remote_connection_issue_msg);
                Intrinsics.checkNotNullExpressionValue(str, "resources.getString(R.st…ote_connection_issue_msg)");
                dm.showConnectionDialog(act, str, new OpenDevicesOnCancelCallback(act));
            }
        } else {
            act.requestRewardTime(rewardId, "get Reward");
        }
        // The next reward ad is loaded on every path.
        AdManager2.companion.loadReward(act);
    }
}
