/*
 * Once the ad flow completes, gives the current AndroidDeviceActivity a new AndroidRemoteTv and
 * starts TvConnectTask to connect it to device.
 */
package com.control.smartremote.androidtv.remote.activities

import app.ads.AdManager2
import com.androidremotesdk.AndroidRemoteTv
import com.pelvilia.device.ConnectableDevice

class RemoteConnectCallback(val device: ConnectableDevice?) : AdManager2.Companion.FinishCallback {
    override fun onComplete() {
        (AndroidDeviceActivity.currentContext as AndroidDeviceActivity).androidRemoteTv = AndroidRemoteTv()
        TvConnectTask(device).execute()
    }
}
