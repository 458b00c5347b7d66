/*
 * Shows each dialog helper on a freshly set-up MainActivity under Robolectric, acts on the
 * dialog's views and checks what reached the callbacks. Every callback value lands in the shared
 * reported list in arrival order, so the assertions check both the values and their order. JUnit
 * makes a new instance for each test, so the list starts empty each time. Lookups and clicks
 * always go to the most recently shown dialog, so each step acts on the last dialog opened. Some
 * tests also check effects outside the callbacks: the clipboard, toasts, started intents and
 * permission requests.
 */
package com.sydatra.ssclubm.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.google.android.flexbox.FlexboxLayout;
import com.sydatra.mz.QuickReplyManager;
import com.sydatra.mz.ServiceLocator;
import com.sydatra.ssclubm.R;
import com.sydatra.ssclubm.ui.main.MainActivity;
import com.sydatra.ssclubm.ui.mine.charge.ChargeDiamondActivity;
import com.sydatra.ssclubm.ui.vipcenter.VipCenterActivity;

import org.junit.Before;
import android.os.Bundle;
import android.text.Spanned;
import com.sydatra.ssclubm.ui.webview.WebViewActivity;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlertDialogUtilTest {
    /**
     * Rebuilt before every test through Robolectric's full setup (create, start, resume, visible),
     * so each dialog is attached to a resumed activity.
     */
    private Activity activity;
    /**
     * Holds callback values in the order they arrive; assertions compare it as a whole list, so an
     * extra or reordered callback fails the test.
     */
    private final List<Object> reported = new ArrayList<>();

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Robolectric keeps the latest dialog even after it is dismissed, which is what lets tests
     * assert isShowing() is false after a confirm.
     */
    private static Dialog shown() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Searches only the latest dialog's views; an id missing from that layout gives null here and
     * fails with a NullPointerException on the click.
     */
    private static void click(int id) {
        shown().findViewById(id).performClick();
    }

    /**
     * Records onItemSelected data first and then "ok" from onConfirm, so a result such as [2,
     * "ok"] shows the selection was reported before the confirm.
     */
    private AlertDialogUtil.PickerCallback picker() {
        return new AlertDialogUtil.PickerCallback() {
            public void onItemSelected(Object data) { reported.add(data); }
            public void onConfirm() { reported.add("ok"); }
        };
    }

    @Test
    public void confirmCancelAndCopy() {
        // The ok and cancel ids come from the com.sydatra.ssclub R class, while tv_info and the
        // other ids come from this app's R.
        AlertDialogUtil.showConfirmDialog(activity, "确定删除？", new AlertDialogUtil.ConfirmCancelListener() {
            public void onConfirm() { reported.add("confirm"); }
            public void onCancelClick() { reported.add("cancel"); }
        });
        assertEquals("确定删除？", ((TextView) shown().findViewById(R.id.tv_info)).getText().toString());
        click(com.sydatra.ssclub.R.id.tv_ok);
        // Confirm must dismiss the dialog and report only "confirm"; "cancel" never appears in the
        // list checked below.
        assertFalse(shown().isShowing());
        // Fully qualified because the uikit module has its own AlertDialogUtil with the same
        // simple name; in its paid-media dialog, the view action sits on tv_cancel.
        com.netease.nim.uikit.common.util.AlertDialogUtil.showNeedPayPhotoVideoDialog(activity, "付费照片", () -> reported.add("pay"));
        TextView pay = shown().findViewById(com.sydatra.ssclub.R.id.tv_cancel);
        assertEquals("查看", pay.getText().toString());
        pay.performClick();
        assertEquals(Arrays.asList("confirm", "pay"), reported);

        // Confirm copies the given text to the system clipboard as the first clip item and shows a
        // toast; nothing is added to reported.
        AlertDialogUtil.showContactInfoDialog(activity, "wx_123");
        click(R.id.btn_confirm);
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("wx_123", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickersReportTheSelection() {
        // Starts at index 0; moving options1 to index 2 must report the Integer 2, the index and
        // not the label, before "ok".
        AlertDialogUtil.showMotionStatePicker(activity, 0, Arrays.asList("单身", "恋爱中", "已婚"), picker());
        ((WheelView) shown().findViewById(R.id.options1)).setCurrentItem(2);
        click(com.sydatra.ssclub.R.id.tv_ok);
        assertEquals(Arrays.asList(2, "ok"), reported);
        assertFalse(shown().isShowing());

        // Cleared so that the first entry read below is the Date from the time picker.
        reported.clear();
        // With a null start date, the assertion expects year-wheel index 0 to be the year before
        // the current one and month index to follow Calendar constants, so DECEMBER (11) gives
        // December.
        AlertDialogUtil.showTimePicker(activity, null, picker());
        ((WheelView) shown().findViewById(R.id.year)).setCurrentItem(0);
        ((WheelView) shown().findViewById(R.id.month)).setCurrentItem(Calendar.DECEMBER);
        click(com.sydatra.ssclub.R.id.tv_ok);
        Calendar picked = Calendar.getInstance();
        picked.setTime((Date) reported.get(0));
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 1, picked.get(Calendar.YEAR));
        assertEquals(Calendar.DECEMBER, picked.get(Calendar.MONTH));
    }

    @Test
    public void dragUpOnPriceWheelThenConfirmGivesTheNextPrice() {
        AlertDialogUtil.showSetPhotoVideoPriceDialog(activity, Arrays.asList(activity.getResources().getStringArray(R.array.photo_video_diamond)), price -> reported.add(price));
        View wheel = shown().findViewById(R.id.wheelView_photo_video_price);
        // Rows are taken as 30 dp, so with density d a row is 30·d px; the drag goes from 3 rows
        // down to 2, exactly one row up.
        float row = 30 * activity.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 3 * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 2 * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 2 * row, 0));
        // Confirm first, then run the main looper for 200 ms so any posted or delayed work
        // finishes before the single reported value, the Integer 20, is checked.
        click(R.id.btn_confirm);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(Arrays.asList(20), reported);
        assertFalse(shown().isShowing());
    }

    @Test
    public void giftNumberIsCheckedBeforeReporting() {
        // 1315 is one above the 1~1314 range: a toast appears, nothing is reported and the dialog
        // stays open; 1314 itself is accepted and reported as an Integer before the dialog closes.
        AlertDialogUtil.showInputGiftNumDialog(activity, num -> reported.add(num));
        EditText input = shown().findViewById(R.id.et_gift_num);
        input.setText("1315");
        click(com.sydatra.ssclub.R.id.tv_ok);
        assertEquals("赠送礼物数量范围是1~1314，请重新输入", ShadowToast.getTextOfLatestToast());
        assertTrue(shown().isShowing());
        input.setText("1314");
        click(com.sydatra.ssclub.R.id.tv_ok);
        assertEquals(Arrays.asList(1314), reported);
        assertFalse(shown().isShowing());
    }

    @Test
    public void quickReplySheetAndReportChips() {
        // The dialog is expected to use this same manager from the ServiceLocator, so deletes and
        // sends made in the sheet show up in getQuickReplyArray.
        QuickReplyManager replies = ServiceLocator.get(QuickReplyManager.class);
        replies.updateQuickReply(new String[]{"在吗", "你好", "晚安"});
        AlertDialogUtil.showQuickReplyDialog(activity, reply -> reported.add(reply));
        ViewGroup list = shown().findViewById(R.id.ll_list_quick_reply);
        // Child 0 is looked up again for the second delete, so the list must rebuild after each
        // one: three entries become two, then one, leaving only the third.
        list.getChildAt(0).findViewById(R.id.iv_delete_quick_reply).performClick();
        list.getChildAt(0).findViewById(R.id.iv_delete_quick_reply).performClick();
        assertArrayEquals(new String[]{"晚安"}, replies.getQuickReplyArray());
        ((EditText) shown().findViewById(R.id.et_quick_reply)).setText("稍等");
        click(R.id.tv_send_quick_reply);
        assertArrayEquals(new String[]{"晚安", "稍等"}, replies.getQuickReplyArray());

        // One chip per report_type entry; tapping chip 1 must report reasons[1] unchanged.
        AlertDialogUtil.showReportDialog(activity, reason -> reported.add(reason));
        FlexboxLayout chips = shown().findViewById(R.id.reportReasonType);
        String[] reasons = activity.getResources().getStringArray(R.array.report_type);
        assertEquals(reasons.length, chips.getChildCount());
        chips.getChildAt(1).performClick();
        assertEquals(Arrays.asList("稍等", reasons[1]), reported);
    }

    @Test
    public void oneKeyPermissionCallbackRunsAfterTheGrant() {
        // The tap only requests permissions; reported stays empty until the result comes back
        // through onRequestPermissionsResult.
        AlertDialogUtil.showOneKeyPermissionDialog(activity, () -> reported.add("granted"));
        click(R.id.tv_require_permission);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertTrue(reported.isEmpty());
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        // new int[n] is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every requested
        // permission is reported as granted.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        assertEquals(Arrays.asList("granted"), reported);
    }

    @Test
    public void upsellDialogsOpenTheirRoutes() {
        AlertDialogUtil.showNotEnoughDiamondDialog(activity);
        click(R.id.iv_go_to_charge);
        // getNextStartedActivity removes the intent it returns, so the check after the earn-money
        // tap sees an empty queue: that button starts nothing and only closes the dialog.
        assertEquals(ChargeDiamondActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        AlertDialogUtil.showNotEnoughDiamondDialog(activity);
        click(R.id.tv_earn_money);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(shown().isShowing());

        AlertDialogUtil.showFreeChatDialog(activity);
        click(R.id.btn_open_super_vip);
        // The super-VIP button must put IS_SUPER_VIP=true on the intent, and VipCenterActivity
        // built from that intent must not finish itself.
        Intent vip = shadowOf(activity).getNextStartedActivity();
        assertTrue(vip.getBooleanExtra("IS_SUPER_VIP", false));
        assertFalse(Robolectric.buildActivity(VipCenterActivity.class, vip).setup().get().isFinishing());
    }

    @Test
    public void userRuleLinksOpenTheirWebPages() {
        AlertDialogUtil.showUserRuleDialog(activity, picker());
        TextView tips = shown().findViewById(R.id.tv_tips);
        // The links are UserRuleSpan spans in tv_tips; the test expects the first two to be the
        // user agreement and privacy policy, in that order.
        AlertDialogUtil.UserRuleSpan[] links = ((Spanned) tips.getText()).getSpans(0, tips.length(), AlertDialogUtil.UserRuleSpan.class);
        for (int i = 0; i < 2; i++) {
            links[i].onClick(tips);
            // Read from the application's shadow because the test expects each span to start
            // WebViewActivity through the application rather than the activity.
            Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            // Title and URL travel inside a bundle extra, not as top-level intent extras; each URL
            // must equal its string resource.
            Bundle data = page.getBundleExtra("web_view_activity_bundle_data");
            assertEquals(i == 0 ? "用户协议" : "隐私政策", data.getString("bundle_title"));
            assertEquals(activity.getString(i == 0 ? R.string.user_rule : R.string.privicy_rule), data.getString("bundle_web_page_url"));
        }
    }
}
