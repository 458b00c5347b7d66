/*
 * Exercises the moment-publishing screen against the local server. The cases are text alone, text
 * with an emoticon and two album pictures, a network failure, a camera photo whose upload fails,
 * and leaving with a draft. Each test starts MainActivity, routes to the screen, builds the
 * started intent, and idles the main looper so work posted there runs. Server answers are awaited
 * by sleeping and idling in turns. Afterwards the last entry of the server's Moments list is read
 * as the one just published. Album pictures are real PNG files written with ImageIO, so the sizes
 * the server stores can be checked.
 */
package com.sydatra.ssclubm.ui.moments.publish;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sydatra.localserver.LocalServer;
import com.sydatra.localserver.Moments;
import com.sydatra.mz.RouterManager;
import com.sydatra.ssclubm.R;
import com.sydatra.ssclubm.ui.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class PublishMomentsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        // Set once for the class. The failure test empties the property and calls this again when
        // it is done.
        System.setProperty("ssclubm.baseUrl", LocalServer.start().baseUrl());
    }

    /** The app started from its launcher, then tzxs:///publish_moments. */
    private PublishMomentsActivity open() {
        Robolectric.buildActivity(MainActivity.class).setup();
        RouterManager.openUrl(app, "tzxs:///publish_moments");
        PublishMomentsActivity publish = Robolectric.buildActivity(PublishMomentsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The extra idle runs whatever the screen posted while starting, before the test touches
        // its views.
        shadowOf(getMainLooper()).idle();
        return publish;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about 5 s. Unlike the login test's helper, it asserts at the
        // end, so a timeout fails right here.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Writes a blank RGB image of the given size to a temp PNG and wraps it as picked media. Only
     * the path and the mime type are set.
     */
    private static LocalMedia picture(int width, int height) throws Exception {
        File file = File.createTempFile("pic", ".png");
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setMimeType("image/png");
        return media;
    }

    @Test
    public void textOnlyIsPublished() throws Exception {
        PublishMomentsActivity publish = open();
        TextView send = publish.findViewById(R.id.tv_right);
        // The send button stays disabled while the content is empty.
        assertFalse(send.isEnabled());
        ((EditText) publish.findViewById(R.id.et_content)).setText("今天很开心");
        // Five characters are typed and the counter reads 495 left, which puts the limit at 500.
        assertEquals("剩余495字", ((TextView) publish.findViewById(R.id.tv_remaining_words)).getText().toString());
        send.performClick();
        await(publish::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The last moment in the server's list is the one this test published.
        Moments.Moment moment = Moments.moments().get(Moments.moments().size() - 1);
        assertEquals("今天很开心", moment.content);
        assertTrue(moment.pictures.isEmpty());
    }

    @Test
    public void textOnlyThatFailsClosesTheLoaderAndStays() throws Exception {
        // An empty base URL makes the send fail. The finally block restores the server for later
        // tests.
        System.setProperty("ssclubm.baseUrl", "");
        try {
            PublishMomentsActivity publish = open();
            ((EditText) publish.findViewById(R.id.et_content)).setText("今天很开心");
            publish.findViewById(R.id.tv_right).performClick();
            // The loader dialog is up as soon as send is tapped, before any answer.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            await(() -> "网络异常，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast()));
            // After the failure toast the loader is closed, and the screen stays open so the user
            // can try again.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertFalse(publish.isFinishing());
        } finally {
            startServer();
        }
    }

    @Test
    public void textEmoticonAndTwoAlbumPicturesArePublished() throws Exception {
        // Granted in advance so the album button opens the picker directly.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PublishMomentsActivity publish = open();
        EditText input = publish.findViewById(R.id.et_content);
        input.setText("看海");
        // The caret goes after the two typed characters, so the emoticon is appended at the end.
        input.setSelection(2);
        ImageView expression = publish.findViewById(R.id.iv_publish_expression);
        expression.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // the panel laid out; taps apart
        // Opening the emoticon panel swaps the button's icon to the keyboard one.
        assertEquals(R.mipmap.icon_keyboard, shadowOf(expression.getDrawable()).getCreatedFromResId());
        GridView faces = (GridView) ((ViewGroup) publish.findViewById(R.id.emoticons_func_view)).getChildAt(0);
        // Tapping the first face in the panel's grid inserts its emoji at the caret.
        faces.performItemClick(faces.getChildAt(0), 0, 0);
        assertEquals("看海\uD83D\uDE00", input.getText().toString());

        publish.findViewById(R.id.iv_selecte_album).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(publish).getNextStartedActivityForResult();
        // 188 is the request code the album picker is started with.
        assertEquals(188, gallery.requestCode);
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(picture(30, 20));
        picked.add(picture(40, 50));
        // Hands the picker's result back as if the user had chosen both files, in order.
        shadowOf(publish).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        assertEquals(2, ((RecyclerView) publish.findViewById(R.id.rv_media)).getAdapter().getItemCount());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // taps apart
        publish.findViewById(R.id.tv_right).performClick();
        await(publish::isFinishing);
        Moments.Moment moment = Moments.moments().get(Moments.moments().size() - 1);
        assertEquals("看海\uD83D\uDE00", moment.content);
        assertEquals(2, moment.pictures.size());
        Map<String, String> second = moment.pictures.get(1);
        // The server keeps each picture's width and height. The second file was written 40 wide
        // and 50 high, so the check reads "40x50".
        assertEquals("40x50", second.get("width") + "x" + second.get("height"));
        // The uploaded image's address ends with the temp file's name.
        assertTrue(second.get("img").endsWith(new File(picked.get(1).getPath()).getName()));
    }

    @Test
    public void cameraPhotoThatFailsToUploadShowsErrorAndStays() throws Exception {
        PublishMomentsActivity publish = open();
        // Delivers a result for request code 1 carrying a take_photo path that does not exist. The
        // screen still adds it as one media item, and its upload then fails.
        publish.onActivityResult(1, 99, new Intent().putExtra("take_photo", "/no/such/photo.jpg"));
        assertEquals(1, ((RecyclerView) publish.findViewById(R.id.rv_media)).getAdapter().getItemCount());
        publish.findViewById(R.id.tv_right).performClick();
        // Waits until the upload-error string from the screen's resources is the latest toast.
        await(() -> publish.getString(R.string.str_upload_pic_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(publish.isFinishing());
    }

    @Test
    public void backAsksBeforeLeavingOnlyWithContent() {
        Activity empty = open();
        // With nothing typed, back closes the screen at once.
        empty.onBackPressed();
        assertTrue(empty.isFinishing());

        PublishMomentsActivity publish = open();
        ((EditText) publish.findViewById(R.id.et_content)).setText("草稿");
        publish.onBackPressed();
        // With a draft, back opens a confirmation dialog instead of closing.
        assertFalse(publish.isFinishing());
        assertEquals("确定要离开当前页面吗？\n数据将不会被保存",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_info)).getText().toString());
        // Confirming in the dialog closes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(publish.isFinishing());
    }
}
