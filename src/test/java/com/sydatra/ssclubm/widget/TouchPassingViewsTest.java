/*
 * Checks two views that opt out of touch handling: NoScrollRecyclerView declines both to intercept
 * and to consume a down event, and ScrollableViewPager consumes touches only after
 * setCanScrollble(true). event builds a single-pointer event at the given x and y = 10, stamped
 * with the current uptime.
 */
package com.sydatra.ssclubm.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.viewpager.widget.PagerAdapter;
import com.netease.nim.uikit.common.ui.widget.ScrollableViewPager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TouchPassingViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static MotionEvent event(int action, float x) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, 10, 0);
    }

    @Test
    public void noScrollRecyclerViewLeavesTouchesToParentAndChildren() {
        NoScrollRecyclerView list = new NoScrollRecyclerView(context);
        assertFalse(list.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 10)));
        assertFalse(list.onTouchEvent(event(MotionEvent.ACTION_DOWN, 10)));
    }

    @Test
    public void scrollableViewPagerPagesOnlyOnceAllowed() {
        ScrollableViewPager pager = new ScrollableViewPager(context);
        // A two-page adapter gives the pager something to page, so once scrolling is allowed it
        // takes the down event.
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return 2; }
            @Override public boolean isViewFromObject(View view, Object object) { return view == object; }
        });
        // Paging starts disabled, so the first down event is refused with false.
        assertFalse(pager.isCanScrollble());
        assertFalse(pager.onTouchEvent(event(MotionEvent.ACTION_DOWN, 10)));
        pager.setCanScrollble(true);
        assertTrue(pager.onTouchEvent(event(MotionEvent.ACTION_DOWN, 10)));
    }
}
