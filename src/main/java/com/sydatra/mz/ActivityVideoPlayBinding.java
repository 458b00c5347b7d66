/*
 * Binding of the video screen: the player view and the title bar, in final fields.
 */
package com.sydatra.mz;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.sydatra.ssclubm.R;
import com.sydatra.ssclubm.ui.videoplay.view.MQJYVideoPlayer;
import com.sydatra.ssclubm.widget.TitleBar;

/** Binding of res/layout/activity_video_play.xml. */
public class ActivityVideoPlayBinding extends IdBinding {
    public final MQJYVideoPlayer videoPlayer;
    public final TitleBar titleBar;

    public ActivityVideoPlayBinding(DataBindingComponent component, View root) {
        // Both ids go to the base first, and each is then read back with view into its field.
        super(component, root, R.id.video_player, R.id.title_bar);
        videoPlayer = view(R.id.video_player);
        titleBar = view(R.id.title_bar);
    }
}
