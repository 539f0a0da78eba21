/*
 * Shows a ranked honor-roll list of school, name and score, where the first three rows get a medal
 * image and their own score color and the rest show a rank number. The rank comes from the row's
 * layout position, so rows must already be in rank order.
 */
package com.telletra.app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telletra.app.R;
import com.telletra.app.bean.response.HonorRollBean;
import com.telletra.app.util.AppUtil;

public class HonorRollAdapter extends BaseQuickAdapter<HonorRollBean.ResponseBean.DataBean, BaseViewHolder> {
    private Activity mActivity;
    public HonorRollAdapter(Activity activity) {
        super(R.layout.layout_item_honor_roll);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, HonorRollBean.ResponseBean.DataBean bean) {
        // Empty school or name fields are set to "" explicitly so a recycled row does not keep old
        // text.
        if (AppUtil.isEmpty(bean.getHighSchool())){
            helper.setText(R.id.tv_school,"");
        } else {
            helper.setText(R.id.tv_school,bean.getHighSchool()+"");
        }
        if (AppUtil.isEmpty(bean.getName())){
            helper.setText(R.id.tv_name,"");
        } else {
            helper.setText(R.id.tv_name,bean.getName()+"");
        }
        ImageView level_image = helper.getView(R.id.iv_sort);
        RelativeLayout rl_sort = helper.getView(R.id.rl_sort);
        TextView tv_sort = helper.getView(R.id.tv_sort);
        TextView tv_score = helper.getView(R.id.tv_score);
        tv_score.setText(bean.getScore()+"");
        // Every branch sets the color, medal and rank views again, since recycled rows may come
        // from a different rank.
        if (helper.getLayoutPosition() == 0 ){
            tv_score.setTextColor(mActivity.getResources().getColor(R.color.honor_first_color));
            level_image.setVisibility(View.VISIBLE);
            level_image.setImageResource(R.drawable.roll_first);
            // INVISIBLE rather than GONE keeps the rank badge's space, so medal rows line up with
            // numbered rows.
            rl_sort.setVisibility(View.INVISIBLE);
        }else if (helper.getLayoutPosition() == 1 ){
            tv_score.setTextColor(mActivity.getResources().getColor(R.color.honor_second_color));
            level_image.setVisibility(View.VISIBLE);
            level_image.setImageResource(R.drawable.roll_second);
            rl_sort.setVisibility(View.INVISIBLE);
        }else if (helper.getLayoutPosition() == 2 ){
            tv_score.setTextColor(mActivity.getResources().getColor(R.color.honor_third_color));
            level_image.setVisibility(View.VISIBLE);
            level_image.setImageResource(R.drawable.roll_third);
            rl_sort.setVisibility(View.INVISIBLE);
        }else{
            tv_score.setTextColor(mActivity.getResources().getColor(R.color.black_deep));
            level_image.setVisibility(View.GONE);
            rl_sort.setVisibility(View.VISIBLE);
            // Ranks are shown 1-based: the row at position 3 shows "4".
            tv_sort.setText((helper.getLayoutPosition()+1)+"");
        }
    }
}
