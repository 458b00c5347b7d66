package com.sydatra.mz;

import android.content.Context;

/** The gap between the cells of a photo row. */
public class ItemSpacing {
    private final int spacing;

    public ItemSpacing(Context context) {
        spacing = DensityUtil2.dpToPx(6);
    }

    public int getSpacing() {
        return spacing;
    }
}
