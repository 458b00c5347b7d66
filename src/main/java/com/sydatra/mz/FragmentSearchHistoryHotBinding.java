/*
 * Binds fragment_search_history_hot's only id view, the history ListView, through IdBinding's id
 * table.
 */
package com.sydatra.mz;

import android.view.View;
import android.widget.ListView;
import androidx.databinding.DataBindingComponent;
import com.sydatra.ssclubm.R;

/** Binding of res/layout/fragment_search_history_hot.xml. */
public class FragmentSearchHistoryHotBinding extends IdBinding {
    public final ListView lvHistory;

    public FragmentSearchHistoryHotBinding(DataBindingComponent component, View root) {
        // lv_history takes slot 1 of the mapped array, after the root at slot 0.
        super(component, root, R.id.lv_history);
        lvHistory = view(R.id.lv_history);
    }
}
