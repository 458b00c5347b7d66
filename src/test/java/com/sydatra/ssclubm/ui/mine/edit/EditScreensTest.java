/*
 * Checks the two single-field edit screens and how EditeUserInfo builds a UserInfo. Each edit
 * screen is opened by the router for a result: the old value arrives as an extra, and a save
 * returns the trimmed new value under the same key. The copy test puts a signed-in user into the
 * UserStore obtained from ServiceLocator. With no audit entries, the copy takes the edited name
 * and pictures and keeps the stored user's video background. Audit entries then override the head
 * image, the real photo and the video background.
 */
package com.sydatra.ssclubm.ui.mine.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.sydatra.core.UserService;
import com.sydatra.mz.RouterManager;
import com.sydatra.mz.RouterRequest;
import com.sydatra.mz.ServiceLocator;
import com.sydatra.mz.UserStore;
import com.sydatra.ssclubm.R;
import com.sydatra.ssclubm.ui.login.bean.AuditBean;
import com.sydatra.ssclubm.ui.login.bean.EditeUserInfo;
import com.sydatra.ssclubm.ui.login.bean.UserInfo;
import com.sydatra.ssclubm.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class EditScreensTest {

    @Test
    public void editNameReturnsTrimmedNameAndRefusesBlank() {
        editForResult("edit_nick_name", EditNameActivity.class, "user_name", R.id.et_user_nickname, "请输入昵称");
    }

    @Test
    public void editIntroduceReturnsTrimmedTextAndRefusesBlank() {
        editForResult("edit_personality_sign", EditIntroduceActivity.class, "user_introduce",
                R.id.et_user_introduce, "请输入独白");
    }

    /**
     * Shared by both screens. path is the route, key is the extra used in both directions, field
     * is the EditText id, and blankToast is the message expected for a blank save. Request code 5
     * must arrive on the started intent.
     */
    private void editForResult(String path, Class<? extends Activity> screenClass, String key, int field, String blankToast) {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RouterManager.navigate(new RouterRequest(main, "tzxs:///" + path).putExtra(key, "旧的").setRequestCode(5));
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(5, started.requestCode);
        Activity screen = Robolectric.buildActivity(screenClass, started.intent).setup().get();
        EditText text = screen.findViewById(field);
        assertEquals("旧的", text.getText().toString());

        // Three spaces count as blank once trimmed, so saving shows the toast and the screen stays
        // open.
        text.setText("   ");
        screen.findViewById(R.id.tv_save).performClick();
        assertEquals(blankToast, ShadowToast.getTextOfLatestToast());
        text.setText(" 新的 ");
        screen.findViewById(R.id.tv_save).performClick();   // too soon after the last tap: dropped
        assertFalse(screen.isFinishing());

        // Robolectric's clock does not move by itself. Advancing it one second past the dropped
        // tap lets the next tap through.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        screen.findViewById(R.id.tv_save).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The input " 新的 " comes back trimmed to "新的", with RESULT_OK, under the same key the old
        // value came in on.
        assertEquals("新的", shadowOf(screen).getResultIntent().getStringExtra(key));
    }

    @Test
    public void copy2UserInfoTakesAuditedMediaOntoSignedInUser() {
        UserInfo signedIn = new UserInfo();
        signedIn.setName("旧名");
        signedIn.setHeadImg("old.jpg");
        // The stored user's video background is the only place "old.mp4" appears. The edited info
        // has none, so the plain copy must have taken it from the signed-in user.
        signedIn.videoBackground = new UserInfo.VideoBackGround();
        signedIn.videoBackground.resources = "old.mp4";
        ((UserStore) ServiceLocator.get(UserService.class)).setUserInfo(signedIn);

        EditeUserInfo edited = new EditeUserInfo();
        edited.setName("新名");
        edited.setHeadImg("mine.jpg");
        edited.setMyRealPhoto("real.jpg");
        // With no audit entries, name, head image and real photo come straight from the edited
        // info.
        UserInfo plain = edited.copy2UserInfo();
        assertEquals("新名", plain.getName());
        assertEquals("mine.jpg", plain.getHeadImg());
        assertEquals("real.jpg", plain.getMyRealPhoto());
        assertEquals("old.mp4", plain.videoBackground.resources);

        // Each audit bean replaces the matching field. For the video background, resources becomes
        // the video and coverimg becomes the cover.
        edited.setAuditAvatar(audit("a.jpg", null));
        edited.setAuditMyRealPhoto(audit("r.jpg", null));
        edited.setAuditVideoBackground(audit("v.mp4", "v.jpg"));
        edited.setPhotoWallList(new ArrayList<>());
        UserInfo audited = edited.copy2UserInfo();
        assertEquals("a.jpg", audited.getHeadImg());
        assertEquals("r.jpg", audited.getMyRealPhoto());
        assertEquals("v.jpg", audited.videoBackground.coverimg);
        assertEquals("v.mp4", audited.videoBackground.resources);
        // assertSame shows the photo wall list is carried over by reference.
        assertSame(edited.getPhotoWallList(), audited.photoWallList);
    }

    /**
     * Builds an audit entry with only its resources and cover set.
     */
    private static AuditBean audit(String resources, String cover) {
        AuditBean bean = new AuditBean();
        bean.resources = resources;
        bean.coverimg = cover;
        return bean;
    }
}
