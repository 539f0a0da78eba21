/*
 * Finds the activity's annotated views under the window's decor view, or under a given root, and
 * routes back-button clicks through a debouncing listener to onClick. unbind nulls every bound
 * field and detaches the listener; it may run only once.
 */
package com.telletra.app.view.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletra.app.R;

public class WrongQuestionActivity_ViewBinding implements Unbinder {
  private WrongQuestionActivity target;

  private View view7f090121;

  public WrongQuestionActivity_ViewBinding(WrongQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WrongQuestionActivity_ViewBinding(final WrongQuestionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left' and method 'onClick'");
    target.iv_toolbar_left = Utils.castView(view, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    // The clicked view is stored so that unbind can remove its listener afterwards.
    view7f090121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.vp_tiku = Utils.findRequiredViewAsType(source, R.id.vp_tiku, "field 'vp_tiku'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WrongQuestionActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.rl_empty = null;
    target.iv_empty = null;
    target.tv_empty = null;
    target.vp_tiku = null;

    view7f090121.setOnClickListener(null);
    view7f090121 = null;
  }
}
