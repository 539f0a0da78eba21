package com.telletra.app.base;

import android.app.Activity;
import android.view.View;

/**
 * Base of a page shown inside a ViewPager. It is not a View: the constructor stores its arguments
 * and then builds the page with initView into rootView, which the owner's PagerAdapter adds.
 * Because initView runs inside this constructor, it sees the fields set here but not the field
 * initialisers or constructor code of the subclass.
 */
public abstract class BasePaper<P> {

    public View rootView;

    protected Activity mActivity;

    protected P mPresenter;

    protected int mState;

    protected int mType;

    protected int classroomId;

    protected int subjectId;

    protected boolean isFromAfterCourse;

    public BasePaper(Activity activity) {
        this.mActivity = activity;
        rootView = initView();
    }

    public BasePaper(Activity activity, P presenter) {
        this.mActivity = activity;
        this.mPresenter = presenter;
        rootView = initView();
    }

    public BasePaper(Activity activity, P presenter, int subjectId) {
        this.mActivity = activity;
        this.mPresenter = presenter;
        this.subjectId = subjectId;
        rootView = initView();
    }

    /**
     * The callers pass the classroom id, subject id, state and type in this order.
     */
    public BasePaper(Activity activity, P presenter, int classroomId, int subjectId, int state, int type, boolean isFromAfterCourse) {
        this.mActivity = activity;
        this.mPresenter = presenter;
        this.classroomId = classroomId;
        this.subjectId = subjectId;
        this.mState = state;
        this.mType = type;
        this.isFromAfterCourse = isFromAfterCourse;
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
     * 事件监听
     */
    public void initEventListener() {

    }
}
