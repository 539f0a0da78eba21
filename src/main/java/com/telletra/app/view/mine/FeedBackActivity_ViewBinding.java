/*
 * Binds the feedback screen's back icon, title, text box and submit row to the activity's fields.
 * Taps on the back icon and the submit row go to onClick through debouncing listeners. The title
 * and text box get no listener, so only the two clickable views are remembered for unbind, which
 * nulls the fields, removes the listeners and throws if run twice.
 */
package com.telletra.app.view.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletra.app.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View viewIvToolbarLeft;

  private View viewRlSubmit;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // The window's decor view serves as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left' and method 'onClick'");
    target.iv_toolbar_left = Utils.castView(view, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    viewIvToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    // Throws if et_feedback is missing or is not an EditText.
    target.et_feedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'et_feedback'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_submit, "field 'rl_submit' and method 'onClick'");
    target.rl_submit = Utils.castView(view, R.id.rl_submit, "field 'rl_submit'", RelativeLayout.class);
    viewRlSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes a second unbind throw above.
    this.target = null;

    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.et_feedback = null;
    target.rl_submit = null;

    // Listeners are removed through the saved views because the activity's fields are already null
    // at this point.
    viewIvToolbarLeft.setOnClickListener(null);
    viewIvToolbarLeft = null;
    viewRlSubmit.setOnClickListener(null);
    viewRlSubmit = null;
  }
}
