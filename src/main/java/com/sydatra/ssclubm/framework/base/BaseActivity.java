/*
 * Base screen that receives audio and video call events from the application's worker thread and
 * shows the incoming-call dialog. onCreate registers a receiver for system-dialog-close
 * broadcasts, whose listener flags a home-key press. The hasStop flag is set on pause and cleared
 * again on return. When the user has agreed to the privacy rules, the screen adds itself to
 * AvCallManager as an event handler in onStart, onRestart and onResume, and removes itself in
 * onStop; under the same condition the worker thread is started 500 ms after onPostCreate.
 * Incoming invitations are handled one at a time through RtmManager.pendingInvitation, which this
 * class sets on receipt and clears on cancel, close or a failed dialog.
 */
package com.sydatra.ssclubm.framework.base;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.sydatra.core.AvCallEventHandler;
import com.sydatra.mz.LogUtil;
import com.sydatra.core.RtmManager;
import com.sydatra.mz.ServiceLocator;
import com.sydatra.mz.ToastUtil;
import com.sydatra.core.UserService;
import com.sydatra.ssclubm.MyApplication;
import com.sydatra.ssclubm.R;
import com.sydatra.ssclubm.avcall.AvCallHelper;
import com.sydatra.ssclubm.avcall.AvCallManager;
import com.sydatra.ssclubm.avcall.AvCallWorkerThread;
import com.sydatra.ssclubm.framework.websocket.WebSocketManager;
import com.sydatra.ssclubm.receiver.HomeWatcherReceiver;
import com.sydatra.ssclubm.ui.avcall.AVIncomingCallDialogFragment;
import com.sydatra.ssclubm.ui.login.bean.AbsUserInfo;
import com.sydatra.ssclubm.utils.AlertDialogUtil;
import com.sydatra.ssclubm.utils.JsonUtil;
import com.sydatra.ssclubm.utils.ThreadUtil;
import com.netease.nim.uikit.common.bean.ChatUserInfo;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;

public abstract class BaseActivity extends AbsActivity implements AvCallEventHandler {
    /**
     * The incoming-call dialog currently shown. It is stored when an invitation opens one, and set
     * back to null when the caller cancels or the invitation closes.
     */
    private AVIncomingCallDialogFragment avCallFragment;
    private Handler handler;
    private boolean hasClickHomeKey;
    /**
     * True from onPause until resumeFromBackground runs again.
     */
    private boolean hasStop;
    /**
     * Null until onCreate registers the receiver; unregisterHomeWatcher checks for that.
     */
    private HomeWatcherReceiver homeWatcher;
    /**
     * Looked up once, when the activity is constructed, and reused by the lifecycle methods.
     */
    private UserService userService;

    public BaseActivity() {
        this.handler = new Handler();
        this.userService = ServiceLocator.get(UserService.class);
        this.homeWatcher = null;
        this.hasStop = false;
        this.hasClickHomeKey = false;
    }

    /**
     * These static accessors let the anonymous Runnables and listeners below read and write the
     * private fields. The setters return the value they store.
     */
    public static UserService getUserService(BaseActivity baseActivity) {
        return baseActivity.userService;
    }

    public static boolean isClickHomeKey(BaseActivity baseActivity) {
        return baseActivity.hasClickHomeKey;
    }

    public static boolean setClickHomeKey(BaseActivity baseActivity, boolean clicked) {
        baseActivity.hasClickHomeKey = clicked;
        return clicked;
    }

    public static boolean isStopped(BaseActivity baseActivity) {
        return baseActivity.hasStop;
    }

    public static AVIncomingCallDialogFragment getAvCallUi(BaseActivity baseActivity) {
        return baseActivity.avCallFragment;
    }

    public static AVIncomingCallDialogFragment setAvCallUi(BaseActivity baseActivity, AVIncomingCallDialogFragment dialog) {
        baseActivity.avCallFragment = dialog;
        return dialog;
    }

    /**
     * Undoes onStop's removal of this handler and resets both flags. A restart calls onRestart,
     * onStart and onResume in turn, and each one runs this method.
     */
    private void resumeFromBackground() {
        getAvCallManager().addEventHandler(this);
        this.hasStop = false;
        this.hasClickHomeKey = false;
        LogUtil.d(this.tag, "onRestart hasStop = " + this.hasStop + "，hasClickHomeKey = " + this.hasClickHomeKey);
    }

