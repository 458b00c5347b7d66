/*
 * Wires OtherInfoActivity2's view fields and click handling to the views in its layout, and undoes
 * that wiring on request. The constructor looks up each required view by id under a source view,
 * casts it to the field's type and stores it on the activity. Five of the clickable views also
 * become activity fields, while cv_dynamic only gets a listener. Every listener forwards to the
 * activity's single onViewClicked(View), so the activity tells the clicks apart by the view passed
 * in. unbind() must run at most once, after the constructor, and clears both the activity's fields
 * and the listeners held here.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.ssclub.R;
import com.sydatra.ssclub.view.NoScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class OtherInfoActivity2_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind() sets this to null, and a second unbind() detects
     * that and throws.
     */
    private OtherInfoActivity2 target;

    /**
     * Views that carry a click listener are kept so unbind() can detach each listener; this
     * includes cv_dynamic's view, which is assigned to no activity field.
     */
    private View view7f09029a;

    private View view7f0903bc;

    private View view7f090366;

    private View view7f090365;

    private View view7f090270;

    private View view7f090167;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set;
     * otherwise the required lookups throw.
     */
    public OtherInfoActivity2_ViewBinding(OtherInfoActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any id not found under source, or found with a different view type, makes the lookup throw
     * IllegalStateException with the quoted field or method text in its message. A layout change
     * that drops or retypes one of these views therefore fails here at bind time, not later as a
     * null field.
     */
    public OtherInfoActivity2_ViewBinding(final OtherInfoActivity2 target, View source) {
        this.target = target;

        // Reused for each view that also gets a click listener, so the same object can be cast
        // into a field and kept in a listener field.
        View view;
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NoScrollView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvOtherinfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_otherinfo_title, "field 'tvOtherinfoTitle'", TextView.class);
        // Looked up untyped and then cast, because the same view must be stored in ivFollow and
        // also remembered for listener removal.
        view = Utils.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'onViewClicked'");
        target.ivFollow = Utils.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
        view7f09029a = view;
        // The debouncing listener ignores clicks that arrive before the current click's handling
        // has returned to the main loop, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on so onViewClicked can branch on its id; every listener
                // below makes the same call.
                target.onViewClicked(p0);
            }
        });
        target.clTitleLayout = Utils.findRequiredViewAsType(source, R.id.cl_title_layout, "field 'clTitleLayout'", ConstraintLayout.class);
        target.btnLookGroup = Utils.findRequiredViewAsType(source, R.id.btn_look_group, "field 'btnLookGroup'", Button.class);
        view = Utils.findRequiredView(source, R.id.ll_say_hello, "field 'llSayHello' and method 'onViewClicked'");
        target.llSayHello = Utils.castView(view, R.id.ll_say_hello, "field 'llSayHello'", LinearLayout.class);
        view7f0903bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_check_wx, "field 'llCheckWx' and method 'onViewClicked'");
        target.llCheckWx = Utils.castView(view, R.id.ll_check_wx, "field 'llCheckWx'", LinearLayout.class);
        view7f090366 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivAddFriendIcon = Utils.findRequiredViewAsType(source, R.id.iv_add_friend_icon, "field 'ivAddFriendIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_check_chart, "field 'llCheckChart' and method 'onViewClicked'");
        target.llCheckChart = Utils.castView(view, R.id.ll_check_chart, "field 'llCheckChart'", LinearLayout.class);
        view7f090365 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llOtherTag = Utils.findRequiredViewAsType(source, R.id.ll_other_tag, "field 'llOtherTag'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f090270 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View with no cast, so any view type under this id is accepted.
        target.vTopTitleTag = Utils.findRequiredView(source, R.id.v_top_title_tag, "field 'vTopTitleTag'");
        target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageFilterView.class);
        target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
        target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.ivReal = Utils.findRequiredViewAsType(source, R.id.iv_real, "field 'ivReal'", ImageView.class);
        target.ivCarIcon = Utils.findRequiredViewAsType(source, R.id.iv_car_icon, "field 'ivCarIcon'", ImageView.class);
        target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
        target.tvBody = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tvBody'", TextView.class);
        target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
        target.tvHobby = Utils.findRequiredViewAsType(source, R.id.tv_hobby, "field 'tvHobby'", TextView.class);
        target.tvAppointment = Utils.findRequiredViewAsType(source, R.id.tv_appointment, "field 'tvAppointment'", TextView.class);
        target.tvDeclaration = Utils.findRequiredViewAsType(source, R.id.tv_declaration, "field 'tvDeclaration'", TextView.class);
        target.llOtherCarLayout = Utils.findRequiredViewAsType(source, R.id.ll_other_car_layout, "field 'llOtherCarLayout'", LinearLayout.class);
        target.tvLabelTitle = Utils.findRequiredViewAsType(source, R.id.tv_label_title, "field 'tvLabelTitle'", TextView.class);
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
        // Only the click is bound here: no activity field receives this view, and view7f090167 is
        // its only reference in this class.
        view = Utils.findRequiredView(source, R.id.cv_dynamic, "method 'onViewClicked'");
        view7f090167 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local and clears the field before any other work, so a repeated call
        // throws instead of nulling the fields again.
        OtherInfoActivity2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its views, so they are not kept once the layout is
        // gone; these fields read as null from here on.
        target.scrollView = null;
        target.refreshLayout = null;
        target.tvOtherinfoTitle = null;
        target.ivFollow = null;
        target.clTitleLayout = null;
        target.btnLookGroup = null;
        target.llSayHello = null;
        target.llCheckWx = null;
        target.ivAddFriendIcon = null;
        target.llCheckChart = null;
        target.llOtherTag = null;
        target.ivBack = null;
        target.vTopTitleTag = null;
        target.homeBanner = null;
        target.ivAvatar = null;
        target.tvName2 = null;
        target.ivGender = null;
        target.tvAge = null;
        target.tvOnline = null;
        target.tvDistance = null;
        target.ivReal = null;
        target.ivCarIcon = null;
        target.tvCarName = null;
        target.tvBody = null;
        target.tvJob = null;
        target.tvHobby = null;
        target.tvAppointment = null;
        target.tvDeclaration = null;
        target.llOtherCarLayout = null;
        target.tvLabelTitle = null;
        target.tvLabel = null;

        // Removing each listener ends the view's reference to its anonymous listener, which
        // captures the activity. This depends on the constructor having set all six listener
        // fields.
        view7f09029a.setOnClickListener(null);
        view7f09029a = null;
        view7f0903bc.setOnClickListener(null);
        view7f0903bc = null;
        view7f090366.setOnClickListener(null);
        view7f090366 = null;
        view7f090365.setOnClickListener(null);
        view7f090365 = null;
        view7f090270.setOnClickListener(null);
        view7f090270 = null;
        view7f090167.setOnClickListener(null);
        view7f090167 = null;
    }
}
