/*
 * Works out the keyboard state on each global layout pass. The gap between the root view's height
 * and the bottom of the window's visible frame counts as the keyboard height when it is larger
 * than a quarter of the root height. Subclasses get a height callback on each change and
 * open/close callbacks on each transition.
 */
package com.sydatra.ssclubm.nim.chat.keyboard;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * Input bar that watches the soft keyboard: the window's visible frame shrinking by more than a
 * quarter of the screen means the keyboard is up, and that shrink is its height.
 */
public abstract class AutoHeightLayout extends RelativeLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    protected Context mContext;
    protected int softKeyboardHeight;
    private boolean softKeyboardPop;

    public AutoHeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        getWindowVisibleDisplayFrame(visible);
        int screenHeight = getRootView().getHeight();
        int height = screenHeight - visible.bottom;
        // Example: a 2000 px root with the frame bottom at 1200 gives 800 > 500, so the keyboard
        // is up with height 800. A zero bottom never counts as up.
        if (visible.bottom > 0 && height > screenHeight / 4) {
            if (height != softKeyboardHeight) {
                softKeyboardHeight = height;
                onSoftKeyboardHeightChanged(height);
            }
            if (!softKeyboardPop) {
                softKeyboardPop = true;
                onSoftPop(height);
            }
        } else if (softKeyboardPop) {
            softKeyboardPop = false;
            onSoftClose();
        }
    }

    public void onSoftPop(int height) {
    }

    public void onSoftClose() {
    }

    public abstract void onSoftKeyboardHeightChanged(int height);

    public boolean isSoftKeyboardPop() {
        return softKeyboardPop;
    }
}
