/*
 * Displays after-course questions in pages inside a pull-to-refresh RecyclerView, loading them
 * through the presenter handed to the constructor. initData, onRefresh and refreshData load page
 * 1, and onLoadMoreRequested loads the next page. Replies reach accessNoSolutionSuccess or
 * accessNoSolutionFailed, and pageCount decides whether rows are replaced or added. The page
 * counter, the spinner and the adapter's load-more flag are shared state: a refresh holds
 * load-more off and a load-more holds the swipe off until a reply releases them.
 */
package com.telletra.app.paper.after_course_question;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telletra.app.R;
import com.telletra.app.adapter.AfterCourseAdapter;
import com.telletra.app.base.BasePaper;
import com.telletra.app.bean.response.AfterCourseQuestionBean;
import com.telletra.app.presenter.AfterCourseQuestionPreseneter;
import com.telletra.app.util.ToastUtils;

public class NoSolutionPaper extends BasePaper<AfterCourseQuestionPreseneter> implements SwipeRefreshLayout.OnRefreshListener ,BaseQuickAdapter.RequestLoadMoreListener{

    private View paperView;
    private SwipeRefreshLayout swiperefreshlayout;
    private RecyclerView recyclerview;

    /**
     * Page last asked for. It increases with each load-more and is stepped back when a later page
     * fails.
     */
    private int page = 1;
    private AfterCourseAdapter mAfterCourseAdapter;

    /**
     * Given as the last argument of every list request. It is never changed from 0 in this class.
     */
    private int isOwns = 0;

    public NoSolutionPaper(Activity activity,AfterCourseQuestionPreseneter afterCourseQuestionPreseneter,int state,int type,int class_id,int subject_id,boolean isFromAfterCourse) {
        super(activity,afterCourseQuestionPreseneter,state,type,class_id,subject_id,isFromAfterCourse);
    }

    @Override
    public View initView() {
        paperView = View.inflate(mActivity, R.layout.layout_paper_after_course, null);
        swiperefreshlayout = paperView.findViewById(R.id.swiperefreshlayout);
        recyclerview = paperView.findViewById(R.id.recyclerview);


        //刷新控件设置
        swiperefreshlayout.setColorSchemeResources(R.color.main_color);
        // Showing the spinner up front routes the first successful reply through the isRefreshing
        // branch, which enables load-more.
        swiperefreshlayout.setRefreshing(true);
        swiperefreshlayout.setOnRefreshListener(this);

        //初始化布局
        mAfterCourseAdapter = new AfterCourseAdapter(mActivity,mType,isFromAfterCourse);

        recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview.setAdapter(mAfterCourseAdapter);

        //设置加载更多监听
        mAfterCourseAdapter.setOnLoadMoreListener(this,recyclerview);
        return paperView;
    }

    @Override
    public void initData() {
        super.initData();
        if(mPresenter != null){
            // The counter is set back to 1 so reloading always begins at the first page.
            page = 1;
            mPresenter.getAfterCourseQuestionList(page,mState,mType,classroomId,subjectId,isOwns);
        }
    }

    /**
     * 初始化数据
     * @param afterCourseQuestionBean
     */
    public void accessNoSolutionSuccess(AfterCourseQuestionBean afterCourseQuestionBean,int pageCount){
        if(swiperefreshlayout != null){
            // Finishes the refresh and re-enables load-more, which onRefresh disabled while page 1
            // was loading.
            if(swiperefreshlayout.isRefreshing()){
                swiperefreshlayout.setRefreshing(false);
                mAfterCourseAdapter.setEnableLoadMore(true);
            }
        }
        if(mAfterCourseAdapter != null){
            // isLoading is still true here for a load-more reply, because loadMoreComplete runs
            // later. This brings back the swipe that onLoadMoreRequested switched off.
            if(mAfterCourseAdapter.isLoading()){
                swiperefreshlayout.setEnabled(true);
            }
        }

        //状态码成功且数据不为空
        if("100000".equals(afterCourseQuestionBean.getCode())){
            // A null response, or a null or empty problem list, counts as no more data and takes
            // the else branch. The message count is sent only when rows come back.
            if(afterCourseQuestionBean.getResponse() != null && afterCourseQuestionBean.getResponse().getProblemlist() != null && afterCourseQuestionBean.getResponse().getProblemlist().size() > 0){
                if(onRefreshMessageNumListener != null){
                    onRefreshMessageNumListener.onRefreshMessageNum(afterCourseQuestionBean.getResponse().getMessagelist());
                }
                // pageCount 1 swaps in a fresh list. Any other value adds to it, so page 2 is
                // placed after page 1.
                if(pageCount == 1){
                    mAfterCourseAdapter.setNewData(afterCourseQuestionBean.getResponse().getProblemlist());
                }else{
                    mAfterCourseAdapter.addData(afterCourseQuestionBean.getResponse().getProblemlist());
                }
                mAfterCourseAdapter.loadMoreComplete();
                //如果数据不够，则禁用加载更多
                mAfterCourseAdapter.disableLoadMoreIfNotFullPage();
            }else{
                //已经没有更多数据
                mAfterCourseAdapter.loadMoreEnd();
                // Only an empty first page clears the list and shows the empty layout. An empty
                // later page keeps what is loaded.
                if(pageCount == 1){
                    mAfterCourseAdapter.setNewData(null);
                    mAfterCourseAdapter.setEmptyView(R.layout.layout_empty_view,recyclerview);
                }
            }
        }else{
            // A non-success code shows its message and leaves the list untouched. A later page is
            // marked failed so it is requested again next time.
            ToastUtils.showToast(""+afterCourseQuestionBean.getErrorMessage());
            if(pageCount != 1){
                page --;
                mAfterCourseAdapter.loadMoreFail();
            }
        }
    }


