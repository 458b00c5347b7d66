/*
 * Adapts one picked LocalMedia to the shared MediaItem cell. bind forces the cell to an
 * itemWidth-by-itemWidth square and has Glide load the media's path into iv_media, showing the
 * placeholder until the image is loaded.
 */
package com.sydatra.ssclubm.ui.moments.publish.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.sydatra.mz.MediaItem;
import com.sydatra.mz.StringUtils;
import com.sydatra.ssclubm.R;

/** A picked picture or video in the publish grid: a square itemWidth px a side. */
public class PublishMediaItem implements MediaItem {
    private final LocalMedia media;
    private final int itemWidth;
    private final Context context;

    public PublishMediaItem(LocalMedia media, int itemWidth, Context context) {
        this.media = media;
        this.itemWidth = itemWidth;
        this.context = context;
    }

    @Override
    public void bind(View cell) {
        // Expects the cell to already have layout params. They are changed in place and set back
        // so the new size takes effect.
        ViewGroup.LayoutParams params = cell.getLayoutParams();
        params.width = itemWidth;
        params.height = itemWidth;
        cell.setLayoutParams(params);
        // Glide is bound to the context passed in, so the load follows that context's lifecycle.
        Glide.with(context).load(StringUtils.getMediaPath(media)).placeholder(R.mipmap.image_load_err)
                .into((ImageView) cell.findViewById(R.id.iv_media));
    }
}
