/*
 * Binding with no views looked up by id; only the component and root go to the base.
 */
package com.sydatra.mz;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of res/layout/activity_video_or_image_scan.xml. */
public class ActivityVideoOrImageScanBinding extends IdBinding {
    public ActivityVideoOrImageScanBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
