/*
 * Connects the study screen fragment to its inflated layout. The constructor resolves each needed
 * view by id and stores typed references on the fragment. Tappable views get debouncing listeners
 * that all call the fragment's onClick with the tapped view. Some views are stored as fields only,
 * some only get a listener, and one gets both. The View fields here hold the listener-carrying
 * views so unbind can detach them, and unbind may run once before it throws IllegalStateException.
 */
package com.telletra.app.view.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletra.app.R;
import com.telletra.app.custom.CircularImage;
import com.telletra.app.custom.MyViewPager;

public class StudyFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Its null state is what unbind checks to detect a
     * second call.
     */
    private StudyFragment target;

    /**
     * tv_no_course_tip is the only view here that is both a fragment field and a click target.
     * This reference is kept for unbind's listener removal.
     */
    private View tvNoCourseTipClick;

    /**
     * This and the View fields after it point at views the fragment has no field for. These
     * references are the only way unbind can reach those views to remove their listeners.
     */
    private View tvCheckAllCourseClick;

    private View rlCompetitionTestClick;

    private View rlPrepareCenterClick;

    private View rlFollowTestClick;

    private View rlAnswerQuestionCenterClick;

    private View tvCheckAgoClick;

    private View rlMyCourseItemClick;

    /**
     * source must contain every id below with the expected widget class. A missing id or
     * mismatched class makes findRequiredViewAsType, findRequiredView or castView throw
     * IllegalStateException when this constructor runs, so a layout edit that breaks a binding
     * fails immediately.
     */
    public StudyFragment_ViewBinding(StudyFragment target, View source) {
        this.target = target;

        target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
        target.tv_math = Utils.findRequiredViewAsType(source, R.id.tv_math, "field 'tv_math'", TextView.class);
        target.tv_physic = Utils.findRequiredViewAsType(source, R.id.tv_physic, "field 'tv_physic'", TextView.class);
        // The field name view_pager differs from the layout id pager_detail. The quoted string
        // names the field, so an error mentions view_pager while the lookup uses
        // R.id.pager_detail.
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.pager_detail, "field 'view_pager'", MyViewPager.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.rl_my_course_top = Utils.findRequiredViewAsType(source, R.id.rl_my_course_top, "field 'rl_my_course_top'", RelativeLayout.class);
        target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.circular_image_head_img = Utils.findRequiredViewAsType(source, R.id.circular_image_head_img, "field 'circular_image_head_img'", CircularImage.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_answer_nums = Utils.findRequiredViewAsType(source, R.id.tv_answer_nums, "field 'tv_answer_nums'", TextView.class);
        target.rl_state = Utils.findRequiredViewAsType(source, R.id.rl_state, "field 'rl_state'", RelativeLayout.class);
        target.ll_zhibo_zhong_state = Utils.findRequiredViewAsType(source, R.id.ll_zhibo_zhong_state, "field 'll_zhibo_zhong_state'", LinearLayout.class);
        target.iv_zhibo_gif = Utils.findRequiredViewAsType(source, R.id.iv_zhibo_gif, "field 'iv_zhibo_gif'", ImageView.class);
        target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
        target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.rl_no_course_data = Utils.findRequiredViewAsType(source, R.id.rl_no_course_data, "field 'rl_no_course_data'", RelativeLayout.class);
        target.ll_course_data = Utils.findRequiredViewAsType(source, R.id.ll_course_data, "field 'll_course_data'", LinearLayout.class);
        View view;
        // Looked up once with findRequiredView and then cast separately, because the same view
        // both fills the tv_no_course_tip field and receives the listener. The description names
        // both uses, so a missing view reports each.
        view = Utils.findRequiredView(source, R.id.tv_no_course_tip, "field 'tv_no_course_tip' and method 'onClick'");
        target.tv_no_course_tip = Utils.castView(view, R.id.tv_no_course_tip, "field 'tv_no_course_tip'", TextView.class);
        tvNoCourseTipClick = view;
        // The listener captures target, keeping the fragment reachable from the view until unbind
        // clears it. Debouncing means a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.rl_hot_point_2 = Utils.findRequiredViewAsType(source, R.id.rl_hot_point_2, "field 'rl_hot_point_2'", RelativeLayout.class);
        target.rl_hot_point_3 = Utils.findRequiredViewAsType(source, R.id.rl_hot_point_3, "field 'rl_hot_point_3'", RelativeLayout.class);
        target.rl_hot_point_4 = Utils.findRequiredViewAsType(source, R.id.rl_hot_point_4, "field 'rl_hot_point_4'", RelativeLayout.class);
        target.tv_hot_point_2 = Utils.findRequiredViewAsType(source, R.id.tv_hot_point_2, "field 'tv_hot_point_2'", TextView.class);
        target.tv_hot_point_3 = Utils.findRequiredViewAsType(source, R.id.tv_hot_point_3, "field 'tv_hot_point_3'", TextView.class);
        target.tv_hot_point_4 = Utils.findRequiredViewAsType(source, R.id.tv_hot_point_4, "field 'tv_hot_point_4'", TextView.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        View view1;
        // Only the method is named in the description: this view gets a listener but is never
        // stored on the fragment.
        view1 = Utils.findRequiredView(source, R.id.tv_check_all_course, "method 'onClick'");
        tvCheckAllCourseClick = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View view2;
        view2 = Utils.findRequiredView(source, R.id.rl_competition_test, "method 'onClick'");
        rlCompetitionTestClick = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View view3;
        view3 = Utils.findRequiredView(source, R.id.rl_prepare_center, "method 'onClick'");
        rlPrepareCenterClick = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View view4;
        view4 = Utils.findRequiredView(source, R.id.rl_follow_test, "method 'onClick'");
        rlFollowTestClick = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View view5;
        view5 = Utils.findRequiredView(source, R.id.rl_answer_question_center, "method 'onClick'");
        rlAnswerQuestionCenterClick = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View view6;
        view6 = Utils.findRequiredView(source, R.id.tv_check_ago, "method 'onClick'");
        tvCheckAgoClick = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View view7;
        // The last click-only view. Like the others it shares onClick, which receives the tapped
        // view as its argument to tell the sources apart.
        view7 = Utils.findRequiredView(source, R.id.rl_my_course_item, "method 'onClick'");
        rlMyCourseItemClick = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        StudyFragment target = this.target;
        // Capturing and then nulling target before clearing anything turns a repeat call into a
        // clear IllegalStateException. Otherwise it would be a NullPointerException on the
        // already-null View fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields drops its references to this view hierarchy, so those
        // views are not kept alive through the fragment after unbinding.
        target.tv_toolbar_center = null;
        target.tv_math = null;
        target.tv_physic = null;
        target.view_pager = null;
        target.scrollView = null;
        target.rl_my_course_top = null;
        target.swiperefreshlayout = null;
        target.tv_title = null;
        target.circular_image_head_img = null;
        target.tv_date = null;
        target.tv_answer_nums = null;
        target.rl_state = null;
        target.ll_zhibo_zhong_state = null;
        target.iv_zhibo_gif = null;
        target.tv_teacher_name = null;
        target.tv_subject = null;
        target.tv_time = null;
        target.rl_no_course_data = null;
        target.ll_course_data = null;
        target.tv_no_course_tip = null;
        target.rl_hot_point_2 = null;
        target.rl_hot_point_3 = null;
        target.rl_hot_point_4 = null;
        target.tv_hot_point_2 = null;
        target.tv_hot_point_3 = null;
        target.tv_hot_point_4 = null;
        target.tv_state = null;

        // Detaching each listener breaks the view-to-fragment link held by the anonymous listener.
        // The field is then nulled so this binding also stops holding the view.
        tvNoCourseTipClick.setOnClickListener(null);
        tvNoCourseTipClick = null;
        tvCheckAllCourseClick.setOnClickListener(null);
        tvCheckAllCourseClick = null;
        rlCompetitionTestClick.setOnClickListener(null);
        rlCompetitionTestClick = null;
        rlPrepareCenterClick.setOnClickListener(null);
        rlPrepareCenterClick = null;
        rlFollowTestClick.setOnClickListener(null);
        rlFollowTestClick = null;
        rlAnswerQuestionCenterClick.setOnClickListener(null);
        rlAnswerQuestionCenterClick = null;
        tvCheckAgoClick.setOnClickListener(null);
        tvCheckAgoClick = null;
        rlMyCourseItemClick.setOnClickListener(null);
        rlMyCourseItemClick = null;
    }
}
