/*
 * Stand-in for the NetEase IM SDK's AudioRecorder (the SDK needs native libraries): records a real
 * file in the app's cache through the platform's MediaRecorder and reports on the main thread.
 */
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;

public class AudioRecorder {
    private final Context context;
    private final RecordType recordType;
    private final int maxSeconds;
    private final IAudioRecordCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable maxTimeReached = new Runnable() {
        @Override
        public void run() {
            stop();
            callback.onRecordReachedMaxTime(maxSeconds);
        }
    };
    private MediaRecorder recorder;
    private File file;
    private long startTime;

    public AudioRecorder(Context context, RecordType recordType, int maxSeconds, IAudioRecordCallback callback) {
        this.context = context;
        this.recordType = recordType;
        this.maxSeconds = maxSeconds;
        this.callback = callback;
    }

    public void startRecord() {
        if (recorder != null) {
            return;
        }
        callback.onRecordReady();
        boolean amr = recordType == RecordType.AMR;
        file = new File(context.getCacheDir(), "audio_" + System.currentTimeMillis() + (amr ? ".amr" : ".aac"));
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(amr ? MediaRecorder.OutputFormat.AMR_NB : MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(amr ? MediaRecorder.AudioEncoder.AMR_NB : MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getPath());
            recorder.prepare();
            recorder.start();
            // A recorder that writes nothing yet (Robolectric's shadow) still leaves the file.
            file.createNewFile();
        } catch (Exception e) {
            stop();
            callback.onRecordFail();
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        handler.postDelayed(maxTimeReached, maxSeconds * 1000L);
        callback.onRecordStart(file, recordType);
    }

    public boolean isRecording() {
        return recorder != null;
    }

    /** Ends the recording: cancel deletes the file, else it is reported with its length. */
    public void completeRecord(boolean cancel) {
        if (recorder == null) {
            return;
        }
        long length = SystemClock.elapsedRealtime() - startTime;
        stop();
        if (cancel) {
            file.delete();
            callback.onRecordCancel();
        } else {
            callback.onRecordSuccess(file, length, recordType);
        }
    }

    /** Reports the file of a recording stopped at the maximum time; duration in seconds. */
    public void handleEndRecord(boolean success, int duration) {
        if (success) {
            callback.onRecordSuccess(file, duration * 1000L, recordType);
        }
    }

    public void destroyAudioRecorder() {
        stop();
    }

    private void stop() {
        handler.removeCallbacks(maxTimeReached);
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
                // stopped before any audio arrived
            }
            recorder.release();
            recorder = null;
        }
    }
}
