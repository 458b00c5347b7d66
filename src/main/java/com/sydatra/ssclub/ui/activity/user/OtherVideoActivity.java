package com.sydatra.ssclub.ui.activity.user;

import android.app.Activity;

import com.sydatra.mz.LogUtil;
import com.sydatra.ssclub.bean.LoginBean;

/**
 * 对方的视频相册：本程序的页面是 tzxs:///user_video_photo_activity，路由接入前只记日志
 */
public class OtherVideoActivity {
    public static void jump(Activity activity, LoginBean userInfo) {
        LogUtil.d("OtherVideoActivity", "tzxs:///user_video_photo_activity " + userInfo.getAppUser().getId());
    }
}
