/*
 * Passed to showWifiDisconnectedDialog by the Wi-Fi receiver; when onDialogReady is called, it
 * opens the system Wi-Fi settings from the given activity.
 */
package com.control.smartremote.androidtv.remote.activities

import android.app.Dialog
import app.ads.DeviceUtils
import app.ads.DialogManager

class WifiDialogCallback(private val activity: AndroidDeviceActivity) :
    DialogManager.WifiCallback {
    override fun onDialogReady(dialog: Dialog?) {
        DeviceUtils.openWifiSettings(activity)
    }
}
