/*
 * Checks small custom views under Robolectric through their visible state: texts, the resource ids
 * their drawables were made from, visibility, child counts and animation results after the main
 * looper is advanced. resIdOf relies on Robolectric recording which resource each drawable was
 * loaded from, so a drawable set without a resource id cannot match the expected ids. Each view is
 * built in code on the application context, except DriftView, which needs an activity to lay it
 * out.
 */
package com.sydatra.ssclubm.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.sydatra.ssclubm.R;
import com.sydatra.ssclubm.utils.loading.LoadingView;
import com.sydatra.ssclubm.widget.drift.DriftView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmallViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static int resIdOf(android.graphics.drawable.Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void vipBadgeShowsLevelOnItsBackground() {
        // true selects SVIP and false plain VIP; the text and the container background must change
        // together on each call.
        VipLevelView badge = new VipLevelView(context).setVipLevel(true);
        TextView level = badge.findViewById(R.id.tv_vip_level);
        View container = badge.findViewById(R.id.rl_vip_container);
        assertEquals("SVIP", level.getText().toString());
        assertEquals(R.drawable.bg_shape_svip, resIdOf(container.getBackground()));
        badge.setVipLevel(false);
        assertEquals("VIP", level.getText().toString());
        assertEquals(R.drawable.bg_shape_vip, resIdOf(container.getBackground()));
    }

    @Test
    public void genderAgeShowsAgeWithGenderIconAndColour() {
        // The age is shown as plain text; true selects the girl icon and background, and false
        // switches the icon to the boy one.
        GenderAgeView view = new GenderAgeView(context).setAge(22).setGender(true);
        ImageView icon = view.findViewById(R.id.iv_gender);
        assertEquals("22", ((TextView) view.findViewById(R.id.tv_age)).getText().toString());
        assertEquals(R.mipmap.icon_gender_girl, resIdOf(icon.getDrawable()));
        assertEquals(R.drawable.shape_bg_gender_girl, resIdOf(view.getBackground()));
        view.setGender(false);
        assertEquals(R.mipmap.icon_gender_boy, resIdOf(icon.getDrawable()));
    }

    @Test
    public void loadingViewShowsItsTextAndHidesAnEmptyOne() {
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.loadingText, "加载中...").build();
        LoadingView loading = new LoadingView(context, attrs);
        // Called by hand, as XML inflation would, before the prompt is read; the loadingText
        // attribute must then show and be VISIBLE.
        loading.onFinishInflate();
        TextView prompt = loading.findViewById(R.id.promptTV);
        assertEquals("加载中...", prompt.getText().toString());
        assertEquals(View.VISIBLE, prompt.getVisibility());
        // An empty text hides the prompt with GONE.
        loading.setLoadingText("");
        assertEquals(View.GONE, prompt.getVisibility());

        LoadingView made = new LoadingView(context); // made in code, not inflated
        // setLoadingText must work without onFinishInflate having run.
        made.setLoadingText("请稍候");
        assertEquals("请稍候", ((TextView) made.findViewById(R.id.promptTV)).getText().toString());
    }

    @Test
    public void driftRisesGrowsAndATappedOneHidesReportsThenLeaves() {
        // A plain Activity hosts the drift at 600x900 px so it has a size to move in; idle() lets
        // layout finish before any drift is spawned.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ksg_curve_duration, "1000").addAttribute(R.attr.ksg_enter_duration, "500").build();
        DriftView drift = new DriftView(activity, attrs);
        activity.setContentView(drift, new ViewGroup.LayoutParams(600, 900));
        shadowOf(Looper.getMainLooper()).idle();
        int[] clicks = {0};
        // The listener is a field, set directly rather than through a setter.
        drift.clickListener = () -> clicks[0]++;
        drift.addResource(R.mipmap.icon_gender_girl);
        drift.spawnDrift();

        View heart = drift.getChildAt(0);
        // The drift starts 24 px wide; after the 500 ms enter time it must be scaled to about 1.4
        // and sit above y = 876, the top of a 24 px view resting on the 900 px bottom.
        assertEquals(24, heart.getLayoutParams().width);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1.4f, heart.getScaleX(), 0.01f);
        assertTrue(heart.getY() < 900 - 24);
        // A tap hides it at once and calls the listener once; 600 ms later, 1100 ms in and past
        // the 1000 ms curve, it has been removed from the parent.
        heart.performClick();
        assertEquals(View.GONE, heart.getVisibility());
        assertEquals(1, clicks[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(0, drift.getChildCount());
    }
}
