/*
 * Binds CompetitionTestActivity's annotated view fields to layout views found by id, and wires
 * both toolbar buttons to its onClick. References to the two clickable views are kept so that
 * unbind can detach their listeners and clear every bound field.
 */
package com.telletra.app.view.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telletra.app.R;

public class CompetitionTestActivity_ViewBinding implements Unbinder {
  private CompetitionTestActivity target;

  private View view7f090121;

  private View view7f090326;

  public CompetitionTestActivity_ViewBinding(CompetitionTestActivity target) {
    // With no source view given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CompetitionTestActivity_ViewBinding(final CompetitionTestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the message names both the
    // field and the onClick method that need it.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left' and method 'onClick'");
    target.iv_toolbar_left = Utils.castView(view, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    // Kept only so unbind can remove this view's listener.
    view7f090121 = view;
    // The debouncing listener filters rapid repeat taps before onClick runs, and onClick also
    // applies its own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right' and method 'onClick'");
    target.tv_toolbar_right = Utils.castView(view, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", TextView.class);
    view7f090326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.pager_detail, "field 'view_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CompetitionTestActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.tv_toolbar_right = null;
    target.slidingTabLayout = null;
    target.view_pager = null;

    // Removing the listeners releases their references to the activity.
    view7f090121.setOnClickListener(null);
    view7f090121 = null;
    view7f090326.setOnClickListener(null);
    view7f090326 = null;
  }
}
