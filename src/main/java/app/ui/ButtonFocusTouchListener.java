/*
 * Keeps exactly one of two framed buttons marked selected as the user touches them, with the mode
 * fixed at construction deciding which one a touch selects. Modes 0, 4 and 6 select the first
 * view, and every other mode selects the second. Every branch returns false, so the touch is not
 * consumed and the view's normal press and click handling still runs.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

// Moves the selected state between two dialog buttons when one of them is touched
public final class ButtonFocusTouchListener implements View.OnTouchListener {
    public final FrameLayout firstView;
    public final FrameLayout secondView;
    /**
     * Chooses the branch in onTouch; any value outside 0 to 6 falls to the default branch, which
     * selects the second view.
     */
    public final int mode;
    public ButtonFocusTouchListener(FrameLayout firstView, FrameLayout secondView, int mode) { this.firstView = firstView; this.secondView = secondView; this.mode = mode; }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            case 0:
                if (firstView != null) firstView.setSelected(true);
                if (secondView != null) secondView.setSelected(false);
                return false;
            case 1:
                if (firstView != null) firstView.setSelected(false);
                if (secondView != null) secondView.setSelected(true);
                return false;
            // Modes 2 and 3 skip a null first view but call secondView directly, so they need a
            // non-null second view.
            case 2:
                if (firstView != null) firstView.setSelected(false);
                secondView.setSelected(true);
                return false;
            case 3:
                if (firstView != null) firstView.setSelected(false);
                secondView.setSelected(true);
                return false;
            // From mode 4 on, both views are checked first, and a null view throws before any
            // selection changes, so neither view is left half-updated.
            case 4:
                Intrinsics.checkNotNullParameter(firstView, "$textYes");
                Intrinsics.checkNotNullParameter(secondView, "$textNo");
                firstView.setSelected(true);
                secondView.setSelected(false);
                return false;
            case 5:
                Intrinsics.checkNotNullParameter(firstView, "$textYes");
                Intrinsics.checkNotNullParameter(secondView, "$textNo");
                firstView.setSelected(false);
                secondView.setSelected(true);
                return false;
            case 6:
                Intrinsics.checkNotNullParameter(firstView, "$btnCancel");
                Intrinsics.checkNotNullParameter(secondView, "$dialogTextGoToSettings");
                firstView.setSelected(true);
                secondView.setSelected(false);
                return false;
            default:
                Intrinsics.checkNotNullParameter(firstView, "$btnCancel");
                Intrinsics.checkNotNullParameter(secondView, "$dialogTextGoToSettings");
                firstView.setSelected(false);
                secondView.setSelected(true);
                return false;
        }
    }
}
