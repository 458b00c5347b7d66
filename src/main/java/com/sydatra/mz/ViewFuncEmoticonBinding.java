package com.sydatra.mz;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of res/layout/view_func_emoticon.xml. */
public class ViewFuncEmoticonBinding extends IdBinding {
    public ViewFuncEmoticonBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
