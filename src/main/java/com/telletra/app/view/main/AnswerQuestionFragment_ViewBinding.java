/*
 * Connects an AnswerQuestionFragment to its inflated layout. The constructor looks up each
 * required child of source by id, casts it and stores it in the fragment's fields. It also wires
 * six clickable views to the fragment's single onClick through debounced listeners. References to
 * those six views are kept in this object's own fields so that unbind can later remove their
 * listeners. unbind also nulls every fragment field and can succeed only once.
 */
package com.telletra.app.view.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telletra.app.R;

public class AnswerQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already released.
   */
  private AnswerQuestionFragment target;

  /**
   * Holds the clickable view apart from the fragment's field, so its listener can still be
   * detached in unbind after that field is nulled.
   */
  private View tvToolbarLeftView;

  private View rlToolbarRightView;

  private View rlFloatButtonQuizView;

  private View rlTitleView;

  private View rlConfirmSubjectView;

  /**
   * rl_bottom gets a click listener but no fragment field, so this is the only reference kept to
   * it.
   */
  private View rlBottomView;

  public AnswerQuestionFragment_ViewBinding(final AnswerQuestionFragment target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception raised when the id is absent or has the
    // wrong type, so a layout missing any of these views fails here, at bind time.
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'tv_toolbar_left' and method 'onClick'");
    target.tv_toolbar_left = Utils.castView(view, R.id.tv_toolbar_left, "field 'tv_toolbar_left'", TextView.class);
    tvToolbarLeftView = view;
    // Every clickable view routes to the same target.onClick, which must tell them apart by the
    // view passed in; the debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_toolbar_right, "field 'rl_toolbar_right' and method 'onClick'");
    target.rl_toolbar_right = Utils.castView(view, R.id.rl_toolbar_right, "field 'rl_toolbar_right'", RelativeLayout.class);
    rlToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_hot_point = Utils.findRequiredViewAsType(source, R.id.iv_hot_point, "field 'iv_hot_point'", ImageView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_float_button_quiz, "field 'rl_float_button_quiz' and method 'onClick'");
    target.rl_float_button_quiz = Utils.castView(view, R.id.rl_float_button_quiz, "field 'rl_float_button_quiz'", RelativeLayout.class);
    rlFloatButtonQuizView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_title, "field 'rl_title' and method 'onClick'");
    target.rl_title = Utils.castView(view, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    rlTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_confirm_subject, "field 'rl_confirm_subject' and method 'onClick'");
    target.rl_confirm_subject = Utils.castView(view, R.id.rl_confirm_subject, "field 'rl_confirm_subject'", RelativeLayout.class);
    rlConfirmSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_bottom, "method 'onClick'");
    rlBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnswerQuestionFragment target = this.target;
    // A second unbind fails with this exception instead of reaching the already-nulled fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_center = null;
    target.tv_toolbar_left = null;
    target.rl_toolbar_right = null;
    target.iv_hot_point = null;
    target.slidingTabLayout = null;
    target.view_pager = null;
    target.rl_float_button_quiz = null;
    target.rl_title = null;
    target.rl_confirm_subject = null;
    target.recyclerview = null;

    // Each anonymous listener captures target, so clearing them stops the views from keeping the
    // fragment reachable.
    tvToolbarLeftView.setOnClickListener(null);
    tvToolbarLeftView = null;
    rlToolbarRightView.setOnClickListener(null);
    rlToolbarRightView = null;
    rlFloatButtonQuizView.setOnClickListener(null);
    rlFloatButtonQuizView = null;
    rlTitleView.setOnClickListener(null);
    rlTitleView = null;
    rlConfirmSubjectView.setOnClickListener(null);
    rlConfirmSubjectView = null;
    rlBottomView.setOnClickListener(null);
    rlBottomView = null;
  }
}
