/*
 * Builds the app's form widgets directly on the application context under Robolectric and checks
 * their wiring: attributes read from an AttributeSet, setters writing into child views, clear and
 * show-password buttons, and listeners reached by taps. Callback values go into seen in arrival
 * order; JUnit makes a new instance per test, so it starts empty.
 */
package com.sydatra.ssclubm.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.sydatra.ssclubm.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FormViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> seen = new ArrayList<>();

    @Test
    public void titleBarShowsItsTextsAndReportsTaps() {
        // The right text colour attribute must reach the right function view, and tb_show_divider
        // "false" must make the divider GONE, not INVISIBLE.
        TitleBar bar = new TitleBar(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.tb_right_text_color, "#FE3F99")
                .addAttribute(R.attr.tb_show_divider, "false").build());
        bar.setTitleText("许愿");
        bar.setRightFunctionText("发布");
        // The state code "1" must show as the online text checked below.
        bar.setOnlineState("1");
        TextView title = bar.findViewById(R.id.tv_title);
        TextView online = bar.findViewById(R.id.onlineStateView);
        assertEquals("许愿", title.getText().toString());
        assertEquals("在线", online.getText().toString());
        assertEquals(Color.parseColor("#FE3F99"), bar.getTvRightFuction().getCurrentTextColor());
        assertEquals(View.GONE, bar.findViewById(R.id.divider_view).getVisibility());

        // Back and right taps go to separate listeners; the list checks each fired once, back
        // before right.
        bar.setOnBackClickListener(v -> seen.add("back"));
        bar.setOnRightFunctionClickListener(v -> seen.add("right"));
        bar.findViewById(R.id.iv_back).performClick();
        bar.getTvRightFuction().performClick();
        assertEquals(Arrays.asList("back", "right"), seen);
    }

    @Test
    public void phoneNumClearButtonShowsWithTextAndClearsIt() {
        // setListener returns the widget itself, so it chains onto the constructor; the listener
        // gets the text after each change.
        PhoneNumEditText phone = new PhoneNumEditText(context).setListener(s -> seen.add(s.toString()));
        View clear = phone.findViewById(R.id.iv_delete);
        // The clear icon starts GONE while the field is empty and turns VISIBLE once text is
        // appended.
        assertEquals(View.GONE, clear.getVisibility());
        phone.getEditText().append("13800138000");
        assertEquals(View.VISIBLE, clear.getVisibility());

        // Clearing fires the listener again with an empty string, so seen holds the number then
        // "", and the icon hides again.
        clear.performClick();
        assertEquals("", phone.getPhoneNum());
        assertEquals(View.GONE, clear.getVisibility());
        assertEquals(Arrays.asList("13800138000", ""), seen);
    }

    @Test
    public void verCodeTakesTheCodeAndHandsItsButtonToTheCaller() {
        PhoneVerCodeEditText code = new PhoneVerCodeEditText(context);
        TextView button = code.findViewById(R.id.tv_get_vercode);
        TextView[] clicked = new TextView[1];
        // The listener receives the very TextView that was tapped (assertSame), and a tap alone
        // leaves its text as it was.
        code.setOnGetVercodeClickListener(v -> clicked[0] = v);
        button.performClick();
        assertSame(button, clicked[0]);
        assertEquals("获取验证码", button.getText().toString());

        ((EditText) code.findViewById(R.id.et_vercode)).append("2468");
        assertEquals("2468", code.getVercode());
    }

    @Test
    public void passwordEyeTogglesPlainAndHiddenText() {
        PasswordEditText pwd = new PasswordEditText(context);
        EditText edit = pwd.findViewById(R.id.et_pwd);
        ImageView eye = pwd.findViewById(R.id.iv_hide_show_pwd);
        // The field starts masked; each eye tap flips masking and the icon, show_pwd while plain
        // and hide_pwd while masked.
        edit.append("secret88");
        assertTrue(edit.getTransformationMethod() instanceof PasswordTransformationMethod);

        eye.performClick();
        assertFalse(edit.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.mipmap.show_pwd, shadowOf(eye.getDrawable()).getCreatedFromResId());
        eye.performClick();
        assertTrue(edit.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.mipmap.hide_pwd, shadowOf(eye.getDrawable()).getCreatedFromResId());
        // Toggling masking leaves the text unchanged; getPwd returns it as typed.
        assertEquals("secret88", pwd.getPwd());
    }
}
