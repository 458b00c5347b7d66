package com.sydatra.mz;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads the head of a video in the background before it plays. Read through the video cache's
 * proxy URL, that head is then kept by the cache.
 */
public class VideoPreloader {
    private static final int PRELOAD_LENGTH = 512 * 1024;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void preload(Context context, String url) {
        if (!url.startsWith("http")) {
            return;
        }
        EXECUTOR.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    for (int read = 0, n; read < PRELOAD_LENGTH && (n = in.read(buffer)) > 0; read += n) {
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (IOException e) {
                LogUtil.e("preload " + url + ": " + e);
            }
        });
    }
}
