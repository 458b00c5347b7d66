package com.sydatra.ssclubm.utils.time;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.sydatra.mz.CountDownListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Verification-code countdowns, one per flag. A countdown keeps running when its screen stops
 * listening (cancel), so a screen opened again can show it with start(flag, ...).
 */
public class VerCodeTimer {
    private static final Map<String, Long> END_TIMES = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long intervalMs;
    private final long totalMs;

    public VerCodeTimer(long intervalMs, long totalMs) {
        this.intervalMs = intervalMs;
        this.totalMs = totalMs;
    }

    /** Starts the flag's countdown, or resumes showing it while it runs; ticks on the main thread. */
    public void start(String flag, int state, int unused, CountDownListener listener) {
        handler.removeCallbacksAndMessages(null);
        if (!isRunning(flag)) {
            END_TIMES.put(flag, SystemClock.elapsedRealtime() + totalMs);
        }
        tick(flag, state, listener);
    }

    private void tick(String flag, int state, CountDownListener listener) {
        long left = END_TIMES.get(flag) - SystemClock.elapsedRealtime();
        if (left <= 0) {
            END_TIMES.remove(flag);
            listener.onFinish(flag);
            return;
        }
        long seconds = (left - 1) / 1000;
        listener.onTick(flag, state, seconds / 3600, seconds / 60 % 60, seconds % 60);
        handler.postDelayed(() -> tick(flag, state, listener), Math.min(intervalMs, left));
    }

    public boolean isRunning(String flag) {
        Long end = END_TIMES.get(flag);
        return end != null && end > SystemClock.elapsedRealtime();
    }

    /** Stops the ticks to this screen's listener; the countdown itself goes on. */
    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }
}
