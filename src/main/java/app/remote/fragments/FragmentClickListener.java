/*
 * Dispatches clicks on dial-pad buttons. Each button gets its own listener instance, told apart by
 * an index fixed at construction. Index 0 pages the parent remote fragment's ViewPager2 back to
 * its first page. Index 1 posts code 35, indices 2 to 9 post 26 to 33, and any other index posts
 * 34, all through the owning dial-pad fragment.
 */
package app.remote.fragments;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.smartremote.control.androidtv.R;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Fixed per button. Values outside 0 to 9, including negatives, fall to the default branch and
     * post 34.
     */
    public final int caseIndex;
    public final DialPadFragment owner;

    public FragmentClickListener(DialPadFragment dialPadFragment, int index) {
        this.caseIndex = index;
        // The switch has only a default branch, so every index stores the owner the same way.
        switch (caseIndex) {
            default:
                this.owner = dialPadFragment;
                return;
        }
    }

    @Override
    public final void onClick(View view) {
        // Each index stands for one button; all but the first send a key code.
        switch (caseIndex) {
            case 0: {
                DialPadFragment fragment = this.owner;
                int defaultIndex = DialPadFragment.DEFAULT_INDEX;
                // Throws before any work if the owner reference is null.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteControlFragment remoteControlFragment = fragment.parentTvFragment;
                // parentTvFragment must be set before this button is clicked. When it is set, the
                // parent's viewPager smooth-scrolls to page 0.
                if (remoteControlFragment != null) {
                    ((ViewPager2) remoteControlFragment.findCachedViewById(R.id.viewPager)).setCurrentItem(0, true);
                    return;
                } else {
                    // Raises Kotlin's uninitialized-property error naming parentFrag, so the throw
                    // null after it is never reached.
                    Intrinsics.throwUninitializedProperty("parentFrag");
                    throw null;
                }
            }
            case 1: {
                DialPadFragment fragment = this.owner;
                int defaultIndex = DialPadFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Index 1 posts 35, which sits outside the run of codes used by indices 2 to 9.
                fragment.postKeyEvent(35);
                return;
            }
            case 2: {
                DialPadFragment fragment = this.owner;
                int defaultIndex = DialPadFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // From here each index n in 2 to 9 posts n + 24. For example, index 2 gives 26 and
                // index 9 gives 33.
                fragment.postKeyEvent(26);
                return;
            }
            case 3: {
                DialPadFragment fragment = this.owner;
                int defaultIndex = DialPadFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.postKeyEvent(27);
                return;
            }
            case 4: {
                DialPadFragment fragment = this.owner;
                int defaultIndex = DialPadFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.postKeyEvent(28);
                return;
            }
            case 5: {
                DialPadFragment fragment = this.owner;
                int defaultIndex = DialPadFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.postKeyEvent(29);
                return;
            }
            case 6: {
                DialPadFragment fragment = this.owner;
                int defaultIndex = DialPadFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.postKeyEvent(30);
                return;
            }
            case 7: {
                DialPadFragment fragment = this.owner;
                int defaultIndex = DialPadFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.postKeyEvent(31);
                return;
            }
            case 8: {
                DialPadFragment fragment = this.owner;
                int defaultIndex = DialPadFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.postKeyEvent(32);
                return;
            }
            case 9: {
                DialPadFragment fragment = this.owner;
                int defaultIndex = DialPadFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.postKeyEvent(33);
                return;
            }
            default: {
                DialPadFragment fragment = this.owner;
                int defaultIndex = DialPadFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Index 10, or any other unmatched value, posts 34, which falls between the run
                // above and index 1's 35.
                fragment.postKeyEvent(34);
                return;
            }
        }
    }
}
