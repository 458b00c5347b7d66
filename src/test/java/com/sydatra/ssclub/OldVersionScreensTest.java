/*
 * Runs the older user screens (home page, details, registration) under Robolectric against the
 * local server, with user 10002 put into the UserStore before each test. Most tests open a screen
 * through RouterManager or an explicit Intent, then poll with await until network results reach
 * the views. OldApi supplies the server's data and is changed in place to alter what later
 * requests return, and route swaps in a failing handler for one endpoint. After each test the main
 * looper is drained.
 */
package com.sydatra.ssclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sydatra.localserver.LocalServer;
import com.sydatra.localserver.OldApi;
import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclub.net.RetrofitClient;
import com.sydatra.ssclub.ui.activity.user.LoginNewActivity;
import com.sydatra.core.UserService;
import com.sydatra.mz.RouterManager;
import com.sydatra.mz.RouterRequest;
import com.sydatra.mz.ServiceLocator;
import com.sydatra.mz.UserStore;
import com.sydatra.ssclub.ui.activity.user.OtherInfoActivity2;
import com.sydatra.ssclub.ui.activity.user.OtherInfoDetalActivity;
import com.sydatra.ssclub.ui.activity.user.RegisterPhoneActivity2;
import com.sydatra.ssclub.ui.activity.user.RegisterUserInfoActivity2;
import com.sydatra.ssclubm.ui.login.bean.UserInfo;
import com.sydatra.ssclubm.utils.JsonUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.RongIM;

import utils.MD5Util;
import utils.SPutils;

/** The screens of the app's other version, against the local server; the logged-in user is 10002. */
@RunWith(RobolectricTestRunner.class)
public class OldVersionScreensTest {
    /**
     * The Robolectric application, used to build the explicit Intents below.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        // Points ssclubm.baseUrl at the local server's address; it is set before any screen in the
        // test is built.
        System.setProperty("ssclubm.baseUrl", LocalServer.start().baseUrl());
        logInWith(OldApi.signIn("10002"));
    }

    @After
    public void runPendingTasks() {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife re-enables clicks in a posted task
    }

    /**
     * The cast requires the service registered under UserService to be a UserStore. The JSON is
     * parsed into UserInfo first, so malformed sign-in data fails here rather than in a screen.
     */
    private void logInWith(String userInfoJson) {
        ((UserStore) ServiceLocator.get(UserService.class)).setUserInfo(JsonUtil.fromJson(userInfoJson, UserInfo.class));
    }

