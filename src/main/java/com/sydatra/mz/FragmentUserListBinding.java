package com.sydatra.mz;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of res/layout/fragment_user_list.xml. */
public class FragmentUserListBinding extends IdBinding {
    public FragmentUserListBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
