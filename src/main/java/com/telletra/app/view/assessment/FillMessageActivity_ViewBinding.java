/*
 * Connects the views of a FillMessageActivity layout to the activity's fields, and sends clicks on
 * eight of those views to the activity's onClick; unbind undoes both. The constructor finds each
 * view by id in the source view, casts it to the widget type of the field, and stores it on the
 * target. Views that also get a click handler are kept in private fields so unbind can later
 * remove their listeners. The binding must be built before the activity reads any of these fields.
 * unbind works only once: it clears target and throws if called again.
 */
package com.telletra.app.view.assessment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletra.app.R;

/**
 * Holds the activity until unbind; a null target means the bindings have already been cleared.
 */
public class FillMessageActivity_ViewBinding implements Unbinder {
  private FillMessageActivity target;

  /**
   * Each ...ClickView field keeps a view that received a click listener. unbind nulls the target's
   * fields first and then uses these fields to detach the listeners.
   */
  private View toolbarLeftClickView;

  private View selectProvinceClickView;

  private View selectCityClickView;

  private View schoolNameClickView;

  private View nextClickView;

  private View recyclerviewSchoolClickView;

  private View recyclerviewCityClickView;

  private View recyclerviewProvinceClickView;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set. Otherwise
   * the required-view lookups below fail because the ids are not found.
   */
  public FillMessageActivity_ViewBinding(FillMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FillMessageActivity_ViewBinding(final FillMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source, and the description string names
    // the field and method in that error. castView on the next line fails in the same way if the
    // view is not the declared widget type.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left' and method 'onClick'");
    target.iv_toolbar_left = Utils.castView(view, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    toolbarLeftClickView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables it,
    // so fast repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler in this constructor forwards the clicked view to the same onClick. The
        // activity must tell the eight views apart by their ids.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. It is used for fields that
    // have no click handler, so no extra view reference is kept for them.
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_province, "field 'rl_select_province' and method 'onClick'");
    target.rl_select_province = Utils.castView(view, R.id.rl_select_province, "field 'rl_select_province'", RelativeLayout.class);
    selectProvinceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_city, "field 'rl_select_city' and method 'onClick'");
    target.rl_select_city = Utils.castView(view, R.id.rl_select_city, "field 'rl_select_city'", RelativeLayout.class);
    selectCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_school_name, "field 'rl_school_name' and method 'onClick'");
    target.rl_school_name = Utils.castView(view, R.id.rl_school_name, "field 'rl_school_name'", RelativeLayout.class);
    schoolNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three value labels and three arrow images are bound for display only and get no
    // listener.
    target.tv_province_value = Utils.findRequiredViewAsType(source, R.id.tv_province_value, "field 'tv_province_value'", TextView.class);
    target.tv_city_value = Utils.findRequiredViewAsType(source, R.id.tv_city_value, "field 'tv_city_value'", TextView.class);
    target.tv_school_value = Utils.findRequiredViewAsType(source, R.id.tv_school_value, "field 'tv_school_value'", TextView.class);
    target.iv_arrow_province = Utils.findRequiredViewAsType(source, R.id.iv_arrow_province, "field 'iv_arrow_province'", ImageView.class);
    target.iv_arrow_city = Utils.findRequiredViewAsType(source, R.id.iv_arrow_city, "field 'iv_arrow_city'", ImageView.class);
    target.iv_arrow_school = Utils.findRequiredViewAsType(source, R.id.iv_arrow_school, "field 'iv_arrow_school'", ImageView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_next, "field 'rl_next' and method 'onClick'");
    target.rl_next = Utils.castView(view, R.id.rl_next, "field 'rl_next'", RelativeLayout.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three lists are bound without listeners. Their enclosing rl_recyclerview_* containers,
    // bound further down, are the views that forward clicks.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.recyclerview_city = Utils.findRequiredViewAsType(source, R.id.recyclerview_city, "field 'recyclerview_city'", RecyclerView.class);
    target.recyclerview_school = Utils.findRequiredViewAsType(source, R.id.recyclerview_school, "field 'recyclerview_school'", RecyclerView.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_password_confirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'et_password_confirm'", EditText.class);
    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    target.rl_password = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rl_password'", RelativeLayout.class);
    target.rl_password_confirm = Utils.findRequiredViewAsType(source, R.id.rl_password_confirm, "field 'rl_password_confirm'", RelativeLayout.class);
    target.rl_name = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rl_name'", RelativeLayout.class);
    target.rl_nickname = Utils.findRequiredViewAsType(source, R.id.rl_nickname, "field 'rl_nickname'", RelativeLayout.class);
    // The province, city and school list containers go to the same onClick as the select rows
    // above. Adding a new clickable view here also needs a new case in the activity's handler.
    view = Utils.findRequiredView(source, R.id.rl_recyclerview_province, "field 'rl_recyclerview_province' and method 'onClick'");
    target.rl_recyclerview_province = Utils.castView(view, R.id.rl_recyclerview_province, "field 'rl_recyclerview_province'", RelativeLayout.class);
    recyclerviewProvinceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recyclerview_city, "field 'rl_recyclerview_city' and method 'onClick'");
    target.rl_recyclerview_city = Utils.castView(view, R.id.rl_recyclerview_city, "field 'rl_recyclerview_city'", RelativeLayout.class);
    recyclerviewCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recyclerview_school, "field 'rl_recyclerview_school' and method 'onClick'");
    target.rl_recyclerview_school = Utils.castView(view, R.id.rl_recyclerview_school, "field 'rl_recyclerview_school'", RelativeLayout.class);
    recyclerviewSchoolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FillMessageActivity target = this.target;
    // A second unbind reaches this line with target already null and throws instead of touching
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the stored reference before the fields are released, so the binding no longer keeps
    // the activity reachable.
    this.target = null;

    // Nulls every field the constructor set on the activity. Reading any of them after unbind
    // gives null.
    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.rl_select_province = null;
    target.rl_select_city = null;
    target.rl_school_name = null;
    target.tv_province_value = null;
    target.tv_city_value = null;
    target.tv_school_value = null;
    target.iv_arrow_province = null;
    target.iv_arrow_city = null;
    target.iv_arrow_school = null;
    target.et_name = null;
    target.rl_next = null;
    target.recyclerview = null;
    target.recyclerview_city = null;
    target.recyclerview_school = null;
    target.et_password = null;
    target.et_password_confirm = null;
    target.et_nickname = null;
    target.rl_password = null;
    target.rl_password_confirm = null;
    target.rl_name = null;
    target.rl_nickname = null;
    target.rl_recyclerview_province = null;
    target.rl_recyclerview_city = null;
    target.rl_recyclerview_school = null;

    // Each listener captured the final target, so the view would keep the activity reachable until
    // its listener is removed. Every listener is detached and its view reference dropped.
    toolbarLeftClickView.setOnClickListener(null);
    toolbarLeftClickView = null;
    selectProvinceClickView.setOnClickListener(null);
    selectProvinceClickView = null;
    selectCityClickView.setOnClickListener(null);
    selectCityClickView = null;
    schoolNameClickView.setOnClickListener(null);
    schoolNameClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    recyclerviewProvinceClickView.setOnClickListener(null);
    recyclerviewProvinceClickView = null;
    recyclerviewCityClickView.setOnClickListener(null);
    recyclerviewCityClickView = null;
    recyclerviewSchoolClickView.setOnClickListener(null);
    recyclerviewSchoolClickView = null;
  }
}
