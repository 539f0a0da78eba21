/*
 * Binds an EverydayTiMuActivity's fields to views in its layout by id, and sends clicks on the
 * toolbar back icon and the submit area to the activity's onClick, where the view id picks the
 * action. Each required lookup throws if its id is missing, so the constructor can only run after
 * the layout is in place. unbind reverses the work: it nulls every field and detaches both click
 * listeners, and it can be called only once.
 */
package com.telletra.app.view.study;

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

public class EverydayTiMuActivity_ViewBinding implements Unbinder {
  private EverydayTiMuActivity target;

  private View ivToolbarLeftView;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the target
   * reference has been cleared.
   */
  private View rlSubmitTimuView;

  public EverydayTiMuActivity_ViewBinding(EverydayTiMuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EverydayTiMuActivity_ViewBinding(final EverydayTiMuActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // Clickable views are first found as a plain View so the same reference can be stored and
    // given a listener, then cast to the field's type.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left' and method 'onClick'");
    target.iv_toolbar_left = Utils.castView(view, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    ivToolbarLeftView = view;
    // ButterKnife's DebouncingOnClickListener drops a repeat click that arrives before the
    // previous one has been handled, then forwards the tapped view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_timu_tip = Utils.findRequiredViewAsType(source, R.id.tv_timu_tip, "field 'tv_timu_tip'", TextView.class);
    target.iv_line_shade = Utils.findRequiredViewAsType(source, R.id.iv_line_shade, "field 'iv_line_shade'", ImageView.class);
    target.rl_jiexi = Utils.findRequiredViewAsType(source, R.id.rl_jiexi, "field 'rl_jiexi'", RelativeLayout.class);
    target.tv_result_dati = Utils.findRequiredViewAsType(source, R.id.tv_result_dati, "field 'tv_result_dati'", TextView.class);
    target.tv_jiexi_content = Utils.findRequiredViewAsType(source, R.id.tv_jiexi_content, "field 'tv_jiexi_content'", TextView.class);
    target.tv_timu_title = Utils.findRequiredViewAsType(source, R.id.tv_timu_title, "field 'tv_timu_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_submit_timu, "field 'rl_submit_timu' and method 'onClick'");
    target.rl_submit_timu = Utils.castView(view, R.id.rl_submit_timu, "field 'rl_submit_timu'", RelativeLayout.class);
    rlSubmitTimuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.rl_dati_result = Utils.findRequiredViewAsType(source, R.id.rl_dati_result, "field 'rl_dati_result'", RelativeLayout.class);
    // The field is declared as a plain View, so no cast is needed.
    target.view_diliver_1 = Utils.findRequiredView(source, R.id.view_diliver_1, "field 'view_diliver_1'");
  }

  @Override
  public void unbind() {
    EverydayTiMuActivity target = this.target;
    // A second call throws instead of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.ll_bottom = null;
    target.tv_timu_tip = null;
    target.iv_line_shade = null;
    target.rl_jiexi = null;
    target.tv_result_dati = null;
    target.tv_jiexi_content = null;
    target.tv_timu_title = null;
    target.rl_submit_timu = null;
    target.tv_submit = null;
    target.rl_dati_result = null;
    target.view_diliver_1 = null;

    // Listeners are removed through the binding's own references, since the activity's fields were
    // just nulled.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    rlSubmitTimuView.setOnClickListener(null);
    rlSubmitTimuView = null;
  }
}
