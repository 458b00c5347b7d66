package com.sydatra.ssclubm.nim.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;

import com.sydatra.mz.ClickGuard;

/**
 * Bottom bar holding camera, mute and speaker state. Each change is reported through
 * OnBottomBtnClickListener.
 */
public class VideoBottomView extends RelativeLayout implements View.OnClickListener {
    private Context context;
    private boolean cameraOff = false;
    private boolean muted = false;
    /**
     * The speaker starts on; camera-off and mute start false.
     */
    private boolean speakerOn = true;
    private OnBottomBtnClickListener listener;

    public VideoBottomView(Context context) {
        this(context, null);
    }

    public VideoBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {

    }

    public void setSendGiftBtnImg(@DrawableRes int resId) {

    }

    /**
     * Each toggle flips the local state first, then reports the new value. With no listener, only
     * the state changes.
     */
    private void toggleMute() {
        muted = !muted;
        if (listener != null) {
            listener.onMuteChanged(muted);
        }
    }

    private void toggleCamera() {
        cameraOff = !cameraOff;
        if (listener != null) {
            listener.onCameraChanged(cameraOff);
        }
    }

    private void flipCamera() {
        if (listener != null) {
            listener.onFlipCamera();
        }
    }

    /**
     * Reports the current speaker state without changing it.
     */
    private void notifySpeakerState() {
        if (listener != null) {
            listener.onSpeakerChanged(speakerOn);
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        v.getId();
    }

    public void setOnBottomBtnClickListener(OnBottomBtnClickListener listener) {
        this.listener = listener;
    }

    public interface OnBottomBtnClickListener {
        void onSpeakerChanged(boolean speakerOn);

        void onMuteChanged(boolean mute);

        void onCameraChanged(boolean cameraOff);

        void onFlipCamera();
    }
}
