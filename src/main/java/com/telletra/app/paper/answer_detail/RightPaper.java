/*
 * Shows one tab of an answer-detail screen: a list of replies to problemId that is loaded page by
 * page through the presenter's getAnswerDetailData and updated by showRightAnswerDetailDataSuccess
 * and failRightAnswerDetailDataData, which handle a response for a given page. These calls share
 * the page counter, the sort value and the swipe layout passed to the constructor. initData,
 * refreshData and refreshOrderData restart at a chosen page, onLoadMoreRequested moves to the next
 * one, and the result handlers step back on failure. Praise and reply taps from CommentAdapter go
 * to listeners that the host sets, and refreshPraiseUserId and refreshCommentData change the
 * loaded list in place without a new request.
 */
package com.telletra.app.paper.answer_detail;

import android.app.Activity;
import android.app.Dialog;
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
import com.telletra.app.presenter.AnswerDetailPreseneter;
import com.telletra.app.util.LoadingDialogUtils;
import com.telletra.app.util.ToastUtils;

import java.util.ArrayList;

/**
 * Describe:回答详情页
 */

public class RightPaper extends BaseAnswerDetailPaper<AnswerDetailPreseneter> implements BaseQuickAdapter.RequestLoadMoreListener {
    private View paperView;
    private View view_top;
    private RecyclerView recyclerview_comment;
    private CommentAdapter mCommentAdapter;
    /**
     * True until the first initData call, so the loading dialog appears only for the first load
     * and later initData calls request without it.
     */
    private boolean isFirstLoad = true;
    /**
     * Page last requested. It starts at 1, onLoadMoreRequested raises it, and the handlers lower
     * it by one when a load fails, so the next load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * tab, userType and sort are sent unchanged with every getAnswerDetailData call; only sort is
     * replaced later, by refreshData and refreshOrderData.
     */
    private int tab = 2;
    private int userType = 2;
    private int sort = 0;
    private Dialog mProgressDialog;

    private OnPraiseListener onPraiseListener;
    private OnOtherListener onOtherListener;

    public RightPaper(Activity activity, AnswerDetailPreseneter preseneter, int problemId, SwipeRefreshLayout swiperefreshlayout) {
        super(activity, preseneter, problemId, swiperefreshlayout);
    }

    @Override
    public View initView() {
        paperView = View.inflate(mActivity, R.layout.layout_answer_detail_paper, null);
        view_top = paperView.findViewById(R.id.view_top);
        // Gives focus to the top view of the layout as soon as it is inflated; initFocus repeats
        // the same three steps so the host can apply it again later.
        view_top.setFocusable(true);
        view_top.setFocusableInTouchMode(true);
        view_top.requestFocus();
        recyclerview_comment = (RecyclerView) paperView.findViewById(R.id.recyclerview_comment);
        mCommentAdapter = new CommentAdapter(mActivity);
        recyclerview_comment.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview_comment.setAdapter(mCommentAdapter);
        // Registers this paper as the load-more listener, so reaching the end of the list calls
        // onLoadMoreRequested.
        mCommentAdapter.setOnLoadMoreListener(RightPaper.this, recyclerview_comment);
        // Both adapter callbacks are passed on to the host's listeners; a tap that comes before
        // the host sets a listener is dropped, because null listeners are skipped.
        mCommentAdapter.setOnPraiseListener(new CommentAdapter.OnPraiseListener() {
            @Override
            public void onPraise(RelativeLayout rl_praise, ImageView iv_praise, int position, int answerId) {
                if (onPraiseListener != null) {
                    onPraiseListener.onPraise(rl_praise, iv_praise, position, answerId);
                }
            }
        });
        mCommentAdapter.setOnOtherListener(new CommentAdapter.OnOtherListener() {
            @Override
            public void onOther(int position, int answerId, String name, ArrayList<String> commentList) {
                if (onOtherListener != null) {
                    onOtherListener.onOther(position, answerId, name, commentList);
                }
            }
        });
        return paperView;
    }

