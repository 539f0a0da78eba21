/*
 * Hosts the after-class Q&A screen: a tab strip over a ViewPager with three list pages (all,
 * solved and unsolved questions). Each page is a BasePaper built with the shared presenter and
 * with the classroom and subject ids read from the launching intent. Presenter callbacks go to the
 * page that matches the request kind. EventBus events for a list refresh, an answer-count change
 * or a deleted question go to all three pages. The first page loads during initialize, and any
 * other page loads when it is selected; the toolbar and the floating button open the my-questions
 * and ask-question screens.
 */
package com.telletra.app.view.answer_question;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.telletra.app.R;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.base.BaseMVPActivity;
import com.telletra.app.base.BasePaper;
import com.telletra.app.bean.response.AfterCourseQuestionBean;
import com.telletra.app.bean.response.SubjectListBean;
import com.telletra.app.contract.AfterCourseQuestionContract;
import com.telletra.app.di.component.DaggerAfterCourseQuestionActivityComponent;
import com.telletra.app.di.module.AfterCourseQuestionActivityModule;
import com.telletra.app.paper.after_course_question.AllQuestionPaper;
import com.telletra.app.paper.after_course_question.NoSolutionPaper;
import com.telletra.app.paper.after_course_question.QuestionSolutionPaper;
import com.telletra.app.presenter.AfterCourseQuestionPreseneter;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.Event;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 课后答疑模块
 */
