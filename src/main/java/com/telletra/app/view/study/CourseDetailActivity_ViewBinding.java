/*
 * Binds the views of CourseDetailActivity's layout to the activity's fields and sends clicks on
 * fifteen of those views to the activity's single onClick(View) method. The constructor runs every
 * lookup once, in a fixed order, and keeps the clickable views in private fields. unbind() later
 * uses those fields to detach the listeners and clears the activity's view fields. The binding
 * must be created after the activity's content view is set. unbind() may be called only once per
 * instance.
 */
package com.telletra.app.view.study;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletra.app.R;
import com.telletra.app.custom.CircularImage;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(), so a non-null value means the bindings are
   * still live; unbind() uses this as its guard.
   */
  private CourseDetailActivity target;

  /**
   * Each of the fifteen private View fields holds one view that got a click listener, so unbind()
   * can remove the listener later. They are non-null from the end of the constructor until
   * unbind().
   */
  private View ivToolbarLeftPlayView;

  private View rlLockScreenView;

  private View ivPauseView;

  private View fullscreenView;

  private View ivVideoBackView;

  private View rlHuikanView;

  private View rlLuboView;

  private View rlPreviewView;

  private View rlAfterPrepareView;

  private View tvCloseView;

  private View ivToolbarLeftView;

  private View rlBeforePrepareView;

  private View rlSpeedView;

  private View rlAfterTestView;

  private View rlAfterQuestionView;

  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // Searches the whole window through its decor view. Called before the layout is inflated,
    // every required lookup below fails and the constructor throws.
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    // One local variable is reused for every clickable view. The value it points to is copied into
    // a private field before the next lookup overwrites it.
    View view;
    // Utils.findRequiredViewAsType throws IllegalStateException when the id is missing from
    // source, and uses the quoted description in the message. A wrong view type also fails here,
    // so a layout edit that drops or retypes one of these ids breaks the screen when it opens.
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
    target.iv_state_2 = Utils.findRequiredViewAsType(source, R.id.iv_state_2, "field 'iv_state_2'", ImageView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.circular_image_head_img = Utils.findRequiredViewAsType(source, R.id.circular_image_head_img, "field 'circular_image_head_img'", CircularImage.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    // For a view that is both a field and a click target, it is looked up once untyped, then cast
    // with castView. The raw View is also stored in the binding so the same object can have its
    // listener removed in unbind().
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left_play, "field 'iv_toolbar_left_play' and method 'onClick'");
    target.iv_toolbar_left_play = Utils.castView(view, R.id.iv_toolbar_left_play, "field 'iv_toolbar_left_play'", ImageView.class);
    ivToolbarLeftPlayView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // re-enables it with a post to the main thread. A second tap on any of these views before that
    // post runs is dropped, not just a second tap on the same view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same target.onClick, so the activity must tell the views apart
        // by p0.getId().
        target.onClick(p0);
      }
    });
    target.tv_toolbar_center_play = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center_play, "field 'tv_toolbar_center_play'", TextView.class);
    target.ll_control = Utils.findRequiredViewAsType(source, R.id.ll_control, "field 'll_control'", LinearLayout.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_lock_screen, "field 'rl_lock_screen' and method 'onClick'");
    target.rl_lock_screen = Utils.castView(view, R.id.rl_lock_screen, "field 'rl_lock_screen'", RelativeLayout.class);
    rlLockScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pause, "field 'iv_pause' and method 'onClick'");
    target.iv_pause = Utils.castView(view, R.id.iv_pause, "field 'iv_pause'", ImageView.class);
    ivPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name differs from the layout id here (mediacontroller_progress). Renaming the id
    // in the layout requires changing this line, not the field.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.mediacontroller_progress, "field 'mSeekBar'", SeekBar.class);
    target.time_end = Utils.findRequiredViewAsType(source, R.id.time_end, "field 'time_end'", TextView.class);
    target.time_current = Utils.findRequiredViewAsType(source, R.id.time_current, "field 'time_current'", TextView.class);
    target.mVolumeBrightnessLayout = Utils.findRequiredViewAsType(source, R.id.operation_volume_brightness, "field 'mVolumeBrightnessLayout'", RelativeLayout.class);
    target.tv_operation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'tv_operation'", TextView.class);
    target.iv_operation_bg = Utils.findRequiredViewAsType(source, R.id.iv_operation_bg, "field 'iv_operation_bg'", ImageView.class);
    // The id here is literally SurfaceView, the same spelling as the Android class name.
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.SurfaceView, "field 'mSurfaceView'", SurfaceView.class);
    target.ll_loading_view = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'll_loading_view'", LinearLayout.class);
    target.ll_all_video = Utils.findRequiredViewAsType(source, R.id.ll_all_video, "field 'll_all_video'", LinearLayout.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    // This view is kept as a plain View with no cast, so any widget type in the layout satisfies
    // it.
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.rl_top_title = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rl_top_title'", RelativeLayout.class);
    target.iv_lock_screen = Utils.findRequiredViewAsType(source, R.id.iv_lock_screen, "field 'iv_lock_screen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fullscreen, "field 'fullscreen' and method 'onClick'");
    target.fullscreen = Utils.castView(view, R.id.fullscreen, "field 'fullscreen'", ImageButton.class);
    fullscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_back, "field 'iv_video_back' and method 'onClick'");
    target.iv_video_back = Utils.castView(view, R.id.iv_video_back, "field 'iv_video_back'", ImageView.class);
    ivVideoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_speed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tv_speed'", TextView.class);
    target.ll_top_play = Utils.findRequiredViewAsType(source, R.id.ll_top_play, "field 'll_top_play'", LinearLayout.class);
    target.rl_top_no_play = Utils.findRequiredViewAsType(source, R.id.rl_top_no_play, "field 'rl_top_no_play'", RelativeLayout.class);
    target.tv_video_title = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tv_video_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_huikan, "field 'rl_huikan' and method 'onClick'");
    target.rl_huikan = Utils.castView(view, R.id.rl_huikan, "field 'rl_huikan'", RelativeLayout.class);
    rlHuikanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view_diliver_first = Utils.findRequiredView(source, R.id.view_diliver_first, "field 'view_diliver_first'");
    target.view_diliver_second = Utils.findRequiredView(source, R.id.view_diliver_second, "field 'view_diliver_second'");
    view = Utils.findRequiredView(source, R.id.rl_lubo, "field 'rl_lubo' and method 'onClick'");
    target.rl_lubo = Utils.castView(view, R.id.rl_lubo, "field 'rl_lubo'", RelativeLayout.class);
    rlLuboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_preview, "field 'rl_preview' and method 'onClick'");
    target.rl_preview = Utils.castView(view, R.id.rl_preview, "field 'rl_preview'", RelativeLayout.class);
    rlPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_after_prepare, "field 'rl_after_prepare' and method 'onClick'");
    target.rl_after_prepare = Utils.castView(view, R.id.rl_after_prepare, "field 'rl_after_prepare'", RelativeLayout.class);
    rlAfterPrepareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_course_instruction = Utils.findRequiredViewAsType(source, R.id.rl_course_instruction, "field 'rl_course_instruction'", RelativeLayout.class);
    target.tv_instruction_content = Utils.findRequiredViewAsType(source, R.id.tv_instruction_content, "field 'tv_instruction_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tv_close' and method 'onClick'");
    target.tv_close = Utils.castView(view, R.id.tv_close, "field 'tv_close'", TextView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are bound for clicks only. The activity has no field for them, so the
    // private field in this binding is the only reference that unbind() can use to clear the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onClick'");
    ivToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_before_prepare, "method 'onClick'");
    rlBeforePrepareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_speed, "method 'onClick'");
    rlSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_after_test, "method 'onClick'");
    rlAfterTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_after_question, "method 'onClick'");
    rlAfterQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and then cleared before any other work. A second unbind()
    // call therefore sees null and throws instead of repeating the clearing.
    CourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared in the same set the constructor assigned. Any new
    // binding added above needs a matching null here.
    target.rl_top = null;
    target.iv_state = null;
    target.iv_state_2 = null;
    target.tv_state = null;
    target.tv_toolbar_center = null;
    target.circular_image_head_img = null;
    target.tv_nickname = null;
    target.tv_date = null;
    target.iv_toolbar_left_play = null;
    target.tv_toolbar_center_play = null;
    target.ll_control = null;
    target.ll_top = null;
    target.rl_lock_screen = null;
    target.iv_pause = null;
    target.mSeekBar = null;
    target.time_end = null;
    target.time_current = null;
    target.mVolumeBrightnessLayout = null;
    target.tv_operation = null;
    target.iv_operation_bg = null;
    target.mSurfaceView = null;
    target.ll_loading_view = null;
    target.ll_all_video = null;
    target.rl_bottom = null;
    target.view_top = null;
    target.rl_top_title = null;
    target.iv_lock_screen = null;
    target.fullscreen = null;
    target.iv_video_back = null;
    target.tv_speed = null;
    target.ll_top_play = null;
    target.rl_top_no_play = null;
    target.tv_video_title = null;
    target.rl_huikan = null;
    target.view_diliver_first = null;
    target.view_diliver_second = null;
    target.rl_lubo = null;
    target.rl_preview = null;
    target.rl_after_prepare = null;
    target.rl_course_instruction = null;
    target.tv_instruction_content = null;
    target.tv_close = null;

    // Clearing each listener drops the anonymous listener, which holds the activity through its
    // captured target. These calls assume the constructor finished, because a field left null by a
    // failed constructor would throw here.
    ivToolbarLeftPlayView.setOnClickListener(null);
    ivToolbarLeftPlayView = null;
    rlLockScreenView.setOnClickListener(null);
    rlLockScreenView = null;
    ivPauseView.setOnClickListener(null);
    ivPauseView = null;
    fullscreenView.setOnClickListener(null);
    fullscreenView = null;
    ivVideoBackView.setOnClickListener(null);
    ivVideoBackView = null;
    rlHuikanView.setOnClickListener(null);
    rlHuikanView = null;
    rlLuboView.setOnClickListener(null);
    rlLuboView = null;
    rlPreviewView.setOnClickListener(null);
    rlPreviewView = null;
    rlAfterPrepareView.setOnClickListener(null);
    rlAfterPrepareView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    rlBeforePrepareView.setOnClickListener(null);
    rlBeforePrepareView = null;
    rlSpeedView.setOnClickListener(null);
    rlSpeedView = null;
    rlAfterTestView.setOnClickListener(null);
    rlAfterTestView = null;
    rlAfterQuestionView.setOnClickListener(null);
    rlAfterQuestionView = null;
  }
}
