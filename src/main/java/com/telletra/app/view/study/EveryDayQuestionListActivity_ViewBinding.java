/*
 * Connects an EveryDayQuestionListActivity to its layout views. The constructor looks up the tab
 * strip, the view pager and the toolbar back icon by id, stores them in the activity's fields, and
 * sends clicks on the icon to the activity's onClick. unbind later clears all of this. The
 * one-argument constructor searches the window's decor view, so it can only run after the
 * activity's layout has been set.
 */
package com.telletra.app.view.study;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telletra.app.R;

public class EveryDayQuestionListActivity_ViewBinding implements Unbinder {
  private EveryDayQuestionListActivity target;

  /**
   * Kept apart from the activity's field so that unbind can still detach the click listener after
   * the activity's references have been nulled.
   */
  private View ivToolbarLeftView;

  public EveryDayQuestionListActivity_ViewBinding(EveryDayQuestionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EveryDayQuestionListActivity_ViewBinding(final EveryDayQuestionListActivity target, View source) {
    this.target = target;

    View view;
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left' and method 'onClick'");
    target.iv_toolbar_left = Utils.castView(view, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    ivToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EveryDayQuestionListActivity target = this.target;
    // A second unbind call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.view_pager = null;
    target.iv_toolbar_left = null;

    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
  }
}
