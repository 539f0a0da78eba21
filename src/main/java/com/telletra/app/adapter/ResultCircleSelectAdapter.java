/*
 * Draws one numbered circle for each Boolean in the list, using the yes drawable for true and the
 * error drawable for false, and passes the tapped row's position to an optional listener.
 */
package com.telletra.app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telletra.app.R;

public class ResultCircleSelectAdapter extends BaseQuickAdapter<Boolean, BaseViewHolder> {

    private Activity mActivity;
    private OnItemClickListener onItemClickListener;

    public ResultCircleSelectAdapter(Activity mActivity) {
        super(R.layout.item_circle_select);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Boolean seconds) {
        TextView tv_num = helper.getView(R.id.tv_item_num);
        // Numbers start at one, so layout position 0 shows "1".
        tv_num.setText(""+(helper.getLayoutPosition()+1));

        // The Boolean is unboxed here, so each list element must be non-null.
        if (seconds) {
            tv_num.setBackgroundResource(R.drawable.circle_yes);
            tv_num.setTextColor(mActivity.getResources().getColor(R.color.color_white));
        } else {
            tv_num.setBackgroundResource(R.drawable.circle_error);
            tv_num.setTextColor(mActivity.getResources().getColor(R.color.color_white));
        }

        helper.getView(R.id.rl_circle_select_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not when the row is bound, so it
                // gives the row's place at that moment.
                if (onItemClickListener != null){
                    onItemClickListener.onItemClick(helper.getLayoutPosition());
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
