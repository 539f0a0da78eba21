/*
 * Shows a plain list of course titles, drawing a divider under every row except the last one.
 */
package com.telletra.app.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telletra.app.R;

import java.util.ArrayList;

public class CourseTitleListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Activity mActivity;
    private ArrayList<String> courseTitleList;
    public CourseTitleListAdapter(Activity activity, ArrayList<String> titleList) {
        super(R.layout.item_course_title);
        mActivity = activity;
        this.courseTitleList = titleList;
    }

    @Override
    protected void convert(BaseViewHolder helper, String title) {
        helper.setText(R.id.tv_title,title+"");
        View view = helper.getView(R.id.view_bottom_line);
        // The last row is found with the title list given to the constructor: with 3 titles, the
        // row at position 2 hides its divider.
        if (helper.getLayoutPosition() == courseTitleList.size()-1){
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
