/*
 * Connects AfterCourseDaTiResultActivity's five views to its fields by id and sends clicks on the
 * analysis row and the back icon to the activity's onClick, which switches on the view id. unbind
 * undoes this once, nulling the fields and removing both listeners.
 */
package com.telletra.app.view.assessment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletra.app.R;

public class AfterCourseDaTiResultActivity_ViewBinding implements Unbinder {
  private AfterCourseDaTiResultActivity target;

  /**
   * These views are held only so that unbind can detach their click listeners.
   */
  private View rlCheckAnalysisView;

  private View ivToolbarLeftView;

  public AfterCourseDaTiResultActivity_ViewBinding(AfterCourseDaTiResultActivity target) {
    // Without an explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AfterCourseDaTiResultActivity_ViewBinding(final AfterCourseDaTiResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_true_rate = Utils.findRequiredViewAsType(source, R.id.tv_true_rate, "field 'tv_true_rate'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_check_analysis, "field 'rl_check_analysis' and method 'onClick'");
    target.rl_check_analysis = Utils.castView(view, R.id.rl_check_analysis, "field 'rl_check_analysis'", RelativeLayout.class);
    rlCheckAnalysisView = view;
    // Each tap passes through a debouncing wrapper, so with the activity's own isDoubleClick check
    // a click is filtered twice before it is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
  }

  @Override
  public void unbind() {
    AfterCourseDaTiResultActivity target = this.target;
    // Clearing target first means a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_true_rate = null;
    target.recyclerview = null;
    target.rl_check_analysis = null;
    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;

    // Listener removal runs after the fields are cleared and drops the anonymous classes'
    // reference to the activity.
    rlCheckAnalysisView.setOnClickListener(null);
    rlCheckAnalysisView = null;
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
  }
}
