/*
 * Connects the report screen's fields to the views in its layout and sends taps on the toolbar's
 * left icon, the check-analysis row and the honor-roll row to the activity's single onClick(View).
 * The constructor fills every annotated field of the target from a root view and keeps the three
 * clickable views in this object's own fields. unbind() later clears the target's fields and
 * removes those three listeners, so it must run once, after binding and before the views are gone.
 * A second unbind() throws IllegalStateException because target is already null.
 */
package com.telletra.app.view.assessment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletra.app.R;

public class DaTiBaoGaoActivity_ViewBinding implements Unbinder {
  private DaTiBaoGaoActivity target;

  private View toolbarLeftView;

  private View checkAnalysisView;

  private View honorRollView;

  /**
   * Uses the window's decor view as the search root, so it only works once the activity's content
   * view has been set; otherwise the required lookups below fail.
   */
  public DaTiBaoGaoActivity_ViewBinding(DaTiBaoGaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DaTiBaoGaoActivity_ViewBinding(final DaTiBaoGaoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the layout; the description string is what
    // the error message names, so a layout change that drops this id fails at bind time, not at
    // first use.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left' and method 'onClick'");
    target.iv_toolbar_left = Utils.castView(view, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    toolbarLeftView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a fast double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_clock = Utils.findRequiredViewAsType(source, R.id.tv_clock, "field 'tv_clock'", TextView.class);
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.tv_score_value = Utils.findRequiredViewAsType(source, R.id.tv_score_value, "field 'tv_score_value'", TextView.class);
    target.tv_use_time = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tv_use_time'", TextView.class);
    target.tv_province_sort = Utils.findRequiredViewAsType(source, R.id.tv_province_sort, "field 'tv_province_sort'", TextView.class);
    target.tv_all_sort = Utils.findRequiredViewAsType(source, R.id.tv_all_sort, "field 'tv_all_sort'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_check_analysis, "field 'rl_check_analysis' and method 'onClick'");
    target.rl_check_analysis = Utils.castView(view, R.id.rl_check_analysis, "field 'rl_check_analysis'", RelativeLayout.class);
    checkAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_honor_roll, "field 'rl_honor_roll' and method 'onClick'");
    target.rl_honor_roll = Utils.castView(view, R.id.rl_honor_roll, "field 'rl_honor_roll'", RelativeLayout.class);
    honorRollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies and nulls target first, so a repeated call hits the guard instead of touching views
    // that were already cleared.
    DaTiBaoGaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_left = null;
    target.tv_clock = null;
    target.tv_toolbar_center = null;
    target.tv_score_value = null;
    target.tv_use_time = null;
    target.tv_province_sort = null;
    target.tv_all_sort = null;
    target.rl_check_analysis = null;
    target.rl_honor_roll = null;

    // The listeners are removed through the saved view references because the target's own fields
    // were nulled just above.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    checkAnalysisView.setOnClickListener(null);
    checkAnalysisView = null;
    honorRollView.setOnClickListener(null);
    honorRollView = null;
  }
}
