/*
 * Connects the four views of the honor roll layout to HonorRollActivity's fields and sends clicks
 * on the left toolbar icon to its onClick. unbind nulls those fields and removes the listener. It
 * may be called only once, because it clears target and throws on a second call.
 */
package com.telletra.app.view.assessment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletra.app.R;

public class HonorRollActivity_ViewBinding implements Unbinder {
  private HonorRollActivity target;

  private View toolbarLeftClickView;

  /**
   * Binds against the decor view, so the activity's layout must be set before this runs.
   */
  public HonorRollActivity_ViewBinding(HonorRollActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HonorRollActivity_ViewBinding(final HonorRollActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left' and method 'onClick'");
    target.iv_toolbar_left = Utils.castView(view, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    toolbarLeftClickView = view;
    // The debounced listener ignores taps that come too quickly after one another. Each tap passes
    // the view itself to onClick, whose switch matches it by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    // The refresh layout and the list are bound without listeners. The activity registers its own
    // refresh and load-more callbacks on them.
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HonorRollActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.swiperefreshlayout = null;
    target.recyclerview = null;

    // Removes the listener that captured the activity, so the icon view no longer keeps the
    // activity reachable.
    toolbarLeftClickView.setOnClickListener(null);
    toolbarLeftClickView = null;
  }
}
