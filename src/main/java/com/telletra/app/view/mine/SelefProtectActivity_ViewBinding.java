/*
 * Binds SelefProtectActivity's toolbar arrow, title and WebView fields by resource id and sends
 * arrow taps to its onClick through a debouncing listener. unbind may be called only once: it
 * nulls the target, its three fields and the arrow's listener, and any later call throws
 * IllegalStateException.
 */
package com.telletra.app.view.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletra.app.R;

public class SelefProtectActivity_ViewBinding implements Unbinder {
  private SelefProtectActivity target;

  /**
   * Holds the arrow view so its click listener can still be removed in unbind after the target is
   * cleared.
   */
  private View view2131296552;

  public SelefProtectActivity_ViewBinding(SelefProtectActivity target) {
    // Uses the window's decor view as the search root, so it must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public SelefProtectActivity_ViewBinding(final SelefProtectActivity target, View source) {
    this.target = target;

    View view;
    // Fails fast with an exception naming the field and method if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left' and method 'onClick'");
    target.iv_toolbar_left = Utils.castView(view, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    SelefProtectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.webview = null;

    view2131296552.setOnClickListener(null);
    view2131296552 = null;
  }
}
