/*
 * Shows a paged list of wrong-question items for one filter (type, subject, classroom, paper) read
 * from the Intent, with pull-to-refresh and load-more. initialize sets up the SwipeRefreshLayout
 * and adapter and asks the presenter for page 1. The presenter reports back through
 * getListDataSuccess or getListDataFail with the page index it fetched. The page field is shared
 * by the refresh and load-more paths, so each path switches the other off while it runs: refresh
 * disables load-more and load-more disables the swipe gesture, and the result handlers turn them
 * back on.
 */
package com.telletra.app.view.wrong_question;

import android.content.Intent;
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
import com.telletra.app.adapter.NewestWrongAdapter;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.base.BaseMVPActivity;
import com.telletra.app.bean.response.WrongNewestBean;
import com.telletra.app.contract.ClassificationDetailListContract;
import com.telletra.app.di.component.DaggerClassificationDetailListActivityComponent;
import com.telletra.app.di.module.ClassificationDetailListActivityModule;
import com.telletra.app.presenter.ClassificationDetailListPreseneter;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.ToastUtils;

/**
 * 错题本详细 list 页面
 */
public class ClassificationDetailListActivity extends BaseMVPActivity<ClassificationDetailListPreseneter>
        implements ClassificationDetailListContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Filled from the layout by ClassificationDetailListActivity_ViewBinding, which also wires
     * this arrow's click to onClick.
     */
    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Page of the latest request, starting at 1. Refresh resets it, load-more adds one, and a
     * failed page above 1 steps it back by one.
     */
    private int page = 1;
    private NewestWrongAdapter mNewestWrongAdapter;
    /**
     * mType defaults to 1 when the extra is absent; title is shown in the toolbar and also passed
     * to the adapter.
     */
    private int mType;
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classification_detaillist;
    }

    @Override
    protected void initInject() {
        DaggerClassificationDetailListActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .classificationDetailListActivityModule(new ClassificationDetailListActivityModule(this))
                .build()
                .inject(this);
    }

    /**
     * subjectId, classroomId and paperId default to 0 when the extras are absent; like mType, they
     * go unchanged into every getListData call.
     */
    private int subjectId;
    /**
     * 班次
     */
    private int classroomId;
    /**
     * 试卷编号
     */
    private int paperId;

    @Override
    protected void initialize() {
        Intent intent = getIntent();
        mType = intent.getIntExtra("mType", 1);
        title = intent.getStringExtra("title");
        subjectId = intent.getIntExtra("subjectId", 0);
        classroomId = intent.getIntExtra("classroomId", 0);
        paperId = intent.getIntExtra("paperId", 0);

        iv_toolbar_left.setVisibility(View.VISIBLE);
        // Concatenating with "" turns a missing title into the text "null" instead of passing null
        // to setText.
        tv_toolbar_center.setText("" + title);

        swiperefreshlayout.setColorSchemeResources(R.color.main_color);
        // Shows the spinner before the first request; getListDataSuccess or getListDataFail stops
        // it.
        swiperefreshlayout.setRefreshing(true);
        swiperefreshlayout.setOnRefreshListener(this);
        mNewestWrongAdapter = new NewestWrongAdapter(this, title);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(mNewestWrongAdapter);
        // BaseQuickAdapter calls onLoadMoreRequested when the list is scrolled to its end.
        mNewestWrongAdapter.setOnLoadMoreListener(this, recyclerview);

        if (mPresenter != null) {
            page = 1;
            // Requests page 1 with the Intent filters; the result arrives in getListDataSuccess or
            // getListDataFail.
            mPresenter.getListData(page, mType, subjectId, classroomId, paperId);
        }
    }

    /**
     * First ends a running refresh and re-enables load-more, and re-enables the swipe gesture if a
     * load-more was running. A code of "100000" counts as success: a non-empty list replaces the
     * data for page 1 or is appended for later pages. An empty or missing list ends load-more and,
     * on page 1, clears the list and shows the empty layout. Any other code shows the server
     * message and marks load-more failed.
     */
    @Override
    public void getListDataSuccess(WrongNewestBean bean, int pageIndex) {
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
            mNewestWrongAdapter.setEnableLoadMore(true);
        }
        if (mNewestWrongAdapter != null && mNewestWrongAdapter.isLoading()) {
            swiperefreshlayout.setEnabled(true);
        }
        if ("100000".equals(bean.getCode())) {
            if (bean.getResponse() != null && bean.getResponse().getErrortest() != null && bean.getResponse().getErrortest().size() > 0) {
                if (pageIndex == 1) {
                    mNewestWrongAdapter.setNewData(bean.getResponse().getErrortest());
                } else {
                    mNewestWrongAdapter.addData(bean.getResponse().getErrortest());
                }
                mNewestWrongAdapter.loadMoreComplete();
                // Stops load-more when the items do not fill the screen, so a short first page
                // does not trigger another request at once.
                mNewestWrongAdapter.disableLoadMoreIfNotFullPage();
            } else {
                // Ends paging, so no further onLoadMoreRequested calls follow for this list.
                mNewestWrongAdapter.loadMoreEnd();
                if (pageIndex == 1) {
                    mNewestWrongAdapter.setNewData(null);
                    mNewestWrongAdapter.setEmptyView(R.layout.layout_empty_view, recyclerview);
                }
            }
        } else {
            ToastUtils.showToast("" + bean.getErrorMessage());
            mNewestWrongAdapter.loadMoreFail();
            // Example: a failed page 3 sets page to 2, so the next load-more asks for page 3
            // again; page 1 needs no rollback.
            if (pageIndex > 1) {
                page = pageIndex - 1;
            }
        }
    }

    /**
     * Used when the request itself failed. It always re-enables and stops the swipe gesture. On
     * page 1, it replaces the list with the failed layout instead of the empty one.
     */
    @Override
    public void getListDataFail(int pageIndex) {
        mNewestWrongAdapter.loadMoreFail();
        if (pageIndex > 1) {
            page = pageIndex - 1;
        }
        swiperefreshlayout.setEnabled(true);
        swiperefreshlayout.setRefreshing(false);
        if (pageIndex == 1) {
            mNewestWrongAdapter.setNewData(null);
            mNewestWrongAdapter.setEmptyView(R.layout.layout_failed_view, recyclerview);
        }
    }

    /**
     * Runs on a swipe-down. Load-more is disabled so scrolling cannot request later pages while
     * page 1 reloads; getListDataSuccess enables it again.
     */
    @Override
    public void onRefresh() {
        page = 1;
        if (mPresenter != null) {
            mPresenter.getListData(page, mType, subjectId, classroomId, paperId);
        }
        mNewestWrongAdapter.setEnableLoadMore(false);
    }

    /**
     * page is incremented before the request, so the presenter receives the new index. Swiping is
     * disabled so a refresh cannot reset page mid-load.
     */
    @Override
    public void onLoadMoreRequested() {
        page += 1;
        if (mPresenter != null) {
            mPresenter.getListData(page, mType, subjectId, classroomId, paperId);
        }
        swiperefreshlayout.setEnabled(false);
    }

    @OnClick({R.id.iv_toolbar_left})
    public void onClick(View view) {
        // Returns early when AppUtil.isDoubleClick reports a repeated tap.
        if (AppUtil.isDoubleClick()) return;
        if (view.getId() == R.id.iv_toolbar_left) {
            onBackPressed();
        }
    }

    /**
     * The toolbar arrow also ends up here, so both ways out play the same slide-right transition
     * after the activity finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);//回退动画
    }

}
