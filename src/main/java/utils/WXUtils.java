/*
 * Shows a one-button dialog with the number of free views left today, or a used-up message when
 * the count is 0 or less.
 */
package utils;

import android.app.Activity;

import com.sydatra.ssclub.bean.BaseBean;

/**
 * 查看对方微信的提示
 */
public class WXUtils {
    public static void showWXDialog(Activity activity, int freeWatchWechat, String targetId, BaseBean priceBean) {
        DialogUtils.getInstance().showDialogOneButton(activity, freeWatchWechat > 0
                ? "今日剩余" + freeWatchWechat + "次免费查看微信次数" : "今日免费查看微信次数已用完，开通VIP可获赠免费次数", "知道了");
    }
}
