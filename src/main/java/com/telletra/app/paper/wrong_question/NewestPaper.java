/*
 * Shows the newest wrong-question list for one subject as a paged, pull-to-refresh RecyclerView.
 * It requests through the presenter's getNewestListData with type 3. initData starts the first
 * fetch once. A swipe reloads from page 1, and the adapter's footer asks for the next page.
 * Results return through getNewestListDataSuccess or getNewestListDataFail together with the
 * requested page. The rows come from the errortest list nested inside the response. Refresh and
 * load-more disable each other until their response arrives. A failed later page steps the page
 * field back, so the next load-more repeats it.
 */
package com.telletra.app.paper.wrong_question;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telletra.app.R;
import com.telletra.app.adapter.NewestWrongAdapter;
import com.telletra.app.base.BasePaper;
import com.telletra.app.bean.response.WrongNewestBean;
import com.telletra.app.presenter.WrongClassificationPreseneter;
import com.telletra.app.util.ToastUtils;

public class NewestPaper extends BasePaper<WrongClassificationPreseneter> implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private View paperView;

    private SwipeRefreshLayout swiperefreshlayout;
    private RecyclerView recyclerview;
    private NewestWrongAdapter mNewestWrongAdapter;

    private int page = 1;
    /**
     * Passed with every request to select this list on the presenter side.
     */
    private int type = 3;
    /**
     * Lets initData fetch only on its first call.
     */
    private boolean isFirst = true;

    public NewestPaper(Activity activity, WrongClassificationPreseneter presenter, int subjectId) {
        super(activity, presenter, subjectId);
    }

    @Override
    public View initView() {
        paperView = View.inflate(mActivity, R.layout.layout_paper_newest, null);
        swiperefreshlayout = (SwipeRefreshLayout) paperView.findViewById(R.id.swiperefreshlayout);
        recyclerview = (RecyclerView) paperView.findViewById(R.id.recyclerview);

        swiperefreshlayout.setColorSchemeResources(R.color.main_color);
        // The spinner is on before the first result, so that result hides it and enables
        // load-more.
        swiperefreshlayout.setRefreshing(true);
        swiperefreshlayout.setOnRefreshListener(this);

        // The adapter is given a fixed title string in addition to the activity.
        mNewestWrongAdapter = new NewestWrongAdapter(mActivity, "最新错题");
        recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview.setAdapter(mNewestWrongAdapter);
        mNewestWrongAdapter.setOnLoadMoreListener(this, recyclerview);
        return paperView;
    }

    @Override
    public void initData() {
        super.initData();
        if (mPresenter != null && isFirst) {
            isFirst = false;
            page = 1;
            mPresenter.getNewestListData(page, type, subjectId);
        }
    }

    public void getNewestListDataSuccess(WrongNewestBean wrongNewestBean, int page) {
        // A result that ends a refresh re-enables the load-more that onRefresh turned off.
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
            mNewestWrongAdapter.setEnableLoadMore(true);
        }
        // Re-enables the swipe turned off by onLoadMoreRequested, reading the adapter state before
        // this result updates the footer.
        if (mNewestWrongAdapter != null && mNewestWrongAdapter.isLoading()) {
            swiperefreshlayout.setEnabled(true);
        }

        if ("100000".equals(wrongNewestBean.getCode())) {
            // Both the response and its errortest list must be non-null and non-empty before any
            // rows are used.
            if (wrongNewestBean.getResponse() != null && wrongNewestBean.getResponse().getErrortest() != null && wrongNewestBean.getResponse().getErrortest().size() > 0) {
                // The page argument is the requested page; 1 replaces the rows and higher pages
                // append.
                if (page == 1) {
                    mNewestWrongAdapter.setNewData(wrongNewestBean.getResponse().getErrortest());
                } else {
                    mNewestWrongAdapter.addData(wrongNewestBean.getResponse().getErrortest());
                }
                mNewestWrongAdapter.loadMoreComplete();
                // A first page that does not fill the screen removes the footer.
                mNewestWrongAdapter.disableLoadMoreIfNotFullPage();
            } else {
                // No rows means no further pages. On page 1 the list is also cleared and the empty
                // layout shown.
                mNewestWrongAdapter.loadMoreEnd();
                if (page == 1) {
                    mNewestWrongAdapter.setNewData(null);
                    mNewestWrongAdapter.setEmptyView(R.layout.layout_empty_view, recyclerview);
                }
            }
        } else {
            // Non-success codes show a toast and leave the list as it is. A failed load-more is
            // reported to the adapter and its page is repeated on the next attempt.
            ToastUtils.showToast("" + wrongNewestBean.getErrorMessage());
            if (page > 1) {
                this.page--;
                mNewestWrongAdapter.loadMoreFail();
            }
        }
    }

    public void getNewestListDataFail(int page) {
        // Reverses the load-more increment: a failed page 4 leaves the field at 3, so page 4 is
        // requested again next time.
        this.page--;
        mNewestWrongAdapter.loadMoreFail();
        swiperefreshlayout.setEnabled(true);
        swiperefreshlayout.setRefreshing(false);
        // Only a failed first page swaps in the failure layout; later failures keep the rows
        // already shown.
        if (page == 1) {
            mNewestWrongAdapter.setNewData(null);
            mNewestWrongAdapter.setEmptyView(R.layout.layout_failed_view, recyclerview);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        if (mPresenter != null) {
            mPresenter.getNewestListData(page, type, subjectId);
        }
        // Load-more stays off until the refresh result re-enables it.
        mNewestWrongAdapter.setEnableLoadMore(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the call so the request carries the next page; after page 1 this asks for
        // 2.
        page++;
        if (mPresenter != null) {
            mPresenter.getNewestListData(page, type, subjectId);
        }
        // The swipe stays off so a refresh cannot reset the page during this request.
        swiperefreshlayout.setEnabled(false);
    }
}
