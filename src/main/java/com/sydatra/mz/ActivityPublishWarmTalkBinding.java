package com.sydatra.mz;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.sydatra.ssclubm.R;

/** Binding of res/layout/activity_publish_warm_talk.xml. */
public class ActivityPublishWarmTalkBinding extends IdBinding {
    public final RecyclerView rvMedia;
    public final TextView tvRemainingWords;

    public ActivityPublishWarmTalkBinding(DataBindingComponent component, View root) {
        super(component, root, R.id.rv_media, R.id.tv_remaining_words);
        rvMedia = view(R.id.rv_media);
        tvRemainingWords = view(R.id.tv_remaining_words);
    }
}
