/*
 * Tests the video screen, with playback driven by Robolectric's ShadowMediaPlayer and a loopback
 * HttpServer serving both the clip and its thumbnail. The first test routes a URL to the screen
 * and checks that the player gets the proxied URL. It then makes the texture available so playback
 * starts, and waits for the playing state, the poster image and both server requests. Pausing the
 * activity then resets the player and clears Jzvd.CURRENT_JZVD, a static shared with the player
 * library, and the media player ends. The second test checks that back leaves fullscreen before
 * the title-bar back closes the screen.
 */
package com.sydatra.ssclubm.ui.videoplay;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.Base64;
import android.view.View;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;
import com.sun.net.httpserver.HttpServer;
import com.sydatra.mz.RouterManager;
import com.sydatra.mz.RouterRequest;
import com.sydatra.ssclubm.MyApplication;
import com.sydatra.ssclubm.ui.main.MainActivity;
import com.sydatra.ssclubm.ui.videoplay.view.MQJYVideoPlayer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Lets the player's and Glide's threads run, handing their results to the main thread, until done. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Each of up to 200 rounds sleeps 10 ms of real time and moves the looper clock 10 ms.
        // Timed callbacks, such as the scheduled rendering start, therefore run too. The helper
        // asserts at the end.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void localVideoPlaysOnTheProxiedUrlAndPausingReleasesIt() throws Exception {
        // The video's server: the clip, and its first frame as an image (as "?vframe/jpg/offset/1" asks)
        byte[] clip = new byte[64 * 1024];
        byte[] frame = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0);
        // Copy-on-write because the server's handler thread adds entries while the test thread
        // reads them.
        List<String> requests = new CopyOnWriteArrayList<>();
        // Port 0 lets the system choose a free loopback port.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/clip.mp4", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            // A request with no query gets the clip, and any query gets the frame bytes.
            byte[] body = exchange.getRequestURI().getQuery() == null ? clip : frame;
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/clip.mp4";
        // A duration of 2000 ms and a preparation delay of 0. Rendering start is reported 1 ms
        // into playback.
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(2000, 0); // a 2 s clip whose first frame shows as it starts
        info.scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        // Every data source the player opens gets this same info.
        ShadowMediaPlayer.setMediaInfoProvider(source -> info);

        Robolectric.buildActivity(MainActivity.class).setup(); // the app is started
        RouterManager.navigate(new RouterRequest(app, "tzxs:///video_play").putExtra("video_url_data", url));
        ActivityController<VideoPlayActivity> controller =
                Robolectric.buildActivity(VideoPlayActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        VideoPlayActivity activity = controller.get();
        MQJYVideoPlayer player = activity.findViewById(com.sydatra.ssclubm.R.id.video_player);
        // The player is given the cache proxy's URL for the address, not the address itself.
        assertEquals(MyApplication.getProxy(app).getProxyUrl(url), player.jzDataSource.getCurrentUrl());
        assertSame(player, Jzvd.CURRENT_JZVD);
        assertEquals(View.GONE, player.fullscreenButton.getVisibility());

        // The screen shows the texture: the clip is prepared and plays; the thumbnail came through Glide
        SurfaceTexture surface = new SurfaceTexture(0);
        // The listener is called directly, as the view would when its surface is ready, which lets
        // the player prepare and start.
        player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 720, 1280);
        await(() -> player.state == Jzvd.STATE_PLAYING && player.posterImageView.getDrawable() != null
                && requests.contains("/clip.mp4")); // and the head of the clip was preloaded
        // The thumbnail request appends its query to the clip's path.
        assertTrue(requests.contains("/clip.mp4?vframe/jpg/offset/1"));

        // Kept now, because pausing resets the player.
        MediaPlayer media = ((JZMediaSystem) player.mediaInterface).mediaPlayer;
        controller.pause();
        assertNull(Jzvd.CURRENT_JZVD);
        assertEquals(Jzvd.STATE_NORMAL, player.state);
        // The media player reaches END only some time after the pause, so the test waits for it.
        await(() -> shadowOf(media).getState() == ShadowMediaPlayer.State.END);
        server.stop(0);
    }

    @Test
    public void backLeavesFullscreenFirstThenTitleBarBackCloses() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // This test never plays, so the URL is only carried by the route.
        RouterManager.navigate(new RouterRequest(app, "tzxs:///video_play").putExtra("video_url_data", "http://127.0.0.1:9/v.mp4"));
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        MQJYVideoPlayer player = activity.findViewById(com.sydatra.ssclubm.R.id.video_player);
        player.gotoFullscreen();
        // In fullscreen, back only returns the player to the normal screen.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(Jzvd.SCREEN_NORMAL, player.screen);

        // The back button's id comes from com.sydatra.ssclub's R, not the app module's.
        activity.findViewById(com.sydatra.ssclub.R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
