/*
 * Gives typed access to the gift board's top and bottom item views. The constructor hands both ids
 * to the base binding, then looks each view up by the same id.
 */
package com.sydatra.mz;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.sydatra.ssclubm.R;
import com.sydatra.ssclubm.nim.gift.giftboard.GiftBoardItemView;

/** Binding of res/layout/view_gift_board.xml. */
public class ViewGiftBoardBinding extends IdBinding {
    public final GiftBoardItemView bottomItemView;
    public final GiftBoardItemView topItemView;

    public ViewGiftBoardBinding(DataBindingComponent component, View root) {
        super(component, root, R.id.bottom_item_view, R.id.top_item_view);
        bottomItemView = view(R.id.bottom_item_view);
        topItemView = view(R.id.top_item_view);
    }
}
