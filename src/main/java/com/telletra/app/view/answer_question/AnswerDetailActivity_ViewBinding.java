/*
 * Binds views of the answer-detail layout to fields of an AnswerDetailActivity and routes clicks
 * on seven of them to its onClick method. The constructor looks up each id under the source view,
 * casts it to the field's type and stores it on the target. For each clickable view it also keeps
 * the view in one of view1 to view7 so the listener can be removed later. unbind() reverses this:
 * it clears the target reference first, then nulls every bound field and detaches the seven
 * listeners, so a binding can be unbound only once.
 */
package com.telletra.app.view.answer_question;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.telletra.app.R;
import com.telletra.app.custom.CircularImage;

public class AnswerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind() sets it to null, which is how a repeated unbind is
   * detected.
   */
  private AnswerDetailActivity target;

  /**
   * view1 to view7 hold the clickable views in binding order (left toolbar icon, submit row,
   * all-time order row, teacher-only order row, collect row, right toolbar icon, second right
   * toolbar icon) so unbind() clears exactly the listeners set here.
   */
  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's view tree; call this only after the content view is set, or the required lookups
   * fail.
   */
  public AnswerDetailActivity_ViewBinding(AnswerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: findRequiredView throws IllegalStateException naming the field when
   * the id is missing, and castView throws when the view has the wrong class, so a layout that
   * drops or retypes a view fails here at bind time instead of leaving a null field.
   */
  public AnswerDetailActivity_ViewBinding(final AnswerDetailActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found as a plain View and then cast, so one object serves both as the
    // field value and as the listener's host.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left' and method 'onClick'");
    target.iv_toolbar_left = Utils.castView(view, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    view1 = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled, so a double tap reaches target.onClick once; every listener here forwards the
    // clicked view, and the activity tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.circular_image_head_img = Utils.findRequiredViewAsType(source, R.id.circular_image_head_img, "field 'circular_image_head_img'", CircularImage.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // view_diliver stays a plain View, so only its presence is checked, not its type.
    target.view_diliver = Utils.findRequiredView(source, R.id.view_diliver, "field 'view_diliver'");
    view = Utils.findRequiredView(source, R.id.rl_submit, "field 'rl_submit' and method 'onClick'");
    target.rl_submit = Utils.castView(view, R.id.rl_submit, "field 'rl_submit'", RelativeLayout.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_all_time_order, "field 'll_all_time_order' and method 'onClick'");
    target.ll_all_time_order = Utils.castView(view, R.id.ll_all_time_order, "field 'll_all_time_order'", LinearLayout.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_all_time_order = Utils.findRequiredViewAsType(source, R.id.iv_all_time_order, "field 'iv_all_time_order'", ImageView.class);
    target.tv_all_time_order = Utils.findRequiredViewAsType(source, R.id.tv_all_time_order, "field 'tv_all_time_order'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_only_teacher_order, "field 'll_only_teacher_order' and method 'onClick'");
    target.ll_only_teacher_order = Utils.castView(view, R.id.ll_only_teacher_order, "field 'll_only_teacher_order'", LinearLayout.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_only_teacher_order = Utils.findRequiredViewAsType(source, R.id.iv_only_teacher_order, "field 'iv_only_teacher_order'", ImageView.class);
    target.tv_only_teacher_order = Utils.findRequiredViewAsType(source, R.id.tv_only_teacher_order, "field 'tv_only_teacher_order'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'll_collect' and method 'onClick'");
    target.ll_collect = Utils.castView(view, R.id.ll_collect, "field 'll_collect'", LinearLayout.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_collect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
    target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right_2, "field 'iv_toolbar_right_2' and method 'onClick'");
    target.iv_toolbar_right_2 = Utils.castView(view, R.id.iv_toolbar_right_2, "field 'iv_toolbar_right_2'", ImageView.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The empty-state and report-rule views get no listener, so unbind() only nulls their fields.
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.rl_report_question_rule = Utils.findRequiredViewAsType(source, R.id.rl_report_question_rule, "field 'rl_report_question_rule'", RelativeLayout.class);
    target.tv_report_question_rule = Utils.findRequiredViewAsType(source, R.id.tv_report_question_rule, "field 'tv_report_question_rule'", TextView.class);
    target.tv_empty_rule = Utils.findRequiredViewAsType(source, R.id.tv_empty_rule, "field 'tv_empty_rule'", TextView.class);
  }

  @Override
  public void unbind() {
    AnswerDetailActivity target = this.target;
    // Clearing target before anything else makes a second unbind() fail at once with this
    // exception instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references into the view tree; activity code that
    // runs after unbind() will find these fields null.
    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.circular_image_head_img = null;
    target.tv_nickname = null;
    target.tv_date = null;
    target.tv_title = null;
    target.recyclerview = null;
    target.view_diliver = null;
    target.rl_submit = null;
    target.coordinatorLayout = null;
    target.tv_source = null;
    target.slidingTabLayout = null;
    target.view_pager = null;
    target.appBarLayout = null;
    target.swiperefreshlayout = null;
    target.ll_all_time_order = null;
    target.iv_all_time_order = null;
    target.tv_all_time_order = null;
    target.ll_only_teacher_order = null;
    target.iv_only_teacher_order = null;
    target.tv_only_teacher_order = null;
    target.ll_collect = null;
    target.iv_collect = null;
    target.iv_toolbar_right = null;
    target.iv_toolbar_right_2 = null;
    target.rl_empty = null;
    target.tv_empty = null;
    target.rl_report_question_rule = null;
    target.tv_report_question_rule = null;
    target.tv_empty_rule = null;

    // Removing the listeners breaks the link from each view back to the activity, because every
    // anonymous listener above captures target.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
  }
}
