package com.sydatra.ssclubm.nim.chat;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import com.sydatra.mz.RouterManager;
import com.sydatra.mz.RouterRequest;
import com.sydatra.ssclubm.R;
import java.io.File;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    @Before
    public void setUp() {
        Camera.CameraInfo back = new Camera.CameraInfo(); // the device's back camera
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate()); // the photo is saved at once
        ShadowMediaPlayer.setMediaInfoProvider(clip -> new ShadowMediaPlayer.MediaInfo(2000, 0)); // clips play
    }

    @After
    public void tearDown() {
        // Undoes the IO scheduler override from setUp; without this, work in other tests in the
        // same JVM would also run immediately.
        RxJavaHooks.reset();
    }

    /** Opened through its route for result as the chat keyboard does; the system then hands over the preview surface. */
    private CameraActivity open() {
        // The caller is a plain activity, so the route's started intent can be read from its
        // shadow and used to build CameraActivity, as if the system had started it.
        Activity caller = Robolectric.setupActivity(Activity.class);
        RouterManager.navigate(new RouterRequest(caller, "tzxs:///take_photo_or_video").setRequestCode(99));
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, started).setup().get();
        TextureView preview = activity.findViewById(R.id.mTextureView);
        SurfaceTexture surface = new SurfaceTexture(0);
        preview.setSurfaceTexture(surface);
        // The listener is called by hand with a 720 by 1280 size because nothing here creates a
        // real surface; without this call the preview would never be told that its surface is
        // ready.
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 720, 1280);
        return activity;
    }

    private static void touch(View view, int action) {
        // Down time and event time are the same moment, and (10, 10) lies inside the view, so a
        // DOWN followed by an UP reads as a press at one point.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    /**
     * Asserts that the activity is finishing with the given result code, then wraps the path extra
     * stored under the key in a File. If the extra is missing, new File(null) throws
     * NullPointerException.
     */
    private static File result(Activity activity, int code, String key) {
        assertTrue(activity.isFinishing());
        assertEquals(code, shadowOf(activity).getResultCode());
        return new File(shadowOf(activity).getResultIntent().getStringExtra(key));
    }

    @Test
    public void tapTakesPhotoAndUseReturnsItsFile() {
        CameraActivity activity = open();
        activity.findViewById(R.id.mProgressbar).performClick();
        // Runs the UI work that the immediate scheduler posted after saving, which is what shows
        // the choice button.
        shadowOf(getMainLooper()).idle();
        View use = activity.findViewById(R.id.iv_choice);
        assertEquals(View.VISIBLE, use.getVisibility());
        use.performClick();
        // The expected result code here is 99, the same number as the request code used in open.
        assertTrue(result(activity, 99, CameraActivity.photoTypeKey).length() > 0);
    }

    @Test
    public void longPressRecordsClipReturnedAs88() {
        CameraActivity activity = open();
        View shutter = activity.findViewById(R.id.mProgressbar);
        touch(shutter, MotionEvent.ACTION_DOWN);
        // The held press lasts ten seconds of looper time before the release, so the recorder sees
        // a long press rather than a tap.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        touch(shutter, MotionEvent.ACTION_UP);
        activity.findViewById(R.id.iv_choice).performClick();
        // A clip comes back with result code 88 under videoTypeKey, and its file must exist on
        // disk, not merely have a name.
        assertTrue(result(activity, 88, CameraActivity.videoTypeKey).exists());
    }

    @Test
    public void closeDropsPhotoForPreviewThenLeavesWithoutResult() {
        CameraActivity activity = open();
        activity.findViewById(R.id.mProgressbar).performClick();
        shadowOf(getMainLooper()).idle();
        // The first close only discards the taken photo: the choice button is hidden again and the
        // shutter shows.
        activity.findViewById(R.id.iv_close).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.iv_choice).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mProgressbar).getVisibility());
        // A second close, with no photo pending, finishes the activity as cancelled and with no
        // result intent.
        activity.findViewById(R.id.iv_close).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }
}
