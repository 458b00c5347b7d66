package com.sydatra.mz;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of res/layout/view_gift_board.xml. */
public class ViewGiftBoardBinding extends IdBinding {
    public ViewGiftBoardBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
