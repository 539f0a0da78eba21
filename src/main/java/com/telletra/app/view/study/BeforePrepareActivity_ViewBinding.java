/*
 * Connects BeforePrepareActivity's annotated view fields to views found by id and routes
 * toolbar-back clicks to its onClick; unbind undoes both. The one-argument constructor searches
 * the window's decor view, and the two-argument one accepts any root view.
 */
package com.telletra.app.view.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.telletra.app.R;
import com.telletra.app.custom.CircularProgress;

public class BeforePrepareActivity_ViewBinding implements Unbinder {
  private BeforePrepareActivity target;

  private View toolbarLeftView;

  public BeforePrepareActivity_ViewBinding(BeforePrepareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BeforePrepareActivity_ViewBinding(final BeforePrepareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, quoting the description string, so a layout
    // missing one of these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left' and method 'onClick'");
    target.iv_toolbar_left = Utils.castView(view, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    // Kept so unbind can still detach the click listener after the target's own field is nulled.
    toolbarLeftView = view;
    // The debouncing listener drops repeated clicks arriving in quick succession, so a double tap
    // does not call onBackPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.pdfview = Utils.findRequiredViewAsType(source, R.id.pdfview, "field 'pdfview'", PDFView.class);
    target.progress_dialog = Utils.findRequiredViewAsType(source, R.id.progress_dialog, "field 'progress_dialog'", CircularProgress.class);
  }

  @Override
  public void unbind() {
    BeforePrepareActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.pdfview = null;
    target.progress_dialog = null;

    // Detaching the listener drops the anonymous class's captured reference to the activity.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
