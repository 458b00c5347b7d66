/*
 * Chat screen. createChatFragment, called from the base onCreate, reads the target id, title,
 * online-service and envelope extras from the launching intent, passes them as arguments to a new
 * ChatFragment and places it in the chat container. While the activity exists it observes custom
 * notifications from the NIM SDK and acts only on peer-to-peer ones for its own target, and only
 * while resumed. startCall asks the call worker whether the user can be called, and
 * onCallAvailable then starts an audio or video call or shows an offline message. Back presses go
 * to the fragment first.
 */
package com.sydatra.ssclubm.nim.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.sydatra.mz.CallTypeHelper;
import com.sydatra.mz.PrivacyPolicy;
import com.sydatra.mz.ServiceLocator;
import com.sydatra.mz.ToastUtil;
import com.sydatra.ssclubm.R;
import com.sydatra.ssclubm.avcall.AvCallHelper;
import com.sydatra.ssclubm.nim.BaseChatActivity;
import com.sydatra.ssclubm.utils.loading.LoadingDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.bean.ChatUserInfo;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.sankuai.waimai.router.annotation.RouterUri;

@RouterUri(path = "/chat")
public class ChatActivity extends BaseChatActivity {

    /**
     * Intent extra keys, reused unchanged as the fragment's argument keys.
     */
    public static final String targetIdKey = "TARGETID";
    public static final String convTitleKey = "CONV_TITLE";
    public static final String onlineServiceKey = "IS_ONLINE_SERVICE";

    public static final String fromEnvelopeKey = "is_From_Get_ENVELOPE";
    public static final String envelopeIdKey = "envelope_id";
    private static final int requestCodeEnvelope = 4131;
    private static final int requestCodeTransfer = 4132;
    private static final int requestCodeCall = 4133;
    private static final int requestCodeHangup = 4134;

    private Context context;
    /**
     * Same instance the base class stores from createChatFragment; kept here because the base
     * field is private.
     */
    private ChatFragment chatFragment;


    private ChatUserInfo userInfo;
    /**
     * Call type chosen in startCall and read when availability comes back; defaults to video.
     */
    private boolean videoCall = true;
    /**
     * True between onResume and onStop; commands arriving outside that window are dropped.
     */
    private boolean resumed = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing FLAG_SECURE lets this window appear in screenshots and recent-apps thumbnails.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        context = this;
        setContentView(R.layout.activity_chat);

        // Registered here and removed in onDestroy with the same observer instance, so the two
        // calls must stay paired.
        registerObservers(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        registerObservers(false);
    }


    private void registerObservers(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeCustomNotification(messageObserver, register);
    }

    private Observer<CustomNotification> messageObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification message) {
            // Only peer-to-peer notifications whose session id equals this chat's targetId get
            // through.
            if (!targetId.equals(message.getSessionId()) || message.getSessionType() != SessionTypeEnum.P2P) {
                return;
            }

            onCommandReceived(message);
        }
    };

    @Override
    public ChatFragment createChatFragment() {
        Intent intent = getIntent();
        boolean isOnlineService = intent.getBooleanExtra(onlineServiceKey, false);

        boolean isFromGetEnvelope = intent.getBooleanExtra(fromEnvelopeKey, false);
        String envelopeID = intent.getStringExtra(envelopeIdKey);

        // Also sets the base class's public targetId, which the notification observer compares
        // against.
        targetId = intent.getStringExtra(targetIdKey);
        String convTitle = intent.getStringExtra(convTitleKey);
        chatFragment = new ChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString(convTitleKey, convTitle);
        bundle.putString(targetIdKey, targetId);
        bundle.putBoolean(onlineServiceKey, isOnlineService);

        bundle.putBoolean(fromEnvelopeKey, isFromGetEnvelope);
        bundle.putString(envelopeIdKey, envelopeID);

        chatFragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.chat_fragment_container, chatFragment);

        try {
            // commit is asynchronous, so the transaction executes after onCreate has called
            // setContentView and the container exists; any exception from commit is swallowed.
            transaction.commit();
        } catch (Exception e) {

        }
        return chatFragment;
    }

    /**
     * Stores the user and call type for onCallAvailable, asks the call worker to check the user,
     * and shows a loading dialog that onCallAvailable dismisses.
     */
    public void startCall(ChatUserInfo userInfo, boolean videoCall) {
        this.userInfo = userInfo;
        this.videoCall = videoCall;
        getAvCallWorker().checkCallAvailable(userInfo.userId);
        LoadingDialog.show(this);
    }

    /**
     * The content is parsed as JSON with an integer id: {"id":1} shows a long "other side is
     * typing" toast, any other id (a missing id reads as 0) shows the raw content, and content
     * that fails to parse is ignored.
     */
    public void onCommandReceived(CustomNotification command) {
        if (!resumed) {
            return;
        }

        String content = command.getContent();
        try {
            int id = JSON.parseObject(content).getIntValue("id");
            if (id == 1) {
                ToastHelper.showToastLong(this, "对方正在输入...");
            } else {
                ToastHelper.showToast(this, "command: " + content);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCallAvailable(String channelId, boolean available) {
        // Dismisses the loading dialog shown by startCall; the rest runs on the UI thread.
        super.onCallAvailable(channelId, available);

        LoadingDialog.dismiss();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (available) {
                    PrivacyPolicy privacyDataService = ServiceLocator.get(PrivacyPolicy.class);
                    // isVideoCall is set before the clone, so the copy handed to AvCallHelper
                    // carries "1" or "0".
                    userInfo.isVideoCall = videoCall ? "1" : "0";

                    try {
                        // If cloning fails, AvCallHelper.callUserInfo keeps its previous value and
                        // the call still starts.
                        AvCallHelper.callUserInfo = (ChatUserInfo) userInfo.clone();
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }

                    // The caller id comes from the privacy service's current user, and the call
                    // type follows videoCall.
                    getAvCallWorker().startCall(userInfo.userId, privacyDataService.getUserInfo().getId(), CallTypeHelper.toCallType(videoCall));
                } else {
                    ToastUtil.show(context, R.string.text_call_user_offline);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The fragment may consume the back press; otherwise default handling runs.
        if (chatFragment == null || !chatFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean isSessionEnabled() {
        return true;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Posts a null event on a fixed bus channel each time the activity restarts after being
        // stopped.
        LiveEventBus.get("0o000Bo0000BbbWeEBB0b0BbB0kkBBbBbBbBB").post(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        resumed = false;
    }
}
