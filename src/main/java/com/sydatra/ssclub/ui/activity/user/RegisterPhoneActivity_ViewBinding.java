/*
 * Connects RegisterPhoneActivity's fields to views in its layout and sends clicks from four views
 * (back, phone clear, next and tv_register_antuo) to its single onViewClicked handler. Ten fields
 * are filled in total; the three RoundLinearLayout containers and the three edit texts get no
 * listener. Each listened view is also kept so unbind can detach it, and unbind clears every field
 * and may be called only once.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.ssclub.R;
import com.flyco.roundview.RoundLinearLayout;

public class RegisterPhoneActivity_ViewBinding implements Unbinder {
  private RegisterPhoneActivity target;

  /**
   * Held only so unbind can remove the click listeners of the four clickable views.
   */
  private View view2131296836;

  private View view2131296845;

  private View view2131298195;

  private View view2131298289;

  public RegisterPhoneActivity_ViewBinding(RegisterPhoneActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterPhoneActivity_ViewBinding(final RegisterPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names both the field and the handler, so the error for a missing id points
    // at both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296836 = view;
    // All four listeners call the same onViewClicked, and the debouncing base class filters out
    // rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_phone_clean, "field 'ivPhoneClean' and method 'onViewClicked'");
    target.ivPhoneClean = Utils.castView(view, R.id.iv_phone_clean, "field 'ivPhoneClean'", ImageView.class);
    view2131296845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout containers and the password fields are bound for direct use only and take no
    // clicks.
    target.llLoginTag = Utils.findRequiredViewAsType(source, R.id.ll_login_tag, "field 'llLoginTag'", RoundLinearLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.llLoginPwdTag = Utils.findRequiredViewAsType(source, R.id.ll_login_pwd_tag, "field 'llLoginPwdTag'", RoundLinearLayout.class);
    target.etPasswordRe = Utils.findRequiredViewAsType(source, R.id.et_password_re, "field 'etPasswordRe'", EditText.class);
    target.llLoginPwdTag2 = Utils.findRequiredViewAsType(source, R.id.ll_login_pwd_tag2, "field 'llLoginPwdTag2'", RoundLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_key_next, "field 'btnKeyNext' and method 'onViewClicked'");
    target.btnKeyNext = Utils.castView(view, R.id.btn_key_next, "field 'btnKeyNext'", Button.class);
    view2131298289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_antuo, "field 'tvRegisterAntuo' and method 'onViewClicked'");
    target.tvRegisterAntuo = Utils.castView(view, R.id.tv_register_antuo, "field 'tvRegisterAntuo'", TextView.class);
    view2131298195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterPhoneActivity target = this.target;
    // A repeated call fails here instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all ten view fields so the activity no longer refers to the released views.
    target.ivBack = null;
    target.etPhone = null;
    target.ivPhoneClean = null;
    target.llLoginTag = null;
    target.etPassword = null;
    target.llLoginPwdTag = null;
    target.etPasswordRe = null;
    target.llLoginPwdTag2 = null;
    target.btnKeyNext = null;
    target.tvRegisterAntuo = null;

    // Removing each listener cuts the link from the view back to the activity that the captured
    // target created.
    view2131296836.setOnClickListener(null);
    view2131296836 = null;
    view2131296845.setOnClickListener(null);
    view2131296845 = null;
    view2131298289.setOnClickListener(null);
    view2131298289 = null;
    view2131298195.setOnClickListener(null);
    view2131298195 = null;
  }
}
