package com.sydatra.ssclubm.nim.chat;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.sydatra.core.UserService;
import com.sydatra.localserver.LocalServer;
import com.sydatra.localserver.OldApi;
import com.sydatra.mz.ChatLocationProvider;
import com.sydatra.mz.ClickGuard;
import com.sydatra.mz.PrivacyPolicy;
import com.sydatra.mz.RouterManager;
import com.sydatra.mz.RouterRequest;
import com.sydatra.mz.ServiceLocator;
import com.sydatra.mz.UserStore;
import com.sydatra.ssclubm.MyApplication;
import com.sydatra.ssclubm.R;
import com.sydatra.ssclubm.nim.widget.audiowidget.audioplay.NormalAudioWidget;
import com.sydatra.ssclubm.nim.widget.audiowidget.audiorecord.AudioRecordView;
import com.sydatra.ssclubm.ui.login.bean.AbsUserInfo;
import com.sydatra.ssclubm.ui.login.bean.UserInfo;
import com.sydatra.ssclubm.ui.main.MainActivity;
import com.sydatra.ssclubm.utils.JsonUtil;

import org.junit.BeforeClass;
import com.sydatra.ssclub.ui.activity.user.OtherInfoActivity2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * The Robolectric application, used to start routes and to read which activities they started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        // The server's base URL goes into a system property before any test runs, so it is in
        // place before any test starts the app.
        System.setProperty("ssclubm.baseUrl", LocalServer.start().baseUrl());
    }

    /** Signed in as a seeded account (not VIP; 10002 a man, 10003 a woman), the app started from its launcher, then tzxs:///chat with that user. */
    private Activity openChat(String target, String me) throws Exception {
        Field lastTap = ClickGuard.class.getDeclaredField("lastClickTime"); // a new process: no tap yet
        lastTap.setAccessible(true);
        // setLong takes a null receiver here, which works only because the field is static; it is
        // reset on each openChat call, including the second call in the first test.
        lastTap.setLong(null, -1000);
        ((UserStore) ServiceLocator.get(UserService.class)).setUserInfo(JsonUtil.fromJson(OldApi.signIn(me), UserInfo.class));
        // The account has already been parsed from OldApi.signIn and stored in the UserStore that
        // ServiceLocator returns for UserService. Audio and storage permissions are granted up
        // front, so the recording tests pass the permission checks.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The route is sent from the application context; the activity it starts is recorded on
        // the shadow application and taken as the next started activity below.
        RouterManager.navigate(new RouterRequest(app, "tzxs:///chat").putExtra("TARGETID", target).putExtra("CONV_TITLE", "小雨"));
        Activity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // laid out; taps apart
        return chat;
    }

    private static View lastMessage(Activity chat) {
        RecyclerView list = chat.findViewById(R.id.rv_messages);
        // The looper is idled first so that pending adapter updates are laid out. On an empty list
        // getChildAt(-1) returns null, so callers would fail with NullPointerException.
        shadowOf(getMainLooper()).idle();
        return list.getChildAt(list.getChildCount() - 1);
    }

    private static void touch(View view, int action, int dy) {
        int[] at = new int[2];
        // The event's y is the view's screen y plus dy; a negative dy puts the finger above that
        // point, as a slide upward does.
        view.getLocationOnScreen(at);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0], at[1] + dy, 0));
    }

    @Test
    public void textWithEmoticonSentShowsInListAndStaysInHistory() throws Exception {
        Activity chat = openChat("20001", "10002");
        EditText input = chat.findViewById(R.id.et_chat);
        input.setText("你好");
        input.setSelection(2); // typed: the cursor at the end
        chat.findViewById(R.id.iv_emotion).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The emoticon panel's first child is the grid of faces; clicking position 0 inserts the
        // first face at the cursor, right after the two typed characters.
        GridView faces = (GridView) ((ViewGroup) chat.findViewById(R.id.emoticons_func_view)).getChildAt(0);
        faces.performItemClick(faces.getChildAt(0), 0, 0);
        assertEquals("你好\uD83D\uDE00", input.getText().toString());
        chat.findViewById(R.id.tv_send).performClick();
        // Sending empties the input and adds the text, face included, as the newest item in the
        // list.
        assertEquals("", input.getText().toString());
        assertEquals("你好\uD83D\uDE00", ((TextView) lastMessage(chat).findViewById(R.id.tv_message_text)).getText());

        // Opening the same conversation again reads the title from CONV_TITLE and the history from
        // what was sent, so the earlier message is still the last one.
        Activity again = openChat("20001", "10002");
        assertEquals("小雨", ((TextView) again.findViewById(R.id.tv_title)).getText());
        assertEquals("你好\uD83D\uDE00", ((TextView) lastMessage(again).findViewById(R.id.tv_message_text)).getText());
    }

    @Test
    public void femaleSenderSetsPriceThenPictureIsSent() throws Exception {
        Activity chat = openChat("20002", "10003");
        chat.findViewById(R.id.iv_selecte_album).performClick();
        // Confirming the album dialog sets the picture's price; 300 ms of looper time lets the
        // gallery start before it is looked up.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        ShadowActivity.IntentForResult gallery = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), gallery.intent.getComponent().getClassName());

        LocalMedia picked = new LocalMedia();
        picked.setPath(File.createTempFile("photo", ".jpg").getPath());
        picked.setMimeType("image/jpeg");
        // A temporary JPEG is handed back as the gallery's RESULT_OK through PictureSelector's own
        // result format, as the gallery would return it.
        shadowOf(chat).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picked))));
        assertEquals(View.VISIBLE, lastMessage(chat).findViewById(R.id.iv_message_image).getVisibility());
        // Reads one stored message of the one-to-one session with 20002 from the NIM message
        // service; with a fresh target this is the picture just sent.
        List<IMMessage> sent = NIMClient.getService(MsgService.class).queryMessageListExBlock(
                MessageBuilder.createEmptyMessage("20002", SessionTypeEnum.P2P, 0), QueryDirectionEnum.QUERY_OLD, 1, true);
        assertEquals(MsgTypeEnum.image, sent.get(0).getMsgType());
        // The price chosen in the dialog travels in the message's remote extension as the string
        // "10".
        assertEquals("10", sent.get(0).getRemoteExtension().get("pay_photo_video_price"));
    }

    @Test
    public void holdToTalkRecordsAndReleaseSendsVoice() throws Exception {
        Activity chat = openChat("20003", "10002");
        chat.findViewById(R.id.iv_chat_switch_audio).performClick();
        TextView record = chat.findViewById(R.id.btn_record_audio);
        shadowOf(getMainLooper()).idle();
        // Pressing the record button shows the recording overlay and switches the button's label
        // to the end text.
        touch(record, MotionEvent.ACTION_DOWN, 0);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.layoutPlayAudio).getVisibility());
        assertEquals(chat.getString(R.string.record_audio_end), record.getText());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        touch(record, MotionEvent.ACTION_UP, 0);
        assertEquals(View.GONE, chat.findViewById(R.id.layoutPlayAudio).getVisibility());
        // Three seconds of looper time between press and release give a clip whose length shows as
        // "3″".
        assertEquals("3″", ((TextView) lastMessage(chat).findViewById(R.id.tv_audio_time)).getText());
    }

    @Test
    public void slidingAwayCancelsRecording() throws Exception {
        Activity chat = openChat("20004", "10002");
        chat.findViewById(R.id.iv_chat_switch_audio).performClick();
        View record = chat.findViewById(R.id.btn_record_audio);
        shadowOf(getMainLooper()).idle();
        touch(record, MotionEvent.ACTION_DOWN, 0);
        // Moving 200 pixels above the press point switches the tip to the cancel text while the
        // finger is still down.
        touch(record, MotionEvent.ACTION_MOVE, -200);
        assertEquals(chat.getString(R.string.recording_cancel_tip), ((TextView) chat.findViewById(R.id.timer_tip)).getText());
        touch(record, MotionEvent.ACTION_UP, -200);
        assertEquals(View.GONE, chat.findViewById(R.id.layoutPlayAudio).getVisibility());
        // Released up there, nothing is sent: the overlay hides and the list of this fresh
        // conversation stays empty.
        assertEquals(0, ((RecyclerView) chat.findViewById(R.id.rv_messages)).getAdapter().getItemCount());
    }

    @Test
    public void locationButtonAsksForPhoneNumberThenSendsWhereTheDeviceIsWithItsAddress() throws Exception {
        ServiceLocator.get(PrivacyPolicy.class).setHasShowAggreePrivateRuleDialog(true); // agreed: the next start sets up the UI kit
        MyApplication next = new MyApplication();
        next.attachBaseContext(app.getBaseContext());
        next.onCreate();
        // The location permission, a GPS last known fix and a geocoder answer are set before the
        // chat opens, so a send finds both a position and an address line.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2741);
        fix.setLongitude(120.1551);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, "浙江省杭州市西湖区文三路90号");
        Field geocoder = ChatLocationProvider.class.getDeclaredField("geocoder"); // ShadowGeocoder answers per Geocoder
        geocoder.setAccessible(true);
        // The Geocoder object is read from the provider that NimUIKit returns, and that same
        // instance's shadow is given the address.
        shadowOf((Geocoder) geocoder.get(NimUIKit.getLocationProvider())).setFromLocation(Collections.singletonList(address));

        Activity chat = openChat("20005", "10002");
        UserStore users = (UserStore) ServiceLocator.get(UserService.class);
        AbsUserInfo me = users.getUserInfo();
        String phone = me.getMobile();
        // The blanked phone number goes back into the store, because the check reads the stored
        // user.
        me.setMobile(""); // a user stored with no phone number
        users.setUserInfo(me);
        chat.findViewById(R.id.iv_send_location).performClick();
        // With no phone number, the tap only shows this toast, and the list stays empty.
        assertEquals("请先绑定手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) chat.findViewById(R.id.rv_messages)).getAdapter().getItemCount());

        me.setMobile(phone); // as signed in
        users.setUserInfo(me);
        // A second of looper time keeps this tap apart from the first one.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // taps apart
        chat.findViewById(R.id.iv_send_location).performClick();
        // The list shows the address line behind the "[位置] " prefix, while the stored message is
        // of type location and has the bare address line as its content.
        assertEquals("[位置] 浙江省杭州市西湖区文三路90号", ((TextView) lastMessage(chat).findViewById(R.id.tv_message_text)).getText().toString());
        List<IMMessage> sent = NIMClient.getService(MsgService.class).queryMessageListExBlock(
                MessageBuilder.createEmptyMessage("20005", SessionTypeEnum.P2P, 0), QueryDirectionEnum.QUERY_OLD, 1, true);
        assertEquals(MsgTypeEnum.location, sent.get(0).getMsgType());
        assertEquals("浙江省杭州市西湖区文三路90号", sent.get(0).getContent());
    }

    @Test
    public void userCardShowsOtherUserAndAsksNonVipToOpenVipForVipPhoto() throws Exception {
        // Here the target is 10001, the seeded user whose card, home page and photos the
        // assertions below expect.
        Activity chat = openChat("10001", "10002");
        View card = chat.findViewById(R.id.user_card_view);
        // The loop waits at most 250 × 20 ms, about 5 s of real time, idling the looper after each
        // sleep so the server's answer can reach the UI thread.
        for (int i = 0; i < 250 && card.getVisibility() != View.VISIBLE; i++) { // the card's data comes from the server
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals("小雨", ((TextView) card.findViewById(R.id.tv_name)).getText());
        card.findViewById(R.id.cl_user_card_container).performClick(); // the user's home page
        // The card's click starts the home page from the application context, so the intent is
        // read from the application's shadow.
        Intent home = shadowOf(chat.getApplication()).getNextStartedActivity();
        assertEquals(OtherInfoActivity2.class.getName(), home.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(OtherInfoActivity2.class, home).setup().get(); // as the signed-in 10002
        TextView title = page.findViewById(R.id.tv_otherinfo_title);
        // The page title is filled in from the server as well, so it is polled the same way until
        // it reads "小雨的主页".
        for (int i = 0; i < 250 && !"小雨的主页".equals(title.getText().toString()); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals("小雨的主页", title.getText().toString());
        RecyclerView photos = card.findViewById(R.id.rv_photos);
        shadowOf(getMainLooper()).idle();
        // Tapping a photo on the chat's card opens the privilege dialog for a non-VIP viewer; its
        // text must start with the secret-photo text followed by "为VIP功能".
        photos.getChildAt(1).performClick(); // the VIP-only photo
        TextView info = ShadowDialog.getLatestDialog().findViewById(R.id.tv_privilege_info);
        assertTrue(info.getText().toString().startsWith(chat.getString(R.string.text_see_secret_photo_video) + "为VIP功能"));
    }

    @Test
    public void voiceMessageStoppedRightAfterPlayOrPausedStopsDanceCountdownAndPlayer() throws Exception {
        // Every clip lasts 5000 ms, and each MediaPlayer created is collected, so the last one can
        // be checked after the pause.
        ShadowMediaPlayer.setMediaInfoProvider(clip -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        Activity chat = openChat("20006", "10002");
        chat.findViewById(R.id.iv_chat_switch_audio).performClick();
        View record = chat.findViewById(R.id.btn_record_audio);
        shadowOf(getMainLooper()).idle();
        touch(record, MotionEvent.ACTION_DOWN, 0);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        touch(record, MotionEvent.ACTION_UP, 0);
        NormalAudioWidget voice = lastMessage(chat).findViewById(R.id.audio_message);
        View dance = voice.findViewById(R.id.audioDanceView);

        voice.performClick(); // plays
        voice.performClick(); // stops before the bars were drawn
        dance.draw(new Canvas());
        // The dance view is drawn once and its invalidated flag cleared, so any later redraw
        // request from a running animation would set it again.
        shadowOf(dance).clearWasInvalidated();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the stop, a second of looper time passes without the view asking to be redrawn.
        assertFalse(shadowOf(dance).wasInvalidated()); // no bar moves

        voice.performClick(); // plays again
        dance.draw(new Canvas());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        voice.pause();
        dance.draw(new Canvas());
        shadowOf(dance).clearWasInvalidated();
        // Both real time and looper time pass, so a tick driven by either one would show.
        Thread.sleep(1200); // the countdown ticks each second
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(shadowOf(dance).wasInvalidated());
        // After the pause the label still reads "3″", the recorded length, and the newest player
        // is not in the STARTED state.
        assertEquals("3″", ((TextView) voice.findViewById(R.id.tv_audio_time)).getText());
        assertFalse(players.get(players.size() - 1).getState() == ShadowMediaPlayer.State.STARTED);
    }

    @Test
    public void recordViewHandsOverAClipRecordedToItsLimitAndNoEarlierClipAfterAFailedRecording() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a storage card
        File[] cache = {app.getCacheDir()};
        // The cache directory is kept in a one-element array so that the anonymous wrapper, which
        // can only capture an effectively final local, still sees the later swap.
        Context storage = new ContextWrapper(Robolectric.setupActivity(Activity.class)) {
            @Override
            public File getCacheDir() {
                return cache[0];
            }
        };
        // The record view's only callback that matters here is onAudioUsed, which collects each
        // handed-over file; the other two do nothing.
        AudioRecordView recorder = new AudioRecordView(storage);
        List<File> used = new ArrayList<>();
        recorder.setOnAudioRecordCallback(new AudioRecordView.AudioRecordCallback() {
            @Override
            public void onAudioUsed(File audioFile, int duration, long durationMillis) {
                used.add(audioFile);
            }

            @Override
            public void onAudioDeleted() {
            }

            @Override
            public void onAudioCleared() {
            }
        });
        View circle = recorder.findViewById(R.id.audioRecordCircleView);
        circle.performClick(); // records
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60)); // the recorder stops at its 60 s limit
        // This second tap comes after the limit has been reached; using the clip must still hand
        // over a file that exists.
        circle.performClick();
        recorder.findViewById(R.id.iv_use_current_audio).performClick();
        assertTrue(used.get(0).exists());

        // A plain temporary file stands in place of the cache directory, so nothing can be created
        // under it.
        cache[0] = File.createTempFile("full", null); // the next clip can't be written: recording fails
        circle.performClick();
        circle.performClick();
        recorder.findViewById(R.id.iv_use_current_audio).performClick();
        // The failed recording hands nothing over: there is still only the first file, and the
        // toast "音频转换未完成" shows instead.
        assertEquals(1, used.size());
        assertEquals("音频转换未完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoFromCameraIsSentAndItsMediaPlayerReleased() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(clip -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Activity chat = openChat("20007", "10002");
        // With the camera permission granted, the video button starts the camera for result; the
        // looper is idled so the start is recorded.
        chat.findViewById(R.id.iv_publish_video).performClick();
        shadowOf(getMainLooper()).idle();
        ShadowActivity.IntentForResult camera = shadowOf(chat).getNextStartedActivityForResult();
        File clip = File.createTempFile("clip", ".mp4");
        // The camera's answer is faked with result code 88 and the clip's path under "take_video",
        // the same code that CameraActivity returns for a clip.
        shadowOf(chat).receiveResult(camera.intent, 88, new Intent().putExtra("take_video", clip.getPath()));
        List<IMMessage> sent = NIMClient.getService(MsgService.class).queryMessageListExBlock(
                MessageBuilder.createEmptyMessage("20007", SessionTypeEnum.P2P, 0), QueryDirectionEnum.QUERY_OLD, 1, true);
        assertEquals(MsgTypeEnum.video, sent.get(0).getMsgType());
        // The first player created, the one used for the clip, must be in the END state, which a
        // MediaPlayer reaches once it has been released.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }
}
