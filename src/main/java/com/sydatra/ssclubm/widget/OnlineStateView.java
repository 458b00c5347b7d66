package com.sydatra.ssclubm.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.sydatra.mz.OnlineState;

/** Shows a user's online state as a small label, white on green or gray on none. */
public class OnlineStateView extends AppCompatTextView {

    public OnlineStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsGreenBg(boolean greenBg) {
        setBackgroundColor(greenBg ? Color.parseColor("#34C759") : Color.TRANSPARENT);
        setTextColor(greenBg ? Color.WHITE : Color.parseColor("#999999"));
    }

    public void setOnlineState(OnlineState state) {
        setText(state.text);
        setVisibility(VISIBLE);
    }
}
