/*
 * Exit-dialog callback: accepting finishes this activity and every activity below it in the task
 * through finishAffinity, while declining only dismisses the dialog.
 */
package com.control.smartremote.androidtv.remote.activities

import android.app.Dialog
import app.ads.DialogManager

class ExitDialogCallback (private val activity: AndroidDeviceActivity
): DialogManager.DialogCallback {

    override fun onAccept(dialog: Dialog?) {
        activity.finishAffinity()
    }

    override fun onDecline(dialog: Dialog?) {
        dialog?.dismiss()
    }
}
