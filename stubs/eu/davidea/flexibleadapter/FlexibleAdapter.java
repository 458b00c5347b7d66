/*
 * Stand-in for FlexibleAdapter (its only served version is Java 21 bytecode, which the JDK 17
 * build can't load): an adapter over a list of IFlexible items, each making and binding its own
 * view holder (view type = the item's layout), with an item click listener.
 */
package eu.davidea.flexibleadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class FlexibleAdapter<T extends IFlexible> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<T> items;
    private OnItemClickListener itemClickListener;

    public FlexibleAdapter(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : new ArrayList<>(items);
    }

    public boolean addItem(T item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
        return true;
    }

    /** Takes the listeners it knows: OnItemClickListener. */
    public FlexibleAdapter<T> addListener(Object listener) {
        if (listener instanceof OnItemClickListener) {
            itemClickListener = (OnItemClickListener) listener;
        }
        return this;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayoutRes();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        for (T item : items) {
            if (item.getLayoutRes() == viewType) {
                return item.createViewHolder(view, (FlexibleAdapter) this);
            }
        }
        throw new IllegalStateException("no item with layout " + viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Payloads are always passed as an empty list, so partial updates from notifyItemChanged
        // with a payload reach the item as a full bind, unlike the library, which forwards them.
        items.get(position).bindViewHolder((FlexibleAdapter) this, holder, position, Collections.emptyList());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The boolean that onItemClick returns is ignored here; in the library it
                    // decides whether the clicked item's activated state is toggled.
                    itemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    public interface OnItemClickListener {
        boolean onItemClick(View view, int position);
    }
}
