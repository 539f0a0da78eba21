/*
 * Connects ClassroomTestActivity's annotated view fields to views found by id and routes
 * toolbar-back clicks to its onClick; unbind nulls those fields and detaches the listener. The
 * one-argument constructor searches the window's decor view, and the two-argument one accepts any
 * root view.
 */
package com.telletra.app.view.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletra.app.R;

public class ClassroomTestActivity_ViewBinding implements Unbinder {
  private ClassroomTestActivity target;

  private View toolbarLeftView;

  public ClassroomTestActivity_ViewBinding(ClassroomTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassroomTestActivity_ViewBinding(final ClassroomTestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, quoting the description string, so a layout
    // without one of these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left' and method 'onClick'");
    target.iv_toolbar_left = Utils.castView(view, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    // Kept so unbind can still detach the click listener after the target's field is nulled.
    toolbarLeftView = view;
    // The debouncing listener drops repeated clicks arriving in quick succession, so a double tap
    // calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassroomTestActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.swiperefreshlayout = null;
    target.recyclerview = null;

    // Detaching the listener releases the anonymous class's captured reference to the activity.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
