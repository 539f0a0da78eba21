/*
 * Connects LoginActivity's view fields and click handler to its inflated layout. The constructor
 * looks up each required view by id and casts it into the matching field. For the login,
 * forgot-password and register views it installs a DebouncingOnClickListener that forwards to
 * target.onClick. It keeps those three views so that unbind can detach their listeners after
 * clearing every field and the target.
 */
package com.telletra.app.view.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletra.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Clickable views held only so that unbind can still remove their listeners after the target's
   * fields are nulled.
   */
  private View btLoginClickView;

  private View forgetPasswordClickView;

  private View registClickView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the handler method, so a missing id is
    // reported in terms of LoginActivity's members.
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'bt_login' and method 'onClick'");
    target.bt_login = Utils.castView(view, R.id.bt_login, "field 'bt_login'", Button.class);
    btLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tv_forget_password' and method 'onClick'");
    target.tv_forget_password = Utils.castView(view, R.id.tv_forget_password, "field 'tv_forget_password'", TextView.class);
    forgetPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist, "field 'tv_regist' and method 'onClick'");
    target.tv_regist = Utils.castView(view, R.id.tv_regist, "field 'tv_regist'", TextView.class);
    registClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These five views get no click listener here; LoginActivity attaches its own watchers and
    // listeners to them in initEventListener.
    target.et_login_psd = Utils.findRequiredViewAsType(source, R.id.et_login_psd, "field 'et_login_psd'", EditText.class);
    target.et_login_phone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'et_login_phone'", EditText.class);
    target.view_password_bottom = Utils.findRequiredView(source, R.id.view_password_bottom, "field 'view_password_bottom'");
    target.view_phone_bottom = Utils.findRequiredView(source, R.id.view_phone_bottom, "field 'view_phone_bottom'");
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_login = null;
    target.tv_forget_password = null;
    target.tv_regist = null;
    target.et_login_psd = null;
    target.et_login_phone = null;
    target.view_password_bottom = null;
    target.view_phone_bottom = null;
    target.iv_icon = null;

    btLoginClickView.setOnClickListener(null);
    btLoginClickView = null;
    forgetPasswordClickView.setOnClickListener(null);
    forgetPasswordClickView = null;
    registClickView.setOnClickListener(null);
    registClickView = null;
  }
}
