/*
 * Shows a pull-to-refresh, paged list of courses for status 1, topped by a card for the first live
 * class when a response has one. initView must run before the other methods, since it builds the
 * views and the adapter they all use. initData, onRefresh and refresh ask the presenter for page
 * 1, and onLoadMoreRequested asks for the next page. setData applies a response for a given page,
 * and failCourseData rolls back a failed one. The page field is shared by these paths: it is
 * raised before a load-more request and lowered again when that request fails, while swipe refresh
 * and load more each block the other until a result arrives.
 */
package com.telletra.app.paper.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telletra.app.R;
import com.telletra.app.adapter.CourseAdapter;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.base.BasePaper;
import com.telletra.app.bean.response.ClassRoomBean;
import com.telletra.app.bean.response.CourseBean;
import com.telletra.app.custom.CircularImage;
import com.telletra.app.presenter.MyCoursePreseneter;
import com.telletra.app.util.ImageLoader;
import com.telletra.app.util.SharePreUtils;
import com.telletra.app.util.SpUtils;
import com.telletra.app.util.ToastUtils;
import com.telletra.app.view.study.CourseDetailActivity;

import java.util.List;

/**
 * 我的课程直播页
 */

public class FirstPaper extends BasePaper implements com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private View paperView;
    private RelativeLayout rl_my_course_item;
    private View view_diliver;
    private CircularImage circular_image_head_img;
    private LinearLayout ll_zhibo_zhong_state;
    private ImageView iv_zhibo_gif;
    private TextView tv_title;
    private TextView tv_teacher_name;
    private TextView tv_subject;
    private TextView tv_time;
    private SwipeRefreshLayout swiperefreshlayout;
    private RecyclerView recyclerview;

    private CourseAdapter courseAdapter;
    private MyCoursePreseneter mPresenter;

    /**
     * Page number of the latest request, starting at 1; it runs ahead of the shown rows while a
     * load-more request is pending, e.g. it is 3 while page 3 loads with pages 1 and 2 on screen.
     */
    private int page = 1;

    /**
     * Course status sent as a string with every request; the adapter is built with the same
     * number.
     */
    private int state = 1;

    public FirstPaper(Activity activity, MyCoursePreseneter presenter) {
        super(activity, presenter);
        mPresenter = presenter;
    }

    @Override
    public View initView() {
        paperView = View.inflate(mActivity, R.layout.layout_paper_course, null);
        swiperefreshlayout = paperView.findViewById(R.id.swiperefreshlayout);
        recyclerview = paperView.findViewById(R.id.recyclerview);
        rl_my_course_item = paperView.findViewById(R.id.rl_my_course_item);
        view_diliver = paperView.findViewById(R.id.view_diliver);
        circular_image_head_img = paperView.findViewById(R.id.circular_image_head_img);
        ll_zhibo_zhong_state = paperView.findViewById(R.id.ll_zhibo_zhong_state);
        iv_zhibo_gif = paperView.findViewById(R.id.iv_zhibo_gif);
        tv_title = paperView.findViewById(R.id.tv_title);
        tv_teacher_name = paperView.findViewById(R.id.tv_teacher_name);
        tv_subject = paperView.findViewById(R.id.tv_subject);
        tv_time = paperView.findViewById(R.id.tv_time);
        //默认不显示直播状态的View
        rl_my_course_item.setVisibility(View.GONE);
        view_diliver.setVisibility(View.GONE);
        //设置刷新样式
        swiperefreshlayout.setColorSchemeResources(R.color.main_color);
        // The spinner starts on because initData makes the first request right away; setData turns
        // it off.
        swiperefreshlayout.setRefreshing(true);
        swiperefreshlayout.setOnRefreshListener(this);
        courseAdapter = new CourseAdapter(mActivity, 1);
        recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview.setAdapter(courseAdapter);
        // Binds onLoadMoreRequested to scrolling near the end of recyclerview.
        courseAdapter.setOnLoadMoreListener(this, recyclerview);
        return paperView;
    }


    @Override
    public void initData() {
        super.initData();
        if (mPresenter != null) {
            // Reset so the first response replaces the list instead of appending to it.
            page = 1;
            // Concatenating with an empty string sends a null phone or token as the text null
            // rather than throwing.
            mPresenter.getCourseData(SpUtils.getPhone() + "", page, state + "", SpUtils.getToken() + "");
        }
    }

    /**
     * 我的课程列表
     */
    public void setData(CourseBean courseBean, int page) {
        // A result ends a pull refresh: the spinner stops and load more, switched off by onRefresh
        // or refresh, is allowed again.
        if (swiperefreshlayout != null) {
            if (swiperefreshlayout.isRefreshing()) {
                swiperefreshlayout.setRefreshing(false);
                courseAdapter.setEnableLoadMore(true);
            }
        }
        // A result also ends a load-more request, so swipe refresh, disabled in
        // onLoadMoreRequested, is enabled again.
        if (courseAdapter != null) {
            if (courseAdapter.isLoading()) {
                swiperefreshlayout.setEnabled(true);
            }
        }
        // Only this code is handled as success; any other code shows the server's error message
        // instead.
        if ("100000".equals(courseBean.getCode())) {
            //有上课中直播的课程
            if (courseBean.getResponse() != null && courseBean.getResponse().getLivedata() != null && courseBean.getResponse().getLivedata().size() > 0) {
                // Only the first live entry is shown; its name, date with begin and end time,
                // teacher, subject and picture fill the card, and the + "" turns a null field into
                // the text null.
                rl_my_course_item.setVisibility(View.VISIBLE);
                view_diliver.setVisibility(View.VISIBLE);
                ll_zhibo_zhong_state.setVisibility(View.VISIBLE);
                tv_title.setText(courseBean.getResponse().getLivedata().get(0).getName() + "");
                tv_time.setText(courseBean.getResponse().getLivedata().get(0).getClassDate() + "" + "  " + courseBean.getResponse().getLivedata().get(0).getBeginTime() + "" + "~" + courseBean.getResponse().getLivedata().get(0).getEndTime() + "");
                tv_teacher_name.setText(courseBean.getResponse().getLivedata().get(0).getTeacher() + "");
                tv_subject.setText(courseBean.getResponse().getLivedata().get(0).getSubjectName() + "");
                //正在上课的直播状态的gif
                ImageLoader.loadGif(BaseApplication.getInstance(), R.drawable.course_living, iv_zhibo_gif);
                ImageLoader.loadAll(BaseApplication.getInstance().getApplicationContext(), courseBean.getResponse().getLivedata().get(0).getPicture() + "", circular_image_head_img, R.drawable.login_header);
                // The listener captures courseBean, so a tap opens CourseDetailActivity with the
                // first live entry of this response, passed as a Serializable under the key
                // classRoomBean.
                rl_my_course_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, CourseDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("classRoomBean", courseBean.getResponse().getLivedata().get(0));
                        intent.putExtras(bundle);
                        mActivity.startActivity(intent);
                    }
                });
            } else {
                // With no live entries the card is hidden again, so a card from an earlier
                // response does not stay on screen.
                rl_my_course_item.setVisibility(View.GONE);
                view_diliver.setVisibility(View.GONE);
                ll_zhibo_zhong_state.setVisibility(View.GONE);
            }

            if (courseBean.getResponse() != null) {
                // Stored from every successful response that has a body, whether or not it lists
                // any courses.
                SharePreUtils.putPreint(mActivity, "ishaveclass", courseBean.getResponse().getIshaveclass());
            }
            //这个课程的状态数据
            if (courseBean.getResponse() != null && courseBean.getResponse().getData() != null && courseBean.getResponse().getData().size() > 0) {
                // Page 1 replaces the rows; later pages append, e.g. pages 1 and 2 of ten items
                // each leave twenty rows.
                if (page == 1) {
                    courseAdapter.setNewData(courseBean.getResponse().getData());
                } else {
                    courseAdapter.addData(courseBean.getResponse().getData());
                }
                // Clears the loading footer, then turns load more off when the rows do not fill
                // the screen, so a short first page does not trigger page 2 on its own.
                courseAdapter.loadMoreComplete();
                courseAdapter.disableLoadMoreIfNotFullPage();
            } else {
                // An empty or missing page marks the end of the data; on page 1 the list is also
                // cleared and the empty layout shown.
                courseAdapter.loadMoreEnd();
                if (page == 1) {
                    courseAdapter.setNewData(null);
                    courseAdapter.setEmptyView(R.layout.layout_empty_view, recyclerview);
                }
            }
        } else {
            ToastUtils.showToast(courseBean.getErrorMessage() + "");
            // Only a failed later page is rolled back; a failed first page keeps the rows already
            // shown.
            if (page > 1) {
                failCourseData(page);
            }
        }
    }

    /**
     * 拉取数据出错
     */
    public void failCourseData(int page) {
        // Undoes the step made in onLoadMoreRequested, so the retry asks for the same page: a
        // failure at page 3 sets the field back to 2, and the next load more asks for 3 again.
        this.page--;
        courseAdapter.loadMoreFail();
        swiperefreshlayout.setEnabled(true);
        swiperefreshlayout.setRefreshing(false);
        // The parameter, not the field, decides here: when the failed request was page 1, the list
        // is cleared and the failure layout shown.
        if (page == 1) {
            courseAdapter.setNewData(null);
            courseAdapter.setEmptyView(R.layout.layout_failed_view, recyclerview);
        }
    }

    @Override
    public void onRefresh() {
        // A pull restarts at page 1 and blocks load more until setData enables it again.
        page = 1;
        mPresenter.getCourseData(SpUtils.getPhone() + "", page, state + "", SpUtils.getToken() + "");
        courseAdapter.setEnableLoadMore(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request; failCourseData lowers it again if the request
        // fails.
        page++;
        mPresenter.getCourseData(SpUtils.getPhone() + "", page, state + "", SpUtils.getToken() + "");
        // Swipe refresh is disabled so a refresh cannot start while this page is pending.
        swiperefreshlayout.setEnabled(false);
    }

    /**
     * 刷新视图
     */
    public void refresh() {
        // Same request as onRefresh, but started from code, so the spinner is switched on here
        // rather than by the user's pull.
        swiperefreshlayout.setRefreshing(true);
        page = 1;
        mPresenter.getCourseData(SpUtils.getPhone() + "", page, state + "", SpUtils.getToken() + "");
        courseAdapter.setEnableLoadMore(false);
    }


    public void refreshState(int classroomId) {
        // Does nothing before initView has built the adapter, or while the list is empty.
        if (courseAdapter == null) {
            return;
        }
        List<ClassRoomBean> list = courseAdapter.getData();
        if (list == null || list.size() <= 0) {
            return;
        }
        // Checks every row, so every row with the matching id gets user state 1; the whole list is
        // redrawn once per match.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getClassroomId() == classroomId) {
                list.get(i).setClassroomUserState(1);
                courseAdapter.notifyDataSetChanged();
            }
        }
    }
}
