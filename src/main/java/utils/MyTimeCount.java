/*
 * Wraps CountDownTimer so that neither callback reaches the caller once the activity is finishing.
 * Starting and cancelling the timer stay with the caller.
 */
package utils;

import android.app.Activity;
import android.os.CountDownTimer;

/**
 * 倒计时：每个间隔回调剩余毫秒，结束时回调；页面已关闭则不再回调
 */
public class MyTimeCount extends CountDownTimer {
    private final Activity activity;
    private final OnTick onTick;
    private final Runnable onFinish;

    public MyTimeCount(long millisInFuture, long interval, Activity activity, OnTick onTick, Runnable onFinish) {
        super(millisInFuture, interval);
        this.activity = activity;
        this.onTick = onTick;
        this.onFinish = onFinish;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Only isFinishing is checked, so an activity being destroyed without finishing still
        // receives ticks.
        if (!activity.isFinishing()) {
            onTick.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (!activity.isFinishing()) {
            onFinish.run();
        }
    }

    public interface OnTick {
        void onTick(long millisUntilFinished);
    }
}
