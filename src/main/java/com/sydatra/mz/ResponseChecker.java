package com.sydatra.mz;

import android.content.Context;

import com.sydatra.ssclubm.R;

public class ResponseChecker {

    /** True for code "200"; else toasts why: the network error text for "-2", else the server's message. */
    public static boolean check(Context context, ApiResponse<?> response) {
        if (response != null && "200".equals(response.getCode())) {
            return true;
        }
        if (response == null || "-2".equals(response.getCode())) {
            ToastUtil.show(context, R.string.text_list_net_error);
        } else {
            ToastUtil.show(context, response.getMessage());
        }
        return false;
    }
}
