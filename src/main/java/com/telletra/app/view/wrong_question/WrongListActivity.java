/*
 * Shows a list loaded by an injected presenter in a pull-to-refresh RecyclerView. initialize sets
 * up the toolbar, adapter and refresh listener, then asks the presenter for data. The presenter
 * answers through getWrongListDataSuccess or getWrongListDataFail. Both stop the refresh spinner,
 * then either fill the adapter or swap in an empty or failure view. Each pull-to-refresh repeats
 * the same request, and each successful result replaces the whole list rather than appending to
 * it.
 */
package com.telletra.app.view.wrong_question;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telletra.app.R;
import com.telletra.app.adapter.WrongListAdapter;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.base.BaseMVPActivity;
import com.telletra.app.bean.response.WrongListBean;
import com.telletra.app.contract.WrongListContract;
import com.telletra.app.di.component.DaggerWrongListActivityComponent;
import com.telletra.app.di.module.WrongListActivityModule;
import com.telletra.app.presenter.WrongListPreseneter;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.ToastUtils;

public class WrongListActivity extends BaseMVPActivity<WrongListPreseneter> implements WrongListContract.View, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;

    private WrongListAdapter wrongListAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_wrong_list;
    }

    @Override
    protected void initInject() {
        DaggerWrongListActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .wrongListActivityModule(new WrongListActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("错题本");

        swiperefreshlayout.setColorSchemeResources(R.color.main_color);
        // The spinner is switched on before the first request so the initial load shows progress;
        // the success and failure callbacks switch it off.
        swiperefreshlayout.setRefreshing(true);
        swiperefreshlayout.setOnRefreshListener(this);

        wrongListAdapter = new WrongListAdapter(this);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(wrongListAdapter);

        // The first fetch happens here; later fetches come from onRefresh, and both are skipped if
        // no presenter was injected.
        if (mPresenter != null){
            mPresenter.getWrongListData();
        }
    }

    @Override
    public void getWrongListDataSuccess(WrongListBean wrongListBean) {
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()){
            swiperefreshlayout.setRefreshing(false);
        }
        if (wrongListAdapter != null && wrongListAdapter.isLoading()) {
            swiperefreshlayout.setEnabled(true);
        }
        // Only a response whose code equals this fixed string counts as success; any other code
        // shows the error message as a toast and leaves the current items in place.
        if ("100000".equals(wrongListBean.getCode())){
            // A null or empty list ends paging, clears the data and shows the empty layout; a
            // non-empty list replaces all current items.
            if(wrongListBean.getResponse() != null && wrongListBean.getResponse().size() > 0){
                wrongListAdapter.setNewData(wrongListBean.getResponse());
                wrongListAdapter.loadMoreComplete();
            }else {
                wrongListAdapter.loadMoreEnd();
                wrongListAdapter.setNewData(null);
                wrongListAdapter.setEmptyView(R.layout.layout_empty_view,recyclerview);
            }
        }else {
            ToastUtils.showToast(""+wrongListBean.getErrorMessage());
        }
    }

    /**
     * On a failed request the list is cleared and replaced by the failure layout, and
     * pull-to-refresh is re-enabled so the user can retry.
     */
    @Override
    public void getWrongListDataFail() {
        wrongListAdapter.loadMoreFail();
        swiperefreshlayout.setEnabled(true);
        swiperefreshlayout.setRefreshing(false);
        wrongListAdapter.setNewData(null);
        wrongListAdapter.setEmptyView(R.layout.layout_failed_view, recyclerview);
    }

    @Override
    public void onRefresh() {
        if (mPresenter != null){
            mPresenter.getWrongListData();
        }
    }
    @OnClick({R.id.iv_toolbar_left})
    public void onClick(View v){
        // Taps that AppUtil reports as a double click are ignored.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        switch (v.getId()){
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the right-slide transition after the activity finishes, so leaving by the back
        // key or the toolbar arrow animates the same way.
        overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
    }
}
