/*
 * A JzvdStd subclass that keeps the context it was built with, plus a video URL, thumbnail and
 * title, and starts playback exactly as the base player does.
 */
package com.sydatra.ssclubm.ui.videoplay.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

public class MQJYVideoPlayer extends JzvdStd {

    private Context context;

    private String videoUrl;
    private String thumbUrl;
    private String videoTitle;

    public MQJYVideoPlayer(Context context) {
        super(context);
        this.context = context;
    }

    public MQJYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Only stores the three values; it does not call setUp.
     */
    public void setVideoInfo(String videoUrl, String thumbUrl, String videoTitle) {
        this.videoUrl = videoUrl;
        this.thumbUrl = thumbUrl;
        this.videoTitle = videoTitle;
    }

    @Override
    public void startVideo() {
        super.startVideo();
    }

}
