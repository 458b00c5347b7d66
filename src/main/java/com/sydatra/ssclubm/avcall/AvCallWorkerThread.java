package com.sydatra.ssclubm.avcall;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.sydatra.core.AvCallEventHandler;
import com.sydatra.core.RtmManager;
import com.sydatra.mz.LogUtil;
import com.sydatra.ssclubm.R;

import io.agora.rtc.RtcEngine;
import io.agora.rtm.RemoteInvitation;

/** The thread the call engines live on; ready once its looper runs. */
public class AvCallWorkerThread extends HandlerThread {
    private final Context context;
    private final RtmManager rtmManager = new RtmManager();
    private final AvCallManager avCallManager = new AvCallManager();
    private RtcEngine rtcEngine;

    public AvCallWorkerThread(Context context) {
        super("AvCallWorkerThread");
        this.context = context;
    }

    /** Blocks until the thread's looper is up. */
    public void waitForReady() {
        getLooper();
    }

    public RtmManager getRtmManager() {
        return rtmManager;
    }

    public AvCallManager getAvCallManager() {
        return avCallManager;
    }

    public synchronized RtcEngine getRtcEngine() {
        if (rtcEngine == null) {
            rtcEngine = RtcEngine.create(context, context.getString(R.string.agora_app_id), avCallManager);
        }
        return rtcEngine;
    }

    /** A second caller while one is being answered; the RTM stand-in has no peer to tell. */
    public void refuseRemoteInvitation(RemoteInvitation invitation) {
        LogUtil.d("AvCallWorkerThread", "refused " + invitation.getCallerId());
    }

    /**
     * The answer comes later (posted to the main thread) to the screens' onCallAvailable: the RTM
     * stand-in has no peer online, so it is no.
     */
    public void checkCallAvailable(String userId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (AvCallEventHandler handler : avCallManager.handlers) {
                handler.onCallAvailable(null, false);
            }
        });
    }

    /** Places the call; the RTM stand-in sends no invitation. */
    public void startCall(String calleeId, String myId, int callType) {
        LogUtil.d("AvCallWorkerThread", "call " + calleeId + " from " + myId + ", type " + callType);
    }

    public synchronized void release() {
        if (rtcEngine != null) {
            RtcEngine.destroy();
            rtcEngine = null;
        }
        quitSafely();
    }
}
