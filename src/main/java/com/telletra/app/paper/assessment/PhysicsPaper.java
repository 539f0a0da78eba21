/*
 * Presents one subject's assessment papers as a paged list in a pull-to-refresh RecyclerView,
 * loading each page through the shared presenter with the school id, page and a fixed subject id.
 * initView builds the refresh layout and adapter that later calls rely on, so it runs before any
 * data arrives. Requests set the page field first; showPhysicsData and failPhysicsData then add or
 * replace rows for the page they are given and roll the field back when it failed. mDataList lets
 * refreshAssessmentData mark a finished paper by id.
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
 * 物理
 **/
public class PhysicsPaper extends BaseAssessmentPaper implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private View paperView;
    private SwipeRefreshLayout swiperefreshlayout;
    private RecyclerView recyclerview;
    private AssessmentAdapter assessmentAdapter;
    /**
     * Page of the latest request, starting at 1; load more raises it and a failed request lowers
     * it back.
     */
    private int page = 1;
    private int subjectId = 4;
    /**
     * Subject id passed unchanged in each request for this list.
     */
    private List<AssessmentBean.ResponseBean.DataBean> mDataList;

    public PhysicsPaper(Activity activity, CompetitionTestPreseneter mPresenter, int schoolId) {
        super(activity, mPresenter, schoolId);
    }

    @Override
    public View initView() {
        paperView = View.inflate(mActivity, R.layout.layout_paper_assessment, null);
        swiperefreshlayout = paperView.findViewById(R.id.swiperefreshlayout);
        recyclerview = paperView.findViewById(R.id.recyclerview);
        swiperefreshlayout.setColorSchemeResources(R.color.main_color);
        // The initial spinner makes the first response take the refreshing branch, which also
        // turns load more on.
        swiperefreshlayout.setRefreshing(true);
        swiperefreshlayout.setOnRefreshListener(this);
        assessmentAdapter = new AssessmentAdapter(mActivity);
        recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview.setAdapter(assessmentAdapter);
        assessmentAdapter.setOnLoadMoreListener(this, recyclerview);
        return paperView;
    }

    @Override
    public void refreshAssessmentData(int paper_id) {
        // Changes every row carrying the paper id to state "1" and redraws the full list for each
        // one found.
        if (mDataList != null && mDataList.size() > 0) {
            for (int i = 0; i < mDataList.size(); i++) {
                if (paper_id == mDataList.get(i).getPaperId()) {
                    mDataList.get(i).setPaperState("1");
                    if (assessmentAdapter != null) {
                        assessmentAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void refreshIsHaveOws() {
        assessmentAdapter.refreshIsHaveOws("1");
    }

    @Override
    public void initData() {
        super.initData();
        if (mPresenter != null) {
            page = 1;
            mPresenter.getAssessmentListData(schoolId, page, subjectId);
        }
    }

    public void showPhysicsData(AssessmentBean assessmentBean, int page) {
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
            // Clears a pull or initial refresh and re-enables load more, which onRefresh disabled.
            swiperefreshlayout.setRefreshing(false);
            assessmentAdapter.setEnableLoadMore(true);
        }
        // A load-more reply re-enables the pull gesture that onLoadMoreRequested turned off.
        if (assessmentAdapter != null && assessmentAdapter.isLoading()) {
            swiperefreshlayout.setEnabled(true);
        }

        // Any other code shows the server message and leaves the rows untouched.
        if ("100000".equals(assessmentBean.getCode())) {
            if (assessmentBean.getResponse() != null && assessmentBean.getResponse().getData() != null && assessmentBean.getResponse().getData().size() > 0) {
                // Page 1 swaps in the new rows while later pages are added at the end: 20 shown
                // plus 10 from page 3 gives 30.
                if (page == 1) {
                    assessmentAdapter.setNewData(assessmentBean.getResponse().getData());
                } else {
                    assessmentAdapter.addData(assessmentBean.getResponse().getData());
                }
                assessmentAdapter.refreshIsHaveOws(assessmentBean.getResponse().getIsHaveOws());
                assessmentAdapter.loadMoreComplete();
                assessmentAdapter.disableLoadMoreIfNotFullPage();
            } else {
                // An empty accepted page stops further load more; on page 1 it also clears the
                // list and shows the empty layout.
                assessmentAdapter.loadMoreEnd();
                if (page == 1) {
                    assessmentAdapter.setNewData(null);
                    assessmentAdapter.setEmptyView(R.layout.layout_empty_view, recyclerview);
                }
            }
            // Read back from the adapter after the add, so it covers all pages shown.
            mDataList = assessmentAdapter.getData();
        } else {
            ToastUtils.showToast("" + assessmentBean.getErrorMessage());
            // The argument names the page that answered; the field drops only for later pages, so
            // a refused page 4 brings it back to 3.
            if (page > 1) {
                --this.page;
                assessmentAdapter.loadMoreFail();
            }
        }
    }

    public void failPhysicsData(int page) {
        // Drops the page field for any failed page; a failed page 1 also empties the list and
        // shows the failure layout.
        --this.page;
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
        // A pull restarts at page 1, and load more is disabled below until that reply arrives.
        page = 1;
        if (mPresenter != null) {
            mPresenter.getAssessmentListData(schoolId, page, subjectId);
        }
        assessmentAdapter.setEnableLoadMore(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised first so the request carries the next page number; a failure lowers it again.
        ++page;
        if (mPresenter != null) {
            mPresenter.getAssessmentListData(schoolId, page, subjectId);
        }
        // Pull-to-refresh stays off until the reply, so a refresh cannot overlap the pending load
        // more.
        swiperefreshlayout.setEnabled(false);
    }
}
