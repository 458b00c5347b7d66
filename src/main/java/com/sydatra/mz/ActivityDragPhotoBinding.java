/*
 * Binding with no views looked up by id; the base is given only the root.
 */
package com.sydatra.mz;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of res/layout/activity_drag_photo.xml. */
public class ActivityDragPhotoBinding extends IdBinding {
    public ActivityDragPhotoBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
