/*
 * Handles clicks on the key-control page's buttons, one listener per button chosen by a fixed
 * index. Index 3 scrolls the parent remote fragment's ViewPager2 to page 1. Every other index
 * posts an integer code through the owning KeyControlFragment: indices 0 to 11 each map to their
 * own code and anything else posts 20. parentTvFragment must be set before index 3 is clicked.
 */
package app.remote.fragments;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.smartremote.control.androidtv.R;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Fixed per button. Values outside 0 to 11, including negatives, fall to the default branch
     * and post 20.
     */
    public final int caseIndex;
    public final KeyControlFragment owner;

    public SettingsClickListener(KeyControlFragment keyControlFragment, int index) {
        this.caseIndex = index;
        // The switch has only a default branch, so every index stores the owner the same way.
        switch (caseIndex) {
            default:
                this.owner = keyControlFragment;
                return;
        }
    }

    @Override
    public final void onClick(View view) {
        // Each index stands for one button; all but index 3 send a key code.
        switch (caseIndex) {
            case 0: {
                KeyControlFragment fragment = this.owner;
                int defaultIndex = KeyControlFragment.DEFAULT_INDEX;
                // Throws before any work if the owner reference is null.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Codes follow no arithmetic rule over the index. Index 0 posts 18, while 17 and
                // 19 belong to indices 4 and 11.
                fragment.postKeyEvent(18);
                return;
            }
            case 1: {
                KeyControlFragment fragment = this.owner;
                int defaultIndex = KeyControlFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Indices 1 and 2 post the adjacent codes 43 and 44. Index 10 posts 45, which
                // continues that run.
                fragment.postKeyEvent(43);
                return;
            }
            case 2: {
                KeyControlFragment fragment = this.owner;
                int defaultIndex = KeyControlFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.postKeyEvent(44);
                return;
            }
            case 3: {
                KeyControlFragment fragment = this.owner;
                int defaultIndex = KeyControlFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The parent fragment must be set before this click. Otherwise the else branch
                // raises the uninitialized-property error.
                RemoteControlFragment remoteControlFragment = fragment.parentTvFragment;
                // Smooth-scrolls to page 1, the page the dial-pad listener's index 0 leaves from
                // when it returns to page 0.
                if (remoteControlFragment != null) {
                    ((ViewPager2) remoteControlFragment.findCachedViewById(R.id.viewPager)).setCurrentItem(1, true);
                    return;
                } else {
                    // Raises Kotlin's uninitialized-property error naming parentFrag, so the throw
                    // null after it is never reached.
                    Intrinsics.throwUninitializedProperty("parentFrag");
                    throw null;
                }
            }
            case 4: {
                KeyControlFragment fragment = this.owner;
                int defaultIndex = KeyControlFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.postKeyEvent(17);
                return;
            }
            case 5: {
                KeyControlFragment fragment = this.owner;
                int defaultIndex = KeyControlFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Indices 5 and 6 post 60 and 59, descending while the index rises.
                fragment.postKeyEvent(60);
                return;
            }
            case 6: {
                KeyControlFragment fragment = this.owner;
                int defaultIndex = KeyControlFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.postKeyEvent(59);
                return;
            }
            case 7: {
                KeyControlFragment fragment = this.owner;
                int defaultIndex = KeyControlFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Indices 7 and 8 post 14 and 16, skipping 15.
                fragment.postKeyEvent(14);
                return;
            }
            case 8: {
                KeyControlFragment fragment = this.owner;
                int defaultIndex = KeyControlFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.postKeyEvent(16);
                return;
            }
            case 9: {
                KeyControlFragment fragment = this.owner;
                int defaultIndex = KeyControlFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Index 9 posts 6, the smallest code this listener sends.
                fragment.postKeyEvent(6);
                return;
            }
            case 10: {
                KeyControlFragment fragment = this.owner;
                int defaultIndex = KeyControlFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.postKeyEvent(45);
                return;
            }
            case 11: {
                KeyControlFragment fragment = this.owner;
                int defaultIndex = KeyControlFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Index 11 posts 19, next to index 0's 18.
                fragment.postKeyEvent(19);
                return;
            }
            default: {
                KeyControlFragment fragment = this.owner;
                int defaultIndex = KeyControlFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Index 12 or any other unmatched value posts 20, completing the 17 to 20 group
                // with indices 4, 0 and 11.
                fragment.postKeyEvent(20);
                return;
            }
        }
    }
}