    @Override
    public void initData(boolean isCleanCacheData) {
        if (null != mPresenter) {
            if (isFirstLoad) {
                isFirstLoad = false;
                getProgressDialog("加载中");
            }
            // Every initData call restarts from page 1 and passes isCleanCacheData through, while
            // load-more and both refresh methods always pass true.
            page = 1;
            mPresenter.getAnswerDetailData(page, problemId, tab, userType, isCleanCacheData, sort);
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
        if (null != mPresenter) {
            mPresenter.getAnswerDetailData(page, problemId, tab, userType, true, sort);
        }
        // Pull-to-refresh is turned off while a load-more request is pending, so the two kinds of
        // request do not overlap; the response handlers turn it back on.
        swiperefreshlayout.setEnabled(false);
    }

    /**
     * 显示回答详情数据
     *
     * @param bean
     * @param page
     */
    public void showRightAnswerDetailDataSuccess(AnswerDetailBean bean, int page) {
        // The loading dialog is closed first on every response, whatever its code.
        dismissProgressDialog();
        // A response that arrives while the spinner runs stops it and turns load more back on,
        // after refreshData switched it off for the reload.
        if (null != swiperefreshlayout) {
            if (swiperefreshlayout.isRefreshing()) {
                swiperefreshlayout.setRefreshing(false);
                mCommentAdapter.setEnableLoadMore(true);
            }
        }
        if (mCommentAdapter != null) {
            if (mCommentAdapter.isLoading()) {
                swiperefreshlayout.setEnabled(true);
            }
        }
        // Only a code equal to "100000" takes the data path; for page 1 any other code leaves the
        // list as it is, and for a later page it lowers page and marks the load as failed so it
        // can be retried.
        if ("100000".equals(bean.getCode())) {
            if (bean.getResponse() != null && bean.getResponse().getProblem() != null) {
                if (bean.getResponse().getProblem().getAnswerList() != null && bean.getResponse().getProblem().getAnswerList().size() > 0) {
                    recyclerview_comment.setVisibility(View.VISIBLE);
                    mCommentAdapter.setProblemUserId(bean.getResponse().getProblem().getUserId());
                    // Page 1 replaces the list and later pages append to it.
                    if (page == 1) {
                        mCommentAdapter.setNewData(bean.getResponse().getProblem().getAnswerList());
                    } else {
                        mCommentAdapter.addData(bean.getResponse().getProblem().getAnswerList());
                    }
                    mCommentAdapter.loadMoreComplete();
                    // The limit counts all loaded replies, not just this page. A first page of 7
                    // gives 7, so load more is turned off. A first page of 10 keeps it on, and 3
                    // more on page 2 gives 13, so it stays on.
                    if (mCommentAdapter.getData().size() >= 10) {
                        mCommentAdapter.setEnableLoadMore(true);
                    } else {
                        mCommentAdapter.setEnableLoadMore(false);
                    }
                } else {
                    // An empty or missing answer list ends paging. On page 1 the old rows are
                    // cleared and the empty view shows a no-replies text; on a later page the rows
                    // already loaded stay.
                    mCommentAdapter.loadMoreEnd();
                    if (page == 1) {
                        mCommentAdapter.setNewData(null);
                        mCommentAdapter.setEmptyView(R.layout.layout_empty_view, recyclerview_comment);
                        TextView tv_empty = (TextView) mCommentAdapter.getEmptyView().findViewById(R.id.tv_empty);
                        tv_empty.setText("暂无回复");
                    }
                }
            } else {
                mCommentAdapter.loadMoreEnd();
                if (page == 1) {
                    mCommentAdapter.setNewData(null);
                    mCommentAdapter.setEmptyView(R.layout.layout_empty_view, recyclerview_comment);
                    TextView tv_empty = (TextView) mCommentAdapter.getEmptyView().findViewById(R.id.tv_empty);
                    tv_empty.setText("暂无回复");
                }
            }
        } else if (page != 1) {
            this.page--;
            mCommentAdapter.loadMoreFail();
        }
    }

    /**
     * 加载回答详情数据，失败的回调
     *
     * @param page
     */
    public void failRightAnswerDetailDataData(int page, boolean isCleanCacheData) {
        dismissProgressDialog();
        // The page is lowered on every failure, and load more is marked failed so the footer can
        // retry it.
        this.page--;
        mCommentAdapter.loadMoreFail();
        swiperefreshlayout.setEnabled(true);
        swiperefreshlayout.setRefreshing(false);
        // Only a failed first page clears the list and shows the failure layout; a failed later
        // page keeps what was already loaded.
        if (page == 1) {
            mCommentAdapter.setNewData(null);
            mCommentAdapter.setEmptyView(R.layout.layout_failed_view, recyclerview_comment);
        }
        // The failure toast is shown only when isCleanCacheData is false.
        if (!isCleanCacheData) {
            ToastUtils.showToast("获取数据失败");
        }
    }

    /**
     * 刷新数据
     *
     * @param page
     * @param sort
     */
    public void refreshData(int page, int sort) {
        this.page = page;
        this.sort = sort;
        if (null != mPresenter) {
            // Starts the spinner, so the response handler will stop it and turn load more back on;
            // until then load more stays off.
            swiperefreshlayout.setRefreshing(true);
            mPresenter.getAnswerDetailData(page, problemId, tab, userType, true, sort);
            mCommentAdapter.setEnableLoadMore(false);
        }
    }

    /**
     * 按排序重新加载数据，不显示刷新动画
     *
     * @param page
     * @param sort
     */
    public void refreshOrderData(int page, int sort) {
        this.page = page;
        this.sort = sort;
        if (null != mPresenter) {
            // Makes the same request as refreshData but keeps the spinner off, so reloading in a
            // new order shows no refresh animation.
            swiperefreshlayout.setRefreshing(false);
            mPresenter.getAnswerDetailData(page, problemId, tab, userType, true, sort);
            mCommentAdapter.setEnableLoadMore(false);
        }
    }

    /**
     * 刷新：点赞，取消点赞的UserId
     * 1:准备刷新的回复的id；2：点赞的人的id；
     */
    public void refreshPraiseUserId(int answerId, int praiseUserId, int praiseCount, int isPraise) {
        // Sets the praise fields on every loaded reply whose answerId matches and redraws the
        // list; if nothing matches, the list is not touched.
        if (mCommentAdapter.getData() != null && mCommentAdapter.getData().size() > 0) {
            for (int i = 0; i < mCommentAdapter.getData().size(); i++) {
                if (mCommentAdapter.getData().get(i).getAnswerId() == answerId) {
                    mCommentAdapter.getData().get(i).setPraiseUserId(praiseUserId);
                    mCommentAdapter.getData().get(i).setPraiseCount(praiseCount);
                    mCommentAdapter.getData().get(i).setIsPraise(isPraise);
                    mCommentAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 刷新回复：回复，子回复
     */
    public void refreshCommentData(int id) {
        // Looks for the reply with this answerId; if several match, the last one wins, and only
        // that one is removed.
        int position = -1;
        if (mCommentAdapter.getData() != null && mCommentAdapter.getData().size() > 0) {
            for (int i = 0; i < mCommentAdapter.getData().size(); i++) {
                if (mCommentAdapter.getData().get(i).getAnswerId() == id) {
                    position = i;
                }
            }
        }
        if (position != -1) {
            mCommentAdapter.remove(position);
        }
        // After the removal, a null or empty list gets the empty layout, so removing the last
        // reply shows the empty view instead of a blank area.
        if (mCommentAdapter.getData() == null) {
            mCommentAdapter.setEmptyView(R.layout.layout_empty_view, recyclerview_comment);
        } else if (mCommentAdapter.getData().size() == 0) {
            mCommentAdapter.setEmptyView(R.layout.layout_empty_view, recyclerview_comment);
        }
    }

    //点赞接口
    public interface OnPraiseListener {
        void onPraise(RelativeLayout rl_praise, ImageView iv_praise, int position, int answerId);
    }

    public void setOnPraiseListener(OnPraiseListener onPraiseListener) {
        this.onPraiseListener = onPraiseListener;
    }

    //回复接口
    public interface OnOtherListener {
        void onOther(int position, int answerId, String userIconUrl, ArrayList<String> commentList);
    }

    public void setOnOtherListener(OnOtherListener onOtherListener) {
        this.onOtherListener = onOtherListener;
    }

    @Override
    public Dialog getProgressDialog(String title) {
        // Any earlier dialog is closed and dropped first, so mProgressDialog holds at most one
        // loading dialog at a time.
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = null;
        }
        mProgressDialog = LoadingDialogUtils.createLoadingDialog(mActivity, title, true);
        mProgressDialog.setCanceledOnTouchOutside(false);// 设置点击屏幕不可消失
        mProgressDialog.show();
        return mProgressDialog;
    }

    @Override
    public void dismissProgressDialog() {
        // Does nothing when no dialog is held; clearing the field lets getProgressDialog create a
        // new one next time.
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = null;
        }
    }
}
