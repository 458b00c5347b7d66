/*
 * Adapter for a grid of picked media that keeps its own list of MediaItems. Each item fills its
 * cell on bind. A tap on a cell's remove icon sends the holder's current adapter position to
 * OnRemoveListener, and the caller removes the item with removeItem and sends the matching notify.
 */
package com.sydatra.mz;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.ssclubm.R;

import java.util.ArrayList;
import java.util.List;

/** The picked media, a cell each with a remove icon that tells the listener its position. */
public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<MediaItem> items = new ArrayList<>();
    private OnRemoveListener onRemoveListener;

    /**
     * Copies the given list, so later changes to the caller's list don't reach the adapter; null
     * gives an empty adapter.
     */
    public MediaAdapter(List<MediaItem> items) {
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void addItem(MediaItem item) {
        items.add(item);
        // Only the new last position is announced, so existing cells are not rebound.
        notifyItemInserted(items.size() - 1);
    }

    /** Doesn't notify: the caller does, with the range it knows changed. */
    public void removeItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to size-1. Until a matching
        // notifyItemRemoved or notifyItemRangeChanged is sent, the RecyclerView still shows the
        // old cells.
        items.remove(position);
    }

    public void clear() {
        items.clear();
        // Full refresh, since every position is gone.
        notifyDataSetChanged();
    }

    public void setOnRemoveListener(OnRemoveListener onRemoveListener) {
        this.onRemoveListener = onRemoveListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cell = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_publish_media, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass is used.
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(cell) {
        };
        // The click listener is attached once per holder and reads the position only when tapped,
        // so it stays correct after removals shift the cells.
        cell.findViewById(R.id.iv_remove).setOnClickListener(v -> {
            // getAdapterPosition is NO_POSITION while the item is being removed or a layout is
            // pending; taps in that state are dropped.
            if (onRemoveListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                onRemoveListener.onRemove(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding is left to the item, which knows its own media type.
        items.get(position).bind(holder.itemView);
    }

    public interface OnRemoveListener {
        void onRemove(int position);
    }
}
