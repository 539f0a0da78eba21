/*
 * Connects EditSchoolActivity to its layout. The two-argument constructor looks up each required
 * id under the source view and stores the typed view on the activity. For each of the eight
 * clickable ids, it also keeps the view in a private field and attaches a debounced listener that
 * forwards to target.onClick. The kept target and the eight view fields are what unbind() later
 * releases, so unbind() must follow construction and may run only once; it nulls the activity's
 * twenty bound fields and then detaches every listener.
 */
package com.telletra.app.view.mine;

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
 * Binds the @BindView fields and @OnClick handlers of EditSchoolActivity to the views of its
 * layout; unbind() clears them and removes the click listeners.
 */
public class EditSchoolActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() can null the activity's fields. The first unbind() sets it to null, and a
   * second call is detected by that null.
   */
  private EditSchoolActivity target;

  /**
   * These eight fields each keep a clickable view only so that unbind() can remove its listener;
   * views bound without a listener need no such field.
   */
  private View ivToolbarLeftView;

  private View rlNextView;

  private View rlRecyclerviewProvinceView;

  private View rlSelectProvinceView;

  private View rlSelectCityView;

  private View rlRecyclerviewCityView;

  private View rlRecyclerviewSchoolView;

  private View rlSchoolNameView;

  public EditSchoolActivity_ViewBinding(EditSchoolActivity target) {
    // With the window's decor view as root, ids are searched in the activity's whole view tree, so
    // the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EditSchoolActivity_ViewBinding(final EditSchoolActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent, using the description to
    // name the field and the onClick method; castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left' and method 'onClick'");
    target.iv_toolbar_left = Utils.castView(view, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    ivToolbarLeftView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks until a re-enable task posted to the
    // main thread runs, and that flag is shared by all such listeners, so two quick taps on
    // different rows reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view reports to the same onClick with itself as the argument, so the
        // handler must tell them apart by view id.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and cast in one step for views that get no listener.
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_province, "field 'rl_select_province' and method 'onClick'");
    target.rl_select_province = Utils.castView(view, R.id.rl_select_province, "field 'rl_select_province'", RelativeLayout.class);
    rlSelectProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_province_value = Utils.findRequiredViewAsType(source, R.id.tv_province_value, "field 'tv_province_value'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.iv_arrow_province = Utils.findRequiredViewAsType(source, R.id.iv_arrow_province, "field 'iv_arrow_province'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_recyclerview_province, "field 'rl_recyclerview_province' and method 'onClick'");
    target.rl_recyclerview_province = Utils.castView(view, R.id.rl_recyclerview_province, "field 'rl_recyclerview_province'", RelativeLayout.class);
    rlRecyclerviewProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_city, "field 'rl_select_city' and method 'onClick'");
    target.rl_select_city = Utils.castView(view, R.id.rl_select_city, "field 'rl_select_city'", RelativeLayout.class);
    rlSelectCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_city_value = Utils.findRequiredViewAsType(source, R.id.tv_city_value, "field 'tv_city_value'", TextView.class);
    target.recyclerview_city = Utils.findRequiredViewAsType(source, R.id.recyclerview_city, "field 'recyclerview_city'", RecyclerView.class);
    target.iv_arrow_city = Utils.findRequiredViewAsType(source, R.id.iv_arrow_city, "field 'iv_arrow_city'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_recyclerview_city, "field 'rl_recyclerview_city' and method 'onClick'");
    target.rl_recyclerview_city = Utils.castView(view, R.id.rl_recyclerview_city, "field 'rl_recyclerview_city'", RelativeLayout.class);
    rlRecyclerviewCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_school_name, "field 'rl_school_name' and method 'onClick'");
    target.rl_school_name = Utils.castView(view, R.id.rl_school_name, "field 'rl_school_name'", RelativeLayout.class);
    rlSchoolNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_school_value = Utils.findRequiredViewAsType(source, R.id.tv_school_value, "field 'tv_school_value'", TextView.class);
    target.recyclerview_school = Utils.findRequiredViewAsType(source, R.id.recyclerview_school, "field 'recyclerview_school'", RecyclerView.class);
    target.iv_arrow_school = Utils.findRequiredViewAsType(source, R.id.iv_arrow_school, "field 'iv_arrow_school'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_recyclerview_school, "field 'rl_recyclerview_school' and method 'onClick'");
    target.rl_recyclerview_school = Utils.castView(view, R.id.rl_recyclerview_school, "field 'rl_recyclerview_school'", RelativeLayout.class);
    rlRecyclerviewSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_name gets no listener here, so it has no kept view field and unbind() only nulls it.
    target.rl_name = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rl_name'", RelativeLayout.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    // rl_next is bound last; if any earlier id is missing or mistyped, the constructor throws
    // before the later fields are set and the later listeners attached.
    view = Utils.findRequiredView(source, R.id.rl_next, "field 'rl_next' and method 'onClick'");
    target.rl_next = Utils.castView(view, R.id.rl_next, "field 'rl_next'", RelativeLayout.class);
    rlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditSchoolActivity target = this.target;
    // Because target is already null after the first call, a second unbind() throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are set to null so the activity no longer refers to the views
    // once bindings are cleared.
    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.rl_select_province = null;
    target.tv_province_value = null;
    target.recyclerview = null;
    target.iv_arrow_province = null;
    target.rl_recyclerview_province = null;
    target.rl_select_city = null;
    target.tv_city_value = null;
    target.recyclerview_city = null;
    target.iv_arrow_city = null;
    target.rl_recyclerview_city = null;
    target.rl_school_name = null;
    target.tv_school_value = null;
    target.recyclerview_school = null;
    target.iv_arrow_school = null;
    target.rl_recyclerview_school = null;
    target.rl_name = null;
    target.et_name = null;
    target.rl_next = null;

    // Removing each listener drops the view's reference to the anonymous listener and through it
    // to the activity. The detach order follows the field declarations rather than the binding
    // order, which does not matter here.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    rlNextView.setOnClickListener(null);
    rlNextView = null;
    rlRecyclerviewProvinceView.setOnClickListener(null);
    rlRecyclerviewProvinceView = null;
    rlSelectProvinceView.setOnClickListener(null);
    rlSelectProvinceView = null;
    rlSelectCityView.setOnClickListener(null);
    rlSelectCityView = null;
    rlRecyclerviewCityView.setOnClickListener(null);
    rlRecyclerviewCityView = null;
    rlRecyclerviewSchoolView.setOnClickListener(null);
    rlRecyclerviewSchoolView = null;
    rlSchoolNameView.setOnClickListener(null);
    rlSchoolNameView = null;
  }
}
