/*
 * Looks up the eight views of the edit-profile layout and writes each into the matching activity
 * field. The back icon and the avatar, nickname and school rows get debouncing listeners, so their
 * taps reach onClick, which picks the action by view id. The avatar image and the two value texts
 * are bound without listeners. Binding must finish before the activity uses the fields, and unbind
 * may run only once.
 */
package com.telletra.app.view.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletra.app.R;
import com.telletra.app.custom.CircularImage;

/**
 * This binds the layout views to the activity fields and routes the four clickable views to
 * onClick.
 */
public class EditDataActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to refuse a second call.
   */
  private EditDataActivity target;

  /**
   * There is one field per clickable view, so unbind can still reach each view to remove its
   * listener after the activity's fields are nulled.
   */
  private View viewIvToolbarLeft;

  private View viewRlHeadImg;

  private View viewRlNickname;

  private View viewRlSchoolName;

  public EditDataActivity_ViewBinding(EditDataActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public EditDataActivity_ViewBinding(final EditDataActivity target, View source) {
    // The parameter is final so the anonymous listeners below can call onClick on it.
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
    view = Utils.findRequiredView(source, R.id.rl_head_img, "field 'rl_head_img' and method 'onClick'");
    // castView throws if the view with this id is not a RelativeLayout, and the message names the
    // field.
    target.rl_head_img = Utils.castView(view, R.id.rl_head_img, "field 'rl_head_img'", RelativeLayout.class);
    viewRlHeadImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check for views that take no clicks.
    target.circular_image_head_img = Utils.findRequiredViewAsType(source, R.id.circular_image_head_img, "field 'circular_image_head_img'", CircularImage.class);
    view = Utils.findRequiredView(source, R.id.rl_nickname, "field 'rl_nickname' and method 'onClick'");
    target.rl_nickname = Utils.castView(view, R.id.rl_nickname, "field 'rl_nickname'", RelativeLayout.class);
    viewRlNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_school_name, "field 'rl_school_name' and method 'onClick'");
    target.rl_school_name = Utils.castView(view, R.id.rl_school_name, "field 'rl_school_name'", RelativeLayout.class);
    viewRlSchoolName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
  }

  @Override
  public void unbind() {
    EditDataActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so a repeated unbind throws instead of clearing the views twice.
    this.target = null;

    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.rl_head_img = null;
    target.circular_image_head_img = null;
    target.rl_nickname = null;
    target.tv_nickname = null;
    target.rl_school_name = null;
    target.tv_school = null;

    // Removing each listener drops the view's reference to the activity held by the anonymous
    // listener.
    viewIvToolbarLeft.setOnClickListener(null);
    viewIvToolbarLeft = null;
    viewRlHeadImg.setOnClickListener(null);
    viewRlHeadImg = null;
    viewRlNickname.setOnClickListener(null);
    viewRlNickname = null;
    viewRlSchoolName.setOnClickListener(null);
    viewRlSchoolName = null;
  }
}