    private void registerHomeWatcher(Context context) {
        this.homeWatcher = new HomeWatcherReceiver();
        IntentFilter intentFilter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        // The receiver gets the system-dialog-close broadcast; the listener attached below only
        // sets hasClickHomeKey.
        context.registerReceiver(this.homeWatcher, intentFilter);
        this.homeWatcher.setOnHomePressedListener(new HomeWatcherReceiver.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                BaseActivity.setClickHomeKey(BaseActivity.this, true);
                LogUtil.d(BaseActivity.this.tag, "receiver hasStop = " + BaseActivity.isStopped(BaseActivity.this) + "，hasClickHomeKey = " + BaseActivity.isClickHomeKey(BaseActivity.this));
            }
        });
    }

    private void unregisterHomeWatcher(Context context) {
        if (this.homeWatcher != null) {
            context.unregisterReceiver(this.homeWatcher);
        }
    }

    public final RtmManager getRtmManager() {
        // None of these getters caches its result; each call goes back to the application's
        // current worker thread.
        return ((MyApplication) getApplication()).getWorkerThread().getRtmManager();
    }

    public final AvCallManager getAvCallManager() {
        return ((MyApplication) getApplication()).getWorkerThread().getAvCallManager();
    }

    public RtcEngine getRtcEngine() {
        return ((MyApplication) getApplication()).getWorkerThread().getRtcEngine();
    }

    public final AvCallWorkerThread getAvCallWorker() {
        return ((MyApplication) getApplication()).getWorkerThread();
    }

    @Override
    public void onRemoteInvitationClosed(RemoteInvitation remoteInvitation) {
        // pendingInvitation is cleared at once, before the UI work runs, so an invitation that
        // arrives in the meantime is no longer turned down as a second pending call.
        getRtmManager().pendingInvitation = null;
        ThreadUtil.Companion.runOnUi(new Runnable() {
            @Override
            public void run() {
                // The dialog can be null here, for example when the invitation content did not
                // parse and no dialog opened.
                if (BaseActivity.getAvCallUi(BaseActivity.this) != null) {
                    BaseActivity.getAvCallUi(BaseActivity.this).close(remoteInvitation);
                    BaseActivity.setAvCallUi(BaseActivity.this, null);
                }
            }
        });
    }

    @Override
    public void onCallStatusChanged(int status, int reason) {
        ThreadUtil.Companion.runOnUi(new Runnable() {
            @Override
            public void run() {
                // Status changes reach the dialog only while it is showing; otherwise they are
                // dropped.
                if (BaseActivity.getAvCallUi(BaseActivity.this) != null && BaseActivity.getAvCallUi(BaseActivity.this).isShowing()) {
                    BaseActivity.getAvCallUi(BaseActivity.this).updateStatus(status, reason);
                }
            }
        });
    }

    @Override
    public void onLocalInvitationSent(LocalInvitation invitation) {
        runOnUiThread(new Runnable() { 
            @Override
            public void run() {
                AbsUserInfo sfUserInfo = ServiceLocator.get(UserService.class).getUserInfo();
                // Once an invitation has been sent, the caller's own call screen opens in
                // MAKE_CALL mode with the user's id turned into a string, plus the callee id and
                // channel from the invitation.
                AvCallHelper.openCallScreen(BaseActivity.this, "" + sfUserInfo.getId(), invitation.getCalleeId(), invitation.getChannelId(), AvCallHelper.MAKE_CALL);
                LogUtil.d(BaseActivity.this.tag, "myid = " + sfUserInfo.getId() + ",remoteId = " + invitation.getCalleeId() + ",channel = " + invitation.getChannelId() + "，chatUserInfo = " + invitation.getContent());
            }
        });
    }

    @Override
    public void onRemoteInvitationReceived(RemoteInvitation invitation) {
        LogUtil.d("BaseActivity1111", invitation.toString() + "111111");
        // Another invitation is already pending, so this one is turned down; the same invitation,
        // already taken by another started screen, is left to it.
        if (getRtmManager().pendingInvitation != null) {
            LogUtil.d("BaseActivity1111", invitation.toString() + "222222");
            // This compares references, so a different object describing the same call is still
            // refused.
            if (getRtmManager().pendingInvitation != invitation) {
                getAvCallWorker().refuseRemoteInvitation(invitation);
            }
            return;
        }
        // The invitation is stored before the dialog is posted, so a second invitation that
        // arrives before the UI thread runs is refused.
        getRtmManager().pendingInvitation = invitation;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String content = invitation.getContent();
                AVIncomingCallDialogFragment dialog = null;
                // The content carries the caller's ChatUserInfo as JSON. No dialog opens when it
                // is empty or does not parse, and the invitation stops being pending.
                if (!TextUtils.isEmpty(content)) {
                    ChatUserInfo info = JsonUtil.fromJson(content, ChatUserInfo.class);
                    if (info != null) {
                        ServiceLocator.get(UserService.class).getUserInfo();
                        BaseActivity activity = BaseActivity.this;
                        dialog = AlertDialogUtil.showAvIncomingCallDialog(activity, info, invitation);
                        BaseActivity.setAvCallUi(activity, dialog);
                    }
                }
                if (dialog == null) {
                    getRtmManager().pendingInvitation = null;
                }
            }
        });
        // This runs on the calling thread, usually before the posted dialog code has run.
        LogUtil.d(this.tag, "onInvitationReceived " + invitation + " " + invitation.getChannelId() + " channel = " + invitation.getContent() + " callerId = " + invitation.getCallerId() + " " + invitation.getResponse());
    }

    @Override
    public void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult lastmileProbeResult) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The receiver is registered on every creation; onDestroy unregisters it.
        super.onCreate(savedInstanceState);
        registerHomeWatcher(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistration is skipped when MyApplication.isKilled is set.
        if (!MyApplication.isKilled) {
            unregisterHomeWatcher(this);
        }
    }

    @Override
    public void onLocalInvitationAccepted(LocalInvitation invitation, String response) {
    }

    @Override
    public void onLocalInvitationCanceled(LocalInvitation invitation) {
    }

    @Override
    public void onLocalInvitationRefused(LocalInvitation invitation, String response) {
        // The refusal is recorded in AvCallHelper.callRefused, and the user sees a toast with the
        // call-failure text.
        AvCallHelper.callRefused = true;
        ToastUtil.show(this, R.string.text_video_call_set_fail);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The screen is marked stopped as soon as it pauses, before onStop.
        this.hasStop = true;
        LogUtil.d(this.tag, "onStop hasStop = " + this.hasStop + "，hasClickHomeKey = " + this.hasClickHomeKey);
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The worker thread is initialised 500 ms after creation on this activity's Handler. It is
        // skipped if the screen is finishing by then or the privacy rules have not been agreed.
        this.handler.postDelayed(new Runnable() { 
            @Override
            public void run() {
                if (BaseActivity.this.isFinishing()) {
                    return;
                }
                if (BaseActivity.getUserService(BaseActivity.this).hasAggreePrivateRule()) {
                    ((MyApplication) BaseActivity.this.getApplication()).initWorkerThread();
                }
            }
        }, 500L);
    }

    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {
        // As with a closed invitation, the pending slot is freed before the dialog is told about
        // the cancel.
        getRtmManager().pendingInvitation = null;
        ThreadUtil.Companion.runOnUi(new Runnable() {
            @Override
            public void run() {
                if (BaseActivity.getAvCallUi(BaseActivity.this) != null) {
                    BaseActivity.getAvCallUi(BaseActivity.this).onCanceled(remoteInvitation);
                    BaseActivity.setAvCallUi(BaseActivity.this, null);
                }
            }
        });
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Call events are re-subscribed only after privacy agreement, matching the condition used
        // for removal in onStop.
        if (this.userService.hasAggreePrivateRule()) {
            resumeFromBackground();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.userService.hasAggreePrivateRule()) {
            resumeFromBackground();
        }
        // The WebSocket is reconnected on every resume where it is not connected, whether or not
        // the privacy rules have been agreed.
        if (!WebSocketManager.Companion.getInstance().isConnected()) {
            WebSocketManager.Companion.getInstance().connect();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.userService.hasAggreePrivateRule()) {
            resumeFromBackground();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // A stopped screen receives no call events until it comes back to the front.
        if (this.userService.hasAggreePrivateRule()) {
            // A stopped screen gets no call events until it returns to the front.
            getAvCallManager().removeEventHandler(this);
        }
    }

    @Override
    public void logout() {
        // The call worker is released first; the base logout then releases the video players and
        // finishes the activity.
        getAvCallWorker().release();
        super.logout();
    }

    /**
     * This and the other empty AvCallEventHandler callbacks ignore the event here; a screen that
     * needs one overrides it.
     */
    @Override
    public void onPeerOnlineStatus(String peerId, boolean online) {
    }

    @Override
    public void onRtcStreamEvent(String channel, int uid, String event, int code, int value, int elapsed) {
    }

    @Override
    public void onPeerEvent(String event) {
    }

    @Override
    public void onUserOffline(int uid, int reason) {
    }

    @Override
    public void onRtcError(int error) {
    }

    @Override
    public void onExtraCallback(int type, Object... data) {
    }

    @Override
    public void onCallAvailable(String channelId, boolean available) {
    }

    @Override
    public void onVideoSizeChanged(int uid, int width, int height, int rotation) {
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    @Override
    public void onRtmFailure(String operation, ErrorInfo errorInfo) {
    }
}
