/*
 * Acts only on AndroidDeviceActivity's static dialog and context, so the one shared object needs
 * no arguments.
 */
package app.ui

import com.control.smartremote.androidtv.remote.activities.AndroidDeviceActivity
import com.smartremote.control.androidtv.R

/** Runs once the TV accepted the connection: closes the pairing dialog and opens the remote screen. */
object ConnectedRunnable : Runnable {
    override fun run() {
        AndroidDeviceActivity.pairingCodeDialog?.dismiss()
        // With no current context, the toast and the navigation are skipped, but the dialog has
        // already been dismissed.
        val context = AndroidDeviceActivity.currentContext ?: return
        AndroidDeviceActivity.showSuccessToast(context.getString(R.string.str_connected))
        AndroidDeviceActivity.openRemoteActivity()
    }
}
