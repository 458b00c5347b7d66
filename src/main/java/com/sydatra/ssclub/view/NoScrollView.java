/*
 * Holds at most one listener: setOnScrollListener replaces it, and passing null removes it.
 * onScrollChanged lets ScrollView finish its own handling before calling the listener.
 */
package com.sydatra.ssclub.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 滚动时把纵向位置告诉监听者（用于标题栏渐变）
 */
public class NoScrollView extends ScrollView {
    private OnScrollListener onScrollListener;

    public NoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, scrolling behaves as in a plain ScrollView.
        if (onScrollListener != null) {
            onScrollListener.onScroll(t);
        }
    }

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }
}
