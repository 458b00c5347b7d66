/*
 * Feeds the registration page's avatar wall. Each LoginItem becomes one row inflated from
 * item_auto, showing its image and a one-line summary built from age, city and tag. The adapter
 * reads the list it was given on every bind and count, so the list's size and order decide what
 * appears.
 */
package com.sydatra.ssclub.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.ssclub.R;
import com.sydatra.ssclub.bean.LoginItem;

import java.util.List;

/**
 * 注册页的头像墙
 */
public class AutoAdapter extends RecyclerView.Adapter<AutoAdapter.Holder> {
    /**
     * The caller's list itself is kept, not a copy, so changes to it show only after the usual
     * RecyclerView notify calls.
     */
    private final List<LoginItem> items;

    public AutoAdapter(List<LoginItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving it to RecyclerView to attach the view.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auto, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        LoginItem item = items.get(position);
        // item.image goes to setImageResource, so it must be a drawable resource id, not a URL.
        holder.avatar.setImageResource(item.image);
        // For age 22, city 成都 and tag 旅行 the label reads "22岁 成都 旅行"; a null city or tag is
        // printed as the word null.
        holder.info.setText(item.age + "岁 " + item.city + " " + item.tag);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks both views up once per created row, so binding does no findViewById calls.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView info;

        Holder(View view) {
            super(view);
            avatar = view.findViewById(R.id.iv_avatar);
            info = view.findViewById(R.id.tv_label);
        }
    }
}
