/*
 * Shows the options of one question, each with an index badge and HTML content, and keeps the
 * question's comma-separated result in step with which options are selected. When
 * isShowChoiceResult is on, binding rebuilds each option's flag and badge from the stored result.
 * Outside analysis mode, a tap toggles the option and setResult rewrites the result from every
 * flag in the question's option list. Row positions index that same list, so the adapter's items
 * must match it one to one, and refresh switches both modes and redraws.
 */
package com.telletra.app.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telletra.app.R;
import com.telletra.app.bean.response.ItemListBean;
import com.telletra.app.bean.response.QuestionBean;
import com.telletra.app.util.TextViewHtml;

public class TiMuChooseAdapter extends BaseQuickAdapter<ItemListBean, BaseViewHolder> {

    private Activity mActivity;
    private QuestionBean data;
    private boolean isAnalysis;
    /**
     * When false, binding does not rebuild badges from the stored result, so the option flags are
     * left as they are.
     */
    private boolean isShowChoiceResult;


    /**
     *
     * @param isAnalysis 是否解析 true解析就不可点击
     */
    public TiMuChooseAdapter(Activity mActivity, QuestionBean data, boolean isAnalysis, boolean isShowChoiceResult) {
        super(R.layout.item_timu_choose);
        this.mActivity = mActivity;
        this.data = data;
        this.isAnalysis = isAnalysis;
        this.isShowChoiceResult = isShowChoiceResult;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ItemListBean item) {

        TextView tvContent = helper.getView(R.id.tv_timu_choose_content);
        final ImageView iv_first_single = helper.getView(R.id.iv_first_single);
        final TextView tv_first_single = helper.getView(R.id.tv_first_single);
        tv_first_single.setText(""+item.getOptionIndex());
        TextViewHtml.htmlToText(tvContent, mActivity, ""+item.getOptionContent(), false);

        // Rebuilds the badge from the saved answer, with the row position as the index into the
        // question's options.
        if (isShowChoiceResult){
            initMyChoice(iv_first_single, tv_first_single, helper.getLayoutPosition(), ""+item.getOptionIndex());
        }

        if (!isAnalysis){
            helper.getView(R.id.ll_choose_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the flag and redraws only this badge, then rebuilds the result from
                    // the whole option list.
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
        }else {
            // A recycled row may still carry a listener from an earlier bind. Turning off
            // clickability stops it from firing, and a later bind outside analysis mode turns it
            // back on through setOnClickListener.
            helper.getView(R.id.ll_choose_content).setClickable(false);
        }

    }

    private void initMyChoice(ImageView iv_first_single, TextView tv_first_single, int position, String key) {
        // An empty result, or the literal text "null", means no saved answer, so the flags are not
        // touched.
        if (!TextUtils.isEmpty(data.getResult()) && !"null".equals(data.getResult())){
            //属于答过案的题
            data.getOptionlist().get(position).setSelect(false);
            iv_first_single.setImageResource(R.drawable.circle_nor);
            tv_first_single.setTextColor(mActivity.getResources().getColor(R.color.main_color));
            String[] keys = data.getResult().split(",");
            if (keys.length > 0){
                for (int i=0;i<keys.length;i++){
                    // Exact string match per key. With result "A,C" and key "C", the second key
                    // matches, while " C" with a space would not.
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
        // Joins the selected indices in list order, for example "A,C" if the first and third
        // options are selected.
        StringBuffer mBuffer = new StringBuffer();
        if (data.getOptionlist() != null && data.getOptionlist().size() > 0){
            for (int i=0;i<data.getOptionlist().size();i++){
                if (data.getOptionlist().get(i).isSelect()){
                    mBuffer.append(","+data.getOptionlist().get(i).getOptionIndex());
                }
            }
        }

        // Only the leading comma is removed. An empty selection gives an empty result, which
        // initMyChoice reads as unanswered.
        if (mBuffer.toString().startsWith(",")){
            mBuffer.replace(0, 1, "");
        }

        data.setResult(mBuffer.toString());
    }

    /**
     * Both flags change together and every row is rebound, so badges and click handling switch at
     * once.
     */
    public void refresh(boolean isAnalysis, boolean isShowChoiceResult){
        this.isAnalysis = isAnalysis;
        this.isShowChoiceResult = isShowChoiceResult;
        notifyDataSetChanged();
    }
}
