/*
 * Lists after-class tests as course cards showing picture, name, teacher, subject and schedule,
 * each with an "进入" state button. A tap on a card picks its target from the item's user state. A
 * finished test opens AfterCourseDaTiResultActivity. Any other state opens TiKuActivity in
 * after-course mode. Both targets receive the classroom id.
 */
package com.telletra.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telletra.app.R;
import com.telletra.app.bean.response.ClassroomTestBean;
import com.telletra.app.custom.CircularImage;
import com.telletra.app.util.ImageLoader;
import com.telletra.app.view.assessment.AfterCourseDaTiResultActivity;
import com.telletra.app.view.assessment.TiKuActivity;

public class ClassroomTestAdapter extends BaseQuickAdapter<ClassroomTestBean.ResponseBean.DataBean, BaseViewHolder> {

    private Activity mActivity;

    public ClassroomTestAdapter(Activity mActivity) {
        super(R.layout.item_course);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ClassroomTestBean.ResponseBean.DataBean item) {
        RelativeLayout rlMyCourseItem = holder.getView(R.id.rl_my_course_item);
        CircularImage circularImageHeadImg = holder.getView(R.id.circular_image_head_img);
        RelativeLayout rlState = holder.getView(R.id.rl_state);

        TextView tvState = holder.getView(R.id.tv_state);
        // The state box, its text, its color and its background are all set on every bind. Every
        // row shows the same enter button, including recycled rows.
        rlState.setVisibility(View.VISIBLE);
        tvState.setText("进入");
        tvState.setTextColor(mActivity.getResources().getColor(R.color.main_color));
        rlState.setBackgroundResource(R.drawable.my_circle_line_bg);
        // The head image falls back to the login header drawable as its placeholder.
        ImageLoader.loadAll(mActivity,""+item.getPicture(),circularImageHeadImg,R.drawable.login_header);
        holder.setText(R.id.tv_title,""+item.getName());
        holder.setText(R.id.tv_teacher_name,""+item.getTeacher());
        holder.setText(R.id.tv_subject,""+item.getSubjectName());
        // The schedule reads date, two spaces, begin time, "~", end time. For example D, B and E
        // give "D  B~E".
        holder.setText(R.id.tv_time,item.getClassDate()+"  "+item.getBeginTime()+"~"+item.getEndTime());
        rlMyCourseItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only state 1 counts as already tested. Every other value, including 0, sends the
                // user to take the test.
                if (item.getClassroomUserState()==1){
                    //已经做过测试 跳转到测试结果页面
                    Intent intent=new Intent(mActivity, AfterCourseDaTiResultActivity.class);
                    intent.putExtra("classroomId",item.getClassroomId());
                    mActivity.startActivity(intent);
                }else {
                //去参加测试
                    Intent intent=new Intent(mActivity, TiKuActivity.class);
                    intent.putExtra("classroomId",item.getClassroomId());
                    // This flag marks the question-bank screen as opened from an after-class test.
                    intent.putExtra("isFromAfterCourse",true);
                    mActivity.startActivity(intent);
                }
            }
        });
    }
}
