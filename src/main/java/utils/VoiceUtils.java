package utils;

import android.media.MediaPlayer;

/**
 * 语音播放（这些页面只设置完成回调和停止，不发起播放）
 */
public class VoiceUtils {
    private static final VoiceUtils instance = new VoiceUtils();
    /**
     * Only one callback is kept: each setCompletionCallBack replaces the previous one, and null is
     * accepted.
     */
    private PlayingCompletionCallBack completionCallBack;

    public static VoiceUtils getInstance() {
        return instance;
    }

    public void setCompletionCallBack(PlayingCompletionCallBack completionCallBack) {
        this.completionCallBack = completionCallBack;
    }

    public void stopPlaying() {
        // 没有正在播放的语音
    }

    public interface PlayingCompletionCallBack {
        void onCompletion(MediaPlayer mediaPlayer);
    }
}
