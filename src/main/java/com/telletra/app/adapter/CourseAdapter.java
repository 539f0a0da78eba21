/*
 * Binds one classroom entry into a course card showing name, schedule, teacher, subject and
 * picture, and opens the course detail screen when the card is tapped. convert fills every text
 * from the ClassRoomBean, and the tap passes the whole bean on to the next screen.
 */
package com.telletra.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telletra.app.R;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.bean.response.ClassRoomBean;
import com.telletra.app.custom.CircularImage;
import com.telletra.app.util.ImageLoader;
import com.telletra.app.view.study.CourseDetailActivity;

public class CourseAdapter extends BaseQuickAdapter<ClassRoomBean, BaseViewHolder> {
    private Activity mActivity;
    private int state;
    public CourseAdapter(Activity activity, int state) {
        super(R.layout.item_course_first);
        mActivity = activity;
        this.state = state;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ClassRoomBean item) {
        CircularImage headImage = helper.getView(R.id.circular_image_head_img);
        helper.setText(R.id.tv_title, item.getName() + "");
        // The schedule is shown as date, two spaces, then begin~end time.
        helper.setText(R.id.tv_time, item.getClassDate() + "  " + item.getBeginTime() + "~" + item.getEndTime());
        helper.setText(R.id.tv_teacher_name, item.getTeacher() + "");
        helper.setText(R.id.tv_subject, item.getSubjectName() + "");
        // The picture is loaded with the application context rather than the activity and falls
        // back to the login header drawable.
        ImageLoader.loadAll(BaseApplication.getInstance().getApplicationContext(),  item.getPicture()+"", headImage,R.drawable.login_header);
        helper.getView(R.id.rl_my_course_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, CourseDetailActivity.class);
                Bundle bundle = new Bundle();
                // The whole bean goes to the detail screen as a Serializable extra under
                // "classRoomBean".
                bundle.putSerializable("classRoomBean", item);
                intent.putExtras(bundle);
                mActivity.startActivity(intent);
            }
        });
    }
}
