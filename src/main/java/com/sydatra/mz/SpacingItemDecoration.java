/*
 * Adds horizontal gaps only. Each item gets a gap on its left, except the first, which gets the
 * left edge gap instead; the last item also gets the right edge gap.
 */
package com.sydatra.mz;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Gaps around each item, in px: between items, and on the left and right edges of the list. */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private int spacingLeft;
    private int spacingRight;

    public SpacingItemDecoration(Context context, int spacing, int spacingLeft, int spacingRight) {
        this.spacing = spacing;
        this.spacingLeft = spacingLeft;
        this.spacingRight = spacingRight;
    }

    public void setSpacingLeft(int spacingLeft) {
        this.spacingLeft = spacingLeft;
    }

    public void setSpacingRight(int spacingRight) {
        this.spacingRight = spacingRight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int last = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount() - 1;
        // With spacing 10 and both edges 16, three items get left/right offsets of 16/0, 10/0 and
        // 10/16. A lone item is both first and last, so it gets 16/16.
        outRect.set(position == 0 ? spacingLeft : spacing, 0, position == last ? spacingRight : 0, 0);
    }
}
