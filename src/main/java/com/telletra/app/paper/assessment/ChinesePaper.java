/*
 * Shows a paged list of assessment papers for the constructor's schoolId and subjectId 1. It
 * fetches pages with getAssessmentListData and updates the list through showChineseData or
 * failChineseCourseData. initData and pull-to-refresh start again at page 1, scrolling to the end
 * requests the following page, and a failure lowers the page counter so that page can be fetched
 * again. After each successful response mDataList is taken from the adapter, which lets
 * refreshAssessmentData change one paper's state in place without asking the presenter.
 */
package com.telletra.app.paper.assessment;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telletra.app.R;
import com.telletra.app.adapter.AssessmentAdapter;
import com.telletra.app.base.BaseAssessmentPaper;
import com.telletra.app.bean.response.AssessmentBean;
import com.telletra.app.presenter.CompetitionTestPreseneter;
import com.telletra.app.util.ToastUtils;

import java.util.List;

/**
 * Describe:语文
 */

public class ChinesePaper extends BaseAssessmentPaper implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private View paperView;
    private RecyclerView recyclerview;
    /**
     * Page last requested: it goes back to 1 in initData and onRefresh, rises by one per
     * load-more, and drops by one after a failed load.
     */
    private int page = 1;
    private int subjectId = 1;
    private AssessmentAdapter assessmentAdapter;
    private SwipeRefreshLayout swiperefreshlayout;
    /**
     * Stays null until a response with the success code arrives, so an earlier
     * refreshAssessmentData call has no effect.
     */
    private List<AssessmentBean.ResponseBean.DataBean>  mDataList;

    public ChinesePaper(Activity activity, CompetitionTestPreseneter preseneter, int schoolId) {
        super(activity, preseneter, schoolId);
    }



    @Override
    public void refreshIsHaveOws(){
        assessmentAdapter.refreshIsHaveOws("1");
    }

    /**
     * 将指定试卷的状态设为"1"并刷新列表
     */
    @Override
    public void refreshAssessmentData(int paperId) {
        if (mDataList != null && mDataList.size() > 0) {
            int keValue = paperId;
            // Every item whose paperId matches is set to state "1", with a redraw after each
            // match; if nothing matches, nothing changes.
            for (int j = 0; j < mDataList.size(); j++) {
                if (keValue == mDataList.get(j).getPaperId()) {
                    mDataList.get(j).setPaperState("1");
                    if (assessmentAdapter != null) {
                        assessmentAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public View initView() {
        paperView = View.inflate(mActivity, R.layout.layout_paper_assessment, null);
        swiperefreshlayout = (SwipeRefreshLayout) paperView.findViewById(R.id.swiperefreshlayout);
        recyclerview = (RecyclerView) paperView.findViewById(R.id.recyclerview);
        swiperefreshlayout.setColorSchemeResources(R.color.main_color);
        // The spinner is shown from inflation, so the first response's isRefreshing check in
        // showChineseData stops it and turns load more on.
        swiperefreshlayout.setRefreshing(true);
        swiperefreshlayout.setOnRefreshListener(this);
        assessmentAdapter = new AssessmentAdapter(mActivity);
        recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview.setAdapter(assessmentAdapter);
        assessmentAdapter.setOnLoadMoreListener(ChinesePaper.this, recyclerview);
        return paperView;
    }


    //请求页面数据
    @Override
    public void initData() {
        super.initData();
        if (null != mPresenter) {
            this.page = 1;
            mPresenter.getAssessmentListData(schoolId, page, subjectId);
        }
    }


    /**
     * 显示语文数据
     *
     * @param bean
     * @param page
     */
    public void showChineseData(AssessmentBean bean, int page) {
        if (null != swiperefreshlayout) {
            if (swiperefreshlayout.isRefreshing()) {
                swiperefreshlayout.setRefreshing(false);
                assessmentAdapter.setEnableLoadMore(true);
            }
        }
        // A load-more response turns pull-to-refresh back on, after onLoadMoreRequested disabled
        // it.
        if (assessmentAdapter != null) {
            if (assessmentAdapter.isLoading()) {
                swiperefreshlayout.setEnabled(true);
            }
        }
        // Only a code equal to "100000" takes the data path; any other code lowers page and marks
        // load more failed for later pages, and shows the server message in every case.
        if ("100000".equals(bean.getCode())) {
            if (bean.getResponse() != null && bean.getResponse().getData() != null && bean.getResponse().getData().size() > 0) {
                if (page == 1) {
                    assessmentAdapter.setNewData(bean.getResponse().getData());
                } else {
                    assessmentAdapter.addData(bean.getResponse().getData());
                }
                assessmentAdapter.refreshIsHaveOws(bean.getResponse().getIsHaveOws());
                assessmentAdapter.loadMoreComplete();
                // Lets the adapter turn load more off when the loaded papers do not fill the list.
                assessmentAdapter.disableLoadMoreIfNotFullPage();
            } else {
                // An empty page ends paging; only on page 1 are the old rows cleared and the empty
                // layout shown.
                assessmentAdapter.loadMoreEnd();
                if (page == 1) {
                    assessmentAdapter.setNewData(null);
                    assessmentAdapter.setEmptyView(R.layout.layout_empty_view, recyclerview);
                }
            }
            mDataList = assessmentAdapter.getData();
        } else {
            if (page > 1) {
                this.page--;
                assessmentAdapter.loadMoreFail();
            }
            ToastUtils.showToast("" + bean.getErrorMessage());
        }
    }

    /**
     * 加载数据失败
     *
     * @param page
     */
    public void failChineseCourseData(int page) {
        // Lowers page and marks load more failed so it can be retried; only a failed first page
        // swaps the list for the failure layout.
        this.page--;
        assessmentAdapter.loadMoreFail();
        swiperefreshlayout.setEnabled(true);
        swiperefreshlayout.setRefreshing(false);
        if (page == 1) {
            assessmentAdapter.setNewData(null);
            assessmentAdapter.setEmptyView(R.layout.layout_failed_view, recyclerview);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        if (null != mPresenter) {
            mPresenter.getAssessmentListData(schoolId, page, subjectId);
        }
        // Load more stays off until the new first page arrives and showChineseData turns it back
        // on.
        assessmentAdapter.setEnableLoadMore(false);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        if (null != mPresenter) {
            mPresenter.getAssessmentListData(schoolId, page, subjectId);
        }
        // Pull-to-refresh is turned off while the next page loads, so a refresh cannot run at the
        // same time.
        swiperefreshlayout.setEnabled(false);
    }
}
