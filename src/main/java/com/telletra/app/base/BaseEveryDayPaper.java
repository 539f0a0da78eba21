package com.telletra.app.base;

import android.app.Activity;
import android.view.View;

import com.telletra.app.presenter.EveryDayQuestionListPreseneter;

/**
 * Base of the subject pages of the daily question list. The constructor stores its arguments and
 * then builds the page with initView into rootView.
 */
public abstract class BaseEveryDayPaper {

    public View rootView;

    protected Activity mActivity;

    protected EveryDayQuestionListPreseneter mPresenter;

    public BaseEveryDayPaper(Activity activity, EveryDayQuestionListPreseneter presenter) {
        this.mActivity = activity;
        this.mPresenter = presenter;
        rootView = initView();
    }

    /**
     * 初始化布局
     */
    public abstract View initView();

    /**
     * 初始化数据
     */
    public void initData() {

    }
}
