/*
 * Shows a paged list of honor roll entries for the paper id passed in the intent, with pull to
 * refresh at the top and load more at the bottom. initialize asks the presenter for page 1, and
 * the presenter answers through accessSuccess or accessFailed. onRefresh and onLoadMoreRequested
 * change page before asking again. All of these methods share the page field: it moves before a
 * request and goes back by one when a later page fails. While one kind of load is running, the
 * other is switched off.
 */
package com.telletra.app.view.assessment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telletra.app.R;
import com.telletra.app.adapter.HonorRollAdapter;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.base.BaseMVPActivity;
import com.telletra.app.bean.response.HonorRollBean;
import com.telletra.app.contract.HonorRollContract;
import com.telletra.app.di.component.DaggerHonorRollActivityComponent;
import com.telletra.app.di.module.HonorRollActivityModule;
import com.telletra.app.presenter.HonorRollPreseneter;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.ToastUtils;

public class HonorRollActivity extends BaseMVPActivity<HonorRollPreseneter> implements HonorRollContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Read from the "paperId" intent extra, which gives 0 when the extra is absent. It is sent
     * unchanged with every page request.
     */
    private int paperId;
    /**
     * One-based page number. Page 1 replaces the list, and any higher page appends to it.
     */
    private int page = 1;
    private HonorRollAdapter honorRollAdapter;//荣誉榜适配器

    /**
     * 注入
     */
    @Override
    protected void initInject() {
        // Builds the component from the application-wide component and a module that holds this
        // view, then fills mPresenter through inject.
        DaggerHonorRollActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .honorRollActivityModule(new HonorRollActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_honor_roll;
    }

    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("光荣榜");
        paperId = getIntent().getIntExtra("paperId", 0);
        swiperefreshlayout.setColorSchemeResources(R.color.main_color);
        // The spinner starts on, so the isRefreshing branch in accessSuccess turns it off and
        // enables load more when the first reply arrives.
        swiperefreshlayout.setRefreshing(true);
        swiperefreshlayout.setOnRefreshListener(this);
        honorRollAdapter = new HonorRollAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(honorRollAdapter);
        // Ties the load-more footer to this list. Scrolling to the end calls onLoadMoreRequested.
        honorRollAdapter.setOnLoadMoreListener(this, recyclerview);
        if (mPresenter != null) {
            mPresenter.getHonorRollDataMethod(page, paperId);//获取荣誉榜数据
        }
    }

    @OnClick({R.id.iv_toolbar_left})
    public void onClick(View v) {
        // Returns early on a tap that AppUtil counts as a repeat, so back is not handled twice.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
        }
    }

    /**
     * 获取荣誉榜数据成功
     */
    @Override
    public void accessSuccess(HonorRollBean honorRollBean) {
        // Runs after the first load or a pull to refresh. It stops the spinner and turns load more
        // back on, because onRefresh had turned it off.
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
            honorRollAdapter.setEnableLoadMore(true);
        }
        // Runs after a load-more reply. It turns pull to refresh back on, which
        // onLoadMoreRequested had turned off.
        if (honorRollAdapter != null && honorRollAdapter.isLoading()) {
            swiperefreshlayout.setEnabled(true);
        }
        // Only this exact code string counts as success. Any other code is treated as an error
        // reply.
        if ("100000".equals(honorRollBean.getCode())) {
            if (honorRollBean.getResponse() != null && honorRollBean.getResponse().getData() != null && honorRollBean.getResponse().getData().size() > 0) {
                if (page == 1) {
                    honorRollAdapter.setNewData(honorRollBean.getResponse().getData());
                } else {
                    honorRollAdapter.addData(honorRollBean.getResponse().getData());
                }
                honorRollAdapter.loadMoreComplete();
                // Uses the total item count, not the size of this page. A first page of 7 items
                // gives 7 < 10, so load more goes off. Ten items and then a page of 3 gives 13, so
                // it stays on until an empty page ends it.
                if (honorRollAdapter.getData().size() >= 10) {
                    honorRollAdapter.setEnableLoadMore(true);
                } else {
                    honorRollAdapter.setEnableLoadMore(false);
                }
            } else {
                // An empty or missing list ends the footer. On page 1 it also clears the old rows
                // and shows the empty layout.
                honorRollAdapter.loadMoreEnd();
                if (page == 1) {
                    honorRollAdapter.setNewData(null);
                    honorRollAdapter.setEmptyView(R.layout.layout_empty_view, recyclerview);
                }
            }
        } else {
            // Undoes the increment from onLoadMoreRequested so the next load more asks for the
            // same page again. Page 1 is never decremented, so page stays at 1 or more.
            if (page > 1) {
                page--;
                honorRollAdapter.loadMoreFail();
            }
            ToastUtils.showToast(honorRollBean.getErrorMessage() + "");
        }
    }

    /**
     * 获取荣誉榜数据失败
     */
    @Override
    public void accessFailed() {
        // Unlike the error-code path, a failed request always restores pull to refresh and stops
        // the spinner.
        honorRollAdapter.loadMoreFail();
        swiperefreshlayout.setEnabled(true);
        swiperefreshlayout.setRefreshing(false);
        // The first page shows the failure layout in place of the list. A later page instead rolls
        // page back so it can be retried.
        if (page == 1) {
            honorRollAdapter.setNewData(null);
            honorRollAdapter.setEmptyView(R.layout.layout_failed_view, recyclerview);
        } else {
            page--;
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // A refresh always starts over from page 1. Load more is switched off so the two requests
        // do not overlap.
        page = 1;
        if (mPresenter != null) {
            mPresenter.getHonorRollDataMethod(page, paperId);//获取荣誉榜数据
        }
        honorRollAdapter.setEnableLoadMore(false);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMoreRequested() {
        // page is advanced before the request, and both failure paths undo this step.
        page++;
        if (mPresenter != null) {
            mPresenter.getHonorRollDataMethod(page, paperId);//获取荣誉榜数据
        }
        swiperefreshlayout.setEnabled(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide-out animation after the activity finishes.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
