/*
 * Tests the search screen against the local server. The cases are a search that finds a user, one
 * that finds nobody, a blank query, reusing history on a fresh screen, and recreating the screen
 * as on rotation. The field a holds the screen under test and is replaced by open() and by
 * recreate, so every helper reads the current one. Searches are fired through the editor's search
 * action. Results are awaited by polling a list or the empty view while idling the main looper.
 */
package com.sydatra.ssclubm.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.sydatra.localserver.LocalServer;
import com.sydatra.mz.RouterManager;
import com.sydatra.ssclubm.R;
import com.sydatra.ssclubm.ui.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SearchActivity a;

    @BeforeClass
    public static void startServer() {
        System.setProperty("ssclubm.baseUrl", LocalServer.start().baseUrl());
    }

    private void open() {
        Robolectric.buildActivity(MainActivity.class).setup();
        RouterManager.openUrl(app, "tzxs:///search");
        // Replaces a with the new screen, so later lookups go to it.
        a = Robolectric.buildActivity(SearchActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private void type(String text) {
        EditText box = a.findViewById(R.id.et_input_search);
        box.setText(text);
        // Fires the keyboard's search action, which is what starts the search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown list of the given id once it has rows, or the empty state has appeared. */
    private ListView list(int id) throws InterruptedException {
        ListView list = a.findViewById(id);
        // Stops once the list has rows or the empty view is shown, after at most 300 rounds of 10
        // ms. The list is returned either way.
        for (int i = 0; i < 300 && list.getCount() == 0 && a.findViewById(R.id.tv_empty).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list;
    }

    @Test
    public void searchShowsUsersAndSavesWordToHistory() throws Exception {
        open();
        type(" 小雨 ");
        // The spaces around the word are dropped before searching. The row shows the nickname
        // followed by the ID in brackets.
        assertEquals("小雨（ID：10001）", list(R.id.lv_user).getItemAtPosition(0));

        // An ACTION_UP touch on the box brings the history list back into view.
        a.findViewById(R.id.et_input_search).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        ListView history = list(R.id.lv_history);
        assertEquals(1, history.getCount());
        // History stores the trimmed word, once.
        assertEquals("小雨", history.getItemAtPosition(0));
        // A new screen reads the history saved by the previous one.
        open();
        history = list(R.id.lv_history);
        // Tapping the history row refills the box and searches again, showing the user list.
        shadowOf(history).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("小雨", ((EditText) a.findViewById(R.id.et_input_search)).getText().toString());
        assertTrue(a.findViewById(R.id.lv_user).isShown());
        // Searching a word already in history does not add a second entry.
        assertEquals(1, list(R.id.lv_history).getCount());
    }

    @Test
    public void rotatedScreenKeepsOneOfEachListAndItsResults() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        RouterManager.openUrl(app, "tzxs:///search");
        ActivityController<SearchActivity> screen = Robolectric.buildActivity(SearchActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        a = screen.get();
        type("小雨");
        // recreate destroys and rebuilds the activity, so a must point at the new instance.
        a = screen.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // After the rebuild the container holds two children, one per list, with none added twice.
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.fl_container)).getChildCount());
        assertEquals("小雨（ID：10001）", list(R.id.lv_user).getItemAtPosition(0));
        assertTrue(a.findViewById(R.id.lv_user).isShown());
    }

    @Test
    public void searchFindingNoUserShowsEmptyState() throws Exception {
        open();
        type("无此人");
        // Called only to wait until rows or the empty view appear.
        list(R.id.lv_user);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void emptyBoxAsksForKeyword() {
        open();
        type("  ");
        // A blank query starts no search and keeps the history list shown.
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        assertTrue(a.findViewById(R.id.lv_history).isShown());
    }
}
