/*
 * Shows the second classification list, requested with type 2 and an adapter built with 2, as a
 * paged, pull-to-refresh RecyclerView for one subject. initData triggers one first fetch.
 * onRefresh and onLoadMoreRequested set the page field and ask the presenter again. The presenter
 * answers through getTestDataSuccess or getTestDataFail with the page it requested. Refresh and
 * load-more block each other: starting one disables the other, and the response re-enables it. A
 * failed later page steps the page field back, so the same page is requested next time.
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

public class TestPaper extends BasePaper<WrongClassificationPreseneter> implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private View paperView;

    private SwipeRefreshLayout swiperefreshlayout;
    private RecyclerView recyclerview;
    private ClassificationAdapter mClassificationAdapter;

    private int page = 1;
    /**
     * Sent with every request; it selects which classification list the presenter fetches.
     */
    private int type = 2;
    /**
     * Cleared on the first initData, so later calls do not fetch again or reset the page.
     */
    private boolean isFirst = true;

    public TestPaper(Activity activity, WrongClassificationPreseneter presenter, int subjectId) {
        super(activity, presenter, subjectId);
    }

    @Override
    public View initView() {
        paperView = View.inflate(mActivity, R.layout.layout_paper_test, null);
        swiperefreshlayout = (SwipeRefreshLayout) paperView.findViewById(R.id.swiperefreshlayout);
        recyclerview = (RecyclerView) paperView.findViewById(R.id.recyclerview);

        swiperefreshlayout.setColorSchemeResources(R.color.main_color);
        // The spinner is on before the first response, so that response hides it and turns
        // load-more on through the isRefreshing check.
        swiperefreshlayout.setRefreshing(true);
        swiperefreshlayout.setOnRefreshListener(this);

        mClassificationAdapter = new ClassificationAdapter(mActivity, 2, subjectId);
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

    public void getTestDataSuccess(ClassificationBean classificationBean, int page) {
        // Ends a refresh and re-allows load-more, which onRefresh had turned off.
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
            mClassificationAdapter.setEnableLoadMore(true);
        }
        // Re-allows the swipe that onLoadMoreRequested had turned off. It reads the adapter's
        // loading state before this response changes the footer.
        if (mClassificationAdapter != null && mClassificationAdapter.isLoading()) {
            swiperefreshlayout.setEnabled(true);
        }

        // On any other code a toast is shown. A failed load-more also steps the page back and
        // marks the footer as failed.
        if ("100000".equals(classificationBean.getCode())) {
            if (classificationBean.getResponse() != null && classificationBean.getResponse() != null && classificationBean.getResponse().size() > 0) {
                // Uses the requested page passed in, not the field. Page 1 replaces the rows; any
                // later page appends to them.
                if (page == 1) {
                    mClassificationAdapter.setNewData(classificationBean.getResponse());
                } else {
                    mClassificationAdapter.addData(classificationBean.getResponse());
                }
                mClassificationAdapter.loadMoreComplete();
                // If the first page does not fill the screen, the footer is removed so it cannot
                // stay visible with nothing to load.
                mClassificationAdapter.disableLoadMoreIfNotFullPage();
            } else {
                // No rows means the last page was reached. For page 1 the list is also emptied and
                // the empty layout set.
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

    public void getTestDataFail(int page) {
        // Rolls back the load-more increment; if page 2 fails, the field returns to 1 and the next
        // load-more asks for page 2 again.
        this.page--;
        mClassificationAdapter.loadMoreFail();
        swiperefreshlayout.setEnabled(true);
        swiperefreshlayout.setRefreshing(false);
        // A failed first page has no rows to keep, so the failure layout is shown instead.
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
        // Load-more stays off until the refresh result arrives.
        mClassificationAdapter.setEnableLoadMore(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the call; after two loaded pages this requests page 3.
        page++;
        if (mPresenter != null) {
            mPresenter.getClassificationData(page, type, subjectId);
        }
        // The swipe stays off so a refresh cannot reset the page mid-request.
        swiperefreshlayout.setEnabled(false);
    }
}
