/*
 * Binding of the publish screen: a media list, a remaining-words counter, a title bar, the content
 * editor and a keyboard, each in a final field.
 */
package com.sydatra.mz;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.sydatra.ssclubm.R;
import com.sydatra.ssclubm.ui.moments.publish.PublishWarmTalkKeyBoard;
import com.sydatra.ssclubm.ui.moments.publish.view.PublishWarmContentEditText;
import com.sydatra.ssclubm.widget.TitleBar;

/** Binding of res/layout/activity_publish_warm_talk.xml. */
public class ActivityPublishWarmTalkBinding extends IdBinding {
    public final RecyclerView rvMedia;
    public final TextView tvRemainingWords;
    public final TitleBar titleBar;
    public final PublishWarmContentEditText etContent;
    public final PublishWarmTalkKeyBoard keyBoard;

    public ActivityPublishWarmTalkBinding(DataBindingComponent component, View root) {
        // The same five ids are passed to the base and then read back one by one with view. The
        // fields can only be set after super, because Java requires the super call first.
        super(component, root, R.id.rv_media, R.id.tv_remaining_words, R.id.title_bar, R.id.et_content, R.id.key_board);
        rvMedia = view(R.id.rv_media);
        tvRemainingWords = view(R.id.tv_remaining_words);
        titleBar = view(R.id.title_bar);
        etContent = view(R.id.et_content);
        keyBoard = view(R.id.key_board);
    }
}
