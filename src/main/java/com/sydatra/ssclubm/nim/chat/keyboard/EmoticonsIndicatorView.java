/*
 * Indicator strip that keeps one small square per page of the given set. It reuses existing dots,
 * trims or adds to match the page count, then colours the current one dark.
 */
package com.sydatra.ssclubm.nim.chat.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.sydatra.mz.DensityUtil;
import com.sydatra.mz.PageSetEntity;

/** A dot per page of the shown emoticon set; the current page's dot is dark. */
public class EmoticonsIndicatorView extends LinearLayout {
    public EmoticonsIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateIndicator(int oldPosition, int newPosition, PageSetEntity pageSet) {
        // The old position is not used; the whole strip is recoloured for the new one.
        showIndicator(newPosition, pageSet);
    }

    public void showIndicator(int position, PageSetEntity pageSet) {
        // Each dot is 6 dp square, with half that (3 dp) as margin on each side.
        int size = DensityUtil.dpToPx(6);
        while (getChildCount() > pageSet.getPageCount()) {
            removeViewAt(getChildCount() - 1);
        }
        while (getChildCount() < pageSet.getPageCount()) {
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(new View(getContext()), params);
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundColor(i == position ? Color.DKGRAY : Color.LTGRAY);
        }
    }
}
