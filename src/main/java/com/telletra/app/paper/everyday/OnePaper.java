/*
 * Shows a single question card: initView builds the views and listeners, refreshData stores a
 * QuestionBean and fills the title, options and tip label, and initData re-syncs visibility and
 * the tip for whatever bean is held. Tapping the card, or releasing a touch on its option list,
 * either posts a NoPermissionDialog event or opens EverydayTiMuActivity with the bean, depending
 * on SpUtils. refreshTiMuState marks the held question as answered when an answer for the same id
 * arrives, so the label changes without a reload. Every view is created in initView, so it must
 * run before refreshData or refreshTiMuState.
 */
package com.telletra.app.paper.everyday;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telletra.app.R;
import com.telletra.app.adapter.ChooseAdapter;
import com.telletra.app.base.BasePaper;
import com.telletra.app.bean.response.QuestionBean;
import com.telletra.app.util.Event;
import com.telletra.app.util.SpUtils;
import com.telletra.app.util.TextViewHtml;
import com.telletra.app.view.study.EverydayTiMuActivity;

import org.greenrobot.eventbus.EventBus;

public class OnePaper extends BasePaper {

    private View paperView;

    private RelativeLayout rl_dayly_item;
    private RelativeLayout rl_empty;
    private TextView tv_title;
    private TextView tv_tip;
    private RecyclerView recyclerview;

    private ChooseAdapter chooseAdapter;
    /**
     * Current question; null means the empty layout is shown instead of the card. The click
     * listener reads it at tap time, so a later refreshData changes what the card opens.
     */
    private QuestionBean mQuestionBean;

    public OnePaper(Activity activity) {
        super(activity);
    }

    @Override
    public View initView() {
        paperView = View.inflate(mActivity, R.layout.layout_dayly_question, null);
        rl_dayly_item = (RelativeLayout) paperView.findViewById(R.id.rl_dayly_item);
        rl_empty = (RelativeLayout) paperView.findViewById(R.id.rl_empty);
        tv_title = (TextView) paperView.findViewById(R.id.tv_title);
        tv_tip = (TextView) paperView.findViewById(R.id.tv_tip);
        recyclerview = (RecyclerView) paperView.findViewById(R.id.recyclerview);
        chooseAdapter = new ChooseAdapter(mActivity,false);
        recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview.setAdapter(chooseAdapter);
        // Listeners are bound here because they need the views found above, once per inflated
        // layout.
        initEventListener();
        return paperView;
    }

    @Override
    public void initData() {
        super.initData();
        // Unlike refreshData, this sets neither the title nor the options; it only matches
        // visibility and the tip label to the held bean.
        if (mQuestionBean != null) {
            rl_dayly_item.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.INVISIBLE);
            // Type 2 always gets the view-analysis label; any other type gets it only in state 1
            // and otherwise gets the answer label.
            if (mQuestionBean.getType() == 2) {
                tv_tip.setText("查看解析");
            } else {
                if (mQuestionBean.getState() == 1) {
                    tv_tip.setText("查看解析");
                } else {
                    tv_tip.setText("我要回答");
                }
            }
        } else {
            rl_dayly_item.setVisibility(View.INVISIBLE);
            rl_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initEventListener() {
        super.initEventListener();
        rl_dayly_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A value of 0 blocks opening the question; showing the dialog is left to whoever
                // subscribes to the posted event.
                if (SpUtils.getIshaveclass() == 0) {
                    EventBus.getDefault().post(new Event.NoPermissionDialog());
                } else {
                    if (mQuestionBean != null) {
                        Intent intent = new Intent(mActivity, EverydayTiMuActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("itemBean", mQuestionBean);
                        intent.putExtras(bundle);
                        // The isAnalysis flag follows state alone; the type is not consulted here.
                        if (mQuestionBean.getState() == 1) {
                            intent.putExtra("isAnalysis", true);
                        } else {
                            intent.putExtra("isAnalysis", false);
                        }
                        mActivity.startActivity(intent);
                    }
                }

            }
        });
        recyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Tapping the option list acts like tapping the question item
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    rl_dayly_item.performClick();
                }
                // Returning false leaves the touch unconsumed, so the list still receives and
                // scrolls with it.
                return false;
            }
        });
    }

    public void refreshData(QuestionBean bean) {
        // The bean is stored before the null check, so passing null clears the held question and
        // switches to the empty layout.
        mQuestionBean = bean;
        if (mQuestionBean != null) {
            if (mQuestionBean.getType() == 2) {
                tv_tip.setText("查看解析");
            } else {
                if (mQuestionBean.getState() == 1) {
                    tv_tip.setText("查看解析");
                } else {
                    tv_tip.setText("我要回答");
                }
            }
            rl_dayly_item.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.INVISIBLE);
            // Appending an empty string turns null content into the text null rather than passing
            // null to the HTML renderer.
            TextViewHtml.htmlToText(tv_title, mActivity, mQuestionBean.getExerciseContent() + "", false);
            // Replaces the option rows wholesale with this bean's options.
            chooseAdapter.setNewData(mQuestionBean.getOptionlist());
        } else {
            rl_dayly_item.setVisibility(View.INVISIBLE);
            rl_empty.setVisibility(View.VISIBLE);
        }
    }


    public void refreshTiMuState(String TestQuestionsId, String result) {
        if (mQuestionBean != null) {
            // Only the argument is converted to text, so a null id becomes the text null. Example:
            // an answer for a different id leaves state, result and label unchanged. A match
            // updates the held bean in place and leaves the title and options as they are.
            if ((TestQuestionsId + "").equals(mQuestionBean.getTestQuestionsId())) {
                mQuestionBean.setState(1);
                mQuestionBean.setResult(result);
                tv_tip.setText("查看解析");
            }
        }
    }


}
