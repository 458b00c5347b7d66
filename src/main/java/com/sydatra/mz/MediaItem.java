package com.sydatra.mz;

import android.view.View;

/** A cell of the media grid (MediaAdapter). */
public interface MediaItem {
    /** Shows the item in its cell (layout item_publish_media). */
    void bind(View cell);
}
