/*
 * Butter Knife binding that finds the activity's four views, stores them in its fields and routes
 * clicks on the toolbar's left icon to onClick; unbind undoes all of this.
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

public class WrongListActivity_ViewBinding implements Unbinder {
  private WrongListActivity target;

  private View ivToolbarLeftView;

  public WrongListActivity_ViewBinding(WrongListActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WrongListActivity_ViewBinding(final WrongListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the view is kept so unbind can remove its click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left' and method 'onClick'");
    target.iv_toolbar_left = Utils.castView(view, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    ivToolbarLeftView = view;
    // Butter Knife's debouncing listener drops repeat clicks arriving in quick succession before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WrongListActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.recyclerview = null;
    target.swiperefreshlayout = null;

    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
  }
}
