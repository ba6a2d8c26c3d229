// Stand-in for AndroidX ViewPager2: creates every page of its adapter up front and shows the current one.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public class ViewPager2 extends FrameLayout {
    private int currentItem;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentStateAdapter adapter) {
        removeAllViews();
        currentItem = 0;
        if (adapter != null) {
            // All pages are built up front, while AndroidX creates them lazily through an inner
            // RecyclerView.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                FrameLayout page = new FrameLayout(getContext());
                page.setId(View.generateViewId());
                addView(page, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                adapter.placeFragment(page, i);
            }
        }
        showCurrent();
    }

    /**
     * smoothScroll is ignored and the switch is instant.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (getChildCount() == 0) {
            return;
        }
        currentItem = Math.max(0, Math.min(item, getChildCount() - 1));
        showCurrent();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private void showCurrent() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == currentItem ? View.VISIBLE : View.GONE);
        }
    }
}
