/*
 * Shows the user's collected items as a paged list with pull-to-refresh and load-more, fetching
 * one page at a time from the injected presenter through getMyCollectionList. The page field holds
 * the last page requested. The presenter answers with getMyCollectionListSuccess or
 * getMyCollectionListFailed and passes the page back, which decides whether data replaces or
 * extends the list and when the counter steps back. Refresh and load-more each switch the other
 * off while running. EventBus delivers Event.CancelCollect to onCancelCollect, which removes the
 * matching item; the registration in getLayoutId is undone in onDestroy.
 */
package com.telletra.app.view.mine;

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
import com.telletra.app.adapter.CollectionAdapter;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.base.BaseMVPActivity;
import com.telletra.app.bean.response.MyCollectionBean;
import com.telletra.app.contract.MyCollectionContract;
import com.telletra.app.di.component.DaggerMyCollectionActivityComponent;
import com.telletra.app.di.module.MyCollectionActivityModule;
import com.telletra.app.presenter.MyCollectionPreseneter;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.Event;
import com.telletra.app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName MyCollectionActivity
 * @Desc 我的收藏
 */
public class MyCollectionActivity extends BaseMVPActivity<MyCollectionPreseneter> implements MyCollectionContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.iv_toolbar_left)    ImageView iv_toolbar_left;
    @BindView(R.id.tv_toolbar_center)  TextView tv_toolbar_center;
    @BindView(R.id.swiperefreshlayout) SwipeRefreshLayout swiperefreshlayout; // 刷新组件
    @BindView(R.id.recyclerview)       RecyclerView recyclerview; // RecyclerView可复用的列表

    /**
     * Starts at 1. onRefresh resets it, onLoadMoreRequested increments it, and a failed later page
     * decrements it so the next load-more asks for the same page again.
     */
    private int page = 1;
    private CollectionAdapter mCollectionAdapter;

    @Override
    protected int getLayoutId() {
        EventBus.getDefault().register(this);
        return R.layout.activity_my_collection;
    }


    @Override
    protected void initInject() {
        DaggerMyCollectionActivityComponent
                .builder()
                .appComponent(BaseApplication.getAppComponent())
                .myCollectionActivityModule(new MyCollectionActivityModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("我的收藏");

        //刷新
        swiperefreshlayout.setColorSchemeResources(R.color.main_color);
        // The spinner is shown up front for the first request; the success or failure callback
        // turns it off.
        swiperefreshlayout.setRefreshing(true);
        swiperefreshlayout.setOnRefreshListener(this);
        mCollectionAdapter= new CollectionAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(mCollectionAdapter);
        // Load-more is attached to this RecyclerView, so scrolling near the end of the list calls
        // onLoadMoreRequested.
        mCollectionAdapter.setOnLoadMoreListener(this, recyclerview);
        if (mPresenter != null) {
            page = 1;
            mPresenter.getMyCollectionList(page);
        }
    }

    @Override
    public void getMyCollectionListSuccess(MyCollectionBean bean, int page) {
        // A pull-to-refresh has just finished: stop the spinner and turn back on the load-more
        // that onRefresh switched off.
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
            mCollectionAdapter.setEnableLoadMore(true);
        }
        // A load-more is still marked in progress here because loadMoreComplete has not been
        // called yet, so swiping is re-enabled after onLoadMoreRequested disabled it.
        if (mCollectionAdapter != null && mCollectionAdapter.isLoading()) {
            swiperefreshlayout.setEnabled(true);
        }

        if ("100000".equals(bean.getCode())) {
            if (bean.getResponse() != null && bean.getResponse().size() > 0) {
                // The page argument, not the field, decides: page 1 replaces the list, so a
                // refresh drops the old items, and later pages append.
                if (page == 1) {
                    //setNewData不仅仅可以设置第一页数据、同样也可以替换数据；但需要注意判断是否有footview，如果有会被替换
                    mCollectionAdapter.setNewData(bean.getResponse());
                } else {
                    mCollectionAdapter.addData(bean.getResponse());
                }
                mCollectionAdapter.loadMoreComplete();

                /**
                 * 如果判断的条件是第当前页数的数量小于每页的数量，说明当前页是最后一页
                 * 设置为false表示不继续加载更多数据
                 * 如果可以完整加的一页的数据，当前页又是最后一页的话，就会多一次请求，并报错。
                 */
                mCollectionAdapter.disableLoadMoreIfNotFullPage();
            } else {
                // An empty page ends load-more. If it was page 1, the list is cleared and the
                // empty layout is shown, as for a user with no collections.
                mCollectionAdapter.loadMoreEnd();
                if (page == 1) {
                    mCollectionAdapter.setNewData(null);
                    mCollectionAdapter.setEmptyView(R.layout.layout_empty_view, recyclerview);
                }
            }
        } else {
            ToastUtils.showToast(""+bean.getErrorMessage());
            // Example: load-more had set page to 3. An error code shows the message, marks
            // load-more failed and sets page back to 2, so a retry requests page 3 again. An error
            // on page 1 only shows the toast.
            if (page > 1) {
                mCollectionAdapter.loadMoreFail();
                this.page = page - 1;
            }
        }
    }

    @Override
    public void getMyCollectionListFailed(int page) {
        // If page 1 fails, the list is cleared and the failure layout is shown. Later pages keep
        // their items, mark load-more as failed and step the page counter back.
        mCollectionAdapter.loadMoreFail();
        // Both swipe states are reset because either a refresh or a load-more may have been
        // running.
        swiperefreshlayout.setEnabled(true);
        swiperefreshlayout.setRefreshing(false);
        if (page == 1) {
            mCollectionAdapter.setNewData(null);
            mCollectionAdapter.setEmptyView(R.layout.layout_failed_view, recyclerview);
        } else {
            this.page = page - 1;
        }
    }

    @OnClick({R.id.iv_toolbar_left})
    public void onClick(View view) {
        if (AppUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * 下拉刷新回调
     */
    @Override
    public void onRefresh() {
        page = 1;
        if (mPresenter != null) {
            mPresenter.getMyCollectionList(page);
        }
        // Switched off after the request is sent; success turns load-more back on once the refresh
        // spinner stops.
        mCollectionAdapter.setEnableLoadMore(false);  //这里的作用是防止下拉刷新的时候还可以上拉加载
    }

    /**
     * 上拉加载更多回调
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        if (mPresenter != null) {
            mPresenter.getMyCollectionList(page);
        }
        // Swiping is turned back on by the success or failure callback.
        swiperefreshlayout.setEnabled(false);//这里的作用是防止上拉加载的时候还可以下拉刷新
    }

    /**
     * 取消收藏-实现方法(重点：使用eventbus->方法名首字母无所谓，且只能为方法体中的这一个参数)
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelCollect(Event.CancelCollect event) {
        int problemId = event.getProblemId();

        int currentPostition = -1;
        boolean isHasPosition = false;
        if (mCollectionAdapter.getData() != null && mCollectionAdapter.getData().size() > 0) {
            // Scans the whole list and keeps the index of the last item whose problemId matches.
            // With ids [7, 9] and an event for 9, index 1 is removed and one item remains.
            for (int i = 0; i < mCollectionAdapter.getData().size(); i++) {
                MyCollectionBean.ResponseBean mResponseBean = mCollectionAdapter.getData().get(i);
                if (mResponseBean.getProblemId() == problemId) {
                    currentPostition = i;
                    isHasPosition = true;
                }
            }
        }
        if (isHasPosition) {
            mCollectionAdapter.remove(currentPostition);
        }

        // Whether the data is null or was emptied by the removal, the empty layout is set so the
        // list does not appear blank.
        if (mCollectionAdapter.getData() == null) {
            mCollectionAdapter.setEmptyView(R.layout.layout_empty_view, recyclerview);
        } else if (mCollectionAdapter.getData().size() == 0) {
            mCollectionAdapter.setEmptyView(R.layout.layout_empty_view, recyclerview);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops further CancelCollect events from reaching
        // this destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
