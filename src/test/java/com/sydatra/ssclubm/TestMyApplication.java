package com.sydatra.ssclubm;

import com.bumptech.glide.request.target.ViewTarget;
import com.sydatra.mz.ClickGuard;

import java.lang.reflect.Field;

/**
 * Robolectric creates the manifest's application anew for each test, in one process: Glide's
 * ViewTarget keeps "a request was made" in a static field, so MyApplication.onCreate's setTagId
 * (once per process on a device) would refuse after any test that loaded an image. Robolectric
 * uses this class in place of MyApplication; it clears that field, then starts MyApplication.
 * Likewise ClickGuard's last tap time: each test's clock starts again at the same time, so a tap
 * in one test would drop the first tap of the next.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        try {
            Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
            used.setAccessible(true);
            used.setBoolean(null, false);
            Field lastTap = ClickGuard.class.getDeclaredField("lastClickTime");
            lastTap.setAccessible(true);
            lastTap.setLong(null, -500);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
