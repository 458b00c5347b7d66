/*
 * Drives call events through the handlers registered with the worker thread's AvCallManager, as
 * the SDK would. The tests check which screen rings, what refusing, cancelling and answering do,
 * and how the video bottom bar reports its toggles. launch stores user 10002 and marks the privacy
 * rule agreed before MainActivity is built. Events are delivered on the test thread, then the main
 * looper is drained so UI work posted by the handlers runs before the assertions.
 */
package com.sydatra.ssclubm.avcall;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sydatra.core.AvCallEventHandler;
import com.sydatra.localserver.LocalServer;
import com.sydatra.mz.RouterManager;
import com.sydatra.mz.RouterRequest;
import com.sydatra.mz.PrivacyPolicy;
import com.sydatra.mz.ServiceLocator;
import com.sydatra.ssclubm.MyApplication;
import com.sydatra.ssclubm.R;
import com.sydatra.ssclubm.nim.chat.ChatActivity;
import com.sydatra.ssclubm.nim.gift.VideoBottomView;
import com.sydatra.ssclubm.ui.avcall.AVCallActivity;
import com.sydatra.ssclubm.ui.avcall.AVIncomingCallDialogFragment;
import com.sydatra.ssclubm.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import io.agora.rtm.RemoteInvitation;

@RunWith(RobolectricTestRunner.class)
public class AvCallTest {
    /**
     * The cast holds because the test application, TestMyApplication, extends MyApplication.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    /** Signed in as 10002, the privacy rule agreed: the launcher screen registers for call events. */
    private FragmentActivity openMain() {
        return launch().get();
    }

