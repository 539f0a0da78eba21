/*
 * Shows a paged list of after-course questions in a pull-to-refresh RecyclerView, fetched through
 * the presenter passed to the constructor. initData, onRefresh and refreshData request page 1, and
 * onLoadMoreRequested requests the next page. Replies arrive through accessAllQuestionSuccess or
 * accessAllQuestionFailed, whose pageCount decides whether rows are replaced or appended. The page
 * counter, the refresh spinner and the adapter's load-more state are shared: a refresh turns
 * load-more off and a load-more turns the swipe off until a reply turns them back on.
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

public class AllQuestionPaper extends BasePaper<AfterCourseQuestionPreseneter> implements SwipeRefreshLayout.OnRefreshListener ,BaseQuickAdapter.RequestLoadMoreListener{

    private View paperView;
    private SwipeRefreshLayout swiperefreshlayout;
    private RecyclerView recyclerview;

    /**
     * Page most recently requested. It goes up on each load-more and back down when a later page
     * fails.
     */
    private int page = 1;
    private AfterCourseAdapter mAfterCourseAdapter;

    /**
     * Sent as the last argument of every list request. Nothing in this class changes it from 0.
     */
    private int isOwns = 0;

    public AllQuestionPaper(Activity activity,AfterCourseQuestionPreseneter afterCourseQuestionPreseneter,int state,int type,int class_id,int subject_id,boolean isFromAfterCourse) {
        super(activity,afterCourseQuestionPreseneter,state,type,class_id,subject_id,isFromAfterCourse);
    }

    @Override
    public View initView() {
        paperView = View.inflate(mActivity, R.layout.layout_paper_after_course, null);
        swiperefreshlayout = paperView.findViewById(R.id.swiperefreshlayout);
        recyclerview = paperView.findViewById(R.id.recyclerview);


        //刷新控件设置
        swiperefreshlayout.setColorSchemeResources(R.color.main_color);
        // The spinner starts on so the first successful reply takes the isRefreshing branch, which
        // turns load-more on.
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
            // The counter is reset so a reload always starts from the first page, whatever page
            // was reached before.
            page = 1;
            mPresenter.getAfterCourseQuestionList(page,mState,mType,classroomId,subjectId,isOwns);
        }
    }


    /**
     * 初始化数据
     * @param afterCourseQuestionBean
     */
    public void accessAllQuestionSuccess(AfterCourseQuestionBean afterCourseQuestionBean,int pageCount){
        // Ends a refresh and turns load-more back on, since onRefresh switched it off while page 1
        // loaded.
        if(swiperefreshlayout != null){
            if(swiperefreshlayout.isRefreshing()){
                swiperefreshlayout.setRefreshing(false);
                mAfterCourseAdapter.setEnableLoadMore(true);
            }
        }
        if(mAfterCourseAdapter != null){
            // isLoading is still true here because loadMoreComplete runs later. A load-more reply
            // therefore re-enables the swipe that onLoadMoreRequested disabled.
            if(mAfterCourseAdapter.isLoading()){
                swiperefreshlayout.setEnabled(true);
            }
        }

        //状态码成功且数据不为空
        if("100000".equals(afterCourseQuestionBean.getCode())){
            // A null response, or a null or empty problem list, means no more data and goes to the
            // else branch. The message count is only reported when rows arrive.
            if(afterCourseQuestionBean.getResponse() != null && afterCourseQuestionBean.getResponse().getProblemlist() != null && afterCourseQuestionBean.getResponse().getProblemlist().size() > 0){
                if(onRefreshMessageNumListener != null){
                    onRefreshMessageNumListener.onRefreshMessageNum(afterCourseQuestionBean.getResponse().getMessagelist());
                }
                // A pageCount of 1 replaces the rows. Any other value appends them, so page 3
                // follows pages 1 and 2.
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
                // later page keeps the loaded rows.
                if(pageCount == 1){
                    mAfterCourseAdapter.setNewData(null);
                    mAfterCourseAdapter.setEmptyView(R.layout.layout_empty_view,recyclerview);
                }
            }
        }else{
            // On an unsuccessful code, the message is shown and the list is left as it was. A
            // load-more request is marked failed and its page is asked for again next time.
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
    public void accessAllQuestionFailed(int pageCount){
        // Rolls the counter back for any page. A failed page 3 leaves it at 2, so the next
        // load-more asks for 3 again. A failed first page leaves it at 0, and the next load-more
        // asks for page 1.
        page --;
        mAfterCourseAdapter.loadMoreFail();
        swiperefreshlayout.setEnabled(true);
        swiperefreshlayout.setRefreshing(false);
        // A failed first page drops the old rows and shows the failure layout instead of the empty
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
        // Load-more stays off until the page-1 reply arrives, so the two kinds of request do not
        // overlap.
        mAfterCourseAdapter.setEnableLoadMore(false);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        if(mPresenter != null){
            mPresenter.getAfterCourseQuestionList(page,mState,mType,classroomId,subjectId,isOwns);
        }
        // The swipe stays off until a reply arrives. Note that page moves even when there is no
        // presenter.
        swiperefreshlayout.setEnabled(false);
    }



    /**
     * 设置课程id
     * @param subjectId
     */
    public void refreshData(int subjectId) {
        // The id is stored in the inherited field so later refreshes and load-more requests use
        // it. The spinner is shown so the reply re-enables load-more.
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
        // Every row with a matching problemId is updated, not just the first. The whole list is
        // then redrawn, even when nothing matched.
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
            // The loop does not stop at a match, so if the id appears more than once the last
            // index wins and only that row is removed.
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
         * Receives getMessagelist() from each reply that carries rows, before those rows are
         * shown.
         */
        void onRefreshMessageNum(int messageNum);
    }

    public void setOnRefreshMessageNumListener(OnRefreshMessageNumListener onRefreshMessageNumListener) {
        this.onRefreshMessageNumListener = onRefreshMessageNumListener;
    }
}
