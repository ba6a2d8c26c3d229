/*
 * Handles clicks on the terms dialog's start button and the WiFi dialog's cancel button. The
 * constructor used decides which one: the primary constructor serves the terms dialog and the
 * secondary one the WiFi dialog. For terms, a shared BooleanHolder and the checkbox state decide
 * between saving acceptance and dismissing, or resetting and showing a toast.
 */
package app.ads

import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.Toast
import com.airbnb.lottie.LottieAnimationView
import com.control.smartremote.androidtv.remote.activities.PlashActivity
import com.control.smartremote.androidtv.remote.app.MyApplicationClass
import android.os.Handler
import app.ui.PostedWork
import app.util.BooleanHolder

/**
 * The target holder is shared with the dialog that created this listener and must start false for
 * the first click to be handled.
 */
class ActionClickListener(
    private val target: BooleanHolder,
    private val view: CheckBox?,
    private val button: FrameLayout,
    private val owner: DialogManager
) : View.OnClickListener {

    /**
     * 0 selects the terms path, and only the secondary constructor sets it to 1.
     */
    private var localMode = 0
    private var localView: FrameLayout? = null
    private var lottieView: LottieAnimationView? = null

    // Secondary constructor for the WiFi dialog
    constructor(
        button: FrameLayout,
        target: FrameLayout,
        view: LottieAnimationView?,
        owner: DialogManager
    ) : this(
        BooleanHolder(),
        null,
        button,
        owner
    ) {
        localView = target
        lottieView = view
        localMode = 1
    }

    override fun onClick(view: View?) {
        // In this mode, localView is the other dialog button and button is the one that was
        // clicked.
        if (localMode == 1) {
            // Handle WiFi dialog button
            localView?.isSelected = false
            button.isSelected = true
            if (lottieView?.f() == true) {
                lottieView?.c()
            }
            owner.dismissDialog()
        } else {
            // Handle terms acceptance
            if (target.value == false) {
                // Set before the checkbox is read, so once terms are accepted later clicks do
                // nothing; it goes back to false only in the unchecked branch.
                target.value = true
                if (this.view?.isChecked == true) {
                    // Disabled after acceptance so the start button can't be used again while the
                    // dialog closes.
                    button.isEnabled = false
                    MyApplicationClass.getInstance()?.prefs?.let {
                        it.editor.putBoolean("KEY_FOR_ACCEPT_TERMS", true)
                        it.editor.commit()
                    }

                    // Without WiFi, PostedWork(owner) is posted to run one second after dismissal. With
                    // WiFi, the app-open ad loads right away.
                    if (!DeviceUtils.isWifiConnected(owner.context)) {
                        owner.dismissDialog()
                        Handler().postDelayed(PostedWork(owner), 1000)
                    } else {
                        owner.dismissDialog()
                        (PlashActivity.appContext as PlashActivity).loadAppOpenAd()
                    }
                } else {
                    button.isEnabled = true
                    // Reset so a later click, after the box is ticked, is handled again.
                    target.value = false
                    Toast.makeText(owner.context, "Please accept our terms and conditions.", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
