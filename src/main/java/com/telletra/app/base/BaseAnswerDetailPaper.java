package com.telletra.app.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telletra.app.util.LoadingDialogUtils;

/**
 * Base of the answer pages of a question's detail screen. The constructor stores its arguments
 * and then builds the page with initView into rootView. swiperefreshlayout is the owner's
 * pull-to-refresh view, shared by all pages.
 */
public abstract class BaseAnswerDetailPaper<P> {

    public View rootView;

    protected Activity mActivity;

    protected P mPresenter;

    protected int problemId;

    protected SwipeRefreshLayout swiperefreshlayout;

    private Dialog mProgressDialog;

    public BaseAnswerDetailPaper(Activity activity, P presenter, int problemId, SwipeRefreshLayout swiperefreshlayout) {
        this.mActivity = activity;
        this.mPresenter = presenter;
        this.problemId = problemId;
        this.swiperefreshlayout = swiperefreshlayout;
        rootView = initView();
    }

    /**
     * 初始化布局
     */
    public abstract View initView();

    /**
     * 初始化数据
     */
    public void initData(boolean isCleanCacheData) {

    }

    /**
     * 页面获取焦点
     */
    public void initFocus() {

    }

    /**
     * Loading样式进度条。An older dialog is dismissed first, so at most one is shown; the new one
     * is already showing when it is returned.
     */
    public Dialog getProgressDialog(String message) {
        mProgressDialog = LoadingDialogUtils.showLoadingDialog(mActivity, mProgressDialog, message);
        return mProgressDialog;
    }

    /**
     * Dialog消失。Does nothing when no dialog is open.
     */
    public void dismissProgressDialog() {
        LoadingDialogUtils.closeDialog(mProgressDialog);
        mProgressDialog = null;
    }
}
