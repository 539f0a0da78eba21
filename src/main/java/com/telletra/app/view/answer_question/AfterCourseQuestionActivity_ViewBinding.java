/*
 * Connects the activity's annotated fields to views in a layout and routes clicks on three of
 * those views to the activity's onClick. The constructor finds each required view by id, casts it
 * to its field's type and stores it on the activity. The three clickable views are also kept in
 * fields of their own so that unbind can remove their listeners. unbind clears every field and
 * listener and may be called only once.
 */
package com.telletra.app.view.answer_question;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telletra.app.R;

public class AfterCourseQuestionActivity_ViewBinding implements Unbinder {
  private AfterCourseQuestionActivity target;

  private View view7f090326;

  private View view7f090121;

  private View view7f0901db;

  public AfterCourseQuestionActivity_ViewBinding(AfterCourseQuestionActivity target) {
    // Uses the window's decor view as the root for all lookups, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AfterCourseQuestionActivity_ViewBinding(AfterCourseQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right' and method 'onClick'");
    target.tv_toolbar_right = Utils.castView(view, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", TextView.class);
    view7f090326 = view;
    // DebouncingOnClickListener ignores a tap that arrives right after another handled click, so
    // rapid repeated taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left' and method 'onClick'");
    target.iv_toolbar_left = Utils.castView(view, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    view7f090121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_float_button_quiz, "field 'rl_float_button_quiz' and method 'onClick'");
    target.rl_float_button_quiz = Utils.castView(view, R.id.rl_float_button_quiz, "field 'rl_float_button_quiz'", RelativeLayout.class);
    view7f0901db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AfterCourseQuestionActivity target = this.target;
    // A second call throws IllegalStateException, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_center = null;
    target.tv_toolbar_right = null;
    target.iv_toolbar_left = null;
    target.slidingTabLayout = null;
    target.view_pager = null;
    target.rl_float_button_quiz = null;

    // Listener removal goes through the stored views, because the activity's fields were just set
    // to null.
    view7f090326.setOnClickListener(null);
    view7f090326 = null;
    view7f090121.setOnClickListener(null);
    view7f090121 = null;
    view7f0901db.setOnClickListener(null);
    view7f0901db = null;
  }
}
