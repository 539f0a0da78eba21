/*
 * Shows each province name in a row and reports a tap to the OnItemClickListener with the province
 * name and id. The listener must be set before any row is tapped, because the click handler calls
 * it without a null check.
 */
package com.telletra.app.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telletra.app.R;
import com.telletra.app.bean.response.DistrictBean;

public class ProvinceAdapter extends BaseQuickAdapter<DistrictBean.ResponseBean, BaseViewHolder> {

    private Activity mActivity;
    private OnItemClickListener onItemClickListener;

    public ProvinceAdapter(Activity mActivity) {
        super(R.layout.item_province);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DistrictBean.ResponseBean item) {
        //省名称
        helper.setText(R.id.tv_province, item.getProvince() + "");

        helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Concatenation turns a null province name into the text "null".
                onItemClickListener.onItemClick(""+item.getProvince(), item.getProvinceId());
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String proviceName, int proviceId);
    }
}
