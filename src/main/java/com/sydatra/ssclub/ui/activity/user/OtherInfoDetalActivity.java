/*
 * Shows another user's profile details from a LoginBean passed in the launching Intent. jump()
 * stores the bean under the key "otheruserinfo" and starts the activity. initView() reads the bean
 * back and fills the header, avatar, background image and text rows from its app user and user
 * description. It also shows up to three comma-separated labels, each tinted with a colour looked
 * up by label name. The back arrow finishes the activity.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.ssclub.R;
import com.sydatra.ssclub.base.BaseActivity;
import com.sydatra.ssclub.bean.LoginBean;
import com.luliang.shapeutils.DevShapeUtils;
import com.sunfusheng.GlideImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import utils.LabelsUtil;
import utils.LoadImage;

public class OtherInfoDetalActivity extends BaseActivity {
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_head)
    GlideImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.cl_name)
    ConstraintLayout clName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.cl_age)
    ConstraintLayout clAge;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.cl_area)
    ConstraintLayout clArea;
    @BindView(R.id.tv_stature)
    TextView tvStature;
    @BindView(R.id.cl_stature)
    ConstraintLayout clStature;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.cl_weight)
    ConstraintLayout clWeight;
    @BindView(R.id.tv_constellation)
    TextView tvConstellation;
    @BindView(R.id.cl_constellation)
    ConstraintLayout clConstellation;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.cl_education)
    ConstraintLayout clEducation;
    @BindView(R.id.tv_label_0)
    TextView tvLabel0;
    @BindView(R.id.tv_label_1)
    TextView tvLabel1;
    @BindView(R.id.tv_label_2)
    TextView tvLabel2;
    @BindView(R.id.cl_label)
    ConstraintLayout clLabel;

    /**
     * Profile passed in through jump(); assigned in initView().
     */
    private LoginBean userInfoBean;//用户资料
    /**
     * Raw comma-separated label string from the user description, as read in initView().
     */
    private String lavels;

    /**
     * The extra key must match the one initView() reads with getSerializableExtra.
     */
    public static void jump(Activity context, LoginBean loginBean) {
        Intent intent = new Intent(context, OtherInfoDetalActivity.class);
        context.startActivity(intent.putExtra("otheruserinfo", loginBean));
    }

    @Override
    public void initView() {
        ivTopBack.setImageResource(R.mipmap.return_icon);
        tvTopTitle.setText("详细资料");
        ivTopBack.setVisibility(View.VISIBLE);
        // Reads the bean under the key jump() used. When appUser is null, the screen shows a toast
        // and stops, leaving the title and back arrow set but every other view as laid out.
        userInfoBean = (LoginBean) getIntent().getSerializableExtra("otheruserinfo");
        if (userInfoBean.getAppUser() == null) {
            showToast("用户信息异常，请退出重新登陆");
            return;
        }
        // The background image is loaded only when a URL is present; otherwise iv_logo keeps what
        // the layout gives it.
        if (userInfoBean.getAppUser().getBgImg() != null) {
            LoadImage.getInstance().load(this, ivLogo, userInfoBean.getAppUser().getBgImg());
        }
        List<String> datas = new ArrayList<>();
        //用户标签
        lavels = userInfoBean.getUserDesc().getLabel();
        if (!TextUtils.isEmpty(lavels)) {
            // Splitting "a,b,c,d" gives four labels, but only the first three reach a view below.
            // An empty or null string leaves datas empty, so all three label views stay hidden.
            List<String> labels = Arrays.asList(lavels.split(","));
            if (labels != null && labels.size() > 0) {
                datas.addAll(labels);
            }
        }

        //===========标签
        tvLabel0.setVisibility(View.GONE);
        tvLabel1.setVisibility(View.GONE);
        tvLabel2.setVisibility(View.GONE);
        // All three label views are hidden first and shown again only for indexes present in
        // datas, so a user with one label shows just tvLabel0. Indexes from 3 on match no branch
        // and are dropped.
        for (int i = 0; i < datas.size(); i++) {
            if (i == 0) {
                tvLabel0.setText(datas.get(i));
                tvLabel0.setVisibility(View.VISIBLE);
                // Each shown label gets a rounded background of radius 8, filled with the colour
                // LabelsUtil returns for that label's text.
                DevShapeUtils.shape(0).radius(8).solid(LabelsUtil.getInstance().getLabelsCByName(datas.get(i))).into(tvLabel0);
            } else if (i == 1) {
                tvLabel1.setText(datas.get(i));
                tvLabel1.setVisibility(View.VISIBLE);
                DevShapeUtils.shape(0).radius(8).solid(LabelsUtil.getInstance().getLabelsCByName(datas.get(i))).into(tvLabel1);
            } else if (i == 2) {
                tvLabel2.setText(datas.get(i));
                tvLabel2.setVisibility(View.VISIBLE);
                DevShapeUtils.shape(0).radius(8).solid(LabelsUtil.getInstance().getLabelsCByName(datas.get(i))).into(tvLabel2);
            }
        }

        ivHead.loadCircle(userInfoBean.getAppUser().getUserheads());
        tvName.setText(userInfoBean.getAppUser().getNick());
        // Values are turned into text by concatenation with a unit suffix: an age of 25 becomes
        // "25岁", a height of 170 becomes "170cm" and a weight of 60 becomes "60kg".
        tvAge.setText(userInfoBean.getAppUser().getAge() + "岁");
        // Province and city are joined with a hyphen, so province P and city C show as "P-C".
        tvArea.setText(userInfoBean.getAppUser().getProvince() + "-" + userInfoBean.getAppUser().getCity());
        tvStature.setText(userInfoBean.getUserDesc().getBodyHeight() + "cm");
        tvWeight.setText(userInfoBean.getUserDesc().getBodyWeight() + "kg");
        tvConstellation.setText(userInfoBean.getAppUser().getConstellation());
        tvEducation.setText(userInfoBean.getUserDesc().getEducation());
        lavels = userInfoBean.getUserDesc().getLabel();
    }

    /**
     * The view binding ties this to the back arrow; finishing returns to the activity that called
     * jump().
     */
    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_userdetal;
    }
}
