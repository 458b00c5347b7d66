/*
 * Exercises image loading under Robolectric with native graphics against a local HTTP server. The
 * server sends a bundled icon plain, encrypted with MyDptFile.KEY, or cut off halfway. The tests
 * cover DptLoadImage's download, decryption and disk cache, its error image on failure, and
 * GlideUtils loading an encrypted path. They also cover ImageUtils' stored path form and
 * GlideBlurTransformation's output size. Results are checked through the centre pixel of the
 * ImageView's drawable. tearDown stops the server and resets Glide, so each test starts with a
 * fresh Glide.
 */
package com.sunfusheng.util.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.netease.nim.uikit.common.util.GlideBlurTransformation;
import com.sun.net.httpserver.HttpServer;
import com.sydatra.ssclubm.R;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import javax.crypto.Cipher;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import utils.GlideUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoadingTest {
    private static final int BLUE = 0xFF4DA3FF, GREY = 0xFFBBBBBB;  // icon_gender_boy, image_load_err
    private Activity activity;
    private HttpServer server;
    private String base;
    private ImageView view;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        byte[] png = readAll(R.mipmap.icon_gender_boy);
        // Port 0 lets the system pick a free port; base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        serve("/plain.png", png);
        serve("/enc.png", CXAESUtil.crypt(Cipher.ENCRYPT_MODE, MyDptFile.KEY, png));
        // Announces the full length but writes half and closes, so the client gets a truncated
        // body instead of an HTTP error status.
        server.createContext("/cut.png", exchange -> {  // the connection drops after part of the body
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png, 0, png.length / 2);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
        Glide.tearDown();
    }

    @Test
    public void encryptedImageIsDownloadedOnceThenShownFromCache() throws Exception {
        String url = base + "/enc.png";
        DptLoadImage.load(activity, url, imageView());
        assertShows(BLUE);
        // The cache file is named by the URL encrypted with the same key, which lets the test find
        // it.
        assertTrue(new File(DptLoadImage.getEptCachePath(activity), CXAESUtil.encrypt(MyDptFile.KEY, url)).exists());
        // With the server stopped, the second load can only be served from that cache file.
        server.stop(0);
        DptLoadImage.load(activity, url, imageView());
        assertShows(BLUE);
    }

    @Test
    public void failedDownloadShowsErrorImageAndCachesNothing() throws Exception {
        // No context matches /missing.png, so the server answers 404; /cut.png gives a truncated
        // body. Each must show the error image and leave no cache file.
        for (String url : new String[]{base + "/missing.png", base + "/cut.png"}) {
            DptLoadImage.load(activity, url, imageView());
            assertShows(GREY);
            assertFalse(new File(DptLoadImage.getEptCachePath(activity), CXAESUtil.encrypt(MyDptFile.KEY, url)).exists());
        }
    }

    @Test
    public void glideUtilsLoadsTheDecryptedPath() throws Exception {
        // The URL is encrypted first, so loadNormal has to decrypt it to reach the server.
        GlideUtils.INSTANCE.loadNormal(CXAESUtil.encrypt2Java(MyDptFile.KEY, base + "/plain.png"), imageView());
        assertShows(BLUE);
    }

    @Test
    public void imagePathsAreKeptEncryptedExceptOwnImageHost() {
        // createImagePath returns a changed string that getRealImagePath maps back. A URL on
        // img.example is returned as it is, and null gives an empty string.
        String stored = ImageUtils.createImagePath("https://cdn.test/a.png");
        assertNotEquals("https://cdn.test/a.png", stored);
        assertEquals("https://cdn.test/a.png", ImageUtils.getRealImagePath(stored));
        assertEquals("https://img.example/b.png", ImageUtils.getRealImagePath("https://img.example/b.png"));
        assertEquals("", ImageUtils.getRealImagePath(null));
    }

    @Test
    public void blurTransformationShrinksToHalfTheTarget() {
        Bitmap in = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        // A 300×100 input with a 200×100 target comes out 100×50: half the target, whatever the
        // input size.
        Bitmap out = new GlideBlurTransformation(activity).transform(new BitmapPoolAdapter(), in, 200, 100);
        assertEquals(100, out.getWidth());
        assertEquals(50, out.getHeight());
    }

    private void serve(String path, byte[] body) {
        server.createContext(path, exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    private byte[] readAll(int resId) throws Exception {
        return activity.getResources().openRawResource(resId).readAllBytes();
    }

    private ImageView imageView() {
        view = new ImageView(activity);
        // A fixed 100×100 layout gives Glide a size to load for. Each call replaces the activity's
        // content and the view field that assertShows reads.
        activity.setContentView(view, new ViewGroup.LayoutParams(100, 100));
        return view;
    }

    /** Waits for Glide (download, decode, then the main thread); its disk cache keeps JPEGs, so a shade may differ. */
    private void assertShows(int colour) throws InterruptedException {
        // Polls up to 500 times at 20 ms, about 10 seconds. Each round idles the main looper so
        // Glide's main-thread callbacks run under Robolectric.
        for (int i = 0; i < 500 && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int centre = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        // Compares the four 8-bit channels in turn (blue, green, red, then alpha as shift goes 0,
        // 8, 16, 24), each within 2.
        for (int shift = 0; shift < 32; shift += 8) {
            assertEquals(colour >> shift & 0xFF, centre >> shift & 0xFF, 2);
        }
    }
}
