/*
 * Bottom control bar for a video call. The speaker, mute, camera and flip buttons each either flip
 * a private boolean or send a plain event, and the listener is told the new state. The states live
 * only in this view and start with the speaker on, the microphone unmuted and the camera on.
 */
package com.sydatra.ssclubm.nim.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;

import com.sydatra.mz.ClickGuard;
import com.sydatra.ssclubm.R;

public class VideoBottomView extends RelativeLayout implements View.OnClickListener {
    private Context context;
    private boolean cameraOff = false;
    private boolean muted = false;
    /**
     * The speaker starts on, so the first tap reports false.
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
        LayoutInflater.from(context).inflate(R.layout.view_video_bottom, this, true);
        // Only these four buttons get click handling; the send-gift image is changed through
        // setSendGiftBtnImg and has no click handling here.
        findViewById(R.id.iv_av_speaker).setOnClickListener(this);
        findViewById(R.id.iv_av_mute).setOnClickListener(this);
        findViewById(R.id.iv_av_camera).setOnClickListener(this);
        findViewById(R.id.iv_av_flip).setOnClickListener(this);
    }

    public void setSendGiftBtnImg(@DrawableRes int resId) {
        ((ImageView) findViewById(R.id.iv_av_send_gift)).setImageResource(resId);
    }

    private void toggleMute() {
        // The state flips before the listener is called, so the listener gets the new value; it
        // also flips when no listener is set.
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

    /**
     * Flipping keeps no state here; only the event is sent.
     */
    private void flipCamera() {
        if (listener != null) {
            listener.onFlipCamera();
        }
    }

    private void toggleSpeaker() {
        speakerOn = !speakerOn;
        if (listener != null) {
            listener.onSpeakerChanged(speakerOn);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickGuard reports as too fast are dropped, so they cannot flip a state twice.
        if (ClickGuard.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_av_speaker) {
            toggleSpeaker();
        } else if (id == R.id.iv_av_mute) {
            toggleMute();
        } else if (id == R.id.iv_av_camera) {
            toggleCamera();
        } else if (id == R.id.iv_av_flip) {
            flipCamera();
        }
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
