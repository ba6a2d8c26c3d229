/*
 * Wi-Fi dialog callback that sends the user to the Wi-Fi settings from the held activity when
 * onDialogReady fires.
 */
package app.ui;

import android.app.Dialog;

import app.ads.DeviceUtils;
import app.ads.DialogManager;

import com.control.smartremote.androidtv.remote.activities.AndroidDeviceActivity;

public final class DeviceConnectListener implements DialogManager.WifiCallback {
    public final AndroidDeviceActivity activity;

    public DeviceConnectListener(final AndroidDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogReady(Dialog dialog) {
        DeviceUtils.openWifiSettings(activity);
    }
}
