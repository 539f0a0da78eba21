/*
 * Shows a pull-to-refresh, paged list of questions requested through the presenter given to the
 * constructor, passing the fixed argument 2 and subjectId on each request. initData asks for page
 * 1 once, onRefresh restarts at page 1, and onLoadMoreRequested asks for the next page.
 * showEveryDayQuestionSecondListData and failEveryDayQuestionSecondListData take each reply: they
 * stop the spinner or footer, re-enable whichever gesture was blocked, and fill, extend or empty
 * the list. The page field is shared by all of these. It is advanced before a request and wound
 * back when a later page fails. refreshTiMuState marks answered questions among the loaded rows.
 */
package com.telletra.app.paper.everyday_question;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telletra.app.R;
import com.telletra.app.adapter.EveryDayQuestionAdapter;
import com.telletra.app.base.BaseEveryDayPaper;
import com.telletra.app.bean.response.EveryDayQuestionListBean;
import com.telletra.app.bean.response.QuestionBean;
import com.telletra.app.presenter.EveryDayQuestionListPreseneter;
import com.telletra.app.util.SpUtils;
import com.telletra.app.util.ToastUtils;

import java.util.List;

public class EveryDaySecondListPaper extends BaseEveryDayPaper
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private SwipeRefreshLayout swiperefreshlayout;
    private View view_line_top;
    private RecyclerView recyclerview;
    private EveryDayQuestionAdapter everyDayQuestionAdapter;
    /**
     * Last requested page number. A retry after a failure asks for the same number again because
     * the failed page is undone.
     */
    private int page = 1;
    /**
     * Limits initData to fetching on its first call; after that the list is reloaded only by
     * pull-to-refresh.
     */
    private boolean isFirst = true;
    private int subjectId = 4;//默认是4

    public EveryDaySecondListPaper(Activity context, EveryDayQuestionListPreseneter preseneter) {
        super(context, preseneter);
    }

    @Override
    public View initView() {
        View view = View.inflate(mActivity, R.layout.layout_everyday_paper, null);
        swiperefreshlayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefreshlayout);
        view_line_top = (View) view.findViewById(R.id.view_line_top);
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        // Puts the initial focus on the top divider rather than on the list.
        view_line_top.setFocusable(true);
        view_line_top.setFocusableInTouchMode(true);
        view_line_top.requestFocus();
        swiperefreshlayout.setColorSchemeResources(R.color.main_color);
        // The spinner shows from the start and the first reply clears it; because it is still
        // refreshing at that moment, load-more is switched on then as well.
        swiperefreshlayout.setRefreshing(true);
        swiperefreshlayout.setOnRefreshListener(this);
        everyDayQuestionAdapter = new EveryDayQuestionAdapter(mActivity);
        recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview.setAdapter(everyDayQuestionAdapter);
        everyDayQuestionAdapter.setOnLoadMoreListener(this, recyclerview);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // If mPresenter is null, nothing is requested and the spinner set in initView keeps
        // running.
        if (mPresenter != null && isFirst) {
            isFirst = false;
            page = 1;
            mPresenter.getEveryDayQuestionList(SpUtils.getPhone() + "", page, SpUtils.getToken(), 2, subjectId);
        }
    }

    public void showEveryDayQuestionSecondListData(EveryDayQuestionListBean bean, int pageNo) {
        // Ending a refresh switches load-more back on, because onRefresh turned it off while page
        // 1 loaded.
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
            everyDayQuestionAdapter.setEnableLoadMore(true);
        }
        if (everyDayQuestionAdapter != null) {
            // For a load-more reply isLoading is still true here, since loadMoreComplete comes
            // later; this restores the swipe gesture that onLoadMoreRequested disabled.
            if (everyDayQuestionAdapter.isLoading()) {
                swiperefreshlayout.setEnabled(true);
            }
        }

        // Only code 100000 counts as success; any other code shows the reply's error message.
        if ("100000".equals(bean.getCode())) {
            if (bean.getResponse() != null && bean.getResponse().getData() != null && bean.getResponse().getData().size() > 0) {
                if (pageNo == 1) {
                    everyDayQuestionAdapter.setNewData(bean.getResponse().getData());
                } else {
                    everyDayQuestionAdapter.addData(bean.getResponse().getData());
                }
                everyDayQuestionAdapter.loadMoreComplete();
                // Stops the footer when the first page doesn't fill the screen, so a short list
                // can't trigger load-more.
                everyDayQuestionAdapter.disableLoadMoreIfNotFullPage();
            } else {
                // An empty or missing page ends paging without winding page back. On page 1 it
                // also clears the rows and shows the empty layout.
                everyDayQuestionAdapter.loadMoreEnd();
                if (pageNo == 1) {
                    everyDayQuestionAdapter.setNewData(null);
                    everyDayQuestionAdapter.setEmptyView(R.layout.layout_empty_view, recyclerview);
                }
            }
        } else {
            // Example: page 3 is rejected, page drops back to 2 and the footer offers a retry,
            // which advances to 3 again. A rejected page 1 only shows the toast and keeps the
            // current rows.
            if (pageNo > 1) {
                page = page - 1;
                everyDayQuestionAdapter.loadMoreFail();
            }
            ToastUtils.showToast(bean.getErrorMessage() + "");
        }
    }

    public void failEveryDayQuestionSecondListData(int pageNo) {
        // The decrement happens for any pageNo. On page 1 the rows give way to the failed layout;
        // for later pages the loaded rows stay and the footer shows the failure.
        page = page - 1;
        everyDayQuestionAdapter.loadMoreFail();
        swiperefreshlayout.setEnabled(true);
        swiperefreshlayout.setRefreshing(false);
        if (pageNo == 1) {
            everyDayQuestionAdapter.setNewData(null);
            everyDayQuestionAdapter.setEmptyView(R.layout.layout_failed_view, recyclerview);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        if (mPresenter != null) {
            mPresenter.getEveryDayQuestionList(SpUtils.getPhone() + "", page, SpUtils.getToken(), 2, subjectId);
        }
        // Switching load-more off keeps a next-page request from running alongside the new page 1;
        // the reply switches it back on.
        everyDayQuestionAdapter.setEnableLoadMore(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request, so while the request is in flight page already holds the
        // number asked for.
        page = page + 1;
        if (mPresenter != null) {
            mPresenter.getEveryDayQuestionList(SpUtils.getPhone() + "", page, SpUtils.getToken(), 2, subjectId);
        }
        // Swipe refresh is blocked during load-more so page can't be reset mid-request; the
        // reply's isLoading check restores it.
        swiperefreshlayout.setEnabled(false);
    }

    public void refreshTiMuState(String testQuestionsId, String result) {
        if (everyDayQuestionAdapter != null) {
            List<QuestionBean> data = everyDayQuestionAdapter.getData();
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    // Both sides get an empty-string prefix, so ids compare as text whatever their
                    // type and null becomes the text null; every matching row is updated, not only
                    // the first.
                    if (("" + data.get(i).getTestQuestionsId()).equals("" + testQuestionsId)) {
                        data.get(i).setState(1);
                        data.get(i).setResult(result);
                    }
                }
                // Setting the same list again redraws the rows, and the full-page check is applied
                // again after it.
                everyDayQuestionAdapter.setNewData(data);
                everyDayQuestionAdapter.disableLoadMoreIfNotFullPage();
            }
        }
    }

}
