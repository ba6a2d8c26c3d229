/*
 * Both touch hooks return false, so the pager never takes touches away from its pages and never
 * handles drags itself, while taps still reach the page views.
 */
package com.control.smartremote.androidtv.remote.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that ignores swipes; pages change only through setCurrentItem.
 */
public class ViewPagerNoSwipe extends ViewPager {
    public ViewPagerNoSwipe(Context context) {
        super(context);
    }

    public ViewPagerNoSwipe(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that reaches the pager itself is not consumed and goes back to its parent.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }
}
