/*
 * Shows a voice message as a background box holding an AudioDanceView and a seconds label, and
 * plays it through the shared AudioPlayer instance. play() starts the dance and passes the path to
 * the player. On each progress callback it schedules a Timer that counts remainingTime down once a
 * second on the UI thread. The completion callback, reset() and pause() stop the dance, the timer
 * and the player, and completion and reset() also restore the label to the full duration. play()
 * reads audioPath and duration, so setAudioPath() and setDuration() come first.
 */
package com.sydatra.ssclubm.nim.widget.audiowidget.audioplay;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import com.sydatra.mz.ToastUtil;
import com.sydatra.ssclubm.R;
import com.sydatra.ssclubm.nim.widget.audiowidget.AudioPlayer;
import com.sydatra.ssclubm.utils.ThreadUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 正常显示语音控件
 */
public class NormalAudioWidget extends RelativeLayout {
    private View rootView;
    private AudioDanceView danceView;
    private TextView timeText;
    private boolean playing = false;
    /**
     * Seconds shown on the label; set to duration by each play() and never allowed below zero.
     */
    private int remainingTime = 0;
    /**
     * Created when first needed by the progress callback and dropped by cancelTimer(), since a
     * cancelled Timer cannot be scheduled again.
     */
    private Timer timer;
    private AudioPlayer player;

    private OnPlayCompleteListener listener;
    private String audioPath;
    private int duration;

    private Context context;

    public NormalAudioWidget(Context context) {
        this(context, null);
    }

    public NormalAudioWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalAudioWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View view = View.inflate(context, R.layout.view_normal_audio_widget, this);
        rootView = view.findViewById(R.id.rootView);
        danceView = view.findViewById(R.id.audioDanceView);
        timeText = view.findViewById(R.id.tv_audio_time);
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void setTime(int time) {
        // Appends the double-prime sign for seconds, so 12 shows as 12″.
        timeText.setText(time + "″");
    }

    public String getAudioPath() {
        return audioPath;
    }

    /**
     * Takes a color resource id, not a color value; it is resolved before being passed to the
     * dance view.
     */
    public NormalAudioWidget setDanceColor(@ColorRes int color) {
        danceView.setColor(getResources().getColor(color));
        return this;
    }

    public NormalAudioWidget setDanceHeights(int[] barHeights) {
        danceView.setBarHeights(barHeights);
        return this;
    }

    /**
     * rootView must already carry RelativeLayout.LayoutParams, as the cast requires.
     */
    public NormalAudioWidget setSize(int widthPx, int heightPx) {
        RelativeLayout.LayoutParams params = (LayoutParams) rootView.getLayoutParams();
        params.width = widthPx;
        params.height = heightPx;
        rootView.setLayoutParams(params);
        return this;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the countdown so no more label updates are posted once the widget is detached.
        cancelTimer();
    }

    public NormalAudioWidget setTimeColor(@ColorRes int color) {
        timeText.setTextColor(getResources().getColor(color));
        return this;
    }

    public NormalAudioWidget setRootBackground(Drawable drawable) {
        rootView.setBackground(drawable);
        return this;
    }

    public boolean isPlaying() {
        // Once play() has fetched the player, the player's own state is reported instead of the
        // local flag.
        if (player != null) {
            return player.isPlaying();
        }
        return playing;
    }

    public interface OnPlayCompleteListener {
        void onComplete();
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public void setDuration(int duration) {
        // Also sets the label, so the full length shows before playback starts.
        this.duration = duration;
        setTime(duration);
    }

    public void setOnPlayCompleteListener(OnPlayCompleteListener listener) {
        this.listener = listener;
    }

    public void setViewBackGround(int id) {
        rootView.setBackgroundResource(id);
    }

    public void play() {
        // A null or empty path shows a toast and nothing is started.
        if (TextUtils.isEmpty(audioPath)) {
            ToastUtil.show(getContext(), "音频文件为空");
            return;
        }

        playing = true;
        danceView.start();

        remainingTime = duration;

        player = AudioPlayer.getInstance();
        // On completion the dance, timer and label are reset to the full duration before the
        // outside listener is told.
        player.setCompletionListener(new AudioPlayer.CompletionListener() {
            @Override
            public void onCompletion() {
                playing = false;
                remainingTime = duration;
                reset();
                setTime(remainingTime);
                if (listener != null) {
                    listener.onComplete();
                }
            }
        });
        player.play(audioPath);

        player.setProgressListener(new AudioPlayer.ProgressListener() {
            @Override
            public void onProgress() {
                if (timer == null) {
                    timer = new Timer();
                }
                // The first tick fires one second after the callback and then repeats each second;
                // a duration of 3 shows 2, 1, 0 and then stays at 0.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // A TimerTask runs on the Timer's own thread, so the count and label
                        // update are posted to the UI thread.
                        ThreadUtil.Companion.runOnUi(new Runnable() {
                            @Override
                            public void run() {
                                remainingTime--;
                                if (remainingTime < 0) {
                                    remainingTime = 0;
                                }
                                setTime(remainingTime);
                            }
                        });
                    }
                }, 1000, 1000);
            }
        });
    }

    /**
     * Stops the dance, the countdown and the player; the label keeps the seconds left.
     */
    public void pause() {
        danceView.stop();
        cancelTimer();
        AudioPlayer.getInstance().stop();
    }

    public void reset() {
        // Same as pause(), but it also restores the label to the full duration and clears the
        // playing flag.
        danceView.stop();
        cancelTimer();
        AudioPlayer.getInstance().stop();
        remainingTime = duration;
        setTime(remainingTime);
        playing = false;
    }

    public void stopDance() {
        // Stops only the bars; the timer and the player keep running.
        danceView.stop();
    }

}
