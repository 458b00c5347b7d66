/* Stand-in for Aliyun's real-person verification SDK (vendor AAR only; native + servers). */
package com.aliyun.aliyunface.api;

import android.content.Context;

public class ZIMFacade {
    private static Context context;

    public static void install(Context context) {
        ZIMFacade.context = context.getApplicationContext();
    }
}