public class AfterCourseQuestionActivity extends BaseMVPActivity<AfterCourseQuestionPreseneter>
        implements AfterCourseQuestionContract.View {

    @BindView(R.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R.id.tv_toolbar_right)
    TextView tv_toolbar_right;
    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.rl_float_button_quiz)
    RelativeLayout rl_float_button_quiz;

    /**
     * Shared by both navigation branches of onClick; each click replaces it with a fresh Intent
     * before starting the target activity.
     */
    private Intent intent;  //界面跳转

    /**
     * Read from the "classroomId" extra (0 when absent) and passed both to every page and to the
     * ask-question screen.
     */
    private int classroomId;
    /**
     * 各列表界面的状态标识
     */
    private int mHandpickState = 1;  // 精选：1
    /**
     * State code given to the all-questions page constructor; the solved and unsolved pages
     * receive 3 and 4 from the next two fields.
     */
    private int mAllQuestionState = 2;  // 全部：2
    private int mQuestionSolutionState = 3;  // 已解决：3
    private int mNoSolutionState = 4;  // 未解决：4

    /**
     * Passed to every page and also sent as the "mType" extra to MyQuestionActivity.
     */
    private int mAfterCourseType = 1;

    private int mForumType = 2;

    /**
     * 三个界面UI视图
     */
    private AllQuestionPaper mAllQuestionPaper;
    private QuestionSolutionPaper mQuestionSolutionPaper;
    private NoSolutionPaper mNoSolutionPaper;

    /**
     * The order here is the tab order: index 0 is all, 1 is solved, 2 is unsolved, and both the
     * adapter and the page-change listener index into it by ViewPager position.
     */
    private ArrayList<BasePaper> paperList;

    /**
     * Overwritten in initialize from the "subjectId" extra (0 if missing); refresh events reload
     * every page with this value.
     */
    private int subjectId = 0;

    /**
     * Starts as "", but initialize replaces it with getStringExtra, which yields null when the
     * extra is absent.
     */
    private String subjectName = "";

    @Override
    protected void initInject() {

        // Combines the application-wide component with a module that wraps this view and injects
        // fields such as mPresenter, so this must run before initialize hands the presenter to the
        // pages.
        DaggerAfterCourseQuestionActivityComponent.builder().appComponent(BaseApplication.getAppComponent())
                .afterCourseQuestionActivityModule(new AfterCourseQuestionActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        // The activity subscribes to the default EventBus here, and the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        return R.layout.activity_after_course_question;
    }

    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("课后答疑");
        tv_toolbar_right.setText("我的提问");
        tv_toolbar_right.setTextColor(getResources().getColor(R.color.color_white));
        tv_toolbar_right.setVisibility(View.VISIBLE);

        // A local variable, so the intent field is left untouched here.
        Intent intent = getIntent();
        classroomId = intent.getIntExtra("classroomId", 0);
        subjectId = intent.getIntExtra("subjectId", 0);
        subjectName = intent.getStringExtra("subjectName");

        // Each page gets the activity, the presenter, both ids, its own state code, the
        // after-course type and true; the pages exist before the adapter so instantiateItem can
        // find their root views.
        mAllQuestionPaper = new AllQuestionPaper(this, mPresenter, classroomId, subjectId, mAllQuestionState, mAfterCourseType, true);
        mQuestionSolutionPaper = new QuestionSolutionPaper(this, mPresenter, classroomId, subjectId, mQuestionSolutionState, mAfterCourseType, true);
        mNoSolutionPaper = new NoSolutionPaper(this, mPresenter, classroomId, subjectId, mNoSolutionState, mAfterCourseType, true);

        paperList = new ArrayList<>();

        paperList.add(mAllQuestionPaper);
        paperList.add(mQuestionSolutionPaper);
        paperList.add(mNoSolutionPaper);


        // The adapter takes its titles and count from a string array, so that array must have
        // exactly as many entries as paperList (three), or instantiateItem reads past its end.
        MyViewPagerAdapter adapter = new MyViewPagerAdapter();
        view_pager.setAdapter(adapter);
        slidingTabLayout.setViewPager(view_pager);

        // Position 0 is already current, so ViewPager reports no selection here, and the listener
        // is attached only afterwards; the explicit initData below is what loads the first page.
        view_pager.setCurrentItem(0); //默认初始化一次

        paperList.get(0).initData(); //初始化界面数据

        initEventListener();
    }

    private void initEventListener() {
        // Only onPageSelected acts: moving to position 2 calls initData on the unsolved page, and
        // coming back to a page calls initData on it again.
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //页面切换了
                paperList.get(position).initData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 请求精选列表数据成功
     * @param answerBean
     */
    @Override
    public void accesHandpickSuccess(AfterCourseQuestionBean answerBean, int type) {

    }

    /**
     * 请求精选列表数据失败
     * @param type
     */
    @Override
    public void accessHandpickFailed(int type) {

    }

    /**
     * 请求全部答疑数据成功
     * @param answerBean
     */
    @Override
    public void accessAllQuestionSuccess(AfterCourseQuestionBean answerBean, int type) {
        // The null check drops a callback that arrives before initialize has created the pages;
        // the type argument is passed through unchanged.
        if (mAllQuestionPaper != null){
            mAllQuestionPaper.accessAllQuestionSuccess(answerBean, type);
        }
    }

    /**
     * 请求全部答疑数据失败
     * @param type
     */
    @Override
    public void accessAllQuestionFailed(int type) {
        if (mAllQuestionPaper != null){
            mAllQuestionPaper.accessAllQuestionFailed(type);
        }
    }

    /**
     * 请求已解决答疑数据成功
     * @param answerBean
     */
    @Override
    public void accessQuestionSolutionSuccess(AfterCourseQuestionBean answerBean, int type) {
        // Solved-list results go only to the solved page.
        if (mQuestionSolutionPaper != null){
            mQuestionSolutionPaper.accessQuestionSolutionSuccess(answerBean, type);
        }
    }

    /**
     * 请求已解决答疑数据失败
     * @param type
     */
    @Override
    public void accessQuestionSolutionFailed(int type) {
        if (mQuestionSolutionPaper != null){
            mQuestionSolutionPaper.accessQuestionSolutionFailed(type);
        }
    }

    /**
     * 请求未解决答疑数据成功
     * @param answerBean
     */
    @Override
    public void accessNoSolutionSuccess(AfterCourseQuestionBean answerBean, int type) {
        // Unsolved-list results go only to the unsolved page.
        if (mNoSolutionPaper != null){
            mNoSolutionPaper.accessNoSolutionSuccess(answerBean, type);
        }
    }

    /**
     * 请求未解决答疑数据失败
     * @param type
     */
    @Override
    public void accessNoSolutionFailed(int type) {
        if (mNoSolutionPaper != null){
            mNoSolutionPaper.accessNoSolutionFailed(type);
        }
    }

    /**
     * 请求科目列表数据成功
     * @param subjectListBean
     */
    @Override
    public void getSubjectListSuccess(SubjectListBean subjectListBean) {

    }

    /**
     * 请求科目列表数据失败
     */
    @Override
    public void getSubjectListFailed() {

    }

    @OnClick({R.id.iv_toolbar_left, R.id.tv_toolbar_right, R.id.rl_float_button_quiz})
    public void onClick(View view) {
        // The ids come from the @OnClick list; any other view falls through with no action.
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.tv_toolbar_right://我的提问
                intent = new Intent(this, MyQuestionActivity.class); //我的提问
                // Carries the after-course type (1) and the isFromAfterCourse flag to
                // MyQuestionActivity.
                intent.putExtra("mType", mAfterCourseType);
                intent.putExtra("isFromAfterCourse", true);
                startActivity(intent);
                break;
            case R.id.rl_float_button_quiz: //跳转至 发布提问界面
                intent = new Intent(this, QuizActivity.class);
                intent.putExtra("classroomId", classroomId);
                intent.putExtra("subjectId", subjectId);
                // Concatenating with "" turns a null subjectName into the text "null"; a non-null
                // name passes through unchanged.
                intent.putExtra("subjectName", subjectName + "");
                intent.putExtra("type", 1);
                intent.putExtra("isFromAfterCourse", true);
                startActivity(intent);
                break;
        }
    }

    /**
     * Runs on the main thread because it touches page views; every page reloads with the current
     * subjectId, whichever page is showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAnswerList(Event.RefreshAnswerList event) {
        if (mAllQuestionPaper != null){
            mAllQuestionPaper.refreshData(subjectId);
        }
        if (mQuestionSolutionPaper != null){
            mQuestionSolutionPaper.refreshData(subjectId);
        }
        if (mNoSolutionPaper != null){
            mNoSolutionPaper.refreshData(subjectId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAnswerListNum(Event.RefreshAnswerListNum event) {
        // Both values are passed unchanged to all three pages.
        int questionId = event.getProblemId();
        int answerCount = event.getAnswerCount();

        if (mAllQuestionPaper != null){
            mAllQuestionPaper.refreshNum(questionId, answerCount);
        }
        if (mQuestionSolutionPaper != null){
            mQuestionSolutionPaper.refreshNum(questionId, answerCount);
        }
        if (mNoSolutionPaper != null){
            mNoSolutionPaper.refreshNum(questionId, answerCount);
        }
    }

    //删除某一问题
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteQuestion(Event.DeleteQuestion event) {
        // Each page is told to remove the question with this id.
        int questionId = event.getProblemId();
        if (mAllQuestionPaper != null){
            mAllQuestionPaper.deleteQuestion(questionId);
        }
        if (mQuestionSolutionPaper != null){
            mQuestionSolutionPaper.deleteQuestion(questionId);
        }
        if (mNoSolutionPaper != null){
            mNoSolutionPaper.deleteQuestion(questionId);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed has started finishing the activity and replaces the exit
        // animation with the push-right pair.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching the pages of a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * An inner class so it can read paperList; it inflates nothing and only attaches the root view
     * that each paper already holds.
     */
    class MyViewPagerAdapter extends PagerAdapter {

        private View mView;

        private BasePaper mBasePaper;

        /**
         * The titles come from the after_course_question array resource, and getCount returns its
         * length, not paperList's size.
         */
        private final String[] mCourseData = AppUtil.getStringArray(R.array.after_course_question);

        //指示器的标题
        @Override
        public CharSequence getPageTitle(int position) {
            return mCourseData[position];
        }

        @Override
        public int getCount() {
            return mCourseData.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so a reference comparison
            // is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaching the paper's rootView is what lets the same view be added again later,
            // because addView rejects a view that already has a parent.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            mBasePaper = paperList.get(position);
            // The rootView belongs to the paper and is reused on every instantiation rather than
            // inflated again.
            mView = mBasePaper.rootView;
            container.addView(mView);
            return mView;
        }

    }

}
