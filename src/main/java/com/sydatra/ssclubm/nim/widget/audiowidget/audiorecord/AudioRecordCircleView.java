/*
 * A circular record button whose look is switched between four states by setCurrentState().
 * Recording shrinks the inner circle, shows the progress ring and pulses the outer ring. Paused
 * and playing show a five-bar AudioDanceView instead, animated only when playing, and idle hides
 * both. Duration values are passed straight to and read from RecordProgressView.
 */
package com.sydatra.ssclubm.nim.widget.audiowidget.audiorecord;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import com.sydatra.ssclubm.R;
import com.sydatra.ssclubm.nim.widget.audiowidget.audioplay.AudioDanceView;

/**
 * 录音控件
 */
public class AudioRecordCircleView extends ConstraintLayout {
    /**
     * State values handled by setCurrentState(); any other value is stored but changes nothing in
     * the view.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_RECORDING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_PLAYING = 3;

    private int currentState = STATE_IDLE;


    private Context context;
    private View root;
    private View circleBg;
    private View ringBg;
    private RecordProgressView progressView;
    private RelativeLayout danceContainer;
    private AudioDanceView danceView;

    private ScaleAnimation pulseAnimation;
    private ScaleAnimation pressAnimation;

    public AudioRecordCircleView(Context context) {
        this(context, null);
    }

    public AudioRecordCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioRecordCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        root = View.inflate(context, R.layout.view_audio_record_circle, this);
        ringBg = root.findViewById(R.id.view_ring_bg);
        circleBg = root.findViewById(R.id.view_circle_bg);
        danceContainer = root.findViewById(R.id.rl_record);
        danceView = root.findViewById(R.id.audioDanceView);
        progressView = root.findViewById(R.id.recordProgressView);
        // Five bar heights in dp for the small dance area; AudioDanceView converts them to pixels.
        danceView.setBarHeights(new int[]{5, 12, 8, 12, 5});

        initPulseAnimation();
        initPressAnimation();
    }

    private void initPressAnimation() {
        // Shrinks the circle to 30% around its centre in 200 ms; fill-after holds it at that size
        // until clearAnimation().
        pressAnimation = new ScaleAnimation(1f, 0.3f, 1f, 0.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pressAnimation.setDuration(200);
        pressAnimation.setFillAfter(true);
    }

    private void initPulseAnimation() {
        // Scales the ring from 91% to full size every 400 ms, restarting each time, until the
        // animation is cleared.
        pulseAnimation = new ScaleAnimation(0.91f, 1.0f, 0.91f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulseAnimation.setDuration(400);
        pulseAnimation.setRepeatCount(Animation.INFINITE);
        pulseAnimation.setRepeatMode(Animation.RESTART);
    }

    private void stopDance() {
        danceView.stop();
    }

    private void resetProgress() {
        progressView.setCurrentDuration(0);
        // Clearing the ring's animation here also ends the recording pulse.
        ringBg.clearAnimation();
    }

    public int getCurrentDuration() {
        return progressView.getCurrentDuration();
    }

    public int getCurrentState() {
        return currentState;
    }

    public void setCurrentDuration(float duration) {
        progressView.setCurrentDuration(duration);
    }

    public void setCurrentState(int state) {
        currentState = state;
        switch (currentState) {
            case STATE_IDLE:
                progressView.setVisibility(GONE);
                danceContainer.setVisibility(GONE);
                resetProgress();
                stopDance();
                break;
            case STATE_RECORDING:
                // The circle stays shrunk after recording; only the paused case clears this
                // animation.
                circleBg.startAnimation(pressAnimation);
                progressView.setVisibility(VISIBLE);
                danceContainer.setVisibility(GONE);
                stopDance();
                ringBg.startAnimation(pulseAnimation);
                break;
            case STATE_PAUSED:
                circleBg.clearAnimation();
                progressView.setVisibility(GONE);
                danceContainer.setVisibility(VISIBLE);
                // The ring's duration is set back to 0 and its pulse cleared on entering this
                // state.
                resetProgress();
                stopDance();
                ringBg.clearAnimation();
                break;
            case STATE_PLAYING:
                progressView.setVisibility(GONE);
                danceContainer.setVisibility(VISIBLE);
                resetProgress();
                // Only this state starts the bars; the other three stop them.
                danceView.start();
                break;
        }
    }

    public void setMaxDuration(float duration) {
        progressView.setMaxDuration(duration);
    }
}
