package com.sydatra.mz;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of res/layout/activity_video_play.xml. */
public class ActivityVideoPlayBinding extends IdBinding {
    public ActivityVideoPlayBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
