/*
 * Connects the answer-card activity's fields to the views in its layout and sends taps on the
 * toolbar's left icon and the submit bar to the activity's onClick(View). It keeps only those two
 * clickable views so that unbind() can remove their listeners after it has nulled the target's
 * fields. Each lookup is required, so an id missing from the layout fails during construction.
 */
package com.telletra.app.view.assessment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletra.app.R;

public class DaTiCardActivity_ViewBinding implements Unbinder {
  private DaTiCardActivity target;

  private View toolbarLeftView;

  private View submitView;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  public DaTiCardActivity_ViewBinding(DaTiCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DaTiCardActivity_ViewBinding(final DaTiCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left' and method 'onClick'");
    target.iv_toolbar_left = Utils.castView(view, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_submit, "field 'rl_submit' and method 'onClick'");
    target.rl_submit = Utils.castView(view, R.id.rl_submit, "field 'rl_submit'", RelativeLayout.class);
    submitView = view;
    // Debounced so that a quick double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind() throw IllegalStateException instead of nulling
    // the fields again.
    DaTiCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.tv_toolbar_right = null;
    target.recyclerview = null;
    target.rl_submit = null;
    target.ll_bottom = null;

    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
