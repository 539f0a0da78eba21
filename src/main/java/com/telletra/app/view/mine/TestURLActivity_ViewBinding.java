/*
 * Fills TestURLActivity's toolbar views, URL switch, address field and submit button from a root
 * view. The left icon and the submit button each get a debounced listener that calls the
 * activity's onClick. unbind clears every bound field and both listeners, and refuses to run
 * twice.
 */
package com.telletra.app.view.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletra.app.R;
import com.telletra.app.custom.SwitchView;

public class TestURLActivity_ViewBinding implements Unbinder {
  private TestURLActivity target;

  /**
   * Holds the left icon view so that unbind can detach its listener.
   */
  private View view7f090121;

  /**
   * Holds the submit button view for the same reason.
   */
  private View view7f090222;

  @UiThread
  public TestURLActivity_ViewBinding(TestURLActivity target) {
    // Binds against the decor view, so the activity's layout must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestURLActivity_ViewBinding(final TestURLActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left' and method 'onClick'");
    target.iv_toolbar_left = Utils.castView(view, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    view7f090121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", TextView.class);
    // The cast to SwitchView fails with an exception if the view with this id is of another type.
    target.switchview_set_url = Utils.findRequiredViewAsType(source, R.id.switchview_set_url, "field 'switchview_set_url'", SwitchView.class);
    target.et_test_address = Utils.findRequiredViewAsType(source, R.id.et_test_address, "field 'et_test_address'", EditText.class);
    // The submit button is fetched as a plain View first, so that the same reference can be cast
    // into the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.rl_submit, "field 'rl_submit' and method 'onClick'");
    target.rl_submit = Utils.castView(view, R.id.rl_submit, "field 'rl_submit'", RelativeLayout.class);
    view7f090222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestURLActivity target = this.target;
    // A second unbind throws before any state is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.tv_toolbar_right = null;
    target.switchview_set_url = null;
    target.et_test_address = null;
    target.rl_submit = null;

    // Both listeners are removed so neither view keeps a reference to the activity after unbind.
    view7f090121.setOnClickListener(null);
    view7f090121 = null;
    view7f090222.setOnClickListener(null);
    view7f090222 = null;
  }
}
