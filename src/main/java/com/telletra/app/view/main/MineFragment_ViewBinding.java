/*
 * Binds the profile screen fragment to its inflated layout. The constructor looks up each required
 * view by id, stores typed references on the fragment, and gives the tappable ones debouncing
 * listeners that forward the tapped view to the fragment's single onClick. The View fields here
 * keep the views that carry listeners, so unbind can detach them later. unbind clears both the
 * fragment's view fields and those listeners, and a second call throws IllegalStateException.
 */
package com.telletra.app.view.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletra.app.R;
import com.telletra.app.custom.CircularImage;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private MineFragment target;

    /**
     * Kept only so unbind can remove this view's listener. Each View field below follows the same
     * pattern, one per clickable view.
     */
    private View wrongNotebookClick;

    private View editDataClick;

    private View modifyPasswordClick;

    private View feedbackClick;

    private View aboutUsClick;

    private View exitClick;

    private View nicknameClick;

    private View myCollectClick;

    private View answerRuleClick;

    private View checkUpdateClick;

    /**
     * source must contain every id looked up here. findRequiredView throws IllegalStateException
     * with the quoted description when an id is absent, and castView throws when the view is not
     * the expected class. A layout edit that drops or retypes a view therefore fails as soon as
     * this constructor runs.
     */
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        // Bound as a field only, with no click listener, so unbind clears it on the fragment but
        // has no listener to detach.
        target.circular_image_head_img = Utils.findRequiredViewAsType(source, R.id.circular_image_head_img, "field 'circular_image_head_img'", CircularImage.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_my_wrong_notebook, "field 'rl_my_wrong_notebook' and method 'onClick'");
        target.rl_my_wrong_notebook = Utils.castView(view, R.id.rl_my_wrong_notebook, "field 'rl_my_wrong_notebook'", RelativeLayout.class);
        wrongNotebookClick = view;
        // The anonymous listener captures target, so the view keeps the fragment reachable until
        // unbind sets its listener to null. A quick double tap reaches onClick once, and onClick
        // receives the tapped view as its argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View view1;
        view1 = Utils.findRequiredView(source, R.id.rl_edit_data, "field 'rl_edit_data' and method 'onClick'");
        target.rl_edit_data = Utils.castView(view1, R.id.rl_edit_data, "field 'rl_edit_data'", RelativeLayout.class);
        editDataClick = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View view2;
        view2 = Utils.findRequiredView(source, R.id.rl_modify_password, "field 'rl_modify_password' and method 'onClick'");
        target.rl_modify_password = Utils.castView(view2, R.id.rl_modify_password, "field 'rl_modify_password'", RelativeLayout.class);
        modifyPasswordClick = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View view3;
        view3 = Utils.findRequiredView(source, R.id.rl_feedback, "field 'rl_feedback' and method 'onClick'");
        target.rl_feedback = Utils.castView(view3, R.id.rl_feedback, "field 'rl_feedback'", RelativeLayout.class);
        feedbackClick = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View view4;
        view4 = Utils.findRequiredView(source, R.id.rl_about_us, "field 'rl_about_us' and method 'onClick'");
        target.rl_about_us = Utils.castView(view4, R.id.rl_about_us, "field 'rl_about_us'", RelativeLayout.class);
        aboutUsClick = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View view5;
        view5 = Utils.findRequiredView(source, R.id.rl_exit, "field 'rl_exit' and method 'onClick'");
        target.rl_exit = Utils.castView(view5, R.id.rl_exit, "field 'rl_exit'", RelativeLayout.class);
        exitClick = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View view6;
        view6 = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname' and method 'onClick'");
        // Cast to TextView rather than RelativeLayout. The nickname text is itself tappable and
        // routes to the same onClick.
        target.tv_nickname = Utils.castView(view6, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        nicknameClick = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // A field-only binding like the head image, with no listener.
        target.rl_all_content = Utils.findRequiredViewAsType(source, R.id.rl_all_content, "field 'rl_all_content'", RelativeLayout.class);
        View view7;
        view7 = Utils.findRequiredView(source, R.id.rl_my_collect, "field 'rl_my_collect' and method 'onClick'");
        target.rl_my_collect = Utils.castView(view7, R.id.rl_my_collect, "field 'rl_my_collect'", RelativeLayout.class);
        myCollectClick = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View view8;
        view8 = Utils.findRequiredView(source, R.id.rl_answer_rule, "field 'rl_answer_rule' and method 'onClick'");
        target.rl_answer_rule = Utils.castView(view8, R.id.rl_answer_rule, "field 'rl_answer_rule'", RelativeLayout.class);
        answerRuleClick = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View view9;
        // The description names only the method because the fragment has no field for this view.
        // checkUpdateClick is the only reference to it, which is why unbind detaches its listener
        // but clears no matching fragment field.
        view9 = Utils.findRequiredView(source, R.id.rl_check_update, "method 'onClick'");
        checkUpdateClick = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // Reading target into a local and nulling the field first makes a repeated call fail with
        // a clear IllegalStateException. Without this, it would hit a NullPointerException on the
        // already-null View fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's references to this view hierarchy, so those views are not kept
        // alive through the fragment after unbinding.
        target.circular_image_head_img = null;
        target.rl_my_wrong_notebook = null;
        target.rl_edit_data = null;
        target.rl_modify_password = null;
        target.rl_feedback = null;
        target.rl_about_us = null;
        target.rl_exit = null;
        target.tv_nickname = null;
        target.rl_all_content = null;
        target.rl_my_collect = null;
        target.rl_answer_rule = null;

        // Listeners are removed through the saved View fields because the check-update view has no
        // fragment field to reach it by. Nulling each field afterward releases the view from this
        // binding.
        wrongNotebookClick.setOnClickListener(null);
        wrongNotebookClick = null;
        editDataClick.setOnClickListener(null);
        editDataClick = null;
        modifyPasswordClick.setOnClickListener(null);
        modifyPasswordClick = null;
        feedbackClick.setOnClickListener(null);
        feedbackClick = null;
        aboutUsClick.setOnClickListener(null);
        aboutUsClick = null;
        exitClick.setOnClickListener(null);
        exitClick = null;
        nicknameClick.setOnClickListener(null);
        nicknameClick = null;
        myCollectClick.setOnClickListener(null);
        myCollectClick = null;
        answerRuleClick.setOnClickListener(null);
        answerRuleClick = null;
        checkUpdateClick.setOnClickListener(null);
        checkUpdateClick = null;
    }
}
