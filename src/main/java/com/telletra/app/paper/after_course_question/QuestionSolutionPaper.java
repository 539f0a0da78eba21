/*
 * Shows one paged list of course questions in a pull-to-refresh RecyclerView. Every fetch calls
 * mPresenter.getAfterCourseQuestionList with the current page and the inherited state, type,
 * classroom and subject values. The reply comes back through accessQuestionSolutionSuccess or
 * accessQuestionSolutionFailed: page 1 replaces the rows and later pages append to them.
 * Pull-to-refresh and load-more each switch the other off while their request runs, and the reply
 * callbacks switch it back on. Other screens change rows in place through refreshNum and
 * deleteQuestion.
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

/**
 * 课中课后-题目解答
 */
public class QuestionSolutionPaper
        extends BasePaper<AfterCourseQuestionPreseneter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private View paperView;
    private SwipeRefreshLayout swiperefreshlayout;
    private RecyclerView recyclerview;

    private AfterCourseAdapter mAfterCourseAdapter;
    /**
     * Next page to request. It is 1 for a fresh list, goes up on load-more and goes back down when
     * a later page fails, so a retry asks for the same page again.
     */
    private int page = 1;
    /**
     * Passed unchanged as the last argument of every list request, and nothing here changes it
     * from 0.
     */
    private int isOwns = 0;

    public QuestionSolutionPaper(Activity activity, AfterCourseQuestionPreseneter presenter,
                                 int state, int type, int classroomId, int subjectId, boolean isFromAfterCourse) {
        super(activity, presenter, state, type, classroomId, subjectId, isFromAfterCourse);
    }

    @Override
    public View initView() {
        paperView = View.inflate(mActivity, R.layout.layout_paper_after_course, null);
        swiperefreshlayout = (SwipeRefreshLayout)paperView.findViewById(R.id.swiperefreshlayout);
        recyclerview = (RecyclerView)paperView.findViewById(R.id.recyclerview);

        swiperefreshlayout.setColorSchemeResources(R.color.main_color);
        // The spinner is shown before any request so that it covers the first load started by
        // initData; the reply callbacks turn it off.
        swiperefreshlayout.setRefreshing(true);
        swiperefreshlayout.setOnRefreshListener(this);

        mAfterCourseAdapter = new AfterCourseAdapter(mActivity, mType, isFromAfterCourse);
        recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview.setAdapter(mAfterCourseAdapter);

        mAfterCourseAdapter.setOnLoadMoreListener(this, recyclerview);

        return paperView;
    }

    @Override
    public void initData() {
        super.initData();
        if (mPresenter != null) {
            page = 1;
            mPresenter.getAfterCourseQuestionList(page, mState, mType, classroomId, subjectId, isOwns);
        }
    }

    /**
     * The page argument is the page this reply belongs to, and it shadows the field; only
     * this.page is written here. Example: load-more raised the field to 3, and an error code
     * arrives with page 3, so the field goes back to 2 and the load is marked failed; the next
     * scroll then asks for page 3 again.
     */
    public void accessQuestionSolutionSuccess(AfterCourseQuestionBean bean, int page) {
        // A reply that ends a pull-to-refresh stops the spinner and turns load-more back on, since
        // onRefresh turned it off.
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
            mAfterCourseAdapter.setEnableLoadMore(true);
        }
        // A reply that ends a load-more turns the swipe gesture back on.
        if (mAfterCourseAdapter != null && mAfterCourseAdapter.isLoading()) {
            swiperefreshlayout.setEnabled(true);
        }
        if ("100000".equals(bean.getCode())) {
            if (bean.getResponse() != null && bean.getResponse().getProblemlist() != null && bean.getResponse().getProblemlist().size() > 0) {
                // The message list is only forwarded when the page holds at least one problem.
                if (onRefreshMessageNumListener != null) {
                    onRefreshMessageNumListener.onRefreshMessageNum(bean.getResponse().getMessagelist());
                }

                if (page == 1) {
                    mAfterCourseAdapter.setNewData(bean.getResponse().getProblemlist());
                } else {
                    mAfterCourseAdapter.addData(bean.getResponse().getProblemlist());
                }

                mAfterCourseAdapter.loadMoreComplete();
                mAfterCourseAdapter.disableLoadMoreIfNotFullPage();
            } else {
                // An empty page ends load-more; on page 1 the old rows are also cleared so that
                // the empty layout shows instead of stale data.
                mAfterCourseAdapter.loadMoreEnd();

                if (page == 1) {
                    mAfterCourseAdapter.setNewData(null);
                    mAfterCourseAdapter.setEmptyView(R.layout.layout_empty_view, recyclerview);
                }
            }
        } else {
            ToastUtils.showToast(bean.getErrorMessage() + "");
            if (page > 1) {
                this.page--;
                mAfterCourseAdapter.loadMoreFail();
            }
        }
    }

    /**
     * Always moves this.page back by one and marks load-more failed, then turns swipe back on and
     * stops the spinner; a page-1 failure also shows the failed layout.
     */
    public void accessQuestionSolutionFailed(int page) {
        this.page--;
        mAfterCourseAdapter.loadMoreFail();
        swiperefreshlayout.setEnabled(true);
        swiperefreshlayout.setRefreshing(false);

        if (page == 1) {
            mAfterCourseAdapter.setNewData(null);
            mAfterCourseAdapter.setEmptyView(R.layout.layout_failed_view, recyclerview);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        if (mPresenter != null) {
            mPresenter.getAfterCourseQuestionList(page, mState, mType, classroomId, subjectId, isOwns);
        }

        // Load-more stays off until the refresh reply arrives, so scrolling cannot append a page
        // onto the list that is being replaced.
        mAfterCourseAdapter.setEnableLoadMore(false);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        if (mPresenter != null) {
            mPresenter.getAfterCourseQuestionList(page, mState, mType, classroomId, subjectId, isOwns);
        }

        swiperefreshlayout.setEnabled(false);
    }

    /**
     * The new subject is stored before the request, so later load-more calls use it too.
     */
    public void refreshData(int subjectId) {
        this.subjectId = subjectId;
        swiperefreshlayout.setRefreshing(true);
        if (mPresenter != null) {
            page = 1;
            mPresenter.getAfterCourseQuestionList(page, mState, mType, classroomId, subjectId, isOwns);
        }
    }

    /**
     * Sets answerCount on every row whose problem id matches, then redraws the list once; nothing
     * happens when there are no rows.
     */
    public void refreshNum(int problemId, int answerCount) {
        if (mAfterCourseAdapter != null && mAfterCourseAdapter.getData() != null && mAfterCourseAdapter.getData().size() > 0) {
            for (int i=0; i<mAfterCourseAdapter.getData().size(); i++) {
                if (problemId == mAfterCourseAdapter.getData().get(i).getProblemId()) {
                    mAfterCourseAdapter.getData().get(i).setAnswerCount(answerCount);
                }
            }
            mAfterCourseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * If problem ids repeat, only the last matching row is removed. Once no rows are left, the
     * empty layout is shown.
     */
    public void deleteQuestion(int problemId) {

        int position = -1;
        if (mAfterCourseAdapter.getData() != null && mAfterCourseAdapter.getData().size() > 0) {
            for (int i=0; i<mAfterCourseAdapter.getData().size(); i++) {
                if (mAfterCourseAdapter.getData().get(i).getProblemId() == problemId) {
                    position = i;
                }
            }
        }
        if (position != -1) {
            mAfterCourseAdapter.remove(position);
        }

        if (mAfterCourseAdapter.getData() == null) {
            mAfterCourseAdapter.setEmptyView(R.layout.layout_empty_view, recyclerview);
        } else if (mAfterCourseAdapter.getData().size() == 0) {
            mAfterCourseAdapter.setEmptyView(R.layout.layout_empty_view, recyclerview);
        }
    }

    private OnRefreshMessageNumListener onRefreshMessageNumListener;
    public void setOnRefreshMessageNumListener( 	OnRefreshMessageNumListener onRefreshMessageNumListener) {
        this.onRefreshMessageNumListener = onRefreshMessageNumListener;
    }
    public interface OnRefreshMessageNumListener {
        void onRefreshMessageNum(int messageNum);
    }
}
