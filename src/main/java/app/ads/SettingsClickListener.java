/*
 * Handles the Wi-Fi dialog's settings button. It swaps the selection from cancel to settings and
 * touches the Lottie view only when f() returns true. It then dismisses the dialog through
 * DialogManager and passes owner.getDialog() to WifiCallback.onDialogReady.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;

// The Wi-Fi dialog's settings button: selects itself, stops the animation, closes the dialog and hands over to the callback
public final class SettingsClickListener implements View.OnClickListener {
    public final FrameLayout btnCancel;
    public final FrameLayout btnSettings;
    public final LottieAnimationView animationView;
    public final DialogManager owner;
    public final DialogManager.WifiCallback callback;

    public SettingsClickListener(FrameLayout btnCancel, FrameLayout btnSettings, LottieAnimationView animationView, DialogManager owner, DialogManager.WifiCallback callback) {
        this.btnCancel = btnCancel;
        this.btnSettings = btnSettings;
        this.animationView = animationView;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // Both buttons must be non-null here; only the animation view and the callback are checked
        // for null.
        btnCancel.setSelected(false);
        btnSettings.setSelected(true);
        if (animationView != null && animationView.f()) {
            animationView.c();
        }
        // The dialog is closed before onDialogReady, so the callback receives it already
        // dismissed.
        owner.dismissDialog();
        if (callback != null) {
            callback.onDialogReady(owner.getDialog());
        }
    }
}
