/*
 * Plays a single video with the fullscreen button hidden, using values from routed intent extras.
 * onCreate binds the layout and calls initView. initView reads the URL, thumbnail, video id and
 * target user id, derives a thumbnail when none is given, swaps the URL for one from the app's
 * proxy and hands it to playVideo. playVideo preloads the video, sets up the embedded player with
 * its poster image and starts it. Back presses go to the player first, and pausing the activity
 * releases every player.
 */
package com.sydatra.ssclubm.ui.videoplay;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.jzvd.Jzvd;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.bumptech.glide.Glide;
import com.sydatra.mz.PrivacyPolicy;
import com.sydatra.mz.ServiceLocator;
import com.sydatra.mz.StringUtils;
import com.sydatra.mz.ActivityVideoPlayBinding;
import com.sydatra.mz.VideoPreloader;
import com.sydatra.ssclubm.MyApplication;
import com.sydatra.ssclubm.R;
import com.sydatra.ssclubm.framework.base.BaseActivity;
import com.sydatra.ssclubm.widget.TitleBar;
import com.gyf.immersionbar.ImmersionBar;
import com.sankuai.waimai.router.annotation.RouterUri;

@RouterUri(path = "/video_play")
public class VideoPlayActivity extends BaseActivity {

    private ActivityVideoPlayBinding binding;
    private Context context;
    private String videoUrl, thumbUrl; // 视频的地址
    private String videoId; // 视频id
    private String targetUserId; // 目标用户 id
    public static final String VIDEO_URL_KEY = "video_url_data";
    public static final String VIDEO_THUMB_KEY = "video_thumb_data";
    public static final String VIDEO_ID_KEY = "video_id";
    public static final String TARGET_USER_ID_KEY = "target_user_id";

    /**
     * Hides the fullscreen button before setUp so the player stays inline. It also sets the
     * library-wide static image display type, and Glide fills the poster before startVideo begins
     * playback.
     */
    private void playVideo() {

        // 视频预加载
        VideoPreloader.preload(context, videoUrl);
        binding.videoPlayer.fullscreenButton.setVisibility(View.GONE);
        binding.videoPlayer.setUp(videoUrl, "");
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);

        PrivacyPolicy privacyPolicy = ServiceLocator.get(PrivacyPolicy.class);

        Glide.with(context).load(thumbUrl).into(binding.videoPlayer.posterImageView);
        binding.videoPlayer.startVideo();

    }

    private void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(binding.titleBar)
                .statusBarDarkFont(false, 0.2f)
                .init();
    }

    private void initView() {

        initImmersionBar();

        binding.titleBar.setOnBackClickListener(new TitleBar.OnBackClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Nothing plays unless the URL extra exists. The thumbnail falls back to the raw video URL
        // with a fixed query appended, so a.mp4 becomes a.mp4?vframe/jpg/offset/1. This happens
        // before proxying, so the poster uses the original address.
        if (getIntent().hasExtra(VIDEO_URL_KEY)) {

            videoUrl = getIntent().getStringExtra(VIDEO_URL_KEY);
            thumbUrl = getIntent().getStringExtra(VIDEO_THUMB_KEY);
            if (TextUtils.isEmpty(thumbUrl)) {
                thumbUrl = videoUrl + "?vframe/jpg/offset/1";
            }
            videoId = getIntent().getStringExtra(VIDEO_ID_KEY);
            targetUserId = getIntent().getStringExtra(TARGET_USER_ID_KEY);

            if (!StringUtils.isEmpty(videoUrl)) {
                videoUrl = MyApplication.getProxy(this).getProxyUrl(videoUrl);
                playVideo();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player consumed the press, and in that case the
        // activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_play);
        context = this;
        initView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is not resumed on return, since playVideo runs only from onCreate.
        Jzvd.releaseAllVideos();
    }
}
