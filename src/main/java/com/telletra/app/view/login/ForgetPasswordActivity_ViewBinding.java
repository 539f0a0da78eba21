/*
 * Connects ForgetPasswordActivity's @BindView fields and @OnClick method to the views of its
 * layout for ButterKnife. The constructor looks up each view by id under the source view (the
 * window's decor view when only the activity is given), failing when a required view is missing or
 * of the wrong type, and attaches debouncing listeners that forward clicks on the three clickable
 * views to onClick. unbind reverses this once: it nulls the fields, removes the listeners and
 * drops the target.
 */
package com.telletra.app.view.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletra.app.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ForgetPasswordActivity target;

  /**
   * The clickable views are kept separately so unbind can still detach their listeners after the
   * target's fields are nulled.
   */
  private View ivToolbarLeftView;

  private View rlGetVerifyCodeView;

  private View rlSubmitView;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left' and method 'onClick'");
    target.iv_toolbar_left = Utils.castView(view, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    ivToolbarLeftView = view;
    // Filters rapid repeated clicks before handing the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.rl_phone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rl_phone'", RelativeLayout.class);
    target.rl_verify_code = Utils.findRequiredViewAsType(source, R.id.rl_verify_code, "field 'rl_verify_code'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_get_verify_code, "field 'rl_get_verify_code' and method 'onClick'");
    target.rl_get_verify_code = Utils.castView(view, R.id.rl_get_verify_code, "field 'rl_get_verify_code'", RelativeLayout.class);
    rlGetVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_password = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rl_password'", RelativeLayout.class);
    target.rl_password_confirm = Utils.findRequiredViewAsType(source, R.id.rl_password_confirm, "field 'rl_password_confirm'", RelativeLayout.class);
    target.tv_btn_describe = Utils.findRequiredViewAsType(source, R.id.tv_btn_describe, "field 'tv_btn_describe'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_verify_code = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'et_verify_code'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_password_confirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'et_password_confirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_submit, "field 'rl_submit' and method 'onClick'");
    target.rl_submit = Utils.castView(view, R.id.rl_submit, "field 'rl_submit'", RelativeLayout.class);
    rlSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.rl_phone = null;
    target.rl_verify_code = null;
    target.rl_get_verify_code = null;
    target.rl_password = null;
    target.rl_password_confirm = null;
    target.tv_btn_describe = null;
    target.et_phone = null;
    target.et_verify_code = null;
    target.et_password = null;
    target.et_password_confirm = null;
    target.rl_submit = null;

    // Removing the listeners drops their hold on the activity captured as target.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    rlGetVerifyCodeView.setOnClickListener(null);
    rlGetVerifyCodeView = null;
    rlSubmitView.setOnClickListener(null);
    rlSubmitView = null;
  }
}
