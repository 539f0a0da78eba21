/*
 * Connects AssessmentKnowActivity's fields to views in its layout and routes taps on the back icon
 * and start button to its onClick. The constructor finds each view by id and fails if a required
 * one is missing. unbind reverses this by clearing the fields and click listeners, and it may run
 * only once.
 */
package com.telletra.app.view.assessment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletra.app.R;

public class AssessmentKnowActivity_ViewBinding implements Unbinder {
  private AssessmentKnowActivity target;

  /**
   * Kept so unbind can remove the listener set on the back icon.
   */
  private View view2131296545;

  private View view2131296705;

  public AssessmentKnowActivity_ViewBinding(AssessmentKnowActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AssessmentKnowActivity_ViewBinding(final AssessmentKnowActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left' and method 'onClick'");
    target.iv_toolbar_left = Utils.castView(view, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    view2131296545 = view;
    // ButterKnife's debouncing listener drops clicks that arrive too close together, in addition
    // to the activity's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_begin_dati, "field 'rl_begin_dati' and method 'onClick'");
    target.rl_begin_dati = Utils.castView(view, R.id.rl_begin_dati, "field 'rl_begin_dati'", RelativeLayout.class);
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    AssessmentKnowActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.rl_begin_dati = null;
    target.webview = null;

    view2131296545.setOnClickListener(null);
    view2131296545 = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
  }
}
