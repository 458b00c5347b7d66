/*
 * Binds fragment_user_list's user list and its empty-state text by id through IdBinding.
 */
package com.sydatra.mz;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.sydatra.ssclubm.R;

/** Binding of res/layout/fragment_user_list.xml. */
public class FragmentUserListBinding extends IdBinding {
    public final ListView lvUser;
    public final TextView tvEmpty;

    public FragmentUserListBinding(DataBindingComponent component, View root) {
        // lv_user takes slot 1 and tv_empty takes slot 2, so the mapped array has three slots
        // including the root.
        super(component, root, R.id.lv_user, R.id.tv_empty);
        lvUser = view(R.id.lv_user);
        tvEmpty = view(R.id.tv_empty);
    }
}
