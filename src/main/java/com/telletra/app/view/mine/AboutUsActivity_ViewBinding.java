/*
 * Finds the toolbar back icon, the title and version texts and the two agreement rows in the
 * activity's layout, and stores them in the activity's fields. Taps on the three clickable views
 * reach the activity's onClick through debouncing listeners. The constructor must run before the
 * activity reads those fields, and unbind clears them once and fails if called again.
 */
package com.telletra.app.view.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletra.app.R;

/**
 * This binds the layout views to the activity fields and routes the three clickable views to
 * onClick.
 */
public class AboutUsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AboutUsActivity target;

  /**
   * The clickable views are also kept here because unbind clears the activity's fields before it
   * removes the listeners.
   */
  private View viewIvToolbarLeft;

  private View viewRlUserAgreement;

  private View viewRlPrivacyPolicy;

  public AboutUsActivity_ViewBinding(AboutUsActivity target) {
    // With the decor view as the root, lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left' and method 'onClick'");
    target.iv_toolbar_left = Utils.castView(view, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    viewIvToolbarLeft = view;
    // After one click, ButterKnife ignores further debounced clicks until a task it posts to the
    // main thread runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_agreement, "field 'rl_user_agreement' and method 'onClick'");
    target.rl_user_agreement = Utils.castView(view, R.id.rl_user_agreement, "field 'rl_user_agreement'", RelativeLayout.class);
    viewRlUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy_policy, "field 'rl_privacy_policy' and method 'onClick'");
    target.rl_privacy_policy = Utils.castView(view, R.id.rl_privacy_policy, "field 'rl_privacy_policy'", RelativeLayout.class);
    viewRlPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AboutUsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.tv_version = null;
    target.rl_user_agreement = null;
    target.rl_privacy_policy = null;

    viewIvToolbarLeft.setOnClickListener(null);
    viewIvToolbarLeft = null;
    viewRlUserAgreement.setOnClickListener(null);
    viewRlUserAgreement = null;
    viewRlPrivacyPolicy.setOnClickListener(null);
    viewRlPrivacyPolicy = null;
  }
}
