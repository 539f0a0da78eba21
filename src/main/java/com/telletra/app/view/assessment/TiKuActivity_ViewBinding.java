/*
 * Connects TiKuActivity's annotated fields to views found under a root view and forwards taps on
 * the back icon and the answer-card row to the activity's onClick. The constructor must run after
 * the layout is in place, since every lookup is required and throws when an id is missing or
 * belongs to a view of another type. The two clickable views are also kept in this object so
 * unbind can strip their listeners after it has nulled the activity's fields.
 */
package com.telletra.app.view.assessment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletra.app.R;

/**
 * Binds the @BindView fields and @OnClick handlers of TiKuActivity to the views of its layout;
 * unbind() clears them and removes the click listeners.
 */
public class TiKuActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks a binding that has
   * already been released.
   */
  private TiKuActivity target;

  private View ivToolbarLeftView;

  private View llDatiCardView;

  public TiKuActivity_ViewBinding(TiKuActivity target) {
    // Searches from the window's decor view, which covers the whole activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public TiKuActivity_ViewBinding(final TiKuActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left' and method 'onClick'");
    target.iv_toolbar_left = Utils.castView(view, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    ivToolbarLeftView = view;
    // The debouncing listener ignores a click that arrives before the re-enable it posts has run,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and type-checked in a single call.
    target.iv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.tv_toolbar_center_2 = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center_2, "field 'tv_toolbar_center_2'", TextView.class);
    target.vp_tiku = Utils.findRequiredViewAsType(source, R.id.vp_tiku, "field 'vp_tiku'", ViewPager.class);
    target.tv_clock = Utils.findRequiredViewAsType(source, R.id.tv_clock, "field 'tv_clock'", TextView.class);
    target.tv_dati_card = Utils.findRequiredViewAsType(source, R.id.tv_dati_card, "field 'tv_dati_card'", TextView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_dati_card, "field 'll_dati_card' and method 'onClick'");
    target.ll_dati_card = Utils.castView(view, R.id.ll_dati_card, "field 'll_dati_card'", LinearLayout.class);
    llDatiCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    TiKuActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind throw instead of touching fields
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_left = null;
    target.iv_toolbar_right = null;
    target.tv_toolbar_center = null;
    target.tv_toolbar_center_2 = null;
    target.vp_tiku = null;
    target.tv_clock = null;
    target.tv_dati_card = null;
    target.rl_empty = null;
    target.ll_dati_card = null;
    target.iv_empty = null;
    target.tv_empty = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer keep it reachable.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    llDatiCardView.setOnClickListener(null);
    llDatiCardView = null;
  }
}
