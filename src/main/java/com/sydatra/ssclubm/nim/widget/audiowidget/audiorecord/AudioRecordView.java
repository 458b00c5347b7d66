/*
 * A RelativeLayout widget that records a voice clip of up to 60 seconds, plays it back, and lets
 * the user delete it or hand it to a callback. Taps on the circle move through a state cycle kept
 * in the circle view: idle, recording, paused, playing, then paused again. One Timer, recreated
 * after each cancel, ticks every second and posts label and progress updates through runOnUi. The
 * recorder's success callback sets hasRecording, audioFile and durationMillis, and playback and
 * "use" both wait for it. resetToIdle hides the buttons and stops the recorder, the player and the
 * timer.
 */
package com.sydatra.ssclubm.nim.widget.audiowidget.audiorecord;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydatra.mz.LogUtil;
import com.sydatra.mz.PermissionItem;
import com.sydatra.mz.ToastUtil;
import com.sydatra.ssclubm.R;
import com.sydatra.ssclubm.nim.widget.audiowidget.AudioPlayer;
import com.sydatra.ssclubm.utils.StorageDirUtils;
import com.sydatra.ssclubm.utils.ThreadUtil;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class AudioRecordView extends RelativeLayout implements View.OnClickListener {
    private static final String TAG = "AudioRecordView";

    private Context context;
    private AudioRecordCircleView circleView;
    private TextView durationView;
    private TextView stateView;
    private ImageView deleteView;
    private ImageView useView;
    private File audioFile;
    /**
     * Set from the length the recorder reports in onRecordSuccess and passed on to onAudioUsed.
     */
    private long durationMillis = 0L; //单位毫秒
    /**
     * Becomes true only in onRecordSuccess. startRecording and resetRecordState clear it, and it
     * gates both playback and the use button.
     */
    private boolean hasRecording = false;
    /**
     * Counts up while recording and down while playing.
     */
    private int elapsedSeconds = 0; //单位秒
    /**
     * Set in stopRecording to elapsedSeconds minus one. A stop after five recording ticks (labels
     * 0S to 4S, elapsedSeconds then 5) gives 4.
     */
    private int audioDuration = 0;//单位秒

    // 录音控制器
    public AudioRecorder audioRecorder;


    /**
     * cancelTimer nulls this field, and the start methods create a new one, because a cancelled
     * java.util.Timer cannot schedule again.
     */
    private Timer timer; // 全局计时器
    /**
     * May be null; every call site checks it first.
     */
    private AudioRecordCallback callback;

    public AudioRecordView(Context context) {
        this(context, null);
    }

    public AudioRecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public void setOnAudioRecordCallback(AudioRecordCallback callback) {
        this.callback = callback;
    }

    /**
     * 点击录音圆环
     */
    private void onCircleClick() {
        // hasSdCard is evaluated only when context is non-null, and it shows its own toast when
        // storage is missing.
        if (context != null && hasSdCard()) {
            switchRecordState();
        } else {
            LogUtil.e("mContext == null");
        }
    }


    /**
     * 判断是否有存储卡
     */
    private boolean hasSdCard() {
        if (StorageDirUtils.isSdCardAvailable()) {
            return true;
        } else {
            ToastUtil.show(getContext(),context.getString(R.string.text_have_no_sdcard));
            return false;
        }
    }

    private void initViews() {
        // Inflating with this as the root attaches the layout to this view, so the lookups below
        // search this view.
        View view = View.inflate(context, R.layout.view_audio_record, this);
        circleView = view.findViewById(R.id.audioRecordCircleView);
        durationView = view.findViewById(R.id.tv_duration);
        stateView = view.findViewById(R.id.tv_record_state);
        deleteView = view.findViewById(R.id.iv_delete_current_audio);
        useView = view.findViewById(R.id.iv_use_current_audio);

        // 设置监听
        circleView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        useView.setOnClickListener(this);
        // The same 60 is given to the recorder and checked by the recording tick.
        circleView.setMaxDuration(60);
        // Created here so the first startRecording can schedule without a null check succeeding by
        // chance.
        timer = new Timer();
    }


    private void initRecorder() {
        // Built lazily on the first recording and reused afterwards. Only releaseRecorder destroys
        // it.
        if (audioRecorder == null) {
            UIKitOptions options = NimUIKitImpl.getOptions();
            // The record type comes from the UIKit options, and 60 is the same limit the view
            // uses.
            audioRecorder = new AudioRecorder(context,
                    options.audioRecordType,
                    60,
                    new IAudioRecordCallback() {
                        @Override
                        public void onRecordReady() {
                            LogUtil.d(TAG, "onRecordReady");
                        }

                        @Override
                        public void onRecordStart(File audioFile, RecordType recordType) {
                            LogUtil.d(TAG, "onRecordStart");
                        }

                        @Override
                        public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
                            LogUtil.d(TAG, "onRecordSuccess");
                            LogUtil.d(TAG, "path = " + (audioFile == null ? "null" : audioFile.getPath()));
                            // These fields are what the paused state and the use button check.
                            // Until this callback runs, both show the "not finished" toast.
                            hasRecording = true;
                            AudioRecordView.this.audioFile = audioFile;
                            durationMillis = audioLength;
                        }

                        @Override
                        public void onRecordFail() {
                            LogUtil.d(TAG, "onRecordFail");
                            // Back to idle, so the next tap records again.
                            resetToIdle();
                        }

                        @Override
                        public void onRecordCancel() {
                            LogUtil.d(TAG, "onRecordCancel");
                        }

                        @Override
                        public void onRecordReachedMaxTime(int maxTime) {
                            LogUtil.d(TAG, "onRecordReachedMaxTime maxTime = " + maxTime);
                            // The recorder has stopped; this reports the clip through
                            // onRecordSuccess.
                            audioRecorder.handleEndRecord(true, maxTime);
                        }
                    });
        }
    }

    /**
     * 切换录音状态管理
     */
    private void switchRecordState() {
        // The current state is read from the circle view and moved to the next state, then written
        // back at the end of this method.
        int state = circleView.getCurrentState();
        switch (state) {
            case AudioRecordCircleView.STATE_IDLE:
                state = AudioRecordCircleView.STATE_RECORDING;
                stateView.setText("录制中");
                startRecording();
                break;
            case AudioRecordCircleView.STATE_RECORDING:
                // Pausing completes the recording with cancel false, so the clip arrives later
                // through onRecordSuccess. The delete and use buttons appear at once.
                state = AudioRecordCircleView.STATE_PAUSED;
                stateView.setText("点击播放");
                deleteView.setVisibility(VISIBLE);
                useView.setVisibility(VISIBLE);
                stopRecording(false);
                break;
            case AudioRecordCircleView.STATE_PAUSED:
                // If onRecordSuccess has not run yet, the state stays PAUSED, so a later tap tries
                // playback again.
                if (hasRecording && audioFile != null) {
                    state = AudioRecordCircleView.STATE_PLAYING;
                    stateView.setText("播放中");
                    startPlayback();
                } else {
                    ToastUtil.show(context,"音频转换未完成");
                    LogUtil.e("音频转换未完成");
                }
                break;
            case AudioRecordCircleView.STATE_PLAYING:
                state = AudioRecordCircleView.STATE_PAUSED;
                stateView.setText("点击播放");
                deleteView.setVisibility(VISIBLE);
                useView.setVisibility(VISIBLE);
                stopPlayback();
                break;
        }
        // A state without a matching case, or a paused state without a clip, is written back
        // unchanged.
        circleView.setCurrentState(state);
    }

    /**
     * Cancels any recording, stops playback and the timer, and clears hasRecording. audioFile and
     * durationMillis keep their values.
     */
    private void resetRecordState() {
        stopRecording(true);
        stopPlayback();
        hasRecording = false;
        durationView.setText("0S");
        cancelTimer();
    }

    /**
     * Nulling the field after cancel lets startRecording and startPlayback create a fresh Timer.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 开始播放，播放完成后重置为已录制状态
     */
    private void startPlayback() {
        // The player is a shared instance, and each playback replaces its completion listener.
        AudioPlayer audioPlayer = AudioPlayer.getInstance();
        audioPlayer.setCompletionListener(new AudioPlayer.CompletionListener() {
            @Override
            public void onCompletion() {
                // switchRecordState moves PLAYING to PAUSED, and its stopPlayback sets
                // elapsedSeconds back to audioDuration. The label set afterwards therefore shows
                // audioDuration, not the value read here.
                elapsedSeconds = ((int) circleView.getCurrentDuration());
                switchRecordState();
                durationView.setText(elapsedSeconds + "S");
            }
        });
        // audioFile is non-null here because switchRecordState checks it before calling.
        audioPlayer.play(audioFile.getPath());
        if (timer == null) {
            timer = new Timer();
        }
        // Countdown starting at once. After a clip stopped with elapsedSeconds 5, the first tick
        // shows 4S, then 3S, and so on, floored at 0.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask.run executes on the Timer's background thread, so the view updates are
                // handed to runOnUi.
                ThreadUtil.Companion.runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        elapsedSeconds--;
                        if (elapsedSeconds < 0) {
                            elapsedSeconds = 0;
                        }
                        durationView.setText(elapsedSeconds + "S");
                        circleView.setCurrentDuration(elapsedSeconds);
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * 开始录制：初始化录制器并启动计时
     */
    private void startRecording() {
        // The counters are cleared before recording, so an earlier clip cannot be played or used
        // before the new onRecordSuccess.
        elapsedSeconds = 0;
        hasRecording = false;
        initRecorder();
        durationMillis = 0;
        if (audioRecorder != null) {
            audioRecorder.startRecord();
        }
        if (timer == null) {
            timer = new Timer();
        }
        // The tick first shows the current count, then passes it to the circle and increments it.
        // The labels go 0S, 1S and so on. On the tick that finds 60, recording stops through
        // switchRecordState and audioDuration becomes 59.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ThreadUtil.Companion.runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        ThreadUtil.Companion.runOnUi(new Runnable() {
                            @Override
                            public void run() {
                                durationView.setText(elapsedSeconds + "S");
                                if (elapsedSeconds == 60){
                                    switchRecordState();
                                }else {
                                    circleView.setCurrentDuration(elapsedSeconds++);
                                }
                            }
                        });
                    }
                });

            }
        }, 0, 1000);
    }

    /**
     * 停止播放：取消定时并重置状态
     */
    private void stopPlayback() {
        // The timer is cancelled before the player stops, so no countdown tick runs afterwards.
        // elapsedSeconds goes back to audioDuration for the next play.
        cancelTimer();
        AudioPlayer.getInstance().stop();
        elapsedSeconds = audioDuration;
        durationView.setText(audioDuration + "S");
    }

    /**
     * 停止录制：取消定时并完成录制
     */
    private void stopRecording(boolean cancel) {
        // Minus one because each recording tick increments after showing its value, so this equals
        // the last label shown.
        audioDuration = elapsedSeconds - 1;
        durationView.setText(audioDuration + "S");
        if (audioRecorder != null) {
            // resetRecordState passes cancel true, while the pause transition passes false.
            audioRecorder.completeRecord(cancel);
        }
        cancelTimer();
    }

    public int getAudioDuration() {
        return audioDuration;
    }

    public File getAudioFile() {
        return audioFile;
    }

    /**
     * The button is visible only after a recording has been paused, and it stays visible until
     * resetToIdle.
     */
    public boolean isUseButtonVisible() {
        return useView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.audioRecordCircleView:
                onCircleClick();
                break;
            case R.id.iv_delete_current_audio:
                // The file is deleted before resetting, and the callback is told afterwards.
                if (audioFile != null) {
                    audioFile.delete();
                }
                resetToIdle();
                if (callback != null) {
                    callback.onAudioDeleted();
                }
                break;
            case R.id.iv_use_current_audio:
                // Only a clip the recorder has reported is handed over, as for playback.
                if (!hasRecording || audioFile == null) {
                    ToastUtil.show(context,"音频转换未完成");
                    // The state and the buttons stay as they are, so the user can try again.
                    break;
                }
                if (callback != null) {
                    // The view does not delete the file after handing it over. resetToIdle clears
                    // hasRecording but leaves the audioFile field set.
                    callback.onAudioUsed(audioFile, audioDuration, durationMillis);
                }
                resetToIdle();
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // This cancels any recording and stops playback and the timer, but the recorder is not
        // destroyed; that is left to releaseRecorder.
        super.onDetachedFromWindow();
        // 确保在View销毁时释放资源
        resetRecordState();
    }

    public void releaseRecorder() {
        if (audioRecorder != null) {
            // The field still holds the destroyed instance afterwards, so initRecorder will not
            // build a new one.
            audioRecorder.destroyAudioRecorder();
        }
    }

    /**
     * onAudioUsed receives the file, its length in whole seconds and the recorder's length in
     * milliseconds. onAudioDeleted is called after the file has been deleted.
     */
    public interface AudioRecordCallback {
        void onAudioUsed(File audioFile, int duration, long durationMillis);

        void onAudioDeleted();

        void onAudioCleared();
    }

    /**
     * The buttons, state and label are reset first, then resetRecordState stops the recorder, the
     * player and the timer.
     */
    public void resetToIdle() {
        deleteView.setVisibility(GONE);
        useView.setVisibility(GONE);
        circleView.setCurrentState(AudioRecordCircleView.STATE_IDLE);
        stateView.setText("点击录音");
        resetRecordState();
    }

    public static PermissionItem recordPermission = new PermissionItem(1, "android.permission.RECORD_AUDIO", "录音权限说明", "使用此权限只用来录制语音");

}
