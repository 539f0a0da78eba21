/*
 * Lists wrong-question categories with their name and count. A tap on a row opens
 * ClassificationDetailListActivity for that category. The type and subject id given to the
 * constructor are the same for every row. The classroom id and paper id come from the tapped item.
 */
package com.telletra.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telletra.app.R;
import com.telletra.app.bean.response.ClassificationBean;
import com.telletra.app.view.wrong_question.ClassificationDetailListActivity;

/**
 * 错题分类
 */

public class ClassificationAdapter extends BaseQuickAdapter<ClassificationBean.ResponseBean, BaseViewHolder> {

    private Activity mActivity;
    private int mType;
    private int subjectId;

    public ClassificationAdapter(Activity mActivity,int type,int subjectId) {
        super(R.layout.item_classification);
        this.mActivity = mActivity;
        this.mType=type;
        this.subjectId=subjectId;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ClassificationBean.ResponseBean item) {

        holder.setText(R.id.tv_title,""+item.getName());
        // The count is turned into a string first, because an int passed to setText would be read
        // as a resource id.
        holder.setText(R.id.tv_num,""+item.getCount());
        holder.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra keys here must match the names the detail activity reads. The title is
                // the same text the row shows.
                Intent intent=new Intent(mActivity, ClassificationDetailListActivity.class);
                intent.putExtra("mType",mType);
                intent.putExtra("title",""+item.getName());
                intent.putExtra("subjectId",subjectId);
                intent.putExtra("classroomId",item.getClassroomId());
                intent.putExtra("paperId",item.getPaperId());
                mActivity.startActivity(intent);
            }
        });

    }
}
