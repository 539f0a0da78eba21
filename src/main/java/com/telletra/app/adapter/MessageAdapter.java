/*
 * Binds message-center entries into one styled sentence per item, telling the user that their
 * question or reply got new replies or was reported and removed, and opens the answer detail
 * screen on tap. The sentence is built by concatenation, and offsets counted from the title's
 * length mark where each colored segment starts.
 */
package com.telletra.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telletra.app.R;
import com.telletra.app.bean.response.MessageCenterBean;
import com.telletra.app.util.AppUtil;
import com.telletra.app.view.answer_question.AnswerDetailActivity;

public class MessageAdapter extends BaseQuickAdapter<MessageCenterBean.ResponseBean, BaseViewHolder> {
    private Activity mActivity;
    public MessageAdapter(Activity activity) {
        super(R.layout.item_message);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MessageCenterBean.ResponseBean item) {
        TextView nameText = helper.getView(R.id.tv_name);
        // Type 1 is about the user's question and type 2 about the user's reply; any other type
        // leaves the text untouched.
        if (item.getType() == 1){//问题被回复提示信息 type 1问题2回答
            // Status 3 means the item was reported and removed; other statuses report the count of
            // new replies.
            if (item.getStatus() == 3){
                // Offset 5 is the length of the opening words plus the left quote, so the title
                // starts there; title length + 5 is where it ends. With a 4-character title the
                // three offsets are 5, 9, and the start of the trailing "查看>>" link text.
                AppUtil.setTextStyleFour(AppUtil.toDBC("您的问题“" + item.getTitle() + "”被多个用户举报并删除，点击进入查看>>"),
                        nameText, 5, mActivity.getResources().getColor(R.color.color_9),
                        item.getTitle().length() + 5, mActivity.getResources().getColor(R.color.color_3),
                        (item.getTitle() + "”被多个用户举报并删除，点击进入" ).length() + 5,
                        mActivity.getResources().getColor(R.color.color_9),
                        mActivity.getResources().getColor(R.color.main_color));
            } else {
                // Same offsets as the removed case, except the third one counts the reply-count
                // digits too: an answer count of 12 moves it two characters later than a count of
                // 0 would.
                AppUtil.setTextStyleFour(AppUtil.toDBC("您的问题“" + item.getTitle() + "”新增" + item.getAnswerCount() + "条回复，点击进入查看>>"),
                        nameText, 5, mActivity.getResources().getColor(R.color.color_9),
                        item.getTitle().length() + 5, mActivity.getResources().getColor(R.color.color_3),
                        (item.getTitle() + "”新增" + item.getAnswerCount() + "条回复，点击进入" ).length() + 5,
                        mActivity.getResources().getColor(R.color.color_9),
                        mActivity.getResources().getColor(R.color.main_color));
            }
        } else  if (item.getType() == 2){
            if (item.getStatus() == 3){
                // Same layout as the question messages; only the opening word changes, and it has
                // the same length, so offset 5 still holds.
                AppUtil.setTextStyleFour(AppUtil.toDBC("您的回复“" + item.getTitle() + "”被多个用户举报并删除，点击进入查看>>"),
                        nameText, 5, mActivity.getResources().getColor(R.color.color_9),
                        item.getTitle().length() + 5, mActivity.getResources().getColor(R.color.color_3),
                        (item.getTitle() + "”被多个用户举报并删除，点击进入" ).length() + 5,
                        mActivity.getResources().getColor(R.color.color_9),
                        mActivity.getResources().getColor(R.color.main_color));
            } else {
                AppUtil.setTextStyleFour(AppUtil.toDBC("您的回复“" + item.getTitle() + "”新增" + item.getAnswerCount() + "条回复，点击进入查看>>"),
                        nameText, 5, mActivity.getResources().getColor(R.color.color_9),
                        item.getTitle().length() + 5, mActivity.getResources().getColor(R.color.color_3),
                        (item.getTitle() + "”新增" + item.getAnswerCount() + "条回复，点击进入" ).length() + 5,
                        mActivity.getResources().getColor(R.color.color_9),
                        mActivity.getResources().getColor(R.color.main_color));
            }
        }
        helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen gets the question and message ids, plus a flag marking that it
                // was opened from the message center.
                Intent intent = new Intent(mActivity, AnswerDetailActivity.class);
                intent.putExtra("problemId", item.getProblemId());
                intent.putExtra("messageId", item.getMessageId());
                intent.putExtra("isFromMessageCenter", true);
                mActivity.startActivity(intent);
            }
        });
    }
}
