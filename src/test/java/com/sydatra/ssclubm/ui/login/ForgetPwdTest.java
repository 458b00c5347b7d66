/*
 * Drives the forgotten-password screen and its change-password mode through Robolectric, against a
 * local server whose address reaches the app through a system property. Each test starts
 * MainActivity, routes to the screen by its tzxs URL, and builds the started intent into a live
 * activity. It then types into the screen's fields and taps its buttons. Server answers come back
 * on another thread and reach the views only when the main looper is idled. The server's Accounts
 * are read afterwards to get the code that was issued and to check the stored password.
 */
package com.sydatra.ssclubm.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.sydatra.localserver.Accounts;
import com.sydatra.localserver.LocalServer;
import com.sydatra.mz.RouterManager;
import com.sydatra.mz.RouterRequest;
import com.sydatra.ssclubm.R;
import com.sydatra.ssclubm.ui.main.MainActivity;
import com.sydatra.ssclubm.widget.PasswordEditText;
import com.sydatra.ssclubm.widget.PhoneNumEditText;
import com.sydatra.ssclubm.widget.PhoneVerCodeEditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ForgetPwdTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        // Runs once before the tests, and must run before any activity is built, because the app
        // reads the server address from this property.
        System.setProperty("ssclubm.baseUrl", LocalServer.start().baseUrl());
    }

    /**
     * MainActivity is built first so the app counts as started. The router then starts the screen,
     * and the intent it started is taken from the application shadow, so the changePwd extra
     * reaches the activity exactly as it was routed.
     */
    private ForgetPwdActivity open(boolean changePwd) {
        Robolectric.buildActivity(MainActivity.class).setup();
        RouterManager.navigate(new RouterRequest(app, "tzxs:///forget_password")
                .putExtra(ForgetPwdActivity.IS_FROM_CHANGE_PWD, changePwd));
        return Robolectric.buildActivity(ForgetPwdActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** Runs the main looper until the server's answer has been shown. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Gives up after 300 rounds of 10 ms, about 3 s, without failing, so the assertion after
        // the call reports a timeout. Each sleep lets the request thread run, and each idle
        // delivers what it posted to the main thread.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Both password fields get the same value so the match check passes, and the tap on tv_login
     * sends the request.
     */
    private static void submit(ForgetPwdActivity a, String code, String pwd) {
        ((PhoneVerCodeEditText) a.findViewById(R.id.phoneVercodeEditText)).setText(code);
        ((PasswordEditText) a.findViewById(R.id.pwdinputEditText)).setContent(pwd);
        ((PasswordEditText) a.findViewById(R.id.pwdverifyEditText)).setContent(pwd);
        a.findViewById(R.id.tv_login).performClick();
    }

    @Test
    public void codeSentStartsCountdownAndResetsPassword() throws Exception {
        ForgetPwdActivity a = open(false);
        ((PhoneNumEditText) a.findViewById(R.id.phoneNumEditText)).setText("13800000001");
        TextView getCode = a.findViewById(R.id.tv_get_vercode);
        getCode.performClick();
        await(() -> !getCode.isEnabled());
        // Once the send succeeds the button is disabled and its first countdown label shows 59
        // seconds.
        assertEquals("59s后重新获取", getCode.getText().toString());

        // The code is read from the server's account for this number, so the submission carries
        // exactly the code that was issued.
        submit(a, Accounts.account("13800000001").code, "654321");
        await(a::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The reset is checked on the server side: the account now holds the new password.
        assertEquals("654321", Accounts.account("13800000001").password);
    }

    @Test
    public void changeModeRefusesWrongCode() throws Exception {
        // Stores a signed-in user with a mobile number. In change mode the screen fills the phone
        // field from it and disables editing.
        app.getSharedPreferences("user_store", Context.MODE_PRIVATE).edit()
                .putString("user_info", "{\"mobile\":\"13800000002\"}").commit();
        ForgetPwdActivity a = open(true);
        assertEquals("修改密码", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        PhoneNumEditText phone = a.findViewById(R.id.phoneNumEditText);
        assertEquals("13800000002", phone.getPhoneNum());
        assertFalse(phone.getEditText().isEnabled());

        TextView getCode = a.findViewById(R.id.tv_get_vercode);
        getCode.performClick();
        await(() -> !getCode.isEnabled());
        // Submits a fixed code that the test expects the server to refuse. Waiting on the toast
        // text keeps the test from failing before the answer arrives.
        submit(a, "1234", "654321");
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the loader is closed

        // Moves the looper clock 59 s, enough for a countdown that started at 59 to run out. The
        // label then returns to its idle text and the button is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
    }

    @Test
    public void invalidPhoneIsRefusedBeforeAnyRequest() {
        ForgetPwdActivity a = open(false);
        ((PhoneNumEditText) a.findViewById(R.id.phoneNumEditText)).setText("23800000003");
        a.findViewById(R.id.tv_get_vercode).performClick();
        // The toast is checked without idling or waiting, so it comes from the screen's own number
        // check and not from a server answer.
        assertEquals("手机号非法，请重新输入", ShadowToast.getTextOfLatestToast());
        assertNull(Accounts.account("13800000003").code);
    }

    @Test
    public void noServerShowsNetworkError() throws Exception {
        // An empty base URL makes the request fail. The finally block starts the server address
        // again so later tests still work.
        System.setProperty("ssclubm.baseUrl", "");
        try {
            ForgetPwdActivity a = open(false);
            ((PhoneNumEditText) a.findViewById(R.id.phoneNumEditText)).setText("13800000003");
            a.findViewById(R.id.tv_get_vercode).performClick();
            // A single idle, with no sleep, is all this test allows before it reads the
            // network-error toast.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("网络异常，请检查网络后重试", ShadowToast.getTextOfLatestToast());
        } finally {
            startServer();
        }
    }
}
