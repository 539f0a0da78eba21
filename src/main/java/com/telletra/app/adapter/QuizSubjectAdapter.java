/*
 * Shows subjects in a ListView-style list and keeps one row highlighted. The constructor finds the
 * row whose id equals the given subject id, marks it current and writes its name into the supplied
 * text view. Later clicks move the highlight and pass the chosen name and id to the registered
 * listener. currentPosition is the only selection state, and getView reads it on every redraw.
 */
package com.telletra.app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telletra.app.R;
import com.telletra.app.bean.response.SubjectListBean;

import java.util.List;

public class QuizSubjectAdapter extends BaseAdapter {

    private Activity mActivity;
    private List<SubjectListBean.ResponseBean> mData;
    private OnItemClickListener onItemClickListener;
    private int subjectId;
    /**
     * -1 means no row is highlighted, which stays true when no item's id matches subjectId.
     */
    private int currentPosition = -1;

    public QuizSubjectAdapter(Activity mActivity, List<SubjectListBean.ResponseBean> mData, int subjectId, TextView tv_quiz_choice_subject){
        this.mActivity = mActivity;
        this.mData = mData;
        this.subjectId = subjectId;

        // If several items share the id, the last match wins because the loop keeps overwriting
        // the position and the text. For example, ids [3,7,3] with subjectId 3 end at position 2.
        if (mData != null && mData.size() > 0){
            for (int i=0;i<mData.size();i++){
                if (mData.get(i).getId() == subjectId){
                    currentPosition = i;
                    tv_quiz_choice_subject.setText("" + mData.get(i).getName());
                }
            }
        }
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row brings its holder through the tag, so findViewById runs once per inflated
        // row.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mActivity, R.layout.item_quiz_subject, null);
            holder.rl_subject = (RelativeLayout) convertView.findViewById(R.id.rl_subject);
            holder.tv_subject = (TextView) convertView.findViewById(R.id.tv_subject);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_subject.setText("" + mData.get(position).getName());

        holder.rl_subject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The highlight moves only when a listener is set. With none, a click changes
                // nothing.
                if (onItemClickListener != null){
                    currentPosition = position;
                    // Redraws every row so the previous row loses its selected state and the
                    // clicked row gains it.
                    notifyDataSetChanged();
                    onItemClickListener.onItemClick("" + mData.get(position).getName(), mData.get(position).getId());
                }
            }
        });

        // Both branches set state and color because a recycled row keeps whatever its last
        // position left on it.
        if (position == currentPosition){
            holder.rl_subject.setSelected(true);
            holder.tv_subject.setTextColor(mActivity.getResources().getColor(R.color.color_white));
        }else {
            holder.rl_subject.setSelected(false);
            holder.tv_subject.setTextColor(mActivity.getResources().getColor(R.color.color_6));
        }

        return convertView;
    }

    static class ViewHolder{
        RelativeLayout rl_subject;
        TextView tv_subject;
    }

    public interface OnItemClickListener {
        void onItemClick(String name, int id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
