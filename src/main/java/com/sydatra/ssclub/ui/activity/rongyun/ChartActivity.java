package com.sydatra.ssclub.ui.activity.rongyun;

import android.app.Activity;

import com.sydatra.mz.LogUtil;

/**
 * 和对方聊天：本程序的聊天页是 tzxs:///chat，路由接入前只记日志
 */
public class ChartActivity {
    public static void jump(Activity activity, String targetId, String nick, String type, String content) {
        LogUtil.d("ChartActivity", "tzxs:///chat " + targetId + " " + nick + " " + type + " " + content);
    }
}
