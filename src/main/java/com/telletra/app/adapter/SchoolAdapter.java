/*
 * Lists schools by name in the province row layout and passes a tapped school's name and id to the
 * listener set through setOnItemClickListener.
 */
package com.telletra.app.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telletra.app.R;
import com.telletra.app.bean.response.SchoolBean;

public class SchoolAdapter extends BaseQuickAdapter<SchoolBean.ResponseBean, BaseViewHolder> {

    private Activity mActivity;
    private OnItemClickListener onItemClickListener;
    public SchoolAdapter(Activity mActivity) {
        super(R.layout.item_province);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final SchoolBean.ResponseBean item) {
        // The "" + prefix turns a null name into the text "null" instead of failing.
        holder.setText(R.id.tv_province, "" + item.getSchoolName());
        // setOnItemClickListener must be called before any row is tapped, because the handler
        // calls the listener with no null check.
        holder.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick("" + item.getSchoolName(), item.getId());
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(String schoolName, int id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
