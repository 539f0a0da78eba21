/*
 * Shows the paged replies to one question in a RecyclerView that sits under a SwipeRefreshLayout,
 * which the caller passes in and also uses. Requests go to mPresenter.getAnswerDetailData with the
 * page, the inherited problemId, the tab and userType values (never changed here), a silence flag
 * and the current sort. The presenter answers through showLeftAnswerDetailDataSuccess or
 * failLeftAnswerDetailDataData, where page 1 replaces the rows and later pages append to them.
 * Praise and other row actions from CommentAdapter are passed on to listeners set on this paper,
 * and the caller later updates rows through refreshPraiseUserId and refreshCommentData.
 */
package com.telletra.app.paper.answer_detail;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telletra.app.R;
import com.telletra.app.adapter.CommentAdapter;
import com.telletra.app.base.BaseAnswerDetailPaper;
import com.telletra.app.bean.response.AnswerDetailBean;
import com.telletra.app.bean.response.AnswerListBean;
import com.telletra.app.presenter.AnswerDetailPreseneter;
import com.telletra.app.util.ToastUtils;

import java.util.ArrayList;

/**
 * 回答详情页面，左侧部分回答详情部分页面
 */
public class LeftPaper
        extends BaseAnswerDetailPaper<AnswerDetailPreseneter>
        implements BaseQuickAdapter.RequestLoadMoreListener {
    private View paperView;
    private View view_top;
    private RecyclerView recyclerview_comment;

    private CommentAdapter mCommentAdapter;
    private int page = 1;
    private int tab = 1;
    private int userType = 0;
    private int sort = 0;

    public LeftPaper(Activity activity, AnswerDetailPreseneter presenter, int state, SwipeRefreshLayout swiperefreshlayout) {
        super(activity, presenter, state, swiperefreshlayout);
    }

    @Override
    public View initView() {
        paperView = View.inflate(mActivity, R.layout.layout_answer_detail_paper, null);
        view_top = paperView.findViewById(R.id.view_top);
        view_top.setFocusable(true);
        view_top.setFocusableInTouchMode(true);
        // Moves focus to the top view when the page is built; initFocus repeats the same three
        // calls so the caller can run them again later.
        view_top.requestFocus();

        recyclerview_comment = (RecyclerView)paperView.findViewById(R.id.recyclerview_comment);

        mCommentAdapter = new CommentAdapter(mActivity);
        recyclerview_comment.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview_comment.setAdapter(mCommentAdapter);

        mCommentAdapter.setOnLoadMoreListener(this, recyclerview_comment);
        // Both adapter callbacks forward their arguments unchanged. The paper's listeners are read
        // at click time, so they may be set after initView.
        mCommentAdapter.setOnPraiseListener(new CommentAdapter.OnPraiseListener() {
            @Override
            public void onPraise(RelativeLayout lin_good, ImageView img_good_flag, int position, int classroomId) {
                if (onPraiseListener != null) {
                    onPraiseListener.onPraise(lin_good, img_good_flag, position, classroomId);
                }
            }
        });
        mCommentAdapter.setOnOtherListener(new CommentAdapter.OnOtherListener() {
            @Override
            public void onOther(int type, int position, String content, ArrayList<String> images) {
                if (onOtherListener != null) {
                    onOtherListener.onOther(type, position, content, images);
                }
            }
        });

        return paperView;
    }

    @Override
    public void initData(boolean isSilence) {
        if (mPresenter != null) {
            page = 1;
            mPresenter.getAnswerDetailData(page, problemId, tab, userType, isSilence, sort);
        }
    }

    @Override
    public void initFocus() {
        view_top.setFocusable(true);
        view_top.setFocusableInTouchMode(true);
        view_top.requestFocus();
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        if (mPresenter != null) {
            mPresenter.getAnswerDetailData(page, problemId, tab, userType, true, sort);
        }

        // Swipe stays off while the next page loads. The success callback turns it back on when
        // the adapter is still loading, and the failure callback always does.
        swiperefreshlayout.setEnabled(false);
    }

    /**
     * The page argument shadows the field; only this.page is moved back, and only when a later
     * page gets a non-success code.
     */
    public void showLeftAnswerDetailDataSuccess(AnswerDetailBean bean, int page) {
        // Ending a visible refresh turns load-more back on; the 10-row check below can turn it off
        // again.
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
            mCommentAdapter.setEnableLoadMore(true);
        }
        if (mCommentAdapter != null && mCommentAdapter.isLoading()) {
            swiperefreshlayout.setEnabled(true);
        }

        // A non-success code on a later page marks that load as failed and steps the page back;
        // otherwise it changes nothing beyond the spinner and swipe state set above. No message is shown.
        if ("100000".equals(bean.getCode())) {
            if (bean.getResponse() != null && bean.getResponse().getProblem() != null) {
                if (bean.getResponse().getProblem().getAnswerList() != null && bean.getResponse().getProblem().getAnswerList().size() > 0) {
                    recyclerview_comment.setVisibility(View.VISIBLE);
                    mCommentAdapter.setProblemUserId(bean.getResponse().getProblem().getUserId());

                    if (page == 1) {
                        mCommentAdapter.setNewData(bean.getResponse().getProblem().getAnswerList());
                    } else {
                        mCommentAdapter.addData(bean.getResponse().getProblem().getAnswerList());
                    }
                    mCommentAdapter.loadMoreComplete();

                    // Runs last, so it decides load-more whenever rows arrived: load-more stays on
                    // only while at least 10 rows are shown in total. Example: a first page of 7
                    // answers turns it off, while a first page of 10 keeps it on, so the next
                    // scroll asks for page 2.
                    if (mCommentAdapter.getData().size() >= 10) {
                        mCommentAdapter.setEnableLoadMore(true);
                    } else {
                        mCommentAdapter.setEnableLoadMore(false);
                    }
                } else {
                    // An empty answer list ends load-more on any page; only page 1 clears the rows
                    // and shows the empty layout with its text replaced.
                    mCommentAdapter.loadMoreEnd();

                    if (page == 1) {
                        mCommentAdapter.setNewData(null);
                        mCommentAdapter.setEmptyView(R.layout.layout_empty_view, recyclerview_comment);
                        ((TextView)mCommentAdapter.getEmptyView().findViewById(R.id.tv_empty)).setText("暂无回复");
                    }
                }
            } else {
                // A missing problem is handled the same way as an empty answer list.
                mCommentAdapter.loadMoreEnd();

                if (page == 1) {
                    mCommentAdapter.setNewData(null);
                    mCommentAdapter.setEmptyView(R.layout.layout_empty_view, recyclerview_comment);
                    ((TextView)mCommentAdapter.getEmptyView().findViewById(R.id.tv_empty)).setText("暂无回复");
                }
            }
        } else if (page != 1) {
            this.page--;
            mCommentAdapter.loadMoreFail();
        }
    }

    /**
     * Always moves this.page back and marks load-more failed, then turns swipe back on and stops
     * the spinner. A page-1 failure shows the failed layout, and the toast is skipped when
     * isSilencefresh is true.
     */
    public void failLeftAnswerDetailDataData(int page, boolean isSilencefresh) {
        this.page--;
        mCommentAdapter.loadMoreFail();
        swiperefreshlayout.setEnabled(true);
        swiperefreshlayout.setRefreshing(false);

        if (page == 1) {
            mCommentAdapter.setNewData(null);
            mCommentAdapter.setEmptyView(R.layout.layout_failed_view, recyclerview_comment);
        }
        if (!isSilencefresh) {
            ToastUtils.showToast("获取数据失败");
        }
    }

    /**
     * Both page and sort are stored, so later load-more calls go on with them. The spinner is
     * shown, and load-more stays off until the reply arrives.
     */
    public void refreshData(int page, int sort) {
        this.page = page;
        this.sort = sort;
        if (mPresenter != null) {
            swiperefreshlayout.setRefreshing(true);
            mPresenter.getAnswerDetailData(page, problemId, tab, userType, true, sort);
            mCommentAdapter.setEnableLoadMore(false);
        }
    }

    /**
     * Works like refreshData except that the spinner is turned off. The success callback then
     * skips its refresh branch, and only the 10-row check can turn load-more back on.
     */
    public void refreshOrderData(int page, int sort) {
        this.page = page;
        this.sort = sort;
        if (mPresenter != null) {
            swiperefreshlayout.setRefreshing(false);
            mPresenter.getAnswerDetailData(page, problemId, tab, userType, true, sort);
            mCommentAdapter.setEnableLoadMore(false);
        }
    }

    /**
     * Copies the praise user, count and flag into each row with this answer id and redraws after
     * each match; rows keep their positions.
     */
    public void refreshPraiseUserId(int answerId, int lastPraiseUserId, int praiseNumber, int isPraise) {
        if (mCommentAdapter.getData() != null && mCommentAdapter.getData().size() > 0) {
            for (int i=0; i<mCommentAdapter.getData().size(); i++) {
                if (mCommentAdapter.getData().get(i).getAnswerId() == answerId) {
                    mCommentAdapter.getData().get(i).setPraiseUserId(lastPraiseUserId);
                    mCommentAdapter.getData().get(i).setPraiseCount(praiseNumber);
                    mCommentAdapter.getData().get(i).setIsPraise(isPraise);
                    mCommentAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Removes the last row whose answer id matches. When no rows remain, the empty layout is set
     * again without the reply text that the page-1 path writes into it.
     */
    public void refreshCommentData(int answerId) {
        int position = -1;
        if (mCommentAdapter.getData() != null && mCommentAdapter.getData().size() > 0) {
            for (int i=0; i<mCommentAdapter.getData().size(); i++) {
                if (mCommentAdapter.getData().get(i).getAnswerId() == answerId) {
                    position = i;
                }
            }
        }
        if (position != -1) {
            mCommentAdapter.remove(position);
        }

        if (mCommentAdapter.getData() == null) {
            mCommentAdapter.setEmptyView(R.layout.layout_empty_view, recyclerview_comment);
        } else if (mCommentAdapter.getData().size() == 0) {
            mCommentAdapter.setEmptyView(R.layout.layout_empty_view, recyclerview_comment);
        }
    }

    private OnPraiseListener onPraiseListener;
    public void setOnPraiseListener(OnPraiseListener onPraiseListener) {
        this.onPraiseListener = onPraiseListener;
    }
    public interface OnPraiseListener {
        void onPraise(RelativeLayout lin_good, ImageView img_good_flag, int position, int answerId);
    }
     private OnOtherListener onOtherListener;
    public void setOnOtherListener(OnOtherListener onOtherListener) {
        this.onOtherListener = onOtherListener;
    }
    public interface OnOtherListener {
        void onOther(int type, int position, String answerId, ArrayList<String> iconUrls);
    }
}
