// Stand-in for AndroidX ViewPager: holds every page of its adapter and shows the current one (no swipe paging).
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    private FragmentPagerAdapter adapter;
    private int currentItem;
    private final List<Object> pages = new ArrayList<>();
    private final List<OnAdapterChangeListener> adapterChangeListeners = new ArrayList<>();

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        FragmentPagerAdapter old = this.adapter;
        this.adapter = adapter;
        pages.clear();
        currentItem = 0;
        if (adapter != null) {
            // Every page is made now, while AndroidX creates only the current page and its
            // offscreen neighbours, one on each side by default.
            for (int i = 0; i < adapter.getCount(); i++) {
                pages.add(adapter.instantiateItem(this, i));
            }
        }
        showCurrent();
        for (OnAdapterChangeListener listener : new ArrayList<>(adapterChangeListeners)) {
            listener.onAdapterChanged(this, old, adapter);
        }
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        currentItem = Math.max(0, Math.min(item, adapter.getCount() - 1));
        showCurrent();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void addOnAdapterChangeListener(OnAdapterChangeListener listener) {
        adapterChangeListeners.add(listener);
    }

    private void showCurrent() {
        for (int i = 0; i < pages.size(); i++) {
            Object page = pages.get(i);
            View view = page instanceof Fragment ? ((Fragment) page).getView() : null;
            if (view != null) {
                // Pages other than the current one are set to GONE, while AndroidX lays pages side
                // by side and scrolls between them.
                view.setVisibility(i == currentItem ? View.VISIBLE : View.GONE);
            }
        }
    }

    public interface OnAdapterChangeListener {
        void onAdapterChanged(ViewPager viewPager, FragmentPagerAdapter oldAdapter, FragmentPagerAdapter newAdapter);
    }
}
