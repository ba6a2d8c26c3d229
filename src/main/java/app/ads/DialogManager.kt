/*
 * Builds and shows full-screen, non-cancelable dialogs for terms acceptance, WiFi loss, rewards
 * and device connection. The one reference in `dialog` always points at the latest dialog. Each
 * show method dismisses any dialog still showing, inflates its layout, finds its views and
 * attaches listeners. Every listener gets this manager, so it can call dismissDialog or reach
 * `context`. Callbacks passed in are handed to those listeners, and this class never invokes them
 * itself.
 */
package app.ads

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.text.Html
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.ButtonFocusTouchListener
import app.util.BooleanHolder
import com.airbnb.lottie.LottieAnimationView
import com.control.smartremote.androidtv.remote.app.MyApplicationClass
import com.smartremote.control.androidtv.R

/**
 * A helper class to manage dialogs in the application
 * providing consistent showing, hiding, and callbacks
 */
class DialogManager(val context: Context) {

    /**
     * Only one dialog is tracked, and each show call replaces it, so dismissDialog reaches only
     * the most recently shown one.
     */
    var dialog: Dialog? = null

    // Interfaces for various dialog callbacks
    interface DialogCallback {
        fun onAccept(dialog: Dialog?)
        fun onDecline(dialog: Dialog?)
    }

    // Callback for WiFi dialog
    interface WifiCallback {
        fun onDialogReady(dialog: Dialog?)
    }

    // Callback for Rewards dialog
    interface RewardsCallback {
        fun onWatchNow(dialog: Dialog)
    }

    // Callback for Connection dialog
    interface ConnectionCallback {
        fun onRetry(dialog: Dialog)
        fun onCancel(dialog: Dialog)
    }

    /**
     * Shows the privacy policy and terms acceptance dialog
     */
    fun showPrivacyDialog() {
        // Dismissed before the reference is overwritten, otherwise the old dialog would stay on
        // screen with nothing left to dismiss it.
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }

        dialog = Dialog(context, R.style.ThemeDialog).apply {
            setContentView(R.layout.privacy_terms)
            // The back key and outside taps can't close it, so the exit and start buttons are the
            // ways out.
            setCancelable(false)

            val checkBox: CheckBox? = findViewById(R.id.accept_term)
            val btnStart: FrameLayout? = findViewById(R.id.btnGetStarted)
            val exit: FrameLayout? = findViewById(R.id.txtExit)
            val textView: TextView? = findViewById(R.id.txtHyperText)

            // The start button starts clickable and pressed only if the checkbox is already
            // checked, and ActionClickListener reads the checkbox again on every click.
            btnStart?.isClickable = checkBox?.isChecked == true
            btnStart?.isPressed = checkBox?.isChecked == true
            textView?.isClickable = true

            val resources = this@DialogManager.context.resources
            if (resources != null) {
                // Links in the terms text are drawn in white.
                val color = resources.getColor(R.color.white)
                textView?.setLinkTextColor(color)
            }

            val config = MyApplicationClass.getConfig()
            // The text becomes HTML with a clickable link only when a privacy policy URL is
            // configured, otherwise the layout's own text stays and tapping it does nothing.
            if (!config?.privacyPolicy.isNullOrEmpty()) {
                val html = "I agree to the Terms of Service and <a href=${MyApplicationClass.getConfig()?.privacyPolicy} > Privacy Policy </a>"
                // The two-argument Html.fromHtml exists only from API 24 (N), so older devices use
                // the one-argument form.
                textView?.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(html)
                }

                textView?.setOnClickListener(DialogClickListener(this@DialogManager, 0))
            }

            textView?.linksClickable = true

            checkBox?.setOnCheckedChangeListener(TermsCheckListener(
                checkBox
            ))

            // Made fresh for each dialog and starting false, so the first start click is always
            // processed.
            val grayPrivacy = BooleanHolder().apply {
                value = false
            }

            // Action 1 dismisses the dialog and finishes the whole PlashActivity task.
            exit?.setOnClickListener(DialogClickListener(this@DialogManager, 1))
            btnStart?.setOnClickListener(
                ActionClickListener(
                    grayPrivacy,
                    checkBox,
                    btnStart,
                    this@DialogManager
                )
            )

