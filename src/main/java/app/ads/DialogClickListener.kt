package app.ads

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.control.smartremote.androidtv.remote.activities.PlashActivity
import com.control.smartremote.androidtv.remote.app.MyApplicationClass

/**
 * Action codes: 0 opens the configured privacy policy URL, 1 dismisses and finishes every activity
 * in the task affinity, and any other value only dismisses.
 */
class DialogClickListener(
    private val owner: DialogManager,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // Privacy Policy link click
                val intent = Intent("android.intent.action.VIEW")
                intent.data = Uri.parse(MyApplicationClass.getConfig()?.privacyPolicy)
                try {
                    owner.context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No app on the device opens links, so the dialog stays as it is.
                }
            }
            1 -> {
                // Exit button click
                owner.dismissDialog()
                (PlashActivity.appContext as PlashActivity).finishAffinity()
            }
            else -> {
                // Close/Cancel button click
                owner.dismissDialog()
            }
        }
    }
}
