/*
 * Shows a pull-to-refresh, paged course list for status 3, built on the shared course layout with
 * its live-class card kept hidden. initView must run first to build the views and the adapter.
 * initData, onRefresh and refresh then request page 1 through the presenter, and
 * onLoadMoreRequested requests the next page. The page field is raised before a load-more request
 * and lowered again when setData gets an error for a later page or when failCourseData is called.
 * Swipe refresh and load more each block the other while pending and are released when a result
 * arrives.
 */
package com.telletra.app.paper.course;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telletra.app.R;
import com.telletra.app.adapter.CourseAdapter;
import com.telletra.app.base.BasePaper;
import com.telletra.app.bean.response.ClassRoomBean;
import com.telletra.app.bean.response.CourseBean;
import com.telletra.app.presenter.MyCoursePreseneter;
import com.telletra.app.util.SharePreUtils;
import com.telletra.app.util.SpUtils;
import com.telletra.app.util.ToastUtils;

import java.util.List;

/**
 * 我的课程列表页
 */
public class ThirdPaper extends BasePaper implements SwipeRefreshLayout.OnRefreshListener, com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener {

    private View paperView;
    private RelativeLayout rl_my_course_item;
    private View view_diliver;
    private SwipeRefreshLayout swiperefreshlayout;
    private RecyclerView recyclerview;

    private CourseAdapter courseAdapter;
    private MyCoursePreseneter mPresenter;

    private int page = 1;

    /**
     * Course status sent as a string with every request; the adapter is built with the same
     * number.
     */
    private int state = 3;

    public ThirdPaper(Activity activity, MyCoursePreseneter presenter) {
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
        //默认不显示直播状态的View
        rl_my_course_item.setVisibility(View.GONE);
        view_diliver.setVisibility(View.GONE);
        //设置刷新样式
        swiperefreshlayout.setColorSchemeResources(R.color.main_color);
        // The spinner starts on to match the request initData makes; setData stops it.
        swiperefreshlayout.setRefreshing(true);
        swiperefreshlayout.setOnRefreshListener(this);

        courseAdapter = new CourseAdapter(mActivity, 3);
        recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview.setAdapter(courseAdapter);
        courseAdapter.setOnLoadMoreListener(this, recyclerview);
        return paperView;
    }

    @Override
    public void initData() {
        super.initData();
        if (mPresenter != null) {
            // Reset so the first response replaces the rows rather than appending to them.
            page = 1;
            mPresenter.getCourseData(SpUtils.getPhone() + "", page, state + "", SpUtils.getToken() + "");
        }
    }


    /**
     * 我的课程列表
     */
    public void setData(CourseBean courseBean, int page) {
        // A response ends a pull refresh and lets load more run again.
        if (swiperefreshlayout != null) {
            if (swiperefreshlayout.isRefreshing()) {
                swiperefreshlayout.setRefreshing(false);
                courseAdapter.setEnableLoadMore(true);
            }
        }
        // A response also ends a load-more request, so swipe refresh, disabled while that request
        // ran, comes back.
        if (courseAdapter != null) {
            if (courseAdapter.isLoading()) {
                swiperefreshlayout.setEnabled(true);
            }
        }

        if ("100000".equals(courseBean.getCode())) {
            //这个课程的状态数据
            if (courseBean.getResponse() != null && courseBean.getResponse().getData() != null && courseBean.getResponse().getData().size() > 0) {
                // Page 1 replaces the rows; any later page is appended.
                if (page == 1) {
                    courseAdapter.setNewData(courseBean.getResponse().getData());
                } else {
                    courseAdapter.addData(courseBean.getResponse().getData());
                }
                courseAdapter.loadMoreComplete();
                courseAdapter.disableLoadMoreIfNotFullPage();
            } else {
                // A response with no rows marks the end of the data; on page 1 the list is emptied
                // and the empty layout shown.
                courseAdapter.loadMoreEnd();
                if (page == 1) {
                    courseAdapter.setNewData(null);
                    courseAdapter.setEmptyView(R.layout.layout_empty_view, recyclerview);
                }
            }
        } else {
            ToastUtils.showToast(courseBean.getErrorMessage() + "");
            // A failed later page is rolled back here rather than through failCourseData: page
            // goes from 4 back to 3, so the next load more asks for page 4 again.
            if (page > 1) {
                this.page--;
                courseAdapter.loadMoreFail();
            }
        }

        // Unlike the success-only storage in FirstPaper, ishaveclass is stored for any response
        // that has a body, even when the code is not the success code.
        if (courseBean.getResponse() != null) {
            SharePreUtils.putPreint(mActivity, "ishaveclass", courseBean.getResponse().getIshaveclass());
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        mPresenter.getCourseData(SpUtils.getPhone() + "", page, state + "", SpUtils.getToken() + "");
        courseAdapter.setEnableLoadMore(false);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        mPresenter.getCourseData(SpUtils.getPhone() + "", page, state + "", SpUtils.getToken() + "");
        swiperefreshlayout.setEnabled(false);
    }

    public void failCourseData(int page) {
        // Rolls the page back one step; the parameter decides whether a page-1 failure clears the
        // list and shows the failure layout.
        this.page--;
        courseAdapter.loadMoreFail();
        swiperefreshlayout.setEnabled(true);
        swiperefreshlayout.setRefreshing(false);
        if (page == 1) {
            courseAdapter.setNewData(null);
            courseAdapter.setEmptyView(R.layout.layout_failed_view, recyclerview);
        }
    }


    /**
     * 刷新视图
     */
    public void refresh() {
        // Started from code, so the spinner is switched on here before the page-1 request.
        swiperefreshlayout.setRefreshing(true);
        page = 1;
        mPresenter.getCourseData(SpUtils.getPhone() + "", page, state + "", SpUtils.getToken() + "");
        courseAdapter.setEnableLoadMore(false);
    }

    /**
     * 刷新对应课程的状态
     */
    public void refreshState(int classroomId) {
        // Skips the update before initView has built the adapter, or when no rows are loaded.
        if (courseAdapter == null) {
            return;
        }
        List<ClassRoomBean> list = courseAdapter.getData();
        if (list == null || list.size() <= 0) {
            return;
        }
        // Every row with the id gets user state 1, and the list is redrawn after each match.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getClassroomId() == classroomId) {
                list.get(i).setClassroomUserState(1);
                courseAdapter.notifyDataSetChanged();
            }
        }
    }
}
