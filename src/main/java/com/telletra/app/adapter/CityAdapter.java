/*
 * Lists cities by name in the province item layout. A tap on a row hands that city's name and id
 * to a listener that the caller sets after construction.
 */
package com.telletra.app.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telletra.app.R;
import com.telletra.app.bean.response.DistrictBean;

public class CityAdapter extends BaseQuickAdapter<DistrictBean.ResponseBean.CitiesBean, BaseViewHolder> {


    private Activity mActivity;

    public CityAdapter(Activity mActivity) {
        super(R.layout.item_province);
        this.mActivity=mActivity;

    }

    @Override
    protected void convert(final BaseViewHolder holder, final DistrictBean.ResponseBean.CitiesBean item) {

        // The string concatenation turns a null city name into the text "null" instead of passing
        // null to setText.
        holder.setText(R.id.tv_province,""+item.getCityName());

        holder.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is built the same way as the shown text, so the listener receives
                // exactly what the row displays, together with the city id.
                onItemClickListener.onItemClick(""+item.getCityName(),item.getCityId());
            }
        });
    }

    private  OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(String name,int id);
    }
}
