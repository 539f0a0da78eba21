package com.telletra.app.base;

import android.app.Activity;
import android.view.View;

import com.telletra.app.presenter.CompetitionTestPreseneter;

/**
 * Base of the subject pages of the competition list. The constructor stores its arguments and
 * then builds the page with initView into rootView.
 */
public abstract class BaseAssessmentPaper {

    public View rootView;

    protected Activity mActivity;

    protected CompetitionTestPreseneter mPresenter;

    protected int schoolId;

    public BaseAssessmentPaper(Activity activity, CompetitionTestPreseneter presenter, int schoolId) {
        this.mActivity = activity;
        this.mPresenter = presenter;
        this.schoolId = schoolId;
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

    /**
     * 刷新答题状态
     *
     * @param paperId 已答试卷id
     */
    public void refreshAssessmentData(int paperId) {

    }

    /**
     * 刷新是否已补全信息
     */
    public void refreshIsHaveOws() {

    }
}
