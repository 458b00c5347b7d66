package com.sydatra.mz;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

public class RecyclerUtils {
    /** A list inside a page: it doesn't scroll on its own, and rebinding a cell doesn't flash it. */
    public static void configure(RecyclerView recyclerView) {
        recyclerView.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }
}
