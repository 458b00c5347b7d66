/*
 * Stand-in for the Aliyun player's factory (vendor SDK with a native player, not served): the player
 * keeps its source and settings and reports being prepared; it decodes and shows no media.
 */
package com.aliyun.player;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

public class AliPlayerFactory {
    public static AliPlayer createAliPlayer(Context context) {
        return new Player();
    }

    private static class Player implements AliPlayer {
        private PlayerConfig config = new PlayerConfig();
        private UrlSource source;
        private OnPreparedListener onPreparedListener;

        @Override
        public void setDataSource(UrlSource source) {
            this.source = source;
        }

        @Override
        public void setOnErrorListener(OnErrorListener listener) {
        }

        @Override
        public void setOnPreparedListener(OnPreparedListener listener) {
            onPreparedListener = listener;
        }

        @Override
        public void setOnCompletionListener(OnCompletionListener listener) {
        }

        @Override
        public void setDisplay(SurfaceHolder holder) {
        }

        @Override
        public void setSurface(Surface surface) {
        }

        @Override
        public void redraw() {
        }

        @Override
        public void enableHardwareDecoder(boolean enable) {
        }

        @Override
        public PlayerConfig getConfig() {
            return config;
        }

        @Override
        public void setConfig(PlayerConfig config) {
            this.config = config;
        }

        @Override
        public void setLoop(boolean loop) {
        }

        @Override
        public void setAutoPlay(boolean autoPlay) {
        }

        /**
         * prepare calls onPrepared at once on the caller's thread, and only when a listener and a
         * source are both set; the Aliyun player prepares in the background and calls back later.
         */
        @Override
        public void prepare() {
            if (onPreparedListener != null && source != null) {
                onPreparedListener.onPrepared();
            }
        }

        /**
         * start does nothing here, unlike the Aliyun player, which begins playback.
         */
        @Override
        public void start() {
        }

        @Override
        public void release() {
            source = null;
        }
    }
}
