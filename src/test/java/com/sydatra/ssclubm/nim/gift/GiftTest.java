/*
 * Robolectric tests of the chat's gift panel against a local server, started once for the class,
 * that holds each user's diamond balance. openGiftPanel stores a signed-in user, opens the chat
 * with 20010 and waits until the server has filled both the gift pages and the balance. The tests
 * send the first gift, whose price is 1 diamond: with diamonds the balance drops and a banner
 * shows, without them a top-up dialog leads to ChargeDiamondActivity. The count chosen in the
 * popup multiplies the price, and the count goes back to 1 after the panel is closed and reopened.
 */
package com.sydatra.ssclubm.nim.gift;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.sydatra.localserver.Gifts;
import com.sydatra.localserver.LocalServer;
import com.sydatra.mz.RouterManager;
import com.sydatra.mz.RouterRequest;
import com.sydatra.ssclubm.R;
import com.sydatra.ssclubm.nim.chat.ChatActivity;
import com.sydatra.ssclubm.ui.main.MainActivity;
import com.sydatra.ssclubm.ui.mine.charge.ChargeDiamondActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class GiftTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        // Set before any test runs, so the app finds the server's URL when it first starts.
        System.setProperty("ssclubm.baseUrl", LocalServer.start().baseUrl());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 250 times; each round sleeps 20 ms of real time for the server thread and
        // then advances the main looper by 100 ms, so the wait gives up after about 5 s of real
        // time and 25 s of looper time.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20); // the server answers on another thread
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The final check turns a wait that ran out into a test failure.
        assertTrue(done.getAsBoolean());
    }

    /** Signed in, the app started, a chat opened through tzxs:///chat, its gift button tapped. */
    private Activity openGiftPanel(String userId, String balance) throws InterruptedException {
        // The user is written straight into the "user_store" preferences with commit, which writes
        // synchronously, so it is stored before MainActivity and the chat are built.
        app.getSharedPreferences("user_store", 0).edit()
                .putString("user_info", "{\"uuid\":\"" + userId + "\",\"nickname\":\"阿杰\",\"sex\":\"1\"}").commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        RouterManager.navigate(new RouterRequest(app, "tzxs:///chat").putExtra("TARGETID", "20010").putExtra("CONV_TITLE", "小雨"));
        Activity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        chat.findViewById(R.id.iv_send_gift).performClick();
        ViewGroup pages = chat.findViewById(R.id.gift_view_pager);
        TextView diamonds = chat.findViewById(R.id.tv_diamond);
        // The wait ends only when the first page has gift cells and the balance shown matches the
        // server's, so a send tap cannot race the panel's loading.
        waitFor(() -> pages.getChildCount() > 0 && ((ViewGroup) pages.getChildAt(0)).getChildCount() > 0 && diamonds.getText().toString().equals(balance));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // taps apart
        return chat;
    }

    /** Picks the first gift (玫瑰, 1 diamond), taps send; the confirmation shows. */
    private static Dialog sendFirstGift(Activity chat) {
        GridView page = (GridView) ((ViewGroup) chat.findViewById(R.id.gift_view_pager)).getChildAt(0);
        // Selects the first cell of the first page before tapping send, which opens the
        // confirmation dialog returned to the caller.
        page.performItemClick(page.getChildAt(0), 0, 0);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        chat.findViewById(R.id.tv_send_gift).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void giftBoughtWithEnoughDiamondsLowersBalanceAndShowsBanner() throws InterruptedException {
        // User 31 gets 100 diamonds on the server before the panel loads, so the wait in
        // openGiftPanel expects "100".
        Gifts.setDiamonds("31", 100);
        Activity chat = openGiftPanel("31", "100");
        sendFirstGift(chat).findViewById(R.id.tv_buy_want_gift).performClick();
        View banner = chat.findViewById(R.id.bottom_item_view);
        waitFor(() -> banner.findViewById(R.id.gift_layout).getVisibility() == View.VISIBLE);
        assertEquals("赠送了一个玫瑰", ((TextView) banner.findViewById(R.id.gift_text)).getText());
        assertEquals("x1", ((TextView) banner.findViewById(R.id.count_text)).getText());
        // The balance reaches 100 − 1 = 99 for one rose only after the server answers, so it is
        // awaited rather than read at once.
        waitFor(() -> ((TextView) chat.findViewById(R.id.tv_diamond)).getText().toString().equals("99"));
    }

    @Test
    public void giftWithoutDiamondsOpensNotEnoughDialogThatLeadsToTopUp() throws InterruptedException {
        // User 32 is given no balance, so the panel shows "0".
        Activity chat = openGiftPanel("32", "0");
        Dialog confirm = sendFirstGift(chat);
        confirm.findViewById(R.id.tv_buy_want_gift).performClick();
        // The buy fails on the server, and a new dialog replaces the confirmation; the wait looks
        // for a latest dialog other than the confirmation.
        waitFor(() -> ShadowDialog.getLatestDialog() != confirm);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_go_to_charge).performClick();
        assertEquals(ChargeDiamondActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A failed buy never shows the gift banner.
        assertEquals(View.GONE, chat.findViewById(R.id.bottom_item_view).findViewById(R.id.gift_layout).getVisibility());
    }

    @Test
    public void countChosenInPopupMultipliesThePrice() throws InterruptedException {
        Activity chat = openGiftPanel("33", "0");
        chat.findViewById(R.id.gift_num_button).performClick();
        ViewGroup counts = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_gift_num);
        // Index 2 picks 520, which the count label then shows.
        counts.getChildAt(2).performClick(); // 1314, 999, 520, ...
        assertEquals("520", ((TextView) chat.findViewById(R.id.gift_num_text)).getText().toString());
        Dialog confirm = sendFirstGift(chat);
        assertEquals("x520", ((TextView) confirm.findViewById(R.id.tv_gift_num)).getText().toString());
        // With 520 of the first gift at 1 diamond each, the confirmation asks for 520 × 1 = 520
        // diamonds.
        assertEquals("赠送该礼物需要 520 钻石", ((TextView) confirm.findViewById(R.id.tv_gift_price)).getText().toString());
    }

    @Test
    public void panelClosedByCoverOpensAgainFromGiftButtonWithCountOne() throws InterruptedException {
        Activity chat = openGiftPanel("34", "0");
        chat.findViewById(R.id.gift_num_button).performClick();
        ((ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_gift_num)).getChildAt(2).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Tapping the cover closes the panel with a slide, which the following second of looper
        // time lets finish.
        chat.findViewById(R.id.view_cover).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // slid away
        chat.findViewById(R.id.iv_send_gift).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // slid in
        View panel = chat.findViewById(R.id.panel_container);
        assertTrue(panel.isShown());
        // Translation 0 means the panel slid fully back in, and the count is back to "1" rather
        // than the 520 chosen before closing.
        assertEquals(0f, panel.getTranslationY(), 0f);
        assertEquals("1", ((TextView) chat.findViewById(R.id.gift_num_text)).getText().toString());
    }
}