    private ActivityController<MainActivity> launch() {
        // The user and the agreement flag must both be in place before the screen is built.
        app.getSharedPreferences("user_store", 0).edit().putString("user_info", "{\"uuid\":\"10002\",\"nickname\":\"阿杰\"}").commit();
        ServiceLocator.get(PrivacyPolicy.class).setHasShowAggreePrivateRuleDialog(true);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** 小雨 (10001) calls on the channel. */
    private static RemoteInvitation invitation(String channel) {
        // Each invitation comes from 10001. The content JSON carries the nickname that the ringing
        // dialog shows.
        return new RemoteInvitation() {
            public String getCallerId() { return "10001"; }
            public String getChannelId() { return channel; }
            public String getContent() { return "{\"userId\":\"10001\",\"nickName\":\"小雨\"}"; }
            public String getResponse() { return ""; }
        };
    }

    /** Hands an event to the registered screens, as the SDK would; returns the ringing dialog, if any. */
    private AVIncomingCallDialogFragment event(FragmentActivity screen, Consumer<AvCallEventHandler> event) {
        // Calls every registered handler in turn on the calling thread. The method returns null
        // when no ringing dialog is attached to the given screen.
        app.getWorkerThread().getAvCallManager().handlers.forEach(event);
        shadowOf(getMainLooper()).idle();
        return (AVIncomingCallDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("AVIncomingCallDialogFragment");
    }

    private static void tap(AVIncomingCallDialogFragment dialog, int id) {
        // getView is only non-null while the dialog is attached, so tap needs a dialog that is
        // still showing.
        dialog.getView().findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void declinedOrCancelledInvitationLetsTheNextOneRing() {
        FragmentActivity main = openMain();
        AVIncomingCallDialogFragment dialog = event(main, h -> h.onRemoteInvitationReceived(invitation("c1")));
        assertEquals("小雨 邀请你视频通话", ((TextView) dialog.getView().findViewById(R.id.tv_nick_name)).getText().toString());
        // Refusing removes the dialog and logs "refused 10001" under the AvCallWorkerThread tag.
        tap(dialog, R.id.btn_refuse);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("AVIncomingCallDialogFragment"));
        assertEquals("refused 10001", ShadowLog.getLogsForTag("AvCallWorkerThread").get(0).msg);

        RemoteInvitation second = invitation("c2");
        assertTrue(event(main, h -> h.onRemoteInvitationReceived(second)).isShowing());
        // Cancelling the invitation that is ringing removes its dialog, so the lookup returns
        // null.
        assertNull(event(main, h -> h.onRemoteInvitationCanceled(second)));
        // The third invitation rings because no dialog is showing any more.
        assertTrue(event(main, h -> h.onRemoteInvitationReceived(invitation("c3"))).isShowing());
        // Only the explicit refusal was logged, so the cancellation did not count as a refusal.
        assertEquals(1, ShadowLog.getLogsForTag("AvCallWorkerThread").size());
    }

    @Test
    public void answerOpensCallScreenAsCallee() {
        FragmentActivity main = openMain();
        // Answering starts AVCallActivity as the callee and removes the ringing dialog.
        tap(event(main, h -> h.onRemoteInvitationReceived(invitation("c9"))), R.id.btn_answer);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AVCallActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("10002", started.getStringExtra("ecUID"));
        assertEquals("10001", started.getStringExtra("exSubscriber"));
        assertEquals("c9", started.getStringExtra("ecHANEL"));
        // The default 0 makes a missing extra fail the comparison with RECEIVE_CALL.
        assertEquals(AvCallHelper.RECEIVE_CALL, started.getIntExtra("ecxxMakeOrRece", 0));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("AVIncomingCallDialogFragment"));
        assertFalse(Robolectric.buildActivity(AVCallActivity.class, started).setup().get().isFinishing());
    }

    @Test
    public void refusalFromTheSdkThreadShowsItsToast() throws Exception {
        openMain();
        // callRefused is static, so it is reset before the event to make the check below depend on
        // this test.
        AvCallHelper.callRefused = false;
        // Delivers the refusal on a separate thread, as the SDK does. The flag is already set when
        // that thread ends, but the toast appears only after the main looper is drained.
        Thread sdk = new Thread(() -> app.getWorkerThread().getAvCallManager().handlers.forEach(h -> h.onLocalInvitationRefused(null, "busy")));
        sdk.start();
        sdk.join();
        assertTrue(AvCallHelper.callRefused);
        shadowOf(getMainLooper()).idle();
        assertEquals("对方拒绝了你的视频通话", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void invitationRingsOnTheScreenInFrontOnly() {
        // The chat screen makes requests, so the base URL is pointed at the local server first.
        System.setProperty("ssclubm.baseUrl", LocalServer.start().baseUrl());
        ActivityController<MainActivity> main = launch();
        RouterManager.navigate(new RouterRequest(app, "tzxs:///chat").putExtra("TARGETID", "10001").putExtra("CONV_TITLE", "小雨"));
        // Main is paused, saved and stopped in the order Android uses when another screen covers
        // it, so that chat is the only started screen.
        main.pause().saveInstanceState(new Bundle()).stop();
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(app).getNextStartedActivity()).setup();

        AVIncomingCallDialogFragment dialog = event(chat.get(), h -> h.onRemoteInvitationReceived(invitation("c4")));
        assertTrue(dialog.isShowing());
        assertNull(main.get().getSupportFragmentManager().findFragmentByTag("AVIncomingCallDialogFragment"));
        // Nothing was refused, because one screen was free to ring.
        assertTrue(ShadowLog.getLogsForTag("AvCallWorkerThread").isEmpty());
        tap(dialog, R.id.btn_answer);
        assertEquals(AVCallActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Once chat is destroyed and main is restarted and resumed, main rings again.
        chat.pause().stop().destroy();
        main.restart().resume();
        assertTrue(event(main.get(), h -> h.onRemoteInvitationReceived(invitation("c5"))).isShowing());
    }

    @Test
    public void invitationReachingTwoStartedScreensRingsAndIsNotRefused() {
        System.setProperty("ssclubm.baseUrl", LocalServer.start().baseUrl());
        FragmentActivity main = openMain();
        RouterManager.navigate(new RouterRequest(app, "tzxs:///chat").putExtra("TARGETID", "10001").putExtra("CONV_TITLE", "小雨"));
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(app).getNextStartedActivity()).setup();

        RemoteInvitation call = invitation("c6");
        // Main is still started while chat is set up, so both screens get the event.
        event(chat.get(), h -> h.onRemoteInvitationReceived(call)); // main not stopped yet
        assertTrue(ShadowLog.getLogsForTag("AvCallWorkerThread").isEmpty());
        assertTrue(((AVIncomingCallDialogFragment) main.getSupportFragmentManager().findFragmentByTag("AVIncomingCallDialogFragment")).isShowing());
    }

    @Test
    public void bottomBarButtonsReachTheirToggles() {
        VideoBottomView bar = new VideoBottomView(app);
        List<String> heard = new ArrayList<>();
        bar.setOnBottomBtnClickListener(new VideoBottomView.OnBottomBtnClickListener() {
            public void onSpeakerChanged(boolean speakerOn) { heard.add("speaker " + speakerOn); }
            public void onMuteChanged(boolean mute) { heard.add("mute " + mute); }
            public void onCameraChanged(boolean cameraOff) { heard.add("cameraOff " + cameraOff); }
            public void onFlipCamera() { heard.add("flip"); }
        });
        // Mute is tapped twice to show it toggles. Each listener call reports the new state: the
        // speaker starts on, so its first tap reports false.
        for (int id : new int[]{R.id.iv_av_speaker, R.id.iv_av_mute, R.id.iv_av_camera, R.id.iv_av_flip, R.id.iv_av_mute}) {
            bar.findViewById(id).performClick();
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // taps apart
        }
        assertEquals(Arrays.asList("speaker false", "mute true", "cameraOff true", "flip", "mute false"), heard);
    }
}
