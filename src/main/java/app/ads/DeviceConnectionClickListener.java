/*
 * One instance serves each button of the connection dialog. A click selects the pressed button and
 * deselects the other, closes the dialog through DialogManager, and then reports the dialog from
 * owner.getDialog() to the ConnectionCallback.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;

// The connection dialog's buttons: action 0 cancels, any other value retries
public final class DeviceConnectionClickListener implements View.OnClickListener {
    public final FrameLayout other;
    public final FrameLayout self;
    public final DialogManager owner;
    public final DialogManager.ConnectionCallback callback;
    public final int action;

    public DeviceConnectionClickListener(FrameLayout other, FrameLayout self, DialogManager owner, DialogManager.ConnectionCallback callback, int action) {
        this.other = other;
        this.self = self;
        this.owner = owner;
        this.callback = callback;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Either frame may be null, and the selection step is skipped for that one only.
        if (other != null) {
            other.setSelected(false);
        }
        if (self != null) {
            self.setSelected(true);
        }
        // Dismissal happens before the null check on callback, so a click always closes the
        // dialog.
        owner.dismissDialog();
        if (callback == null) {
            return;
        }
        if (action == 0) {
            callback.onCancel(owner.getDialog());
        } else {
            callback.onRetry(owner.getDialog());
        }
    }
}
