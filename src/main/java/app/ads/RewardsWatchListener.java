/*
 * The dialog is dismissed through its owner before onWatchNow receives owner.getDialog().
 */
package app.ads;

import android.view.View;

// The rewards dialog's "watch now" button: closes the dialog and hands over to the callback
public final class RewardsWatchListener implements View.OnClickListener {
    public final DialogManager owner;
    public final DialogManager.RewardsCallback callback;

    public RewardsWatchListener(DialogManager owner, DialogManager.RewardsCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // The dialog closes even when no callback was given.
        owner.dismissDialog();
        if (callback != null) {
            callback.onWatchNow(owner.getDialog());
        }
    }
}
