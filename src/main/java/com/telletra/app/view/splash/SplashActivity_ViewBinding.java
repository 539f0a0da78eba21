/*
 * Assigns SplashActivity's single image view, iv_splash, found under the given source view or the
 * window's decor view; findRequiredViewAsType throws if it is missing or not an ImageView. With no
 * click listeners, unbind() only nulls that field, and it throws if called twice.
 */
package com.telletra.app.view.splash;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.app.R;

/**
 * Binds the @BindView fields of SplashActivity to the views of its layout; unbind() clears them.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.iv_splash = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'iv_splash'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_splash = null;
  }
}
