package com.sydatra.mz;

/** Ticks of a VerCodeTimer countdown: the time left as hours, minutes and seconds (s counts from 0). */
public interface CountDownListener {
    void onTick(String flag, int state, long h, long m, long s);

    void onFinish(String flag);
}
