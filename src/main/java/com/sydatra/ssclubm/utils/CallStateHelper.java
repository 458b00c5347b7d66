/*
 * Reports whether AppState counts at least one active call.
 */
package com.sydatra.ssclubm.utils;

import com.sydatra.mz.AppState;

class CallStateHelper {
    static boolean isInCall() {
        return AppState.activeCallCount > 0;
    }
}
