/*
 * Connects MyCourseActivity's annotated view fields and its onClick handler to views found under a
 * layout root, and undoes this in unbind.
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

public class MyCourseActivity_ViewBinding implements Unbinder {
  private MyCourseActivity target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131296545;

  private View view2131297062;

  public MyCourseActivity_ViewBinding(MyCourseActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set
    // when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MyCourseActivity_ViewBinding(final MyCourseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing. Each clickable view gets a
    // DebouncingOnClickListener that forwards to onClick and suppresses rapid repeated clicks.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left' and method 'onClick'");
    target.iv_toolbar_left = Utils.castView(view, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right' and method 'onClick'");
    target.tv_toolbar_right = Utils.castView(view, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", TextView.class);
    view2131297062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyCourseActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.tv_toolbar_right = null;
    target.slidingTabLayout = null;
    target.view_pager = null;

    // Removing the listeners stops the views from holding a reference to the activity through the
    // forwarding listener.
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
    view2131297062.setOnClickListener(null);
    view2131297062 = null;
  }
}
