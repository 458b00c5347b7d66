/* Stand-in for TDialog's bind callback (com.timmy.tdialog, not served). */
package com.timmy.tdialog.listener;

import com.timmy.tdialog.base.BindViewHolder;

public interface OnBindViewListener {
    void bindView(BindViewHolder viewHolder);
}
