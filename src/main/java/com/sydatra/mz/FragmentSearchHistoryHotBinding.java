package com.sydatra.mz;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of res/layout/fragment_search_history_hot.xml. */
public class FragmentSearchHistoryHotBinding extends IdBinding {
    public FragmentSearchHistoryHotBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
