/*
 * Lists wrong-answer groups, one per subject, with name, count and picture. Tapping a row opens
 * WrongClassificationActivity and passes that subject's id.
 */
package com.telletra.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telletra.app.R;
import com.telletra.app.bean.response.WrongListBean;
import com.telletra.app.util.ImageLoader;
import com.telletra.app.view.wrong_question.WrongClassificationActivity;

public class WrongListAdapter extends BaseQuickAdapter<WrongListBean.ResponseBean, BaseViewHolder> {

    private Activity mActivity;

    public WrongListAdapter(Activity mActivity) {
        super(R.layout.item_wrong_list);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final WrongListBean.ResponseBean item) {
        ImageView iv_icon_subject = helper.getView(R.id.iv_icon_subject);
        helper.setText(R.id.iv_subject, "" + item.getSubjectName());
        // The count is followed by " >", so 12 shows as "12 >".
        helper.setText( R.id.tv_nums, item.getCount() + " >");
        helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, WrongClassificationActivity.class);
                // The extra key is the literal "subjectId", so the opened activity has to read
                // that same key.
                intent.putExtra("subjectId", item.getSubjectId());
                mActivity.startActivity(intent);
            }
        });

        // The "" + prefix hands the loader the text "null" when the picture is null.
        ImageLoader.loadAll(mActivity, "" + item.getPicture(), iv_icon_subject, R.drawable.default_wrong_subject_picture);
    }
}
