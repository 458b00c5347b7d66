/*
 * Gives typed access to the gift panel's views, from the gift ViewPager to the balance and send
 * controls, so panel code reads fields instead of searching the view tree. Each field is final and
 * is assigned once in the constructor, after the base binding has received the full id list.
 */
package com.sydatra.mz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;
import com.sydatra.ssclubm.R;

/** Binding of res/layout/view_gift_panel.xml. */
public class ViewGiftPanelBinding extends IdBinding {
    public final LinearLayout giftIndicator;
    public final LinearLayout giftNumButton;
    public final TextView giftNumText;
    public final ViewPager giftViewPager;
    public final LinearLayout llDiamondBalance;
    public final LinearLayout panelContainer;
    public final TextView tvDiamond;
    public final TextView tvSendGift;
    /**
     * viewCover is typed as a plain View, so only base View methods are available on it without a
     * cast.
     */
    public final View viewCover;

    public ViewGiftPanelBinding(DataBindingComponent component, View root) {
        // The nine ids passed here are the same nine looked up below. Adding a view to the layout
        // means adding its id here, along with a matching field and view() call.
        super(component, root,
                R.id.gift_indicator, R.id.gift_num_button, R.id.gift_num_text, R.id.gift_view_pager, R.id.ll_diamond_balance,
                R.id.panel_container, R.id.tv_diamond, R.id.tv_send_gift, R.id.view_cover);
        giftIndicator = view(R.id.gift_indicator);
        giftNumButton = view(R.id.gift_num_button);
        giftNumText = view(R.id.gift_num_text);
        giftViewPager = view(R.id.gift_view_pager);
        llDiamondBalance = view(R.id.ll_diamond_balance);
        panelContainer = view(R.id.panel_container);
        tvDiamond = view(R.id.tv_diamond);
        tvSendGift = view(R.id.tv_send_gift);
        viewCover = view(R.id.view_cover);
    }
}
