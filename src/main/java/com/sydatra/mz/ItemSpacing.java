/*
 * Item decoration that splits a fixed 6dp gap between grid columns, so inner gaps are equal and
 * outer edges get none. Rows after the first get the gap on top.
 */
package com.sydatra.mz;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The gap between the cells of a photo grid (none at its edges), as an item decoration. */
public class ItemSpacing extends RecyclerView.ItemDecoration {
    private final int spacing;

    public ItemSpacing(Context context) {
        // The context is not used; the dp value is converted with the system's display metrics.
        spacing = DensityUtil.dpToPx(6);
    }

    public int getSpacing() {
        return spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Requires a GridLayoutManager; with any other layout manager the cast throws
        // ClassCastException.
        int columns = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        int column = position % columns;
        // With s the gap and n the columns, left is column*s/n and right is s-(column+1)*s/n, so
        // touching sides add up to s. For s = 18 and n = 3 the columns get (0,12), (6,6) and
        // (12,0).
        outRect.set(column * spacing / columns, position < columns ? 0 : spacing,
                spacing - (column + 1) * spacing / columns, 0);
    }
}