    /**
     * 初始化数据失败
     */
    public void accessNoSolutionFailed(int pageCount){
        // Every failure steps the counter back. A failed page 2 leaves 1, so the next load-more
        // asks for 2 again. A failed page 1 leaves 0, so the next load-more asks for page 1.
        page --;
        mAfterCourseAdapter.loadMoreFail();
        swiperefreshlayout.setEnabled(true);
        swiperefreshlayout.setRefreshing(false);
        // When the first page fails, old rows are cleared and the failure layout replaces the
        // empty one.
        if(pageCount == 1){
            mAfterCourseAdapter.setNewData(null);
            mAfterCourseAdapter.setEmptyView(R.layout.layout_failed_view,recyclerview);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        if(mPresenter != null){
            mPresenter.getAfterCourseQuestionList(page,mState,mType,classroomId,subjectId,isOwns);
        }
        // Load-more stays disabled until the page-1 reply lands, so refresh and load-more requests
        // do not overlap.
        mAfterCourseAdapter.setEnableLoadMore(false);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        if(mPresenter != null){
            mPresenter.getAfterCourseQuestionList(page,mState,mType,classroomId,subjectId,isOwns);
        }
        // The swipe is disabled until a reply arrives. Note that page is incremented even when
        // there is no presenter.
        swiperefreshlayout.setEnabled(false);
    }

    /**
     * 设置课程id
     * @param subjectId
     */
    public void refreshData(int subjectId) {
        // The new id is saved in the inherited field for later requests. The spinner is shown so
        // the reply restores load-more.
        this.subjectId = subjectId;
        swiperefreshlayout.setRefreshing(true);
        if(mPresenter != null){
            page = 1;
            mPresenter.getAfterCourseQuestionList(page,mState,mType,classroomId,subjectId,isOwns);
        }
    }

    /**
     * 刷新回答数
     * @param problemId
     * @param answerNum
     */
    public void refreshNum(int problemId,int answerNum){
        // All rows whose problemId matches get the new count, not only the first. The list is then
        // fully redrawn, even when no row matched.
        if(mAfterCourseAdapter != null && mAfterCourseAdapter.getData() != null && mAfterCourseAdapter.getData().size() > 0){
            for(int i=0;i<mAfterCourseAdapter.getData().size();i++){
                if(problemId == mAfterCourseAdapter.getData().get(i).getProblemId()){
                    mAfterCourseAdapter.getData().get(i).setAnswerCount(answerNum);
                }
            }
            mAfterCourseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 删除问题
     * @param problemId
     */
    public void deleteQuestion(int problemId) {
        int position = -1;
        //移除数据源中的删除的问题
        if(mAfterCourseAdapter.getData() != null && mAfterCourseAdapter.getData().size() > 0){
            // The search runs to the end, so a repeated id resolves to its last index and only
            // that row is removed.
            for(int i=0;i<mAfterCourseAdapter.getData().size();i++){
                if(mAfterCourseAdapter.getData().get(i).getProblemId() == problemId){
                    position = i;
                }
            }
        }
        //移除指定下标的item
        if(position != -1){
            mAfterCourseAdapter.remove(position);
        }

        if(mAfterCourseAdapter.getData() == null){
            mAfterCourseAdapter.setEmptyView(R.layout.layout_empty_view,recyclerview);
        }else{
            if(mAfterCourseAdapter.getData().size() == 0){
                mAfterCourseAdapter.setEmptyView(R.layout.layout_empty_view,recyclerview);
            }
        }
    }


    private OnRefreshMessageNumListener onRefreshMessageNumListener;

    public interface OnRefreshMessageNumListener{
        /**
         * Gets getMessagelist() from each reply that has rows, before those rows are put in the
         * adapter.
         */
        void onRefreshMessageNum(int messageNum);
    }

    public void setOnRefreshMessageNumListener(OnRefreshMessageNumListener onRefreshMessageNumListener) {
        this.onRefreshMessageNumListener = onRefreshMessageNumListener;
    }
}
