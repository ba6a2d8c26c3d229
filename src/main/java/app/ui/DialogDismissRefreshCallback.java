/*
 * Wi-Fi dialog callback that closes the dialog it is given, then sends the user from the remote
 * activity to the system Wi-Fi settings.
 */
package app.ui;

import android.app.Dialog;

import app.ads.DeviceUtils;
import app.ads.DialogManager;
import com.control.smartremote.androidtv.remote.activities.AndroidRemoteActivity;

// Dismisses the dialog and opens the Wi-Fi settings
public final class DialogDismissRefreshCallback implements DialogManager.WifiCallback {
    public final AndroidRemoteActivity onDialogDismissed;
    public DialogDismissRefreshCallback(AndroidRemoteActivity onDialogDismissed) { this.onDialogDismissed = onDialogDismissed; }

    @Override
    public void onDialogReady(Dialog dialog) {
        // A null dialog is skipped, yet the settings screen still opens.
        if (dialog != null)
            dialog.dismiss();
        DeviceUtils.openWifiSettings(onDialogDismissed);
    }
}
