/*
 * Describes one photo-wall cell for a FlexibleAdapter list. The adapter inflates item_photo and
 * wraps it in a plain Holder, then each bind sizes the cell to a square and loads the photo's URL
 * into it.
 */
package com.sydatra.mz;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sydatra.ssclubm.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;

/** A square cell of a photo wall, size px a side. */
public class PhotoItem implements IFlexible<PhotoItem.Holder> {
    private final UserPhotoList.Photo photo;
    private final int size;

    public PhotoItem(UserPhotoList.Photo photo, int size) {
        this.photo = photo;
        this.size = size;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_photo;
    }

    @Override
    public Holder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new Holder(view);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, Holder holder, int position, List<Object> payloads) {
        // The size is set on every bind because a recycled view keeps whatever size its last item
        // gave it.
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.width = size;
        params.height = size;
        holder.itemView.setLayoutParams(params);
        // The layout's root must itself be an ImageView, since itemView is cast to one; the
        // placeholder shows until Glide's load completes.
        Glide.with(holder.itemView).load(photo.getUrl()).placeholder(R.mipmap.image_load_err).into((ImageView) holder.itemView);
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }
}
