/*
 * Connects the layout's views to ModifyPasswordActivity's fields and sends taps on the back arrow
 * and the submit area to its onClick; unbind undoes all of this. The constructor looks up each
 * view by id in the source view and casts it to the field's type. unbind works only once: after
 * it, the activity's view fields are null, and a second call throws.
 */
package com.telletra.app.view.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletra.app.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  /**
   * The two clickable views are kept here so unbind can still remove their listeners after the
   * activity's fields are cleared.
   */
  private View viewIvToolbarLeft;

  private View viewRlSubmit;

  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // With no source view given, lookups search the window's decor view, so the layout must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left' and method 'onClick'");
    target.iv_toolbar_left = Utils.castView(view, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    viewIvToolbarLeft = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has handled; this
    // comes on top of the activity's own AppUtil.isDoubleClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.rl_password = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rl_password'", RelativeLayout.class);
    target.rl_password_new = Utils.findRequiredViewAsType(source, R.id.rl_password_new, "field 'rl_password_new'", RelativeLayout.class);
    target.rl_password_new_confirm = Utils.findRequiredViewAsType(source, R.id.rl_password_new_confirm, "field 'rl_password_new_confirm'", RelativeLayout.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_password_new = Utils.findRequiredViewAsType(source, R.id.et_password_new, "field 'et_password_new'", EditText.class);
    target.et_password_new_confirm = Utils.findRequiredViewAsType(source, R.id.et_password_new_confirm, "field 'et_password_new_confirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_submit, "field 'rl_submit' and method 'onClick'");
    target.rl_submit = Utils.castView(view, R.id.rl_submit, "field 'rl_submit'", RelativeLayout.class);
    viewRlSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.rl_password = null;
    target.rl_password_new = null;
    target.rl_password_new_confirm = null;
    target.et_password = null;
    target.et_password_new = null;
    target.et_password_new_confirm = null;
    target.rl_submit = null;

    viewIvToolbarLeft.setOnClickListener(null);
    viewIvToolbarLeft = null;
    viewRlSubmit.setOnClickListener(null);
    viewRlSubmit = null;
  }
}
