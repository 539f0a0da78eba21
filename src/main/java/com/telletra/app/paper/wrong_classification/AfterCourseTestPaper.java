/*
 * Shows a pull-to-refresh, paged list of classification items for one subject, fetched through the
 * shared presenter with type 1. The first load starts in initData. Later loads come from a swipe,
 * which resets the page to 1, or from the adapter's load-more footer, which adds one to the page.
 * The presenter then calls back the success or fail method with the page it requested. The page
 * field is shared by these calls and is stepped back when a later page fails. While a refresh
 * runs, load-more is switched off; while load-more runs, the swipe is switched off; each response
 * turns the other back on.
 */
package com.telletra.app.paper.wrong_classification;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telletra.app.R;
import com.telletra.app.adapter.ClassificationAdapter;
import com.telletra.app.base.BasePaper;
import com.telletra.app.bean.response.ClassificationBean;
import com.telletra.app.presenter.WrongClassificationPreseneter;
import com.telletra.app.util.ToastUtils;

public class AfterCourseTestPaper extends BasePaper<WrongClassificationPreseneter> implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private View paperView;

    private SwipeRefreshLayout swiperefreshlayout;
    private RecyclerView recyclerview;
    private ClassificationAdapter mClassificationAdapter;

    /**
     * Page of the most recent request. Only page 1, from a refresh or the first load, replaces the
     * list; higher pages append to it.
     */
    private int page = 1;
    private int type = 1;
    /**
     * Makes initData fetch only once, even when it is called again, for example each time its tab
     * is selected.
     */
    private boolean isFirst = true;

    public AfterCourseTestPaper(Activity activity, WrongClassificationPreseneter presenter, int subjectId) {
        super(activity, presenter, subjectId);
    }

    @Override
    public View initView() {
        paperView = View.inflate(mActivity, R.layout.layout_paper_test, null);
        swiperefreshlayout = (SwipeRefreshLayout) paperView.findViewById(R.id.swiperefreshlayout);
        recyclerview = (RecyclerView) paperView.findViewById(R.id.recyclerview);

        swiperefreshlayout.setColorSchemeResources(R.color.main_color);
        // Shows the spinner before any data arrives, so the first response takes the isRefreshing
        // branch, which hides it and enables load-more.
        swiperefreshlayout.setRefreshing(true);
        swiperefreshlayout.setOnRefreshListener(this);

        mClassificationAdapter = new ClassificationAdapter(mActivity, 1, subjectId);
        recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview.setAdapter(mClassificationAdapter);
        mClassificationAdapter.setOnLoadMoreListener(this, recyclerview);
        return paperView;
    }

    @Override
    public void initData() {
        super.initData();
        if (mPresenter != null && isFirst) {
            isFirst = false;
            page = 1;
            mPresenter.getClassificationData(page, type, subjectId);
        }
    }

    public void getAfterCourseTestDataSuccess(ClassificationBean classificationBean, int page) {
        // Undoes onRefresh: a response that ends a refresh turns load-more back on.
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
            mClassificationAdapter.setEnableLoadMore(true);
        }
        // Undoes onLoadMoreRequested by re-enabling the swipe while the adapter reports a pending
        // load-more. It is checked before this response updates the footer state.
        if (mClassificationAdapter != null && mClassificationAdapter.isLoading()) {
            swiperefreshlayout.setEnabled(true);
        }

        // Any other code shows the server message. A failed load-more also steps the page back and
        // marks the footer as failed.
        if ("100000".equals(classificationBean.getCode())) {
            if (classificationBean.getResponse() != null && classificationBean.getResponse() != null && classificationBean.getResponse().size() > 0) {
                // The page argument is the page the request asked for, not the field. Page 1
                // replaces the whole list; for example, a refresh after three loaded pages
                // discards them.
                if (page == 1) {
                    mClassificationAdapter.setNewData(classificationBean.getResponse());
                } else {
                    mClassificationAdapter.addData(classificationBean.getResponse());
                }
                mClassificationAdapter.loadMoreComplete();
                // A first page too short to fill the screen switches the footer off, since
                // scrolling could never reach it.
                mClassificationAdapter.disableLoadMoreIfNotFullPage();
            } else {
                // A missing or empty list means there are no more pages. On page 1 the list is
                // also cleared and the empty layout shown.
                mClassificationAdapter.loadMoreEnd();
                if (page == 1) {
                    mClassificationAdapter.setNewData(null);
                    mClassificationAdapter.setEmptyView(R.layout.layout_empty_view, recyclerview);
                }
            }
        } else {
            if (page > 1) {
                this.page--;
                mClassificationAdapter.loadMoreFail();
            }
            ToastUtils.showToast("" + classificationBean.getErrorMessage());
        }
    }

    public void getAfterCourseTestDataFail(int page) {
        // Undoes the increment from onLoadMoreRequested. After a failed page 3 the field is 2, so
        // the next load-more asks for 3 again.
        this.page--;
        mClassificationAdapter.loadMoreFail();
        swiperefreshlayout.setEnabled(true);
        swiperefreshlayout.setRefreshing(false);
        // Only a failed first page replaces the list with the failure layout; a failed later page
        // keeps the rows already shown.
        if (page == 1) {
            mClassificationAdapter.setNewData(null);
            mClassificationAdapter.setEmptyView(R.layout.layout_failed_view, recyclerview);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        if (mPresenter != null) {
            mPresenter.getClassificationData(page, type, subjectId);
        }
        // Blocks load-more until the refresh response arrives, so no footer request runs while the
        // list resets to page 1.
        mClassificationAdapter.setEnableLoadMore(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request so the request carries the new page; after page 1 is
        // shown, this asks for page 2.
        page++;
        if (mPresenter != null) {
            mPresenter.getClassificationData(page, type, subjectId);
        }
        // Stops a swipe refresh from resetting the page while this request is pending.
        swiperefreshlayout.setEnabled(false);
    }
}
