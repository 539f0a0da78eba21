/*
 * Shows a paged, pull-to-refresh list of preview courses and reacts to the presenter's results.
 * initialize wires up the swipe layout and the adapter, then asks for page 1. onRefresh resets to
 * page 1 and onLoadMoreRequested advances the page, and both call the same presenter request. The
 * presenter answers through showPrepareCourseCenterDataSuccess or failPrepareCourseCenterData,
 * which replace or append rows, step the page counter back when a later page fails, and turn back
 * on whichever gesture was switched off. Refresh and load-more are kept apart: refresh disables
 * load-more, and load-more disables the swipe gesture until a result arrives.
 */
package com.telletra.app.view.study;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.telletra.app.R;
import com.telletra.app.adapter.PrepareCourseAdapter;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.base.BaseMVPActivity;
import com.telletra.app.bean.response.PrepareCourseCenterBean;
import com.telletra.app.contract.PrepareCourseCenterContract;
import com.telletra.app.di.component.DaggerPrepareCourseCenterActivityComponent;
import com.telletra.app.di.module.PrepareCourseCenterActivityModule;
import com.telletra.app.presenter.PrepareCourseCenterPreseneter;
import com.telletra.app.util.SpUtils;
import com.telletra.app.util.ToastUtils;

public class PrepareCourseCenterActivity extends BaseMVPActivity<PrepareCourseCenterPreseneter> implements PrepareCourseCenterContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Page last requested. It starts at 1, is reset to 1 by refresh and raised by load-more. When
     * a later page fails it is stepped back, so the next load-more asks for the same page again.
     */
    private int page = 1;
    private PrepareCourseAdapter prepareCourseAdapter;
    @BindView(R.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;

    /**
     * Cached message dialog. It is cleared when its confirm button is tapped, so the next call
     * builds a fresh one.
     */
    private NiceDialog mBeforeCourseDialog;
    private RxPermissions rxPermissions;

    @Override
    protected void initInject() {
        DaggerPrepareCourseCenterActivityComponent
                .builder()
                .appComponent(BaseApplication.getAppComponent())
                .prepareCourseCenterActivityModule(new PrepareCourseCenterActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prepare_course_center;
    }

    @Override
    protected void initialize() {
        rxPermissions = new RxPermissions(this);
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("预习中心");
        swiperefreshlayout.setColorSchemeResources(R.color.main_color);
        // Starts in the refreshing state so that the first successful result clears it and turns
        // load-more on in the success handler.
        swiperefreshlayout.setRefreshing(true);
        swiperefreshlayout.setOnRefreshListener(this);

        prepareCourseAdapter = new PrepareCourseAdapter(this, rxPermissions);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(prepareCourseAdapter);
        // Scrolling this RecyclerView to its end triggers load-more, which lands in
        // onLoadMoreRequested.
        prepareCourseAdapter.setOnLoadMoreListener(this, recyclerview);

        // The first page is requested only when a presenter was injected.
        if (mPresenter != null) {
            page = 1;
            mPresenter.getPrepareCourseCenterData(SpUtils.getPhone() + "", page, SpUtils.getToken() + "", 1);
        }
        prepareCourseAdapter.setOnItemClickListener(new PrepareCourseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String url) {
                // An empty URL or the literal text null gets the no-file message, and any other
                // URL gets the format message; both paths only show the dialog.
                if (TextUtils.isEmpty(url) || "null".equals(url)) {
                    initBeforeCourseDialog("暂无预习文件");
                } else {
                    initBeforeCourseDialog("预习文件格式错误");
                }
            }
        });
    }

    @Override
    public void showPrepareCourseCenterDataSuccess(PrepareCourseCenterBean prepareCourseCenterBean, int page) {
        // Ending a refresh hands load-more back, since onRefresh switched it off.
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
            prepareCourseAdapter.setEnableLoadMore(true);
        }
        // A result for a load-more turns the swipe gesture back on, since onLoadMoreRequested
        // disabled it.
        if (prepareCourseAdapter != null && prepareCourseAdapter.isLoading())
            swiperefreshlayout.setEnabled(true);

        // Only code "100000" counts as success. Any other code shows the error message and leaves
        // the list untouched; a later page steps the page counter back and marks load-more failed.
        if ("100000".equals(prepareCourseCenterBean.getCode())) {
            if (prepareCourseCenterBean.getResponse() != null && prepareCourseCenterBean.getResponse().getData() != null && prepareCourseCenterBean.getResponse().getData().size() > 0) {
                // Page 1 replaces the rows; later pages append to them.
                if (page == 1) {
                    prepareCourseAdapter.setNewData(prepareCourseCenterBean.getResponse().getData());
                } else {
                    prepareCourseAdapter.addData(prepareCourseCenterBean.getResponse().getData());
                }
                prepareCourseAdapter.loadMoreComplete();
                // Turns load-more off when the rows do not fill the screen, so a short first page
                // does not trigger a needless second request.
                prepareCourseAdapter.disableLoadMoreIfNotFullPage();
            } else {
                // An empty or missing list ends load-more. On page 1 the list is also cleared and
                // the empty layout is shown.
                prepareCourseAdapter.loadMoreEnd();
                if (page == 1) {
                    prepareCourseAdapter.setNewData(null);
                    // 空布局
                    prepareCourseAdapter.setEmptyView(R.layout.layout_empty_view, recyclerview);
                }
            }
        } else {
            ToastUtils.showToast(prepareCourseCenterBean.getErrorMessage() + "");
            if (page > 1) {
                this.page = page - 1;
                prepareCourseAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void failPrepareCourseCenterData(int page) {
        prepareCourseAdapter.loadMoreFail();
        if (page > 1) this.page = page - 1;
        swiperefreshlayout.setEnabled(true);
        swiperefreshlayout.setRefreshing(false);
        if (page == 1) {
            prepareCourseAdapter.setNewData(null);
            prepareCourseAdapter.setEmptyView(R.layout.layout_failed_view, recyclerview);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        if (mPresenter != null) {
            mPresenter.getPrepareCourseCenterData(SpUtils.getPhone() + "", page, SpUtils.getToken() + "", 1);
        }
        // Load-more stays off until the refresh result arrives, so a scroll cannot request page 2
        // while page 1 is being fetched.
        prepareCourseAdapter.setEnableLoadMore(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request so the result handler receives the new page; both failure
        // paths undo this.
        page++;
        if (mPresenter != null) {
            mPresenter.getPrepareCourseCenterData(SpUtils.getPhone() + "", page, SpUtils.getToken() + "", 1);
        }
        // Pull-to-refresh is blocked while a page is loading; both result handlers turn it back
        // on.
        swiperefreshlayout.setEnabled(false);
    }

    @OnClick({
            R.id.iv_toolbar_left,
    })
    public void onClick(View view) {
        if (view.getId() == R.id.iv_toolbar_left) {
            onBackPressed();
        }
    }

    /**
     * 创建确认弹框
     */
    private void initBeforeCourseDialog(String content) {
        // When no dialog is cached, this builds one whose view shows the content text and whose
        // confirm button dismisses and forgets it. Otherwise it shows the cached dialog again.
        if (mBeforeCourseDialog == null) {
            mBeforeCourseDialog = NiceDialog.init();
            mBeforeCourseDialog
                    .setLayoutId(R.layout.confirm_to_login)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                            //按钮的点击事件
                            holder.setText(R.id.tv_tip_content, "" + content);
                            holder.setOnClickListener(R.id.rl_confirm, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mBeforeCourseDialog.dismiss();
                                    // Dropping the reference makes the next call build a new
                                    // dialog with the new text.
                                    mBeforeCourseDialog = null;
                                }
                            });
                        }
                    })
                    .setDimAmount(0.3f)
                    .setOutCancel(false)
                    .show(getSupportFragmentManager()); // 有黑色半透明背景
        } else {
            mBeforeCourseDialog.show(getSupportFragmentManager());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs right after finishing, so the screen leaves with the slide-right animation; the
        // toolbar back arrow also goes through here.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
