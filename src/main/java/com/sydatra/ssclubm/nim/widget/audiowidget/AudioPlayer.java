/*
 * A single process-wide instance holds at most one MediaPlayer at a time. play releases any
 * current player before building a new one. The prepared callback starts the sound and the
 * completion callback releases the player before telling the listener. isPlaying is true from play
 * until completion, stop or a failed setup, and that includes the time spent preparing.
 */
package com.sydatra.ssclubm.nim.widget.audiowidget;

import android.media.MediaPlayer;

import com.sydatra.mz.LogUtil;

/**
 * Plays one voice file at a time through the platform's MediaPlayer. There is one listener slot of
 * each kind: the last caller's listener gets the events. onProgress fires when playback starts.
 */
public class AudioPlayer {
    private static final AudioPlayer INSTANCE = new AudioPlayer();
    private MediaPlayer player;
    private CompletionListener completionListener;
    private ProgressListener progressListener;

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public void setCompletionListener(CompletionListener listener) {
        completionListener = listener;
    }

    public void setProgressListener(ProgressListener listener) {
        progressListener = listener;
    }

    public void play(String path) {
        // Releasing the old player first means its callbacks cannot reach the shared listeners
        // later.
        stop();
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            mp.start();
            if (progressListener != null) {
                progressListener.onProgress();
            }
        });
        player.setOnCompletionListener(mp -> {
            // The player is released before the listener runs, so isPlaying already returns false
            // inside onCompletion.
            stop();
            if (completionListener != null) {
                completionListener.onCompletion();
            }
        });
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (Exception e) {
            LogUtil.e("cannot play " + path + ": " + e);
            // A bad path or source releases the player, so isPlaying returns false; neither
            // listener is told.
            stop();
        }
    }

    public boolean isPlaying() {
        // This is also true while prepareAsync is still running, before any sound starts.
        return player != null;
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public interface CompletionListener {
        void onCompletion();
    }

    public interface ProgressListener {
        void onProgress();
    }
}
