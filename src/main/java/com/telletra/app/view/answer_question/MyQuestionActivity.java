/*
 * Shows the user's own questions as a paged list with pull-to-refresh and load-more. The presenter
 * is asked for a page and answers through getMyQuestionListSuccess or getMyQuestionListFailed,
 * which replace or extend the adapter's data. The page field is moved ahead before each request
 * and stepped back when a later page fails. Swipe refresh and load-more are switched off for each
 * other while one is in flight. EventBus events reload the list from page 1 or drop a deleted
 * question, so the activity stays registered from getLayoutId until onDestroy.
 */
package com.telletra.app.view.answer_question;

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
import com.telletra.app.adapter.AfterCourseAdapter;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.base.BaseMVPActivity;
import com.telletra.app.bean.response.AfterCourseQuestionBean;
import com.telletra.app.contract.MyQuestionContract;
import com.telletra.app.di.component.DaggerMyQuestionActivityComponent;
import com.telletra.app.di.module.MyQuestionActivityModule;
import com.telletra.app.presenter.MyQuestionPreseneter;
import com.telletra.app.util.Event;
import com.telletra.app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyQuestionActivity extends BaseMVPActivity<MyQuestionPreseneter> implements MyQuestionContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Page most recently requested; 1 means the list is replaced rather than appended to.
     */
    private int page = 1;
    /**
     * These four filter values are sent unchanged with every request; nothing in this class alters
     * them.
     */
    private int isOwns = 1;
    private int mState = 0;
    private int classroomId = 0;
    private int subjectId = 0;
    /**
     * Read from the intent (default 1) and passed both to the adapter and to each request.
     */
    private int mType;
    private boolean isFromAfterCourse;

    private AfterCourseAdapter mAfterCourseAdapter;

    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @Override
    protected int getLayoutId() {
        // Registering here pairs with the unregister in onDestroy; the two subscriber methods
        // below only receive events while registered.
        EventBus.getDefault().register(this);
        return R.layout.activity_my_question;
    }

    @Override
    protected void initInject() {
        DaggerMyQuestionActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .myQuestionActivityModule(new MyQuestionActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        // Extras are read before the adapter is built because the adapter takes mType and
        // isFromAfterCourse in its constructor.
        Intent intent = getIntent();
        mType = intent.getIntExtra("mType", 1);
        isFromAfterCourse = intent.getBooleanExtra("isFromAfterCourse",false);
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("我的提问");
        swiperefreshlayout.setColorSchemeResources(R.color.main_color);
        // The spinner is shown up front so the first success callback stops it and turns load-more
        // on.
        swiperefreshlayout.setRefreshing(true);
        swiperefreshlayout.setOnRefreshListener(this);
        mAfterCourseAdapter = new AfterCourseAdapter(MyQuestionActivity.this, mType,isFromAfterCourse);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(mAfterCourseAdapter);
        // Binds load-more to the recycler view, so reaching the end of the list calls
        // onLoadMoreRequested.
        mAfterCourseAdapter.setOnLoadMoreListener(this, recyclerview);

        if (mPresenter != null) {
            page = 1;
            mPresenter.getMyQuestionList(page, mState, mType,classroomId, subjectId, isOwns);
        }
    }

    @Override
    public void getMyQuestionListSuccess(AfterCourseQuestionBean mAfterCourseQuestionBean, int page) {
        // Ending a refresh turns load-more back on, which onRefresh had switched off.
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
            mAfterCourseAdapter.setEnableLoadMore(true);
        }
        // After a load-more, the swipe gesture disabled in onLoadMoreRequested is allowed again.
        if (mAfterCourseAdapter != null && mAfterCourseAdapter.isLoading()) {
            swiperefreshlayout.setEnabled(true);
        }
        if ("100000".equals(mAfterCourseQuestionBean.getCode())) {
            // A null response, a null list and an empty list all count as no more data.
            if (mAfterCourseQuestionBean.getResponse() != null && mAfterCourseQuestionBean.getResponse().getProblemlist() != null && mAfterCourseQuestionBean.getResponse().getProblemlist().size() > 0) {
                if (page == 1) {
                    mAfterCourseAdapter.setNewData(mAfterCourseQuestionBean.getResponse().getProblemlist());
                } else {
                    mAfterCourseAdapter.addData(mAfterCourseQuestionBean.getResponse().getProblemlist());
                }
                mAfterCourseAdapter.loadMoreComplete();
                // Stops asking for more pages when the loaded items don't fill the screen.
                mAfterCourseAdapter.disableLoadMoreIfNotFullPage();
            } else {
                // With no rows, page 1 clears the list and shows the empty layout, while a later
                // page only marks the end so the rows already shown stay.
                mAfterCourseAdapter.loadMoreEnd();
                if (page == 1) {
                    mAfterCourseAdapter.setNewData(null);
                    mAfterCourseAdapter.setEmptyView(R.layout.layout_empty_view, recyclerview);
                }
            }
        } else {
            // A non-success code shows a toast and leaves the list as it is. A later page's
            // number is given back and load-more marked failed, so the next load-more asks for it
            // again.
            if (page > 1) {
                this.page = page - 1;
                mAfterCourseAdapter.loadMoreFail();
            }
            ToastUtils.showToast("" + mAfterCourseQuestionBean.getErrorMessage());
        }
    }

    @Override
    public void getMyQuestionListFailed(int page) {
        // Undoes the increment from onLoadMoreRequested: if page 3 fails, page goes back to 2 and
        // the next load-more asks for 3 again.
        if (page > 1) {
            this.page = page - 1;
        }
        mAfterCourseAdapter.loadMoreFail();
        swiperefreshlayout.setEnabled(true);
        swiperefreshlayout.setRefreshing(false);
        // Only a failed first page swaps the list for the failure layout; a failed later page
        // keeps what is shown.
        if (page == 1) {
            mAfterCourseAdapter.setNewData(null);
            mAfterCourseAdapter.setEmptyView(R.layout.layout_failed_view, recyclerview);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        if (mPresenter != null) {
            mPresenter.getMyQuestionList(page, mState, mType, classroomId, subjectId, isOwns);
        }
        // Load-more stays off until the success callback sees the refresh ending, so a load-more
        // can't start during the refresh.
        mAfterCourseAdapter.setEnableLoadMore(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request; both result callbacks read the page passed back
        // and lower this field again on failure.
        page++;
        if (mPresenter != null) {
            mPresenter.getMyQuestionList(page, mState, mType, classroomId, subjectId, isOwns);
        }
        // Pull-to-refresh is blocked until the result arrives, so a refresh can't reset page in
        // the middle of a load.
        swiperefreshlayout.setEnabled(false);
    }

    @OnClick({R.id.iv_toolbar_left})
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
        }
    }

    /**
     * Posted by QuizActivity after an edited question is saved; reloads page 1 with the spinner so
     * the edit shows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAnswerDetail(Event.RefreshAnswerDetail mRefreshAnswerDetail){
        if (mPresenter != null) {
            swiperefreshlayout.setRefreshing(true);
            page = 1;
            mPresenter.getMyQuestionList(page, mState, mType, classroomId, subjectId, isOwns);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteQuestion(Event.DeleteQuestion mDeleteQuestion){
       deleteQuestion(mDeleteQuestion.getProblemId());
    }

    /**
     * Removes the row whose problemId matches. If several match, the last one found is removed,
     * and no match leaves the list as it is. An emptied or null list gets the empty layout.
     */
    public void deleteQuestion(int problemId){
        int position =-1;
        if (mAfterCourseAdapter.getData() != null && mAfterCourseAdapter.getData().size() >0){
            for (int i =0; i<mAfterCourseAdapter.getData().size(); i++){
                AfterCourseQuestionBean.ResponseBean.ProblemListBean m= mAfterCourseAdapter.getData().get(i);
                if (m.getProblemId() == problemId){
                    position =i;
                }
            }
        }
        if (position != -1){
            mAfterCourseAdapter.remove(position);
        }
        if (mAfterCourseAdapter.getData() == null){
            mAfterCourseAdapter.setEmptyView(R.layout.layout_empty_view, recyclerview);
        } else if (mAfterCourseAdapter.getData().size() == 0){
            mAfterCourseAdapter.setEmptyView(R.layout.layout_empty_view, recyclerview);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the slide transition after the back navigation.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
    
    @Override
    protected void onDestroy() {
        // Unregistering before the superclass teardown stops events from reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
