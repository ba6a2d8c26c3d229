/*
 * One listener class serves both buttons of a yes/no dialog, and the type chosen at construction
 * picks the branch. A click marks the chosen frame selected and the other unselected, dismisses
 * the holder's dialog, and then reports the choice to the optional DialogCallback along with that
 * dialog.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import kotlin.jvm.internal.Intrinsics;

public final class ChoiceClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; for example, the yes button's listener is built with 0 and the no
     * button's with 1.
     */
    public final int type;
    public final FrameLayout textYes;
    public final FrameLayout textNo;
    public final DialogManager holder;
    public final DialogManager.DialogCallback callback;

    // type 0 handles the "yes" choice, any other value the "no" choice
    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(textYes, "$textYes");
                Intrinsics.checkNotNullParameter(textNo, "$textNo");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // Both frames are set every time, so exactly one ends up selected whichever was
                // selected before.
                textYes.setSelected(true);
                textNo.setSelected(false);
                Dialog dialog = holder.getDialog();
                if (dialog != null) {
                    // The dialog is dismissed before the callback runs, so onAccept receives a
                    // dialog that is already dismissed (or null if the holder had none).
                    dialog.dismiss();
                }
                if (callback != null) {
                    callback.onAccept(holder.getDialog());
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(textYes, "$textYes");
                Intrinsics.checkNotNullParameter(textNo, "$textNo");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                textYes.setSelected(false);
                textNo.setSelected(true);
                Dialog dialog = holder.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (callback != null) {
                    // Same order as the yes branch: dismiss first, then onDecline with the
                    // holder's current dialog.
                    callback.onDecline(holder.getDialog());
                }
                return;
            }
        }
    }

    /**
     * Argument order is yes frame, no frame, holder, callback, type; swapping the two frames would
     * invert which one shows as selected.
     */
    public ChoiceClickListener(FrameLayout frameLayout, FrameLayout frameLayout2, DialogManager dialogHolder, DialogManager.DialogCallback dialogCallback, int i) {
        this.type = i;
        this.textYes = frameLayout;
        this.textNo = frameLayout2;
        this.holder = dialogHolder;
        this.callback = dialogCallback;
    }
}
