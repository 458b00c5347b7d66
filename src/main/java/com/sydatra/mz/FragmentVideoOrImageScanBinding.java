/*
 * Binding for fragment_video_or_image_scan with no id fields; only the root is mapped and tagged.
 */
package com.sydatra.mz;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of res/layout/fragment_video_or_image_scan.xml. */
public class FragmentVideoOrImageScanBinding extends IdBinding {
    public FragmentVideoOrImageScanBinding(DataBindingComponent component, View root) {
        // No ids are given, so the mapped array holds only the root's slot.
        super(component, root);
    }
}