            // The window is stretched to full screen after setContentView and before show.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            show()
        }
    }



    /**
     * Shows the WiFi disconnected dialog
     */
    fun showWifiDisconnectedDialog(context: Context, callback: WifiCallback?): Dialog? {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }

        // Built with the manager's own context, not the context parameter.
        dialog = Dialog(this.context, R.style.ThemeDialog).apply {
            setContentView(R.layout.dialog_device_wifidisconnected)
            setCancelable(false)

            val lottieAnimationView: LottieAnimationView? = findViewById(R.id.animationView)
            if (lottieAnimationView != null) {
                lottieAnimationView.A.y.w.add(NoOpAnimatorListener.INSTANCE)
            }
            if (lottieAnimationView != null) {
                lottieAnimationView.h()
            }

            // Declared non-null, so the layout must contain both ids or this assignment throws.
            val btnCancel: FrameLayout = findViewById(R.id.btnCancel)
            val btnSettings: FrameLayout = findViewById(R.id.dialogTextGoToSettings)

            btnCancel.isSelected = false
            // Settings starts highlighted and cancel does not.
            btnSettings.isSelected = true

            btnCancel.setOnTouchListener(
                ButtonFocusTouchListener(btnCancel, btnSettings, 6)
            )

            btnSettings.setOnTouchListener(
                ButtonFocusTouchListener(btnCancel, btnSettings, 7)
            )

            // The secondary constructor is used here, so a cancel click deselects settings,
            // selects cancel and dismisses the dialog.
            btnCancel.setOnClickListener(
                ActionClickListener(
                    btnCancel,
                    btnSettings,
                    lottieAnimationView,
                    this@DialogManager
                )
            )
            // The WiFi callback goes only to the settings button's listener.
            btnSettings.setOnClickListener(
                SettingsClickListener(
                    btnCancel,
                    btnSettings,
                    lottieAnimationView,
                    this@DialogManager,
                    callback
                )
            )

            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            show()
        }

        // Returns the same dialog that is now stored in the field.
        return dialog
    }

    /**
     * Dismisses the currently showing dialog
     */
    fun dismissDialog() {
        // Does nothing if no dialog has been shown yet.
        dialog?.dismiss()
    }

    /**
     * Shows a rewards dialog with custom message
     */
    fun showRewardsDialog(context: Context?, message: String?, callback: RewardsCallback?) {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }

        // Unlike the WiFi dialog, this one uses the context parameter.
        dialog = Dialog(context, R.style.ThemeDialog).apply {
            setContentView(R.layout.dialog_rewards)
            setCancelable(false)

            val watchNowButton: FrameLayout = findViewById(R.id.dialogWatchNowBtn)
            val textCloseDialog: TextView = findViewById(R.id.txtCloseDialog)
            val textView: TextView = findViewById(R.id.txtMSG)
            // A null message shows as empty text.
            textView.text = message

            watchNowButton.isSelected = true

            // Action 2 takes DialogClickListener's default branch, which only dismisses the
            // dialog.
            textCloseDialog.setOnClickListener(DialogClickListener(this@DialogManager, 2))
            // The rewards callback is passed to the watch button's listener.
            watchNowButton.setOnClickListener(RewardsWatchListener(this@DialogManager, callback))

            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            show()
        }
    }

    /**
     * Shows a connection dialog with custom message
     */
    fun showConnectionDialog(context: Context, message: String?, callback: ConnectionCallback?) {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }

        dialog = Dialog(context, R.style.ThemeDialog).apply {
            setContentView(R.layout.device_connection_dialog)
            setCancelable(false)

            val tvMessage: TextView? = findViewById(R.id.txtMessage)
            val cancelButton: FrameLayout? = findViewById(R.id.btnCancel)
            val retryButton: FrameLayout? = findViewById(R.id.btnSearchDevice)

            tvMessage?.text = message

            // Retry starts highlighted. The touch listeners get the two buttons swapped, each with
            // the other button first.
            cancelButton?.isSelected = false
            retryButton?.isSelected = true

            cancelButton?.setOnTouchListener(
                ButtonFocusTouchListener(
                    retryButton,
                    cancelButton,
                    2
                )
            )
            retryButton?.setOnTouchListener(
                ButtonFocusTouchListener(
                    cancelButton,
                    retryButton,
                    3
                )
            )

            // Both buttons share one listener type, with the buttons swapped and the same
            // callback. The last argument is 0 for cancel and 1 for retry.
            cancelButton?.setOnClickListener(
                DeviceConnectionClickListener(
                    retryButton,
                    cancelButton,
                    this@DialogManager,
                    callback,
                    0
                )
            )
            retryButton?.setOnClickListener(
                DeviceConnectionClickListener(
                    cancelButton,
                    retryButton,
                    this@DialogManager,
                    callback,
                    1
                )
            )

            // Full screen like the other dialogs, applied just before show.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            show()
        }
    }
}
