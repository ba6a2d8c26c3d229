// Stand-in for Material TabLayout: a row of page-title tabs for a ViewPager; tapping a tab selects its page.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class TabLayout extends LinearLayout {
    private ViewPager viewPager;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnAdapterChangeListener((pager, oldAdapter, newAdapter) -> {
                if (pager == this.viewPager) {
                    populate();
                }
            });
        }
        populate();
    }

    private void populate() {
        removeAllViews();
        FragmentPagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSelected(i == viewPager.getCurrentItem());
            tab.setOnClickListener(v -> {
                viewPager.setCurrentItem(page);
                for (int j = 0; j < getChildCount(); j++) {
                    getChildAt(j).setSelected(j == page);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
