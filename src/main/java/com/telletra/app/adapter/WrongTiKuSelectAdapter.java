/*
 * Shows one question's options with an index badge and HTML content, and keeps the question's
 * comma-separated result matched to the selected options. When isShowChoiceResult is on, binding
 * rebuilds each option's flag and badge from the stored result. Outside analysis mode, a tap
 * toggles the option and setResult rebuilds the result from every flag in the question's option
 * list. Row positions index that list, so the adapter items must line up with it one to one.
 */
package com.telletra.app.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telletra.app.R;
import com.telletra.app.bean.response.ItemListBean;
import com.telletra.app.bean.response.QuestionBean;
import com.telletra.app.util.TextViewHtml;

import java.util.ArrayList;

public class WrongTiKuSelectAdapter extends BaseQuickAdapter<ItemListBean, BaseViewHolder> {

    private Activity mActivity;
    private QuestionBean data;
    private ArrayList<String> itemContentList;
    /**
     * isAnalysis is fixed at construction, while refresh can change isShowChoiceResult later.
     */
    private boolean isAnalysis, isShowChoiceResult;

    public WrongTiKuSelectAdapter(Activity mActivity, QuestionBean data, boolean isAnalysis, boolean isShowChoiceResult) {
        super(R.layout.item_tiku_select);
        this.mActivity = mActivity;
        this.data = data;
        this.isAnalysis = isAnalysis;
        this.isShowChoiceResult = isShowChoiceResult;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ItemListBean item) {
        LinearLayout llChooseContent = helper.getView(R.id.ll_choose_content);
        final ImageView iv_first_single = helper.getView(R.id.iv_first_single);
        final TextView tv_first_single = helper.getView(R.id.tv_first_single);
        tv_first_single.setText(""+item.getOptionIndex());

        TextView tvContent = helper.getView(R.id.tv_timu_choose_content);
        TextViewHtml.htmlToText(tvContent, mActivity, ""+item.getOptionContent(), false);
        // Rebuilds the badge from the saved answer, with the row position as the index into the
        // question's options.
        if (isShowChoiceResult){
            initMyChoice(iv_first_single, tv_first_single, helper.getLayoutPosition(), ""+item.getOptionIndex());
        }

        // In analysis mode no handler is attached, so a tap changes neither the flag nor the
        // result.
        if (!isAnalysis){
            llChooseContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the flag and redraws only this badge, then rebuilds the result from
                    // the whole list.
                    if (item.isSelect()){
                        item.setSelect(false);
                        iv_first_single.setImageResource(R.drawable.circle_nor);
                        tv_first_single.setTextColor(mActivity.getResources().getColor(R.color.main_color));
                        setResult(data);
                    }else {
                        item.setSelect(true);
                        iv_first_single.setImageResource(R.drawable.circle_yes);
                        tv_first_single.setTextColor(mActivity.getResources().getColor(R.color.color_white));
                        setResult(data);
                    }
                }
            });
        }
    }

    private void initMyChoice(ImageView iv_first_single, TextView tv_first_single, int position, String key) {
        // An empty result, or the literal text "null", leaves the flags and the badge as they
        // were.
        if (!TextUtils.isEmpty(data.getResult()) && !"null".equals(data.getResult())){
            //属于答过案的题
            data.getOptionlist().get(position).setSelect(false);
            iv_first_single.setImageResource(R.drawable.circle_nor);
            tv_first_single.setTextColor(mActivity.getResources().getColor(R.color.main_color));
            String[] keys = data.getResult().split(",");
            if (keys.length > 0){
                for (int i=0;i<keys.length;i++){
                    // Keys are compared as exact strings. With result "B,D" and key "D", the keys
                    // are ["B","D"] and the second one selects the option.
                    if (keys[i].equals(""+key)){
                        data.getOptionlist().get(position).setSelect(true);
                        iv_first_single.setImageResource(R.drawable.circle_yes);
                        tv_first_single.setTextColor(mActivity.getResources().getColor(R.color.color_white));
                    }
                }
            }
        }
    }

    private void setResult(QuestionBean data){
        // Builds the result in option-list order, so selecting the fourth option and then the
        // second still gives the second first.
        StringBuffer mBuffer = new StringBuffer();
        if (data.getOptionlist() != null && data.getOptionlist().size() > 0){
            for (int i=0;i<data.getOptionlist().size();i++){
                if (data.getOptionlist().get(i).isSelect()){
                    mBuffer.append(","+data.getOptionlist().get(i).getOptionIndex());
                }
            }
        }

        // Every index is added with a leading comma, so removing the first one is enough. No
        // selection gives an empty result, which binding treats as unanswered.
        if (mBuffer.toString().startsWith(",")){
            mBuffer.replace(0, 1, "");

        }

        data.setResult(mBuffer.toString());
    }

    /**
     * Turns the saved-answer display on or off and rebinds every row so the badges follow the new
     * setting.
     */
    public void refresh(boolean isShowChoiceResult){
        this.isShowChoiceResult = isShowChoiceResult;
        notifyDataSetChanged();
    }
}
