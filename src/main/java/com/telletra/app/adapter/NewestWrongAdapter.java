/*
 * Binds each wrong-answer question to a list row: the creation time and the question text rendered
 * from HTML fill two text views, and the question's options fill a nested list through a
 * ChooseAdapter. Tapping the row puts that one question into the static mQuestionData list and
 * opens WrongQuestionActivity with the title, type and numeric question id as extras. A touch
 * released anywhere on the nested options list is passed on as a click on the row, so tapping an
 * option opens the question as well.
 */
package com.telletra.app.adapter;

import android.app.Activity;
import android.content.Intent;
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
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.TextViewHtml;
import com.telletra.app.view.mine.WrongQuestionActivity;

import java.util.ArrayList;

public class NewestWrongAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {

    /**
     * Static, so it is shared by every instance of this adapter. It holds only the most recently
     * tapped question, because each click clears it before adding. It stays null until the first
     * click.
     */
    public static ArrayList<QuestionBean> mQuestionData;
    private Activity mActivity;
    private String shitiTitle;

    public NewestWrongAdapter(Activity mActivity, String shitiTitle) {
        super(R.layout.item_newest);
        this.mActivity = mActivity;
        this.shitiTitle = shitiTitle;
    }

    @Override
    protected void convert(BaseViewHolder helper, final QuestionBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        RecyclerView recyclerview = helper.getView(R.id.recyclerview);
        TextView tv_time = helper.getView(R.id.tv_time);
        final RelativeLayout rl_question_content = helper.getView(R.id.rl_question_content);

        tv_time.setText(""+ AppUtil.getNormalDotDate(item.getCreateTime()));
        TextViewHtml.htmlToText(tv_title, mActivity, ""+item.getExerciseContent(), true);

        // A new ChooseAdapter is built on every bind, so a recycled row never keeps the options of
        // the item it showed before.
        final ChooseAdapter chooseAdapter = new ChooseAdapter(mActivity, false);
        recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview.setAdapter(chooseAdapter);
        chooseAdapter.setNewData(item.getOptionlist());

        rl_question_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mQuestionData == null){
                    mQuestionData = new ArrayList<>();
                    mQuestionData.add(item);
                }else {
                    mQuestionData.clear();
                    mQuestionData.add(item);
                }

                Intent intent = new Intent(mActivity,WrongQuestionActivity.class);
                intent.putExtra("shitiTitle",""+shitiTitle);
                intent.putExtra("type", item.getType());
                // parseInt throws NumberFormatException when the id is null or not a decimal
                // integer, so every question id must be numeric for the click to work.
                intent.putExtra("testQuestionsId", Integer.parseInt(item.getTestQuestionsId()));
                intent.putExtra("groupId", 1);
                mActivity.startActivity(intent);

            }
        });
        recyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    rl_question_content.performClick();
                }
                // Returning false leaves the event unconsumed, so the nested list still receives
                // and handles its own touches after the row click.
                return false;
            }
        });
    }
}
