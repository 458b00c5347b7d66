package com.sydatra.ssclubm.utils

import android.os.Handler
import android.os.Looper

class ThreadUtil {
    companion object {
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        /** Runs at once on the main thread, else posts to it. */
        fun runOnUi(runnable: Runnable) {
            if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else mainHandler.post(runnable)
        }
    }
}
