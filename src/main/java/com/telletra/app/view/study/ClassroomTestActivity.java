/*
 * Shows a paged list of classroom tests with pull-to-refresh and load-more. Dagger injects the
 * presenter in initInject, initialize requests page 1, onRefresh restarts at page 1 and
 * onLoadMoreRequested asks for the next page. The presenter answers through
 * showClassroomTestDataSuccess or failClassroomTestData with the page number. Refresh and
 * load-more each disable the other while running, and the result callbacks switch them back on.
 */
package com.telletra.app.view.study;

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
import com.telletra.app.adapter.ClassroomTestAdapter;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.base.BaseMVPActivity;
import com.telletra.app.bean.response.ClassroomTestBean;
import com.telletra.app.contract.ClassroomTestContract;
import com.telletra.app.di.component.DaggerClassroomTestActivityComponent;
import com.telletra.app.di.module.ClassroomTestActivityModule;
import com.telletra.app.presenter.ClassroomTestPreseneter;
import com.telletra.app.util.SpUtils;
import com.telletra.app.util.ToastUtils;

public class ClassroomTestActivity extends BaseMVPActivity<ClassroomTestPreseneter> implements ClassroomTestContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private ClassroomTestAdapter classroomTestAdapter;
    /**
     * 1-based; raised before each load-more request, reset to 1 on refresh, and lowered again when
     * a later page fails.
     */
    private int page = 1;

    @Override
    protected void initInject() {
        DaggerClassroomTestActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .classroomTestActivityModule(new ClassroomTestActivityModule(this))
                .build()
                .inject(this);
    }
    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("随堂测试");

        swiperefreshlayout.setColorSchemeResources(R.color.main_color);
        // Starts in the refreshing state so the first request shows the spinner; the success
        // callback's isRefreshing check turns it off.
        swiperefreshlayout.setRefreshing(true);
        swiperefreshlayout.setOnRefreshListener(this);

        //列表
        classroomTestAdapter = new ClassroomTestAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(classroomTestAdapter);

        // The adapter calls onLoadMoreRequested when the list scrolls near its end.
        classroomTestAdapter.setOnLoadMoreListener(this, recyclerview);

        if (mPresenter != null) {
            page = 1;
            mPresenter.getClassroomTestData(SpUtils.getPhone() + "", page, SpUtils.getToken() + "", 2);
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_classroom_test;
    }

    @Override
    public void showClassroomTestDataSuccess(ClassroomTestBean classroomTestBean, int pageNum) {
        // Undoes onRefresh: ends the spinner and turns load-more back on.
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
            classroomTestAdapter.setEnableLoadMore(true);
        }

        // Undoes onLoadMoreRequested, which disabled pull-to-refresh while a page loaded.
        if (classroomTestAdapter != null && classroomTestAdapter.isLoading()) {
            swiperefreshlayout.setEnabled(true);
        }

        // Only "100000" counts as success; any other code shows the error message and, on a later
        // page, marks load-more as failed.
        if ("100000".equals(classroomTestBean.getCode())) {
            // A successful response with no items means nothing more is available.
            if (classroomTestBean.getResponse() != null && classroomTestBean.getResponse().getData() != null && classroomTestBean.getResponse().getData().size() > 0) {
                // Page 1 replaces the list, whether from refresh or the first load; later pages
                // append.
                if (pageNum == 1) {
                    classroomTestAdapter.setNewData(classroomTestBean.getResponse().getData());
                } else {
                    classroomTestAdapter.addData(classroomTestBean.getResponse().getData());
                }
                classroomTestAdapter.loadMoreComplete();
                // Turns load-more off when the rows do not fill the screen, since scrolling could
                // not reach the end to trigger it.
                classroomTestAdapter.disableLoadMoreIfNotFullPage();
            } else {
                // Marks the end of data, so no further onLoadMoreRequested calls follow.
                classroomTestAdapter.loadMoreEnd();
                if (pageNum == 1) {
                    classroomTestAdapter.setNewData(null);
                    classroomTestAdapter.setEmptyView(R.layout.layout_empty_view, recyclerview);
                }
            }
        } else {
            ToastUtils.showToast("" + classroomTestBean.getErrorMessage());
            if (pageNum > 1) {
                // Example: load-more raised page to 3 and page 3 came back with an error code;
                // page returns to 2, so the next load-more asks for 3 again.
                page = pageNum - 1;
                classroomTestAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void failClassroomTestData(int pageNum) {
        // Restores both gestures whichever one was active, since the failure may come from either
        // request.
        classroomTestAdapter.loadMoreFail();
        swiperefreshlayout.setEnabled(true);
        swiperefreshlayout.setRefreshing(false);
        if (pageNum > 1) {
            page = pageNum - 1;
        }

        // A failed first page clears the rows and shows the failure layout; a failed later page
        // keeps what is already shown.
        if (pageNum == 1) {
            classroomTestAdapter.setNewData(null);
            classroomTestAdapter.setEmptyView(R.layout.layout_failed_view,recyclerview);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;

        if (mPresenter != null) {
            mPresenter.getClassroomTestData(SpUtils.getPhone() + "", page, SpUtils.getToken() + "", 2);
        }

        // Stops load-more during refresh so it cannot advance page while page 1 reloads.
        classroomTestAdapter.setEnableLoadMore(false);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;

        if (mPresenter != null) {
            mPresenter.getClassroomTestData(SpUtils.getPhone() + "", page, SpUtils.getToken() + "", 2);
        }

        // Blocks pull-to-refresh until the page arrives, so a refresh cannot reset page
        // mid-request.
        swiperefreshlayout.setEnabled(false);
    }

    @OnClick({R.id.iv_toolbar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
