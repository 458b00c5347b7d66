/*
 * Scrolls itself by posting one Runnable to the view's message queue. Each run moves 2 pixels down
 * the content while more lies below; at the end it jumps to the first item if looping is on, or
 * stops if it is off. It then posts itself again 16 ms later. openAutoScroll starts it, and
 * detaching from the window cancels it.
 */
package com.sydatra.ssclub.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 自动向上缓慢滚动的列表；开启循环后到底回到第一项
 */
public class AutoScrollRecyclerView extends RecyclerView {
    private boolean loopEnabled;
    private final Runnable scroll = new Runnable() {
        @Override
        public void run() {
            if (canScrollVertically(1)) {
                // At 2 pixels every 16 ms the list moves about 125 pixels per second.
                scrollBy(0, 2);
            } else if (loopEnabled) {
                scrollToPosition(0);
            } else {
                // Returning here skips the repost, so scrolling ends until openAutoScroll is
                // called again.
                return;
            }
            postDelayed(this, 16);
        }
    };

    public AutoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void openAutoScroll() {
        // Removing first keeps only one copy queued; without it, each call would add another loop
        // and multiply the speed.
        removeCallbacks(scroll);
        postDelayed(scroll, 16);
    }

    /**
     * Read on every run, so changing it affects a scroll that is already running.
     */
    public void setLoopEnabled(boolean loopEnabled) {
        this.loopEnabled = loopEnabled;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After reattaching, scrolling does not resume on its own; openAutoScroll must be called
        // again.
        removeCallbacks(scroll);
    }
}
