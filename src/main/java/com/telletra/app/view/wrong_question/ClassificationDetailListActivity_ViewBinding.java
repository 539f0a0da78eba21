/*
 * Connects ClassificationDetailListActivity's four view fields to the views in its layout and
 * routes the back arrow's clicks to the activity's onClick. The one-argument constructor searches
 * under the window's decor view. Each required-view lookup fails with the given field description
 * when the id is missing. unbind clears the fields and the click listener.
 */
package com.telletra.app.view.wrong_question;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletra.app.R;

public class ClassificationDetailListActivity_ViewBinding implements Unbinder {
  private ClassificationDetailListActivity target;

  /**
   * Kept so unbind can still remove the click listener after the target's fields are nulled.
   */
  private View ivToolbarLeftView;

  public ClassificationDetailListActivity_ViewBinding(ClassificationDetailListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassificationDetailListActivity_ViewBinding(final ClassificationDetailListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left' and method 'onClick'");
    target.iv_toolbar_left = Utils.castView(view, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    ivToolbarLeftView = view;
    // ButterKnife's debouncing listener drops clicks that follow too quickly, before the
    // activity's own isDoubleClick check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassificationDetailListActivity target = this.target;
    // target is nulled just below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.swiperefreshlayout = null;
    target.recyclerview = null;

    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
  }
}
