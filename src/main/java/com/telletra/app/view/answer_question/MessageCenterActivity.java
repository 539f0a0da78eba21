/*
 * Shows a paged list of message-center entries with pull-to-refresh and scroll-to-load-more.
 * initialize() sets up the toolbar, swipe layout and MessageAdapter, then asks the injected
 * presenter for page 1. The presenter answers through getMessageCenterListSuccess or
 * getMessageCenterListFailed, passing the page it fetched. The page field holds the page last
 * requested: refresh resets it to 1, load-more increments it, and a failed later page decrements
 * it so that page is asked for again. Swipe refresh and load-more are kept from running at the
 * same time, and an EventBus event removes one message from the list without reloading.
 */
package com.telletra.app.view.answer_question;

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
import com.telletra.app.adapter.MessageAdapter;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.base.BaseMVPActivity;
import com.telletra.app.bean.response.MessageCenterBean;
import com.telletra.app.contract.MessageCenterContract;
import com.telletra.app.di.component.DaggerMessageCenterActivityComponent;
import com.telletra.app.di.module.MessageCenterActivityModule;
import com.telletra.app.presenter.MessageCenterPreseneter;
import com.telletra.app.util.Event;
import com.telletra.app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageCenterActivity extends BaseMVPActivity<MessageCenterPreseneter> implements MessageCenterContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.recyclerview)
    RecyclerView  recyclerview;

    private MessageAdapter mMessageAdapter;
    /**
     * Page number of the latest request, starting at 1; callbacks compare it against the curpage
     * the presenter passes back.
     */
    private int page=1;
    @Override
    protected int getLayoutId() {
        // Registering here, when the base class asks for the layout, pairs with the unregister in
        // onDestroy and lets RefreshMessageCenter events arrive on the main thread.
        EventBus.getDefault().register(this);
        return R.layout.activity_message_center;
    }

    @Override
    protected void initInject() {
        DaggerMessageCenterActivityComponent.builder().appComponent(BaseApplication.getAppComponent())
                .messageCenterActivityModule(new MessageCenterActivityModule(this)).build().inject(this);
    }

    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("消息中心");

        swiperefreshlayout.setColorSchemeResources(R.color.main_color);
        swiperefreshlayout.setRefreshing(true);
        swiperefreshlayout.setOnRefreshListener(this);
        mMessageAdapter=new MessageAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(mMessageAdapter);
        //使用的分页加载
        mMessageAdapter.setOnLoadMoreListener(this,recyclerview);
        // mPresenter is set by initInject(); when it is null, no first page is requested.
        if (mPresenter!=null){
            page=1;
            mPresenter.getMessageCenterList(page);
        }
    }

    @Override
    public void getMessageCenterListSuccess(MessageCenterBean centerListBean, int curpage) {
        // A refresh response turns the spinner off and re-enables load-more, which onRefresh
        // turned off.
        if (swiperefreshlayout!=null && swiperefreshlayout.isRefreshing()){
            swiperefreshlayout.setRefreshing(false);
            mMessageAdapter.setEnableLoadMore(true);//开启分页
        }
        // A load-more response re-enables swipe refresh, which onLoadMoreRequested turned off.
        if (mMessageAdapter!=null && mMessageAdapter.isLoading()){
            swiperefreshlayout.setEnabled(true);
        }
        // "100000" is the code treated as success. Any other code shows a toast and leaves the list
        // unchanged; a later page is given back and load-more marked failed.
        if ("100000".equals(centerListBean.getCode())){
            if (centerListBean.getResponse()!=null && centerListBean.getResponse().size()>0){
                if (curpage==1){
                    mMessageAdapter.setNewData(centerListBean.getResponse());//获取到的数据
                }else{
                    mMessageAdapter.addData(centerListBean.getResponse());//获取到的数据
                }
                mMessageAdapter.loadMoreComplete();
                // Load-more stays on only while the adapter holds at least 10 items in total: a
                // first page of 7 turns it off, a first page of 10 turns it on, and after page 2
                // adds 3 more the total of 13 keeps it on.
                if (mMessageAdapter.getData().size()>=10){
                    mMessageAdapter.setEnableLoadMore(true);
                }else{
                    mMessageAdapter.setEnableLoadMore(false);
                }
            }else{
                // A null or empty list ends paging; on page 1 it also clears the list and shows
                // the empty layout.
                mMessageAdapter.loadMoreEnd();
                if (curpage==1){
                    mMessageAdapter.setNewData(null);
                    mMessageAdapter.setEmptyView(R.layout.layout_empty_view,recyclerview);
                }
            }
        }else{
            ToastUtils.showToast(""+centerListBean.getErrorMessage());
            if (curpage > 1){
                --page;
                mMessageAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void getMessageCenterListFailed(int curpage) {
        // Stepping page back means the next load-more asks for the same page: if page 3 fails,
        // page becomes 2 and the next scroll requests 3 again.
        --page;
        mMessageAdapter.loadMoreFail();
        swiperefreshlayout.setEnabled(true);
        swiperefreshlayout.setRefreshing(false);
        if (curpage==1){
            mMessageAdapter.setNewData(null);
            mMessageAdapter.setEmptyView(R.layout.layout_failed_view,recyclerview);
        }
    }

    @Override
    public void onRefresh() {
        page=1;
        mPresenter.getMessageCenterList(page);
        // Load-more is off during a refresh so a scroll cannot ask for page 2 before page 1 has
        // replaced the list.
        mMessageAdapter.setEnableLoadMore(false);//关闭分页
    }

    @Override
    public void onLoadMoreRequested() {
        ++page;
        mPresenter.getMessageCenterList(page);
        // Swipe refresh is off while a page loads so a refresh cannot reset page in the middle of
        // that request.
        swiperefreshlayout.setEnabled(false);
    }

    @OnClick({R.id.iv_toolbar_left})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            default:
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMessageCenter(Event.RefreshMessageCenter event) {
        // Removes every entry with this messageId by copying the others into a new list, then
        // applies the 10-item rule again: 12 entries minus one leaves 11 and keeps load-more on,
        // while 10 minus one leaves 9 and turns it off.
        int messageId=event.getMessageId();
        if (mMessageAdapter!=null && mMessageAdapter.getData()!=null && mMessageAdapter.getData().size()>0){
           List<MessageCenterBean.ResponseBean> responseBeans=new ArrayList<>();
            for (int i = 0; i < mMessageAdapter.getData().size(); i++) {
                if(mMessageAdapter.getData().get(i).getMessageId()!=messageId){
                    responseBeans.add(mMessageAdapter.getData().get(i));
                }
            }
            if (responseBeans.size()>0){
                mMessageAdapter.setNewData(responseBeans);
                if (responseBeans.size()>=10){
                    mMessageAdapter.setEnableLoadMore(true);
                }else{
                    mMessageAdapter.setEnableLoadMore(false);
                }
            } else{
                // When the last entry is removed, the list is cleared and the empty layout shown,
                // as for an empty first page.
                mMessageAdapter.setNewData(null);
                mMessageAdapter.setEmptyView(R.layout.layout_empty_view,recyclerview);
            }
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
