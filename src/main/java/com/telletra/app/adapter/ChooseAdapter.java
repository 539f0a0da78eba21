/*
 * Binds the options of a choice question: the option text is rendered from HTML by
 * TextViewHtml.htmlToText, and the option index is shown as the letter.
 */
package com.telletra.app.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telletra.app.R;
import com.telletra.app.bean.response.ItemListBean;
import com.telletra.app.util.TextViewHtml;

/**
 * 选择题选项
 */

public class ChooseAdapter extends BaseQuickAdapter<ItemListBean, BaseViewHolder> {
    private Activity mActivity;
    private boolean isClickable;//选择题是否可点击，

    public ChooseAdapter(Activity mActivity, boolean isClickable) {
        super(R.layout.item_choose);
        this.mActivity = mActivity;
        this.isClickable = isClickable;
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemListBean itemListBean) {
        ImageView ivFirstSingle = helper.getView(R.id.iv_first_single);
        TextView tvChooseContent = helper.getView(R.id.tv_choose_content);
        TextView tvChooseLetter = helper.getView(R.id.tv_choose_letter);

        // isClickable is passed straight to htmlToText; a null option becomes the text "null".
        TextViewHtml.htmlToText(tvChooseContent, mActivity, "" + itemListBean.getOptionContent(), isClickable);
        helper.setText(R.id.tv_choose_letter, "" + itemListBean.getOptionIndex());

        // Every bind resets the marker to circle_gray and the letter to color_9, so each row is
        // drawn in the unselected look.
        ivFirstSingle.setImageResource(R.drawable.circle_gray);
        tvChooseLetter.setTextColor(mActivity.getResources().getColor(R.color.color_9));
    }


}
