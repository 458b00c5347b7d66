/*
 * Connects OtherInfoDetalActivity's @BindView fields to views in its layout and its back-arrow
 * click to onViewClicked(), and later releases them. The constructor resolves each id under a
 * source view, casts it to the field type and assigns it. Only iv_top_back also gets a listener,
 * which is kept in view7f090308 so unbind() can remove it. unbind() may be called once; a second
 * call throws.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.ssclub.R;
import com.sunfusheng.GlideImageView;

public class OtherInfoDetalActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which marks the binding as released.
     */
    private OtherInfoDetalActivity target;

    /**
     * Back-arrow view, kept here only so unbind() can detach its listener.
     */
    private View view7f090308;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must be set before
     * this runs.
     */
    public OtherInfoDetalActivity_ViewBinding(OtherInfoDetalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a view of the wrong type throws IllegalStateException with the quoted field
     * or method text. So once this returns, every bound field on the activity is non-null.
     */
    public OtherInfoDetalActivity_ViewBinding(final OtherInfoDetalActivity target, View source) {
        this.target = target;

        View view;
        // The back arrow is looked up untyped and then cast, because the same view is both
        // assigned to ivTopBack and given the listener.
        view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        view7f090308 = view;
        // Debounced, so further taps are ignored until the current click has been handled; the
        // handler is called with no view argument because it serves only this one view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The remaining views are bound without listeners, including the cl_ row containers and
        // the three label views that initView() hides or fills.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", GlideImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.clName = Utils.findRequiredViewAsType(source, R.id.cl_name, "field 'clName'", ConstraintLayout.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.clAge = Utils.findRequiredViewAsType(source, R.id.cl_age, "field 'clAge'", ConstraintLayout.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.clArea = Utils.findRequiredViewAsType(source, R.id.cl_area, "field 'clArea'", ConstraintLayout.class);
        target.tvStature = Utils.findRequiredViewAsType(source, R.id.tv_stature, "field 'tvStature'", TextView.class);
        target.clStature = Utils.findRequiredViewAsType(source, R.id.cl_stature, "field 'clStature'", ConstraintLayout.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        target.clWeight = Utils.findRequiredViewAsType(source, R.id.cl_weight, "field 'clWeight'", ConstraintLayout.class);
        target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
        target.clConstellation = Utils.findRequiredViewAsType(source, R.id.cl_constellation, "field 'clConstellation'", ConstraintLayout.class);
        target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
        target.clEducation = Utils.findRequiredViewAsType(source, R.id.cl_education, "field 'clEducation'", ConstraintLayout.class);
        target.tvLabel0 = Utils.findRequiredViewAsType(source, R.id.tv_label_0, "field 'tvLabel0'", TextView.class);
        target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label_1, "field 'tvLabel1'", TextView.class);
        target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label_2, "field 'tvLabel2'", TextView.class);
        target.clLabel = Utils.findRequiredViewAsType(source, R.id.cl_label, "field 'clLabel'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // Clears target before nulling the fields, so the check above rejects a second call.
        OtherInfoDetalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields read as null from here on.
        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.ivLogo = null;
        target.ivHead = null;
        target.tvName = null;
        target.clName = null;
        target.tvAge = null;
        target.clAge = null;
        target.tvArea = null;
        target.clArea = null;
        target.tvStature = null;
        target.clStature = null;
        target.tvWeight = null;
        target.clWeight = null;
        target.tvConstellation = null;
        target.clConstellation = null;
        target.tvEducation = null;
        target.clEducation = null;
        target.tvLabel0 = null;
        target.tvLabel1 = null;
        target.tvLabel2 = null;
        target.clLabel = null;

        // Detaching the listener removes the view's reference to the anonymous listener, which
        // captures the activity.
        view7f090308.setOnClickListener(null);
        view7f090308 = null;
    }
}
