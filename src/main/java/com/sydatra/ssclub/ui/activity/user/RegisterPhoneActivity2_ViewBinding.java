/*
 * Connects RegisterPhoneActivity2's fields to views in its layout and sends clicks from six views
 * to its single onViewClicked handler. The one-argument constructor binds against the activity
 * window's decor view. The two-argument constructor looks up each view, casts it to its field's
 * type, and keeps a reference to every view that gets a listener. unbind uses those references to
 * detach the six listeners and clears the eight view fields, and it may be called only once.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.sydatra.ssclub.R;
import com.sydatra.ssclub.view.AutoScrollRecyclerView;

public class RegisterPhoneActivity2_ViewBinding implements Unbinder {
  private RegisterPhoneActivity2 target;

  /**
   * These six views are kept only so unbind can remove their click listeners.
   */
  private View view2131297032;

  private View view2131298294;

  private View view2131298128;

  private View view2131298278;

  private View view2131298066;

  private View view2131298191;

  public RegisterPhoneActivity2_ViewBinding(RegisterPhoneActivity2 target) {
    // Binds against the whole window, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterPhoneActivity2_ViewBinding(final RegisterPhoneActivity2 target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception raised when the id is missing from the
    // layout or the view has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", AutoScrollRecyclerView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Views that are both a field and a click target are looked up once, then cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view2131298294 = view;
    // Every listener forwards to the same onViewClicked, which tells the buttons apart by view id;
    // the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", RadiusTextView.class);
    view2131298278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbYinshitiaoli = Utils.findRequiredViewAsType(source, R.id.cb_yinshitiaoli, "field 'cbYinshitiaoli'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131298128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button and the two agreement links have no field, so only their listener reference
    // is kept.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    view2131297032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    view2131298191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_conceal, "method 'onViewClicked'");
    view2131298066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterPhoneActivity2 target = this.target;
    // A second call throws because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what makes the activity's countdown callbacks see tvGetCode as null
    // and return early.
    target.recyclerView = null;
    target.etPhone = null;
    target.etPassword = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvRegister = null;
    target.cbYinshitiaoli = null;
    target.tvLogin = null;

    // Removing each listener stops the view from holding the activity through the anonymous
    // listener that captured it.
    view2131298294.setOnClickListener(null);
    view2131298294 = null;
    view2131298278.setOnClickListener(null);
    view2131298278 = null;
    view2131298128.setOnClickListener(null);
    view2131298128 = null;
    view2131297032.setOnClickListener(null);
    view2131297032 = null;
    view2131298191.setOnClickListener(null);
    view2131298191 = null;
    view2131298066.setOnClickListener(null);
    view2131298066 = null;
  }
}
