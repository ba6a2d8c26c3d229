/*
 * Opens the system Wi-Fi settings from the fragment's activity when the dialog manager reports its
 * Wi-Fi dialog ready. requireActivity throws if the fragment is detached.
 */
package app.remote.fragments;

import app.ads.DeviceUtils;
import app.ads.DialogManager;

import android.app.Dialog;

public final class DialogCallbackListener implements DialogManager.WifiCallback {
    public final RemoteControlFragment fragment;

    public DialogCallbackListener(RemoteControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDialogReady(Dialog dialog) {
        DeviceUtils.openWifiSettings(fragment.requireActivity());
    }
}
