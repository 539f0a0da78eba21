/*
 * Binds one daily exercise into a card with its date, HTML-rendered question text, an action hint
 * and, for choice questions, a nested option list. Tapping the card, or lifting a finger on the
 * option list, opens the exercise screen with the bean and a flag that chooses analysis mode from
 * the bean's state.
 */
package com.telletra.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telletra.app.R;
import com.telletra.app.bean.response.QuestionBean;
import com.telletra.app.util.TextViewHtml;
import com.telletra.app.view.study.EverydayTiMuActivity;

public class EveryDayQuestionAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {
    private Activity mActivity;
    public EveryDayQuestionAdapter(Activity activity) {
        super(R.layout.item_everyday_question);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final QuestionBean item) {
        final RecyclerView optionsRecyclerView = helper.getView(R.id.recyclerview);
        final RelativeLayout rl_question_content = helper.getView(R.id.rl_question_content);
        TextView titleText = helper.getView(R.id.tv_title);
        TextView timeText = helper.getView(R.id.tv_time);
        TextView tipText = helper.getView(R.id.tv_tip);
        timeText.setText(item.getExecuteDate()+"");
        // The exercise text is passed through TextViewHtml so its HTML markup is rendered in the
        // title view.
        TextViewHtml.htmlToText(titleText,mActivity,item.getExerciseContent()+"",false);
        // Type 2 has no options: the hint always reads "view analysis" and the option list is
        // hidden.
        if (item.getType() == 2){
            tipText.setText("查看解析");
            optionsRecyclerView.setVisibility(View.GONE);
        } else {
            // For other types, state 1 means already answered, so the hint offers the analysis;
            // otherwise it invites an answer.
            if (item.getState() == 1){
                tipText.setText("查看解析");
            } else {
                tipText.setText("我来回答");
            }
            optionsRecyclerView.setVisibility(View.VISIBLE);
            // A fresh option adapter is built on every bind, so a recycled row never shows the
            // previous exercise's options.
            ChooseAdapter adapter = new ChooseAdapter(mActivity,false);
            //设置layoutManager
            optionsRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            //设置adapter
            optionsRecyclerView.setAdapter(adapter);
            adapter.setNewData(item.getOptionlist());
        }
        rl_question_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, EverydayTiMuActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("itemBean", item);
                intent.putExtras(bundle);
                // isAnalysis is true only when state is 1, whatever the type.
                if (item.getState() == 1){
                    intent.putExtra("isAnalysis",true);
                } else {
                    intent.putExtra("isAnalysis",false);
                }
                mActivity.startActivity(intent);
            }
        });
        // The nested list would otherwise consume taps inside the card; on ACTION_UP the tap is
        // forwarded to the card's click handler.
        optionsRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    rl_question_content.performClick();
                }
                // Returning false lets the option list keep handling the touch itself, scrolling
                // included.
                return false;
            }
        });
    }
}
