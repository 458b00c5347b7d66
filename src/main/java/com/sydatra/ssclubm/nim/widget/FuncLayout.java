/*
 * Vertical container that holds panels by integer key and shows at most one at a time.
 * toggleFuncView switches between the soft keyboard and a panel and sizes this layout to the
 * stored height. hideAllFuncView collapses it to zero. Both notify the registered listeners. A
 * stored height takes effect only at the next show.
 */
package com.sydatra.ssclubm.nim.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sydatra.mz.DensityUtil;
import com.sydatra.mz.SoftInputUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The panels under an input bar (emoticons, ...), one shown at a time in place of the soft
 * keyboard, as tall as the keyboard was (250 dp before it ever showed).
 */
public class FuncLayout extends LinearLayout {
    /**
     * Marks that no panel is shown; isOnlyShowSoftKeyboard compares against it, so it must not be
     * used as a panel key.
     */
    private static final int NONE = Integer.MIN_VALUE;
    private final SparseArray<View> funcViews = new SparseArray<>();
    private final List<OnFuncKeyBoardListener> listeners = new ArrayList<>();
    private OnFuncChangeListener onFuncChangeListener;
    private int currentFuncKey = NONE;
    private int height = DensityUtil.dpToPx(250);

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addFuncView(int key, View view) {
        // A second view for an existing key is ignored; panels are added hidden and fill the
        // layout.
        if (funcViews.get(key) == null) {
            funcViews.put(key, view);
            addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            view.setVisibility(GONE);
        }
    }

    /** Shows the key's panel; when it already shows, goes back to typing. No panel for key: nothing. */
    public void toggleFuncView(int key, boolean softKeyboardPop, EditText editText) {
        // Toggling the key that is already shown closes all panels and brings back focus and the
        // soft keyboard.
        if (currentFuncKey == key) {
            hideAllFuncView();
            editText.requestFocus();
            SoftInputUtils.showSoftInput(editText.getContext());
        } else if (funcViews.get(key) != null) {
            // The keyboard is hidden only when it is up. Then the layout is shown at the stored
            // height, and the change listener fires before the pop listeners.
            if (softKeyboardPop) {
                SoftInputUtils.hideSoftInput(editText);
            }
            for (int i = 0; i < funcViews.size(); i++) {
                funcViews.valueAt(i).setVisibility(funcViews.keyAt(i) == key ? VISIBLE : GONE);
            }
            currentFuncKey = key;
            setVisibility(true);
            if (onFuncChangeListener != null) {
                onFuncChangeListener.onFuncChange(key);
            }
            for (OnFuncKeyBoardListener listener : listeners) {
                listener.onFuncPop(height);
            }
        }
    }

    public void hideAllFuncView() {
        for (int i = 0; i < funcViews.size(); i++) {
            funcViews.valueAt(i).setVisibility(GONE);
        }
        currentFuncKey = NONE;
        setVisibility(false);
        // Close listeners fire even when no panel was shown.
        for (OnFuncKeyBoardListener listener : listeners) {
            listener.onFuncClose();
        }
    }

    public int getCurrentFuncKey() {
        return currentFuncKey;
    }

    public boolean isOnlyShowSoftKeyboard() {
        return currentFuncKey == NONE;
    }

    public void updateHeight(int height) {
        // Only stored; the layout's size changes at the next setVisibility(true).
        this.height = height;
    }

    public void setVisibility(boolean visible) {
        // Needs existing layout params, so the layout must already sit in a parent; hiding sets
        // the height to 0 as well as making the view GONE.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = visible ? height : 0;
        setLayoutParams(params);
        setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnFuncChangeListener(OnFuncChangeListener listener) {
        onFuncChangeListener = listener;
    }

    public void addListener(OnFuncKeyBoardListener listener) {
        listeners.add(listener);
    }

    public interface OnFuncChangeListener {
        void onFuncChange(int key);
    }

    public interface OnFuncKeyBoardListener {
        void onFuncPop(int height);

        void onFuncClose();
    }
}
