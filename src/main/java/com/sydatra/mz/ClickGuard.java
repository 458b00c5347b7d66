package com.sydatra.mz;

import android.os.SystemClock;

/** Drops a tap that comes less than MIN_INTERVAL ms after the last one that went through. */
public class ClickGuard {
    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime = -MIN_INTERVAL;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
