/*
 * Looks up the four views that ScrollImagePagerActivity declares with @BindView, by id in the
 * given root or the window's decor view. Each view is cast to its field type and assigned, and
 * unbind clears them once.
 */
package com.telletra.app.view.answer_question;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.app.R;
import com.telletra.app.custom.HackyViewPager;

public class ScrollImagePagerActivity_ViewBinding implements Unbinder {
  private ScrollImagePagerActivity target;

  public ScrollImagePagerActivity_ViewBinding(ScrollImagePagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScrollImagePagerActivity_ViewBinding(ScrollImagePagerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or if the view has a different type.
    target.iv_toolbar_left = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.hacky_view_pager = Utils.findRequiredViewAsType(source, R.id.hacky_view_pager, "field 'hacky_view_pager'", HackyViewPager.class);
    target.tv_indicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tv_indicator'", TextView.class);
  }

  @Override
  public void unbind() {
    ScrollImagePagerActivity target = this.target;
    // unbind may run only once: target is nulled here, so a repeat call throws instead of touching
    // a detached activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.hacky_view_pager = null;
    target.tv_indicator = null;
  }
}
