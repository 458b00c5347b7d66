/*
 * A single process-wide instance holds at most one MediaRecorder and one MediaPlayer. record
 * expects a camera that the caller has already unlocked; it sets the recorder up in the order
 * MediaRecorder needs, writes to the file at path and starts. stop ends both the recorder and the
 * player, and play calls stop first, so starting playback also ends a recording.
 */
package com.sydatra.ssclubm.nim.widget.takevideo.camera;

import android.app.Application;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.view.Surface;

import com.sydatra.mz.LogUtil;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records a clip from the (unlocked) camera with MediaRecorder and plays a clip back, looping, on a
 * surface. One recorder and one player at a time.
 */
public class VideoRecorder {
    private static VideoRecorder instance;
    private MediaRecorder mediaRecorder;
    private MediaPlayer player;

    /**
     * The Application argument is not kept.
     */
    public static synchronized VideoRecorder getInstance(Application application) {
        if (instance == null) {
            instance = new VideoRecorder();
        }
        return instance;
    }

    public void record(Camera camera, int orientation, String path) throws IOException {
        // The order matters to MediaRecorder: sources come before the output format, and the
        // format comes before the encoders, size and bit rate.
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setCamera(camera);
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        // Fixed at 640x480 and 2 MiB per second (2 × 1024 × 1024). A failure in prepare or start
        // is thrown to the caller.
        mediaRecorder.setVideoSize(640, 480);
        mediaRecorder.setVideoEncodingBitRate(2 * 1024 * 1024);
        // The caller passes the sensor orientation, so players rotate the clip by that amount.
        mediaRecorder.setOrientationHint(orientation);
        // the file is made here, as MediaRecorder.prepare does with a path
        try (RandomAccessFile file = new RandomAccessFile(path, "rw")) {
            mediaRecorder.setOutputFile(file.getFD());
            mediaRecorder.prepare();
        }
        mediaRecorder.start();
    }

    public void play(Surface surface, String path) {
        stop();
        player = new MediaPlayer();
        try {
            player.setSurface(surface);
            player.setDataSource(path);
            player.setLooping(true);
            // prepare runs synchronously on the calling thread. A failure is only logged, and the
            // player is kept until stop.
            player.prepare();
            player.start();
        } catch (Exception e) {
            LogUtil.e("play " + path + ": " + e);
        }
    }

    /** Ends a recording (keeping what was recorded) and any playback. */
    public void stop() {
        if (mediaRecorder != null) {
            try {
                // stop throws RuntimeException when nothing was recorded, for example after a
                // failed prepare or a very short press. Catching it lets release still run.
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                LogUtil.e("record stop: " + e);
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
