package com.netease.nim.uikit.business.contact.core.query;

import android.content.Context;

/** Pinyin of contact names, for searching contacts; the table comes with contact search. */
public class PinYin {
    private static Context context;

    public static void init(Context context) {
        PinYin.context = context.getApplicationContext();
    }

    /** Checks that init ran. */
    public static boolean validate() {
        return context != null;
    }
}
