/*
 * Connects the AndroidRemoteTv held by the current AndroidDeviceActivity to the device's IP
 * address off the main thread, and turns the listener's callbacks into UI work. An exception from
 * connect runs ConnectErrorRunnable, onError runs DelayedRunnables, and a secret request runs
 * PostedWork for the device, each on the UI thread. On connect, the IP is saved and the remote is
 * published to AdManager.androidTvRemote, which AndroidRemoteActivity checks before it sends keys.
 */
package com.control.smartremote.androidtv.remote.activities

import android.util.Log
import app.ads.AdManager
import app.ui.PostedWork
import com.androidremotesdk.AndroidTvListener
import com.pelvilia.core.Util
import com.pelvilia.device.ConnectableDevice
import com.control.smartremote.androidtv.remote.app.MyApplicationClass
import app.ui.ConnectErrorRunnable
import app.ui.ConnectedRunnable
import app.ui.DelayedRunnables
import tasks.BackgroundTask

class TvConnectTask(val device: ConnectableDevice?) : BackgroundTask<Any, Any>() {

    override fun doInBackground(vararg params: Any?): Any {
        Log.e("AndroidDeviceActivity", "doInBackground: "+device?.getIpAddress() )
        try {
            (AndroidDeviceActivity.currentContext as AndroidDeviceActivity).androidRemoteTv.connect(
                device?.getIpAddress(), TvConnectionListener(device))

        } catch (e: Exception) {
            e.printStackTrace()
            Util.runOnUI(ConnectErrorRunnable.INSTANCE)
        }
        // The result is always -1, whether or not connect threw.
        return -1
    }

    class TvConnectionListener(val device: ConnectableDevice?) : AndroidTvListener {
        override fun onConnectingToRemote() {
            Log.e("AndroidDeviceActivity", "onConnectingToRemote: called" )
        }

        override fun onError(e: String) {
            Log.e("AndroidDeviceActivity", "onError: " + e)
            Util.runOnUI(DelayedRunnables)
        }

        override fun onPaired() {
            Log.e("AndroidDeviceActivity", "onPaired: called")
        }

        override fun onSecretRequested() {
            Log.e("AndroidDeviceActivity", "onSecretRequested: called")
            Util.runOnUI(PostedWork(device))
        }

        override fun onConnected() {
            Log.e("AndroidDeviceActivity", "onConnected: called")
            println("Connected")
            // The IP is stored under KEY_TV_ANDORID_CODE and committed synchronously before the
            // remote is published.
            MyApplicationClass.getInstance()?.getPrefs()?.editor?.putString("KEY_TV_ANDORID_CODE", device?.getIpAddress())
            MyApplicationClass.getInstance()?.getPrefs()?.editor?.commit()
            // Publishing happens before ConnectedRunnable is posted, so UI work started there
            // already sees the remote.
            AdManager.androidTvRemote = (AndroidDeviceActivity.currentContext as AndroidDeviceActivity).androidRemoteTv
            Util.runOnUI(ConnectedRunnable)
        }

        override fun onSessionCreated() {
            Log.e("AndroidDeviceActivity", "onSessionCreated: called")
        }

        override fun onDisconnect() {

        }
    }
}
