/*
 * Stand-in for Agora RTC's RtcEngine (see IRtcEngineEventHandler): one engine per process, no
 * media.
 */
package io.agora.rtc;

import android.content.Context;

public abstract class RtcEngine {
    private static RtcEngine instance;

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (instance == null) {
            instance = new RtcEngine() {
            };
        }
        return instance;
    }

    public static synchronized void destroy() {
        instance = null;
    }
}
