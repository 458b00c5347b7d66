/* Stand-in for TDialog's BindViewHolder (com.timmy.tdialog, not served): the dialog's views. */
package com.timmy.tdialog.base;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BindViewHolder extends RecyclerView.ViewHolder {
    public BindViewHolder(View view) {
        super(view);
    }

    public <T extends View> T getView(int viewId) {
        return itemView.findViewById(viewId);
    }

    public BindViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }
}
