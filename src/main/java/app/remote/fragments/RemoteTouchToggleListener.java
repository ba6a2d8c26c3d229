/*
 * Handles clicks on the main remote screen, one listener per button chosen by an index fixed at
 * construction. Indices 0 to 7 post integer codes through the owning RemoteControlFragment. Index
 * 8 and every other value flip four views so that either the remote or the trackpad controls are
 * shown, along with the button that switches to the other mode.
 */
package app.remote.fragments;

import app.ads.DialogManager;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.smartremote.control.androidtv.R;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteTouchToggleListener implements View.OnClickListener {
    /**
     * Fixed per button. Any value other than 0 to 8 takes the default branch, which shows the
     * trackpad.
     */
    public final int caseIndex;
    public final RemoteControlFragment owner;

    public RemoteTouchToggleListener(RemoteControlFragment remoteControlFragment, int index) {
        this.caseIndex = index;
        // The switch has only a default branch, so every index stores the owner the same way.
        switch (caseIndex) {
            default:
                this.owner = remoteControlFragment;
                return;
        }
    }

    @Override
    public final void onClick(View view) {
        // Indices 8 and above switch between the remote and the trackpad layout.
        switch (caseIndex) {
            case 0: {
                RemoteControlFragment fragment = this.owner;
                DialogManager dialogManager = RemoteControlFragment.dialogManager;
                // Throws before any work if the owner reference is null.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Indices 0 and 1 post codes 1 and 2, so here the index is not simply offset by
                // one.
                fragment.postKeyEvent(1);
                return;
            }
            case 1: {
                RemoteControlFragment fragment = this.owner;
                DialogManager dialogManager = RemoteControlFragment.dialogManager;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.postKeyEvent(2);
                return;
            }
            case 2: {
                RemoteControlFragment fragment = this.owner;
                DialogManager dialogManager = RemoteControlFragment.dialogManager;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Indices 2 and 3 post 4 and 3, the reverse of their index order.
                fragment.postKeyEvent(4);
                return;
            }
            case 3: {
                RemoteControlFragment fragment = this.owner;
                DialogManager dialogManager = RemoteControlFragment.dialogManager;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.postKeyEvent(3);
                return;
            }
            case 4: {
                RemoteControlFragment fragment = this.owner;
                DialogManager dialogManager = RemoteControlFragment.dialogManager;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Index 4 posts 5, back in step with index plus one.
                fragment.postKeyEvent(5);
                return;
            }
            case 5: {
                RemoteControlFragment fragment = this.owner;
                DialogManager dialogManager = RemoteControlFragment.dialogManager;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Index 5 breaks the small-number run and posts 36.
                fragment.postKeyEvent(36);
                return;
            }
            case 6: {
                RemoteControlFragment fragment = this.owner;
                DialogManager dialogManager = RemoteControlFragment.dialogManager;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Index 6 posts 8, skipping 6 and 7.
                fragment.postKeyEvent(8);
                return;
            }
            case 7: {
                RemoteControlFragment fragment = this.owner;
                DialogManager dialogManager = RemoteControlFragment.dialogManager;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Index 7 posts 21.
                fragment.postKeyEvent(21);
                return;
            }
            case 8: {
                RemoteControlFragment fragment = this.owner;
                DialogManager dialogManager = RemoteControlFragment.dialogManager;
                // Shows the remote layout. Visibility 4 is INVISIBLE and 0 is VISIBLE, so the
                // remote button hides and the touch button appears as the way into trackpad mode.
                // Hidden views keep their layout space.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((ImageView) fragment.findCachedViewById(R.id.btnControllerRemote)).setVisibility(4);
                ((ImageView) fragment.findCachedViewById(R.id.btnControllerTouch)).setVisibility(0);
                ((RelativeLayout) fragment.findCachedViewById(R.id.top_controller_layout_remote)).setVisibility(0);
                ((RelativeLayout) fragment.findCachedViewById(R.id.top_controller_layout_trackpad)).setVisibility(4);
                return;
            }
            default: {
                RemoteControlFragment fragment = this.owner;
                DialogManager dialogManager = RemoteControlFragment.dialogManager;
                // The exact mirror of index 8. It shows the trackpad layout and the remote button,
                // and hides the touch button and the remote layout.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((ImageView) fragment.findCachedViewById(R.id.btnControllerTouch)).setVisibility(4);
                ((ImageView) fragment.findCachedViewById(R.id.btnControllerRemote)).setVisibility(0);
                ((RelativeLayout) fragment.findCachedViewById(R.id.top_controller_layout_trackpad)).setVisibility(0);
                ((RelativeLayout) fragment.findCachedViewById(R.id.top_controller_layout_remote)).setVisibility(4);
                return;
            }
        }
    }
}
