package com.sydatra.mz;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of res/layout/fragment_chat.xml. */
public class FragmentChatBinding extends IdBinding {
    public FragmentChatBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
