/*
 * Ties RegistActivity's annotated fields to the views of its layout and routes taps on the back
 * icon, the verification-code row and the submit row to the activity's single onClick. Each lookup
 * is required, so a missing or wrongly typed view aborts construction with an error naming the
 * field. unbind reverses this in order: it marks the binding released, nulls the activity's
 * fields, then detaches the three listeners held here.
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

/**
 * Binds the @BindView fields and @OnClick handlers of RegistActivity to the views of its layout;
 * unbind() clears them and removes the click listeners.
 */
public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  private View ivToolbarLeftView;

  /**
   * Kept only so unbind can detach the listener of the verification-code row.
   */
  private View rlGetVerifyCodeView;

  /**
   * Kept for the same reason, for the submit row.
   */
  private View rlSubmitView;

  public RegistActivity_ViewBinding(RegistActivity target) {
    // Uses the decor view as the lookup root, so it has to be created after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception text when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left' and method 'onClick'");
    target.iv_toolbar_left = Utils.castView(view, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    ivToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_verify_code = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'et_verify_code'", EditText.class);
    target.tv_btn_describe = Utils.findRequiredViewAsType(source, R.id.tv_btn_describe, "field 'tv_btn_describe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_get_verify_code, "field 'rl_get_verify_code' and method 'onClick'");
    target.rl_get_verify_code = Utils.castView(view, R.id.rl_get_verify_code, "field 'rl_get_verify_code'", RelativeLayout.class);
    rlGetVerifyCodeView = view;
    // All three click routes go to the same onClick, which tells the views apart by id; the
    // debouncer drops a repeat tap that comes before its posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_submit, "field 'rl_submit' and method 'onClick'");
    target.rl_submit = Utils.castView(view, R.id.rl_submit, "field 'rl_submit'", RelativeLayout.class);
    rlSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone and code rows are bound for the activity's own use and get no listener.
    target.rl_phone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rl_phone'", RelativeLayout.class);
    target.rl_verify_code = Utils.findRequiredViewAsType(source, R.id.rl_verify_code, "field 'rl_verify_code'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RegistActivity target = this.target;
    // A second call throws here, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.et_phone = null;
    target.et_verify_code = null;
    target.tv_btn_describe = null;
    target.rl_get_verify_code = null;
    target.rl_submit = null;
    target.rl_phone = null;
    target.rl_verify_code = null;

    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    rlGetVerifyCodeView.setOnClickListener(null);
    rlGetVerifyCodeView = null;
    rlSubmitView.setOnClickListener(null);
    rlSubmitView = null;
  }
}
