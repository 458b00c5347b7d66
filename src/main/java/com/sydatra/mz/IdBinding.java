package com.sydatra.mz;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Shared part of the hand-written bindings of this package (what the data-binding processor would
 * generate): the runtime's mapBindings finds the root by its tag "layout/<name>_0" and the views of
 * the given ids in one walk, and setRootTag registers the binding on its root. The layouts have no
 * variables, so there is nothing to rebind.
 */
abstract class IdBinding extends ViewDataBinding {
    private final SparseIntArray indexes = new SparseIntArray();
    private final Object[] views;

    IdBinding(DataBindingComponent component, View root, int... ids) {
        super(component, root, 0);
        for (int id : ids) {
            indexes.put(id, indexes.size() + 1);
        }
        views = mapBindings(component, root, ids.length + 1, null, indexes);
        setRootTag(root);
    }

    @SuppressWarnings("unchecked")
    final <T extends View> T view(int id) {
        return (T) views[indexes.get(id)];
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
