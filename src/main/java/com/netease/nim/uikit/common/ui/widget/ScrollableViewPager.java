/*
 * ViewPager whose swiping is turned off until setCanScrollble(true) is called. While it is off,
 * both the intercept and touch handlers return false without reaching ViewPager, so drags pass to
 * child views and parents instead. Pages can still be changed in code through ViewPager's own
 * methods.
 */
package com.netease.nim.uikit.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ScrollableViewPager extends ViewPager {

    public ScrollableViewPager(Context context) {
        super(context);
    }

    public ScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts false, so a newly built pager ignores swipes.
     */
    private boolean scrollable = false;

    public boolean isCanScrollble() {
        return scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!scrollable) return false;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!scrollable) return false;
        return super.onTouchEvent(event);
    }

    public void setCanScrollble(boolean canScrollble) {
        scrollable = canScrollble;
    }
}
