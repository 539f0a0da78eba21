/*
 * Shows the options of one paper question, each with an index badge and HTML content, and keeps
 * the paper's comma-separated result string in step with the selected options. On bind,
 * initMyChoice rebuilds an option's selected flag and badge from the stored result. Outside
 * analysis mode, a tap toggles the option's flag and setResult rewrites the result from every
 * flag. initMyChoice looks up the paper's option list by row position, and setResult reads only
 * that list, so the rows must match that list one to one for taps to reach the result.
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
import com.telletra.app.bean.response.AssessmentKnowBean;
import com.telletra.app.bean.response.ItemListBean;
import com.telletra.app.util.TextViewHtml;

import java.util.ArrayList;

public class TiKuSelectAdapter extends BaseQuickAdapter<ItemListBean, BaseViewHolder> {

    private Activity mActivity;
    private AssessmentKnowBean.ResponseBean.PaperBean data;
    private ArrayList<String> itemContentList;
    /**
     * When true, rows are for display only and no click handler is attached.
     */
    private boolean isAnalysis;

    public TiKuSelectAdapter(Activity mActivity, AssessmentKnowBean.ResponseBean.PaperBean data, boolean isAnalysis) {
        super(R.layout.item_tiku_select);
        this.mActivity = mActivity;
        this.data = data;
        this.isAnalysis = isAnalysis;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ItemListBean item) {
        LinearLayout llChooseContent = helper.getView(R.id.ll_choose_content);
        final ImageView iv_first_single = helper.getView(R.id.iv_first_single);
        final TextView tv_first_single = helper.getView(R.id.tv_first_single);
        tv_first_single.setText(""+item.getOptionIndex());

        TextView tvContent = helper.getView(R.id.tv_timu_choose_content);
        TextViewHtml.htmlToText(tvContent, mActivity, ""+item.getOptionContent(), false);

        // Restores the badge from a saved answer each time the row is bound.
        initMyChoice(iv_first_single, tv_first_single, helper.getLayoutPosition(), ""+item.getOptionIndex());
        if (!isAnalysis){
            llChooseContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap flips the flag and redraws this badge directly without rebinding, then
                    // rebuilds the whole result string.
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
        // A blank result, or the literal text "null", counts as unanswered, and the row keeps
        // whatever the layout or the recycled view last drew.
        if (!TextUtils.isEmpty(data.getResult()) && !"null".equals(data.getResult())){
            //属于答过案的题
            data.getOptionlist().get(position).setSelect(false);
            iv_first_single.setImageResource(R.drawable.circle_nor);
            tv_first_single.setTextColor(mActivity.getResources().getColor(R.color.main_color));

            String[] keys = data.getResult().split(",");
            if (keys.length > 0){
                for (int i=0;i<keys.length;i++){
                    // Keys must match exactly. With result "A,C" the keys are ["A","C"], so only
                    // options whose index text is exactly A or C are selected.
                    if (keys[i].equals(""+key)){
                        data.getOptionlist().get(position).setSelect(true);
                        iv_first_single.setImageResource(R.drawable.circle_yes);
                        tv_first_single.setTextColor(mActivity.getResources().getColor(R.color.color_white));
                    }
                }
            }

        }
    }

    private void setResult(AssessmentKnowBean.ResponseBean.PaperBean data) {
        // The result follows option-list order, not tap order. Tapping the third option and then
        // the first gives the first index, then the third.
        StringBuffer mBuffer = new StringBuffer();
        if (data.getOptionlist() != null && data.getOptionlist().size() > 0){
            for (int i=0;i<data.getOptionlist().size();i++){
                if (data.getOptionlist().get(i).isSelect()){
                    mBuffer.append(","+data.getOptionlist().get(i).getOptionIndex());
                }
            }
        }

        // Each index is added with a leading comma, so only the first comma has to go. With
        // nothing selected the result becomes empty, which initMyChoice treats as unanswered.
        if (mBuffer.toString().startsWith(",")){
            mBuffer.replace(0, 1, "");
        }

        data.setResult(mBuffer.toString());
    }

}