    /**
     * Polls up to 250 times, 20 ms apart (about 5 s), and drains the main looper after each sleep
     * so callbacks posted from request threads run. The condition is checked before the first
     * sleep, so one that is already true returns at once. The final assertTrue makes a timeout
     * fail the test.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Casts the found view to TextView, so an id that belongs to another kind of view throws
     * ClassCastException, and an id not in the layout throws NullPointerException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Goes through the router as the app does, takes the Intent it started from the application's
     * shadow, and builds the page from it. The banner getting an adapter is taken as the sign that
     * the profile and album have arrived.
     */
    private static OtherInfoActivity2 openHomePage(String userId) throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        RouterManager.navigate(new RouterRequest(app, "tzxs:///user_detail").putExtra("user_id", userId));
        // getNextStartedActivity consumes the Intent, so a later call in the same test will not
        // see it again.
        Intent intent = shadowOf((Application) app).getNextStartedActivity();
        OtherInfoActivity2 page = Robolectric.buildActivity(OtherInfoActivity2.class, intent).setup().get();
        Banner banner = page.findViewById(R.id.home_banner);
        await(() -> banner.getAdapter() != null);
        return page;
    }

    @Test
    public void homePageShowsTheUsersProfileAlbumAndState() throws Exception {
        // The viewer is 10002, from the sign-in in logIn, and the page shown belongs to 10001.
        OtherInfoActivity2 page = openHomePage("10001");
        assertEquals("小雨的主页", text(page, R.id.tv_otherinfo_title));
        assertEquals("小雨", text(page, R.id.tv_name2));
        assertEquals("24岁", text(page, R.id.tv_age));
        assertEquals("身材：165cm 48kg", text(page, R.id.tv_body));
        assertEquals("职业：设计师", text(page, R.id.tv_job));
        assertEquals("3.5km", text(page, R.id.tv_distance));
        // Only the suffix is checked because the number of minutes depends on the current time.
        assertTrue(text(page, R.id.tv_online).endsWith("分钟前在线"));
        assertEquals("旅行", text(page, R.id.tv_label));
        assertEquals(3, ((Banner) page.findViewById(R.id.home_banner)).getRealCount());
        assertEquals("打招呼", text(page, R.id.btn_look_group)); // 10002 is not VIP: no free chat
    }

    @Test
    public void pullToRefreshReloadsTheProfile() throws Exception {
        OtherInfoActivity2 page = openHomePage("10001");
        // Edits the profile the server will return next. The page still shows the old signature
        // until it reloads.
        OldApi.profile("10001").getAsJsonObject("userQrCode").addProperty("signature", "今天也要开心");
        ((SmartRefreshLayout) page.findViewById(R.id.refresh_layout)).autoRefresh();
        await(() -> {
            // Each poll also moves the main looper clock 300 ms, so delayed work posted by the
            // refresh layout gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return text(page, R.id.tv_declaration).equals("今天也要开心");
        });
    }

    @Test
    public void blockingConfirmsBlocksAndClosesThePage() throws Exception {
        OtherInfoActivity2 page = openHomePage("10003");
        page.findViewById(R.id.iv_follow).performClick();
        // The follow icon opens a popup window. Tapping the view with id rb_male in it picks
        // blocking, which brings up the confirmation alert.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rb_male).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("拉黑后就无法看对方数据了哦！\n您确认要拉黑么？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits for a newer dialog than the confirmation that has a tv_left view. That is the
        // result dialog shown after the server accepts the block.
        await(() -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog().findViewById(R.id.tv_left) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("您已将该用户成功拉黑,取消拉黑请到 消息-通讯录-黑名单中移除", text(done, R.id.tv_dialog_content));
        // Dismissing the result dialog finishes the home page.
        done.findViewById(R.id.tv_left).performClick();
        assertTrue(page.isFinishing());

        // Opening 10003's page again, now that the server has recorded the block, ends in the
        // blocked toast instead of a profile.
        Robolectric.buildActivity(OtherInfoActivity2.class, new Intent(context, OtherInfoActivity2.class).putExtra("user_id", "10003")).setup();
        await(() -> "你已拉黑该用户".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void videoAlbumAsksToPayAndFindsNoDiamonds() throws Exception {
        OtherInfoActivity2 page = openHomePage("10001");
        // openHomePage waits only for the album. The free-view limits and prices come from
        // separate requests, and the fixed wait lets them arrive before the tap. Without them the
        // tap takes one of the failure paths tested below.
        Thread.sleep(200); // free views and prices come in beside the album
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.ll_check_wx).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_left) != null);
        Dialog unlock = ShadowDialog.getLatestDialog();
        // 10002 is not VIP, so the dialog quotes the ordinary-user price.
        assertEquals("普通用户解锁视频相册需30钻石", text(unlock, R.id.tv_dialog_title));
        // The left button pays. The server's balance for 10002 is too low, so an alert offering a
        // top-up follows.
        unlock.findViewById(R.id.btn_dialog_left).performClick();
        await(() -> "您的钻石余额不足，是否去充值钻石".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
    }

    @Test
    public void videoAlbumWithoutPricesAsksToRefresh() throws Exception {
        // The price endpoint fails, so the tap finds no prices.
        tapVideoAlbumWhileFailing("lv2/androidPrice/get", "价格获取失败，请下拉刷新后重试");
    }

    @Test
    public void videoAlbumWithoutFreeViewLimitsAsksToRetry() throws Exception {
        // The free-view endpoint fails, so the tap finds no free-view limits.
        tapVideoAlbumWhileFailing("sayHelloTime/userGetSayHelloTime", "数据加载中，请稍后重试");
    }

    /** With the server failing the endpoint at path (500), a tap on the video album shows toast. */
    private void tapVideoAlbumWhileFailing(String path, String toast) throws Exception {
        // The flag is cleared in finally, so the handler stops throwing once this method ends,
        // whether the test passed or not.
        AtomicBoolean down = new AtomicBoolean(true);
        // A throw in the handler becomes a 500 response for every request to this path while down
        // is set.
        LocalServer.start().route(path, r -> {
            if (down.get()) {
                throw new IllegalStateException("down");
            }
            return null;
        });
        try {
            OtherInfoActivity2 page = openHomePage("10001");
            // The same pause as in the paying test, so that the other requests have finished
            // before the tap.
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
            page.findViewById(R.id.ll_check_wx).performClick();
            await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            down.set(false);
        }
    }

    @Test
    public void rongCloudProviderAnswersOnlyForThisUser() throws Exception {
        // Opening a page installs the provider in RongIM's static userInfoProvider field. The
        // field is read by reflection because the test needs the provider object itself.
        openHomePage("10001");
        Field field = RongIM.class.getDeclaredField("userInfoProvider");
        field.setAccessible(true);
        RongIM.UserInfoProvider provider = (RongIM.UserInfoProvider) field.get(null);
        assertEquals("10001", provider.getUserInfo("10001").getUserId());
        // Any id other than the page's user gets null.
        assertNull(provider.getUserInfo("10003"));
    }

    @Test
    public void homePageWithAStaleSessionSendsToLogin() throws Exception {
        // Swaps the token value in the sign-in JSON for "stale", so the server rejects every
        // request the page makes.
        logInWith(OldApi.signIn("10002").replaceAll("\"token\":\"[^\"]*\"", "\"token\":\"stale\""));
        // The page is built directly, not through openHomePage, because its album never loads with
        // a rejected token.
        OtherInfoActivity2 page = Robolectric.buildActivity(OtherInfoActivity2.class,
                new Intent(context, OtherInfoActivity2.class).putExtra("user_id", "10001")).setup().get();
        await(page::isFinishing);
        assertEquals("token失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginNewActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, SPutils.getLoginInfo());
    }

    @Test
    public void detailsShowTheUserItWasGiven() throws Exception {
        // Reads the stored login info only to borrow the token for a direct request.
        LoginBean me = SPutils.getLoginInfo();
        BaseModel model = new BaseModel();
        model.setUserId("10002");
        model.setToken(me.getAppUser().getToken());
        model.setTargetId("10001");
        // The sign is the MD5 of the user id followed by the target id: "10002" + "10001" gives
        // "1000210001".
        model.setSign(MD5Util.getMD5Code("1000210001"));
        // blockingFirst waits on this thread for the first response, so the user data is ready
        // before the screen is built.
        LoginBean user = RetrofitClient.getInstance().getApi().getOtherInfo(model).blockingFirst().getData();
        Activity host = Robolectric.setupActivity(Activity.class);
        // jump starts the details screen from host, and the Intent it built is then taken from
        // host's shadow.
        OtherInfoDetalActivity.jump(host, user);
        Activity details = Robolectric.buildActivity(OtherInfoDetalActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("小雨", text(details, R.id.tv_name));
        assertEquals("浙江-杭州", text(details, R.id.tv_area));
        assertEquals("165cm", text(details, R.id.tv_stature));
        assertEquals("天秤座", text(details, R.id.tv_constellation));
        assertEquals("本科", text(details, R.id.tv_education));
        assertEquals("旅行", text(details, R.id.tv_label_2)); // three labels shown of four
    }

    @Test
    public void detailsWithoutAUserShowTheErrorToast() {
        // An empty LoginBean stands for a missing user, and the screen reacts with the error
        // toast.
        Intent intent = new Intent(context, OtherInfoDetalActivity.class).putExtra("otheruserinfo", new LoginBean());
        Activity details = Robolectric.buildActivity(OtherInfoDetalActivity.class, intent).setup().get();
        assertEquals("用户信息异常，请退出重新登陆", ShadowToast.getTextOfLatestToast());
        // The title is still set although the user data is rejected.
        assertEquals("详细资料", text(details, R.id.tv_top_title));
    }

    @Test
    public void registrationNeedsTheAgreementSendsTheCodeAndMovesOn() throws Exception {
        RegisterPhoneActivity2 page = Robolectric.setupActivity(RegisterPhoneActivity2.class);
        // Tapping register before the agreement is checked only shows the reminder dialog.
        page.findViewById(R.id.tv_register).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("必须同意《用户协议》和《隐私权政策》才能使用哦！", text(ShadowDialog.getLatestDialog(), R.id.tv_dialog_content));

        ((TextView) page.findViewById(R.id.et_phone)).setText("13900000009");
        ((TextView) page.findViewById(R.id.et_password)).setText("abc123");
        // A phone number and password are filled in before asking for the code.
        page.findViewById(R.id.tv_get_code).performClick();
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // After sending, the button shows a countdown starting at 30 and stays unclickable while
        // it runs.
        assertEquals("重新获取(30)", text(page, R.id.tv_get_code));
        assertFalse(page.findViewById(R.id.tv_get_code).isClickable());

        ((TextView) page.findViewById(R.id.et_code)).setText(OldApi.smsCode("13900000009"));
        // Ticks the agreement box, so the second tap on register goes on to check the code.
        page.<android.widget.CheckBox>findViewById(R.id.cb_yinshitiaoli).setChecked(true);
        page.findViewById(R.id.tv_register).performClick();
        // peekNextStartedActivity does not consume the Intent, so getNextStartedActivity on the
        // next line still finds it.
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(RegisterUserInfoActivity2.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registrationRejectsAWrongPhone() {
        RegisterPhoneActivity2 page = Robolectric.setupActivity(RegisterPhoneActivity2.class);
        ((TextView) page.findViewById(R.id.et_phone)).setText("1390000");
        // A seven-digit number is rejected before any request is made, so the toast is there
        // without waiting.
        page.findViewById(R.id.tv_get_code).performClick();
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
    }
}
