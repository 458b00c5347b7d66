/*
 * Checks how the app starts. The launcher resolves to MainActivity, and a first start without the
 * privacy agreement shows the agreement dialog and starts no SDKs. Confirming the dialog lets
 * screens opened afterwards get call events, and a later MyApplication start reads the stored
 * agreement. It also checks route navigation and the return to MainActivity for a screen opened
 * while MyApplication.isKilled is set.
 */
package com.sydatra.ssclubm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.sydatra.mz.PrivacyPolicy;
import com.sydatra.mz.RouterManager;
import com.sydatra.mz.RouterRequest;
import com.sydatra.mz.ServiceLocator;
import com.sydatra.ssclubm.nim.chat.ChatActivity;
import com.sydatra.ssclubm.ui.chatuserdetail.ChatUserDetailActivity;
import com.sydatra.ssclubm.ui.main.MainActivity;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * The Robolectric application, whose package manager resolves the launcher Intent and whose
     * shadow records started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launcherOpensMainScreen() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // isKilled is set before the launch, and the assertion after setup shows that MainActivity
        // clears it.
        MyApplication.isKilled = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertFalse(main.isFinishing());
        assertFalse(MyApplication.isKilled);
        // The message tab is index 1 of the main tabs.
        main.findViewById(R.id.tab_message).performClick();
        assertEquals(1, main.getCurrentTab());
    }

    @Test
    public void freshStartAsksForAgreementThenSdksAndCallsWork() {
        // This run started without the agreement.
        assertNotSame(app, NimUIKit.getContext());
        // Neither the crash reporter nor the analytics SDK has been started with this application
        // yet.
        assertNotSame(app, CrashReport.initContext);
        assertNotSame(app, UMConfigure.initContext);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(MainActivity.class, launch).setup();
        // The newest dialog after setup is the agreement dialog.
        Dialog rule = ShadowDialog.getLatestDialog();
        assertTrue(rule.isShowing());
        assertTrue(((TextView) rule.findViewById(R.id.tv_tips)).getText().toString().contains("《用户协议》和《隐私政策》"));
        // Confirming closes the dialog and records the agreement through PrivacyPolicy.
        rule.findViewById(R.id.btn_confirm).performClick();
        assertFalse(rule.isShowing());
        assertTrue(ServiceLocator.get(PrivacyPolicy.class).hasAggreePrivateRule());

        // Agreed: a screen opened now gets call events, so the call button has its answer.
        app.getSharedPreferences("user_store", 0).edit().putString("user_info", "{\"uuid\":\"7\",\"sex\":\"1\"}").commit();
        // The user written to user_store just before gives the chat screen a signed-in user.
        RouterManager.navigate(new RouterRequest(app, "tzxs:///chat").putExtra("TARGETID", "10002").putExtra("CONV_TITLE", "阿杰"));
        Activity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // A simulated second lets work the chat screen posts with a delay run before the call
        // button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The tap shows a loading dialog. The offline answer then shows the toast and closes that
        // dialog.
        chat.findViewById(R.id.iv_audio_call).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(chat.getString(R.string.text_call_user_offline), ShadowToast.getTextOfLatestToast());
        assertFalse(loading.isShowing());

        // The next start of the app reads the stored agreement, and the launcher asks no more.
        MyApplication next = new MyApplication();
        // A second application on the same base context reads the same SharedPreferences,
        // including the stored agreement.
        next.attachBaseContext(app.getBaseContext());
        next.onCreate();
        assertSame(next, NimUIKit.getContext());
        // The crash reporter is given the application context, whereas NIM and the analytics SDK
        // get the application object itself.
        assertSame(next.getApplicationContext(), CrashReport.initContext);
        assertSame(next, UMConfigure.initContext);
        // The shown-dialog count is taken before the launch. The equal count after it shows the
        // launcher opened no new dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        assertFalse(Robolectric.buildActivity(MainActivity.class, launch).setup().get().isFinishing());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void routeOpensItsScreenWithExtras() {
        // Route and extras are passed on to the started Intent unchanged.
        RouterManager.navigate(new RouterRequest(app, "tzxs:///chat_user_detail").putExtra("user_id", "42"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatUserDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("42", started.getStringExtra("user_id"));
        // FLAG_ACTIVITY_NEW_TASK is needed because the route starts the activity from the
        // application context rather than from an activity.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // An unknown route starts nothing and throws nothing.
        RouterManager.openUrl(app, "tzxs:///no_such_screen");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void screenOpenedBeforeMainRestartsToMain() {
        // With isKilled set, a non-main screen finishes itself and restarts MainActivity with
        // FLAG_ACTIVITY_CLEAR_TOP.
        MyApplication.isKilled = true;
        ChatUserDetailActivity detail = Robolectric.buildActivity(ChatUserDetailActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.isFinishing());
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
