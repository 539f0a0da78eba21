/*
 * Draws each paper question as a numbered circle whose background and text color show its state,
 * and passes a tap on a circle back to the caller as a position. The analysis flag fixed at
 * construction picks the rule. In analysis mode a circle is marked correct or wrong. Otherwise it
 * is marked answered or left neutral. The tap listener is optional and is set separately after
 * construction.
 */
package com.telletra.app.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telletra.app.R;
import com.telletra.app.bean.response.AssessmentKnowBean;

public class CircleSelectAdapter extends BaseQuickAdapter<AssessmentKnowBean.ResponseBean.PaperBean, BaseViewHolder> {



    private Activity mActivity;
    private boolean isFromAnalysis;

    public CircleSelectAdapter(Activity activity,boolean isFromAnalysis){
        super(R.layout.item_circle_select);
        this.mActivity=activity;
        this.isFromAnalysis=isFromAnalysis;

    }
    @Override
    protected void convert(final BaseViewHolder helper, AssessmentKnowBean.ResponseBean.PaperBean paperBean ) {
        TextView tvItemNum = helper.getView(R.id.tv_item_num);
        // The number is the layout position plus one, so the first row reads 1.
        tvItemNum.setText(""+(helper.getLayoutPosition()+1));
        // 解析模式下与正确答案比较，否则按是否已作答显示
        if (isFromAnalysis){
            // Type 2 questions get the yes circle in both modes, whatever their result holds.
            if (paperBean.getType() == 2) {
                tvItemNum.setBackgroundResource(R.drawable.circle_yes);
                tvItemNum.setTextColor(mActivity.getResources().getColor(R.color.color_white));
            } else if (paperBean.getResult() != null && paperBean.getResult().equals(paperBean.getQuestionAnswer())) {
                tvItemNum.setBackgroundResource(R.drawable.circle_yes);
                tvItemNum.setTextColor(mActivity.getResources().getColor(R.color.color_white));
            } else {
                tvItemNum.setBackgroundResource(R.drawable.circle_error);
                tvItemNum.setTextColor(mActivity.getResources().getColor(R.color.color_white));
            }
        }else {
            if (paperBean.getType() == 2) {
                tvItemNum.setBackgroundResource(R.drawable.circle_yes);
                tvItemNum.setTextColor(mActivity.getResources().getColor(R.color.color_white));
            }else if(!TextUtils.isEmpty(paperBean.getResult())&&!"null".equals(paperBean.getResult())){
                tvItemNum.setBackgroundResource(R.drawable.circle_yes);
                tvItemNum.setTextColor(mActivity.getResources().getColor(R.color.color_white));
            } else {
                tvItemNum.setBackgroundResource(R.drawable.circle_nor);
                tvItemNum.setTextColor(mActivity.getResources().getColor(R.color.main_color));
            }
        }

        // The position is read when the click happens, not when the row is bound, so it follows
        // the row's current place in the layout.
        helper.getView(R.id.rl_circle_select_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until setOnItemClickListener has been called.
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClick(helper.getLayoutPosition());
                }
            }
        });

    }

    private  OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
