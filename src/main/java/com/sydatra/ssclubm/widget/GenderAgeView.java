/*
 * A small badge that inflates its own layout into this FrameLayout at construction and shows a
 * gender icon next to an age number. Both setters return the view so calls can be chained, as in
 * setGender(true).setAge(18).
 */
package com.sydatra.ssclubm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydatra.ssclubm.R;

/**
 * 描述：性别&年龄
 */
public class GenderAgeView extends FrameLayout {
    private Context context;
    private View rootView;
    private ImageView genderView;
    private TextView ageView;

    public GenderAgeView(Context context) {
        this(context, null);
    }

    public GenderAgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GenderAgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        rootView = inflate(context, R.layout.view_gender_age, this);
        genderView = (ImageView) rootView.findViewById(R.id.iv_gender);
        ageView = (TextView) rootView.findViewById(com.sydatra.ssclub.R.id.tv_age);
    }

    public GenderAgeView setAge(int age) {
        // String.valueOf is needed because setText(int) would treat the age as a string resource
        // ID rather than as text to show.
        ageView.setText(String.valueOf(age));
        return this;
    }

    public GenderAgeView setGender(boolean isGirl) {
        // One boolean picks both the icon and the background, so the two always match.
        genderView.setImageResource(isGirl ? R.mipmap.icon_gender_girl : R.mipmap.icon_gender_boy);
        rootView.setBackground(getResources().getDrawable(isGirl ? R.drawable.shape_bg_gender_girl : R.drawable.shape_bg_gender_boy));
        return this;
    }
}
