/*
 * Shows subjects as a single-choice list and draws the row at currentPosition in the main color.
 * Binding that row also records its name and id, which getSubject and getSubjectId return. The
 * chosen values change only when the selected row is bound, so they reflect the last redraw, not
 * the click itself.
 */
package com.telletra.app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telletra.app.R;
import com.telletra.app.bean.response.SubjectListBean;

public class SubjectAdapter extends BaseQuickAdapter<SubjectListBean.ResponseBean, BaseViewHolder> {

    private int currentPosition;
    private Activity mActivity;
    private int subjectId;
    private String subject;

    public SubjectAdapter(Activity mActivity){
        super(R.layout.item_subject);
        // The first row starts out selected.
        this.currentPosition = 0;
        subject = "";
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectListBean.ResponseBean item) {
        final TextView tv_subject = helper.getView(R.id.tv_subject);
        tv_subject.setText("" + item.getName());
        tv_subject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click only stores the position. notifyDataSetChanged rebinds the rows, and
                // the branch below then copies the new subject's name and id.
                currentPosition = helper.getLayoutPosition();
                notifyDataSetChanged();
            }
        });

        if (helper.getLayoutPosition() == currentPosition){
            tv_subject.setTextColor(mActivity.getResources().getColor(R.color.main_color));
            // The getters see the new value only after this row has been drawn.
            subject = tv_subject.getText().toString();
            subjectId = item.getId();
        }else {
            tv_subject.setTextColor(mActivity.getResources().getColor(R.color.color_6));
        }
    }

    public String getSubject() {
        return subject;
    }

    public int getSubjectId() {
        return subjectId;
    }

    /**
     * Lets the caller move the selection from outside. A value that matches no row leaves nothing
     * highlighted and keeps the previous subject and id.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }
}
