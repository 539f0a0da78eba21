/*
 * Binds QuizActivity's layout views to its fields and routes clicks on the back icon, the choose
 * row and the submit row to the activity's onClick. The constructor looks up each view by id in
 * the given root and casts it to the field's type. unbind reverses this once, clearing the fields
 * and detaching the three click listeners.
 */
package com.telletra.app.view.answer_question;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletra.app.R;
import com.telletra.app.custom.MyGridView;

public class QuizActivity_ViewBinding implements Unbinder {
  private QuizActivity target;

  /**
   * The three clickable views are kept here so that unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View ivToolbarLeftView;

  private View rlChooseView;

  private View rlSubmitView;

  public QuizActivity_ViewBinding(QuizActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set
    // on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public QuizActivity_ViewBinding(final QuizActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left' and method 'onClick'");
    target.iv_toolbar_left = Utils.castView(view, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    ivToolbarLeftView = view;
    // The debouncing listener ignores clicks that follow one another before it re-enables itself,
    // so a quick double tap calls target.onClick once with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.gridview_subject = Utils.findRequiredViewAsType(source, R.id.gridview_subject, "field 'gridview_subject'", GridView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose, "field 'rl_choose' and method 'onClick'");
    target.rl_choose = Utils.castView(view, R.id.rl_choose, "field 'rl_choose'", RelativeLayout.class);
    rlChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_choice = Utils.findRequiredViewAsType(source, R.id.tv_choice, "field 'tv_choice'", TextView.class);
    target.iv_tri_down = Utils.findRequiredViewAsType(source, R.id.iv_tri_down, "field 'iv_tri_down'", ImageView.class);
    target.ll_subject = Utils.findRequiredViewAsType(source, R.id.ll_subject, "field 'll_subject'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_submit, "field 'rl_submit' and method 'onClick'");
    target.rl_submit = Utils.castView(view, R.id.rl_submit, "field 'rl_submit'", RelativeLayout.class);
    rlSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuizActivity target = this.target;
    // A second call to unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.gridview = null;
    target.et_comment = null;
    target.tv_num = null;
    target.gridview_subject = null;
    target.rl_choose = null;
    target.tv_choice = null;
    target.iv_tri_down = null;
    target.ll_subject = null;
    target.rl_submit = null;

    // Removing the listeners means the views no longer hold a reference back to the activity
    // through the anonymous classes.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    rlChooseView.setOnClickListener(null);
    rlChooseView = null;
    rlSubmitView.setOnClickListener(null);
    rlSubmitView = null;
  }
}
