/*
 * A binding that declares no view fields; it only hands the component and root to IdBinding.
 */
package com.sydatra.mz;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of res/layout/view_charge_diamond.xml. */
public class ViewChargeDiamondBinding extends IdBinding {
    public ViewChargeDiamondBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
