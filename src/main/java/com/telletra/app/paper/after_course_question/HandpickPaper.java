/*
 * Lists after-course questions page by page in a pull-to-refresh RecyclerView, asking the
 * presenter given to the constructor for data. initData, onRefresh and refreshData fetch page 1,
 * and onLoadMoreRequested fetches the following page. Results come back through
 * accesHandpickSuccess or accessHandpickFailed, where pageCount chooses between replacing and
 * appending rows. The page counter, the spinner and the adapter's load-more flag are shared: a
 * refresh disables load-more and a load-more disables the swipe until a reply restores them.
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

public class HandpickPaper extends BasePaper<AfterCourseQuestionPreseneter> implements SwipeRefreshLayout.OnRefreshListener ,BaseQuickAdapter.RequestLoadMoreListener{
    private View paperView;
    private SwipeRefreshLayout swiperefreshlayout;
    private RecyclerView recyclerview;

    /**
     * Last page requested. It rises with each load-more and falls back when a later page fails.
     */
    private int page = 1;
    private AfterCourseAdapter mAfterCourseAdapter;

    /**
     * Passed as the final argument of every list request. It stays 0, since nothing here assigns
     * it.
     */
    private int isOwns = 0;

    public HandpickPaper(Activity activity,AfterCourseQuestionPreseneter afterCourseQuestionPreseneter,int state,int type,int class_id,int subject_id,boolean isFromAfterCourse) {
        super(activity,afterCourseQuestionPreseneter,state,type,class_id,subject_id,isFromAfterCourse);
    }

    @Override
    public View initView() {
        paperView = View.inflate(mActivity, R.layout.layout_paper_after_course, null);
        swiperefreshlayout = paperView.findViewById(R.id.swiperefreshlayout);
        recyclerview = paperView.findViewById(R.id.recyclerview);


        //刷新控件设置
        swiperefreshlayout.setColorSchemeResources(R.color.main_color);
        // With the spinner already on, the first successful reply goes through the isRefreshing
        // branch and enables load-more.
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
            // Resetting here makes every reload begin at page 1, however far paging had gone.
            page = 1;
            mPresenter.getAfterCourseQuestionList(page,mState,mType,classroomId,subjectId,isOwns);
        }
    }



    /**
     * 初始化数据
     * @param afterCourseQuestionBean
     */
    public void accesHandpickSuccess(AfterCourseQuestionBean afterCourseQuestionBean, int pageCount){
        if(swiperefreshlayout != null){
            // Stops the refresh and restores load-more, which onRefresh turned off while page 1
            // was loading.
            if(swiperefreshlayout.isRefreshing()){
                swiperefreshlayout.setRefreshing(false);
                mAfterCourseAdapter.setEnableLoadMore(true);
            }
        }
        if(mAfterCourseAdapter != null){
            // loadMoreComplete has not run yet, so isLoading is still true for a load-more reply.
            // That lets the swipe disabled in onLoadMoreRequested come back.
            if(mAfterCourseAdapter.isLoading()){
                swiperefreshlayout.setEnabled(true);
            }
        }

        //状态码成功且数据不为空
        if("100000".equals(afterCourseQuestionBean.getCode())){
            // A missing response, or a null or empty problem list, is treated as the end of data
            // in the else branch. Listeners hear a message count only when rows arrive.
            if(afterCourseQuestionBean.getResponse() != null && afterCourseQuestionBean.getResponse().getProblemlist() != null && afterCourseQuestionBean.getResponse().getProblemlist().size() > 0){
                if(onRefreshMessageNumListener != null){
                    onRefreshMessageNumListener.onRefreshMessageNum(afterCourseQuestionBean.getResponse().getMessagelist());
                }
                // Page 1 replaces the adapter's rows. Any other pageCount appends, so page 2 lands
                // after page 1.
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
                // later page leaves the loaded rows in place.
                if(pageCount == 1){
                    mAfterCourseAdapter.setNewData(null);
                    mAfterCourseAdapter.setEmptyView(R.layout.layout_empty_view,recyclerview);
                }
            }
        }else{
            // Any other code shows its message and keeps the current list. A load-more page is
            // marked failed and the page counter rolled back so a retry requests it again.
            ToastUtils.showToast(""+afterCourseQuestionBean.getErrorMessage());
            if(pageCount > 1){
                page --;
                mAfterCourseAdapter.loadMoreFail();
            }
        }
    }


    /**
     * 初始化数据失败
     */
    public void accessHandpickFailed(int pageCount){
        // The counter drops for every failure. A failed page 4 leaves 3, so the next load-more
        // requests 4 again. A failed page 1 leaves 0, so the next load-more requests page 1.
        page --;
        mAfterCourseAdapter.loadMoreFail();
        swiperefreshlayout.setEnabled(true);
        swiperefreshlayout.setRefreshing(false);
        // A failed first page clears stale rows and shows the failure layout rather than the empty
        // one.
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
        // Load-more is off until the page-1 reply comes back, so a refresh and a load-more do not
        // run at the same time.
        mAfterCourseAdapter.setEnableLoadMore(false);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        if(mPresenter != null){
            mPresenter.getAfterCourseQuestionList(page,mState,mType,classroomId,subjectId,isOwns);
        }
        // The swipe stays off until a reply arrives. Note that page is incremented even without a
        // presenter.
        swiperefreshlayout.setEnabled(false);
    }



    /**
     * 设置课程id
     * @param subjectId
     */
    public void refreshData(int subjectId) {
        // The id is stored in the inherited field so later requests use it. The spinner is shown
        // so the reply turns load-more back on.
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
        // Every row with the matching problemId gets the new count, not only the first. The
        // adapter is then fully redrawn, even if nothing matched.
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
            // Matching continues to the end, so with a repeated id the last index is kept and only
            // that one row is removed.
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
         * Called with getMessagelist() from each reply that carries rows, just before those rows
         * are shown.
         */
        void onRefreshMessageNum(int messageNum);
    }

    public void setOnRefreshMessageNumListener(OnRefreshMessageNumListener onRefreshMessageNumListener) {
        this.onRefreshMessageNumListener = onRefreshMessageNumListener;
    }
}
