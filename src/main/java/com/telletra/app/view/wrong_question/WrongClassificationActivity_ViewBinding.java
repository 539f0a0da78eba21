/*
 * Connects WrongClassificationActivity's eight view fields to its layout and sends back-arrow
 * clicks to the activity's onClick. The one-argument constructor searches under the window's decor
 * view. Each required-view lookup fails with the named field when its id is absent from the
 * layout. The header tap handlers are set later by the activity itself, not here. unbind nulls
 * every bound field and detaches the arrow's listener.
 */
package com.telletra.app.view.wrong_question;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletra.app.R;

public class WrongClassificationActivity_ViewBinding implements Unbinder {
  private WrongClassificationActivity target;

  /**
   * Kept so unbind can remove the arrow's listener after the target's fields are cleared.
   */
  private View ivToolbarLeftView;

  public WrongClassificationActivity_ViewBinding(WrongClassificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WrongClassificationActivity_ViewBinding(final WrongClassificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_newest = Utils.findRequiredViewAsType(source, R.id.tv_newest, "field 'tv_newest'", TextView.class);
    // The underline views are stored as plain View, so unlike the typed fields they need no cast
    // check.
    target.view_newest = Utils.findRequiredView(source, R.id.view_newest, "field 'view_newest'");
    target.rl_newest = Utils.findRequiredViewAsType(source, R.id.rl_newest, "field 'rl_newest'", RelativeLayout.class);
    target.tv_classification = Utils.findRequiredViewAsType(source, R.id.tv_classification, "field 'tv_classification'", TextView.class);
    target.view_classification = Utils.findRequiredView(source, R.id.view_classification, "field 'view_classification'");
    target.rl_classification = Utils.findRequiredViewAsType(source, R.id.rl_classification, "field 'rl_classification'", RelativeLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    // Looked up as a plain view first so the same reference serves both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left' and method 'onClick'");
    target.iv_toolbar_left = Utils.castView(view, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    ivToolbarLeftView = view;
    // ButterKnife's debouncing listener drops clicks that follow too quickly, then forwards to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WrongClassificationActivity target = this.target;
    // target is nulled just below, so calling unbind a second time throws here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_newest = null;
    target.view_newest = null;
    target.rl_newest = null;
    target.tv_classification = null;
    target.view_classification = null;
    target.rl_classification = null;
    target.view_pager = null;
    target.iv_toolbar_left = null;

    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
  }
}
