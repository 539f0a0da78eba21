/*
 * Runs the forum question screen: a ViewPager of four question lists under a sliding tab strip,
 * plus a subject grid that opens from the title bar. It builds the pages with state codes 1 to 4
 * and forum type 2, routes each presenter callback to the page that owns that list, and sends
 * subject choices and EventBus refresh, answer-count and delete events to all four pages using the
 * current subjectId. initData runs for page 0 in initialize and again for any page each time it is
 * selected. EventBus registration happens in getLayoutId and is undone in onDestroy, where the two
 * static views are also cleared.
 */
package com.telletra.app.view.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.telletra.app.R;
import com.telletra.app.adapter.SubjectAdapter;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.base.BaseMVPFragment;
import com.telletra.app.base.BasePaper;
import com.telletra.app.bean.response.AfterCourseQuestionBean;
import com.telletra.app.bean.response.SubjectListBean;
import com.telletra.app.contract.AfterCourseQuestionContract;
import com.telletra.app.di.component.DaggerAnswerQuestionFragmentComponent;
import com.telletra.app.di.module.AnswerQuestionFragmentModule;
import com.telletra.app.paper.after_course_question.AllQuestionPaper;
import com.telletra.app.paper.after_course_question.HandpickPaper;
import com.telletra.app.paper.after_course_question.NoSolutionPaper;
import com.telletra.app.paper.after_course_question.QuestionSolutionPaper;
import com.telletra.app.presenter.AfterCourseQuestionPreseneter;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.Event;
import com.telletra.app.util.SharePreUtils;
import com.telletra.app.util.SpUtils;
import com.telletra.app.view.answer_question.MessageCenterActivity;
import com.telletra.app.view.answer_question.MyQuestionActivity;
import com.telletra.app.view.answer_question.QuizActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 *
 * 答疑论坛fragment界面
 */
public class AnswerQuestionFragment extends BaseMVPFragment<AfterCourseQuestionPreseneter> implements AfterCourseQuestionContract.View {

    /**
     * Public static, so one reference is shared by every instance of this fragment and can be
     * reached from other classes; it is set by findViewById in initialize and nulled in onDestroy.
     */
    public static LinearLayout ll_subject;
    /**
     * The selected state of this arrow is the open or closed flag for the subject panel; every
     * close path sets it false, rotates it up and animates ll_subject closed.
     */
    public static ImageView iv_tri_down;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rl_confirm_subject)
    RelativeLayout rl_confirm_subject;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.rl_toolbar_right)
    RelativeLayout rl_toolbar_right;
    @BindView(R.id.iv_hot_point)
    ImageView iv_hot_point;
    @BindView(R.id.rl_float_button_quiz)
    RelativeLayout rl_float_button_quiz;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.tv_toolbar_left)
    TextView tv_toolbar_left;
    @BindView(R.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    /**
     * Index order fixes tab positions: 0 handpick, 1 all, 2 solved, 3 unsolved. The adapter takes
     * its count from the title array, so that array must not have more than four entries or
     * instantiateItem indexes past this list.
     */
    private ArrayList<BasePaper> paperList;
    private HandpickPaper mHandpickPaper;
    private AllQuestionPaper mAllQuestionPaper;
    private QuestionSolutionPaper mQuestionSolutionPaper;
    private NoSolutionPaper mNoSolutionPaper;

    private int mHandpickState = 1;                 //精选页面
    private int mAllQuestionState = 2;               //全部问题页面
    private int mQuestionSolutionState = 3;         //问题有解页面
    private int mNoSolutionState = 4;                //无解页面

    private int mAfterCourseType = 1;                //课后答疑
    private int mForumType = 2;                      //论坛
    /**
     * The value 0 matches the id given to the "全部" entry that getSubjectListSuccess inserts at
     * index 0, and this field is what every refreshData call receives.
     */
    private int subjectId = 0;                       //科目id标志0：全部
    private Intent intent;
    private NiceDialog mPermissionDialog;
    private SubjectListBean mSubjectListBean;
    private SubjectAdapter subjectAdapter;

    /**
     * Never reassigned in this class, so every page is constructed with 0.
     */
    private int classroomId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 当用户未添加课程时提示
        if (SpUtils.getIshaveclass() == 0) {
            // Same check and message as onClickTabAssessment, so the prompt appears at creation
            // and again on each later tab click while the flag is 0.
            initPermissionDialog("请在添加课程后使用答疑论坛");
        }
    }

    @Override
    protected int getLayoutId() {
        // Subscription is tied to each call of getLayoutId; EventBus rejects registering the same
        // subscriber twice, and onDestroy is the only place it is unregistered.
        EventBus.getDefault().register(this);
        return R.layout.layout_fragment_answer_question;
    }

    @Override
    protected void initInject() {
        // Injection fills mPresenter through AnswerQuestionFragment_MembersInjector; the null
        // checks on mPresenter elsewhere cover the case where it is still unset.
        DaggerAnswerQuestionFragmentComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .answerQuestionFragmentModule(new AnswerQuestionFragmentModule())
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {


        // Looked up by hand from mView, because ButterKnife's @BindView cannot bind static fields.
        ll_subject = (LinearLayout) mView.findViewById(R.id.ll_subject);
        iv_tri_down = mView.findViewById(R.id.iv_tri_down);


        tv_toolbar_center.setText("全部问题");
        // The red dot shows only for a stored count above 0; refreshMessageNum and onRefreshHotNum
        // repeat this test.
        if (SpUtils.getHotPointNum() > 0) {
            iv_hot_point.setVisibility(View.VISIBLE);
        } else {
            iv_hot_point.setVisibility(View.GONE);
        }
        // All four pages get the same activity, presenter, classroomId, starting subjectId 0 and
        // forum type; they differ only in the state code.
        mHandpickPaper = new HandpickPaper(mActivity, mPresenter, classroomId, subjectId, mHandpickState, mForumType, false);
        mAllQuestionPaper = new AllQuestionPaper(mActivity, mPresenter, classroomId, subjectId, mAllQuestionState, mForumType, false);
        mQuestionSolutionPaper = new QuestionSolutionPaper(mActivity, mPresenter, classroomId, subjectId, mQuestionSolutionState, mForumType, false);
        mNoSolutionPaper = new NoSolutionPaper(mActivity, mPresenter, classroomId, subjectId, mNoSolutionState, mForumType, false);

        paperList = new ArrayList<>();
        paperList.add(mHandpickPaper);
        paperList.add(mAllQuestionPaper);
        paperList.add(mQuestionSolutionPaper);
        paperList.add(mNoSolutionPaper);

        MyViewPagerAdapter adapter = new MyViewPagerAdapter();
        view_pager.setAdapter(adapter);
        // Called after setAdapter so the tab strip can read its titles from getPageTitle.
        slidingTabLayout.setViewPager(view_pager);
        view_pager.setCurrentItem(0);
        // Called directly because the page-change listener is attached only later in
        // initEventListener, and setCurrentItem(0) on the item already shown would not fire
        // onPageSelected anyway; without this call, page 0 gets no initData until it is
        // reselected.
        paperList.get(0).initData();
        // The list is requested ahead of time so the panel is filled before the first title tap;
        // the result arrives in getSubjectListSuccess or getSubjectListFailed.
        if (mPresenter != null) {
            mPresenter.getSubjectList();
        }
        initEventListener();
    }

    //页面事件监听
    private void initEventListener() {
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs on every selection, revisits included, and position indexes paperList
                // directly.
                BasePaper basePaper = paperList.get(position);
                basePaper.initData();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // All four pages report through the same refreshMessageNum, so any one of them can update
        // the shared dot.
        mHandpickPaper.setOnRefreshMessageNumListener(new HandpickPaper.OnRefreshMessageNumListener() {
            @Override
            public void onRefreshMessageNum(int panduan) {
                refreshMessageNum(panduan);
            }
        });
        mAllQuestionPaper.setOnRefreshMessageNumListener(new AllQuestionPaper.OnRefreshMessageNumListener() {
            @Override
            public void onRefreshMessageNum(int panduan) {
                refreshMessageNum(panduan);
            }
        });
        mQuestionSolutionPaper.setOnRefreshMessageNumListener(new QuestionSolutionPaper.OnRefreshMessageNumListener() {
            @Override
            public void onRefreshMessageNum(int panduan) {
                refreshMessageNum(panduan);
            }
        });
        mNoSolutionPaper.setOnRefreshMessageNumListener(new NoSolutionPaper.OnRefreshMessageNumListener() {
            @Override
            public void onRefreshMessageNum(int panduan) {
                refreshMessageNum(panduan);
            }
        });
    }

    /**
     * Writes the count under "hot_point_num", then sets the dot from SpUtils.getHotPointNum(), so
     * the dot follows the new value only if that getter reads the same key. The same count is then
     * posted as RefreshMessageNum for other subscribers. Example: panduan 3 is stored, the dot
     * becomes visible and an event carrying 3 is posted; panduan 0 hides the dot.
     */
    private void refreshMessageNum(int panduan) {
        //刷新热点消息数量
        SharePreUtils.putPreint(mActivity, "hot_point_num", panduan);
        if (SpUtils.getHotPointNum() > 0) {
            iv_hot_point.setVisibility(View.VISIBLE);
        } else {
            iv_hot_point.setVisibility(View.GONE);
        }
        EventBus.getDefault().post(new Event.RefreshMessageNum(panduan));
    }

    @Override
    public void accesHandpickSuccess(AfterCourseQuestionBean liveLibraryListBean, int pageCount) {
        // Each success or failure callback goes only to the page that owns that list; the null
        // check covers a callback that arrives before initialize has created the pages.
        if (mHandpickPaper != null) {
            mHandpickPaper.accesHandpickSuccess(liveLibraryListBean, pageCount);
        }
    }

    @Override
    public void accessHandpickFailed(int panduan) {
        if (mHandpickPaper != null) {
            mHandpickPaper.accessHandpickFailed(panduan);
        }
    }


    @Override
    public void getSubjectListSuccess(SubjectListBean mSubjectListBean) {
        // Dismissed on both success and failure, whether or not a title tap showed a progress
        // dialog.
        dismissProgressDialog();
        // Kept only when the code is "100000" and the list is not empty. Otherwise a title click
        // requests the list again.
        // The "全部" entry is added to the bean's own list, so mSubjectListBean sees it too. An
        // empty list leaves subjectAdapter null, and then confirming a subject does nothing.
        if ("100000".equals(mSubjectListBean.getCode()) && mSubjectListBean != null && mSubjectListBean.getResponse() != null && mSubjectListBean.getResponse().size() > 0) {
            this.mSubjectListBean = mSubjectListBean;
            // The inserted id 0 equals the starting subjectId, so the first time the panel opens
            // the loop in onClick highlights index 0.
            SubjectListBean.ResponseBean response = new SubjectListBean.ResponseBean();
            response.setName("全部");
            response.setId(0);
            mSubjectListBean.getResponse().add(0, response);
            subjectAdapter = new SubjectAdapter(mActivity);
            // Each accepted response gets a new 6-column grid and a new adapter, replacing the
            // earlier ones.
            recyclerview.setLayoutManager(new GridLayoutManager(mActivity, 6));
            recyclerview.setAdapter(subjectAdapter);
            subjectAdapter.setNewData(mSubjectListBean.getResponse());
        }

    }

    @Override
    public void getSubjectListFailed() {
        // On failure mSubjectListBean stays as it was; if it is still null, the next title tap
        // requests the list again.
        dismissProgressDialog();

    }

    @Override
    public void accessAllQuestionSuccess(AfterCourseQuestionBean liveLibraryListBean, int pageCount) {
        if (mAllQuestionPaper != null) {
            mAllQuestionPaper.accessAllQuestionSuccess(liveLibraryListBean, pageCount);
        }
    }

    @Override
    public void accessAllQuestionFailed(int panduan) {
        if (mAllQuestionPaper != null) {
            mAllQuestionPaper.accessAllQuestionFailed(panduan);
        }
    }

    @Override
    public void accessQuestionSolutionSuccess(AfterCourseQuestionBean liveLibraryListBean, int pageCount) {
        if (mQuestionSolutionPaper != null) {
            mQuestionSolutionPaper.accessQuestionSolutionSuccess(liveLibraryListBean, pageCount);
        }
    }

    @Override
    public void accessQuestionSolutionFailed(int panduan) {
        if (mQuestionSolutionPaper != null) {
            mQuestionSolutionPaper.accessQuestionSolutionFailed(panduan);
        }
    }

    @Override
    public void accessNoSolutionSuccess(AfterCourseQuestionBean liveLibraryListBean, int pageCount) {
        if (mNoSolutionPaper != null) {
            mNoSolutionPaper.accessNoSolutionSuccess(liveLibraryListBean, pageCount);
        }
    }

    @Override
    public void accessNoSolutionFailed(int panduan) {
        if (mNoSolutionPaper != null) {
            mNoSolutionPaper.accessNoSolutionFailed(panduan);
        }
    }


    @OnClick({R.id.rl_confirm_subject, R.id.rl_toolbar_right, R.id.rl_float_button_quiz, R.id.rl_title, R.id.rl_bottom,R.id.tv_toolbar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_title:                //科目选择
                // The title acts as a toggle: a selected arrow means the panel is open, so a tap
                // closes it.
                if (iv_tri_down.isSelected()) {
                    iv_tri_down.setSelected(false);
                    AppUtil.rotateUp(iv_tri_down);
                    AppUtil.animateClose(ll_subject);
                } else {

                    // When no list is stored, the panel still opens while the request runs behind
                    // a "加载中" progress dialog.
                    if (mSubjectListBean == null) {
                        //科目列表未加载时重新请求
                        if (mPresenter != null) {
                            getProgressDialog("加载中");
                            mPresenter.getSubjectList();
                        }
                    } else {
                        if (mSubjectListBean.getResponse() != null && mSubjectListBean.getResponse().size() > 0) {
                            // Highlights the row whose id equals subjectId; the loop does not stop
                            // at a match, so with duplicate ids the last one wins. Example:
                            // subjectId 0 selects index 0, the "全部" entry.
                            for (int i = 0; i < mSubjectListBean.getResponse().size(); i++) {
                                if (subjectId == mSubjectListBean.getResponse().get(i).getId()) {
                                    subjectAdapter.setCurrentPosition(i);
                                }
                            }
                        }
                    }
                    iv_tri_down.setSelected(true);
                    AppUtil.rotateDown(iv_tri_down);
                    AppUtil.animateOpen(ll_subject);
                }
                break;
            case R.id.tv_toolbar_left:          //我的问题
                // Each navigation closes an open panel first, so it is already closed when the
                // user returns.
                if (iv_tri_down.isSelected()) {
                    iv_tri_down.setSelected(false);
                    AppUtil.rotateUp(iv_tri_down);
                    AppUtil.animateClose(ll_subject);
                }
                intent = new Intent(mActivity, MyQuestionActivity.class);
                // Passes the forum type, 2, to the next screen.
                intent.putExtra("mType", mForumType);
                startActivity(intent);
                break;
            case R.id.rl_toolbar_right:          //消息中心
                if (iv_tri_down.isSelected()) {
                    iv_tri_down.setSelected(false);
                    AppUtil.rotateUp(iv_tri_down);
                    AppUtil.animateClose(ll_subject);
                }
                intent = new Intent(mActivity, MessageCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_bottom:          //底部分类隐藏
                if (iv_tri_down.isSelected()) {
                    iv_tri_down.setSelected(false);
                    AppUtil.rotateUp(iv_tri_down);
                    AppUtil.animateClose(ll_subject);
                }
                break;
            case R.id.rl_confirm_subject:
                // Nothing happens until the subject list has loaded, and the panel then stays
                // open.
                if (subjectAdapter != null) {
                    // The adapter's selection becomes the filter for every later refresh,
                    // including the event-driven one in onRefreshAnswerList.
                    subjectId = subjectAdapter.getSubjectId();
                    // Choosing the "全部" row restores the same "全部问题" title that initialize sets.
                    if ("全部".equals(subjectAdapter.getSubject())) {
                        tv_toolbar_center.setText("全部问题");
                    } else {
                        tv_toolbar_center.setText("" + subjectAdapter.getSubject());
                    }
                    iv_tri_down.setSelected(false);
                    AppUtil.rotateUp(iv_tri_down);
                    AppUtil.animateClose(ll_subject);
                    //按所选科目刷新各页面数据
                    if (mHandpickPaper != null) {
                        mHandpickPaper.refreshData(subjectId);
                    }
                    if (mAllQuestionPaper != null) {
                        mAllQuestionPaper.refreshData(subjectId);
                    }
                    if (mQuestionSolutionPaper != null) {
                        mQuestionSolutionPaper.refreshData(subjectId);
                    }
                    if (mNoSolutionPaper != null) {
                        mNoSolutionPaper.refreshData(subjectId);
                    }
                }
                break;
            case R.id.rl_float_button_quiz://提问按钮
                intent = new Intent(mActivity, QuizActivity.class);
                // A literal 2, the same value as mForumType, with isFromAfterCourse false.
                intent.putExtra("type", 2);
                intent.putExtra("isFromAfterCourse", false);
                startActivity(intent);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickTabCourse(Event.ClickTabCourse msg) {
        // Switching to another main tab closes the panel so it does not stay open behind that tab.
        if (iv_tri_down.isSelected()) {
            iv_tri_down.setSelected(false);
            AppUtil.rotateUp(iv_tri_down);
            AppUtil.animateClose(ll_subject);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickTabMine(Event.ClickTabMine msg) {
        if (iv_tri_down.isSelected()) {
            iv_tri_down.setSelected(false);
            AppUtil.rotateUp(iv_tri_down);
            AppUtil.animateClose(ll_subject);
        }
    }

    /**
     * 按当前科目刷新各页面列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAnswerList(Event.RefreshAnswerList msg) {

        //刷新页面列表
        if (mHandpickPaper != null) {
            // Uses the current subjectId, so the chosen subject filter survives the refresh.
            mHandpickPaper.refreshData(subjectId);
        }
        if (mAllQuestionPaper != null) {
            mAllQuestionPaper.refreshData(subjectId);
        }
        if (mQuestionSolutionPaper != null) {
            mQuestionSolutionPaper.refreshData(subjectId);
        }
        if (mNoSolutionPaper != null) {
            mNoSolutionPaper.refreshData(subjectId);
        }

    }

    /**
     * 更新列表中问题的回答数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAnswerListNum(Event.RefreshAnswerListNum msg) {

        //刷新页面列表数据
        int id = msg.getProblemId();
        // The problem id and its new answer count go to every page, whichever list holds that
        // question.
        int number = msg.getAnswerCount();
        if (mHandpickPaper != null) {
            mHandpickPaper.refreshNum(id, number);
        }
        if (mAllQuestionPaper != null) {
            mAllQuestionPaper.refreshNum(id, number);
        }
        if (mQuestionSolutionPaper != null) {
            mQuestionSolutionPaper.refreshNum(id, number);
        }
        if (mNoSolutionPaper != null) {
            mNoSolutionPaper.refreshNum(id, number);
        }
    }

    /**
     * 更新热点消息红点
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHotNum(Event.RefreshHotNum msg) {
        // The event carries nothing that is used here; the stored count is simply read again.
        if (SpUtils.getHotPointNum() > 0) {
            iv_hot_point.setVisibility(View.VISIBLE);
        } else {
            iv_hot_point.setVisibility(View.GONE);
        }
    }

    /**
     * 从各页面列表中删除问题
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteQuestion(Event.DeleteQuestion msg) {
        // The removal goes to all four pages, whichever list the question is in.
        int problemId = msg.getProblemId();
        //刷新页面列表数据
        if (mHandpickPaper != null) {
            mHandpickPaper.deleteQuestion(problemId);
        }
        if (mAllQuestionPaper != null) {
            mAllQuestionPaper.deleteQuestion(problemId);
        }
        if (mQuestionSolutionPaper != null) {
            mQuestionSolutionPaper.deleteQuestion(problemId);
        }
        if (mNoSolutionPaper != null) {
            mNoSolutionPaper.deleteQuestion(problemId);
        }
    }


    /**
     * 点击社区模块时，用户未添加课程则弹窗提示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickTabAssessment(Event.ClickTabAssessment msg) {
        // Checked on every click, so the prompt returns until the stored flag changes.
        if (SpUtils.getIshaveclass() == 0) {
            initPermissionDialog("请在添加课程后使用答疑论坛");
        }
    }

    /**
     * 弹窗提示用户添加课程后才可使用本服务
     */
    private void initPermissionDialog(String content) {
        // The dialog is built once; later calls only show the existing instance.
        if (mPermissionDialog == null) {
            mPermissionDialog = NiceDialog.init();
            mPermissionDialog.setLayoutId(R.layout.confirm_to_login)
                    .setConvertListener(new ViewConvertListener() {

                        @Override
                        public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                            holder.setText(R.id.tv_tip_content, "" + content);
                            holder.setOnClickListener(R.id.rl_confirm, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Confirming closes the prompt and posts CutHomeTab; with
                                    // setOutCancel(false), a tap outside the dialog does not close
                                    // it.
                                    mPermissionDialog.dismiss();
                                    //切换首页Tab
                                    EventBus.getDefault().post(new Event.CutHomeTab());
                                }
                            });
                        }
                    })
                    .setDimAmount(0.3f)            //调暗背景
                    .setOutCancel(false)         //点击外部不取消
                    .show(getFragmentManager());     //显示

        } else {
            mPermissionDialog.show(getFragmentManager());
        }
    }

    /**
     * Pages are pre-built objects held in paperList, so instantiateItem only attaches a page's
     * rootView and destroyItem only detaches it; the page objects and their data outlive both
     * calls.
     */
    class MyViewPagerAdapter extends PagerAdapter {
        /**
         * This string array sets both the tab count and the tab titles.
         */
        private final String[] mCourseData = AppUtil.getStringArray(R.array.dayi_question);
        private View mView;
        private BasePaper mBasePaper;

        @Override
        public int getCount() {
            return mCourseData.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mCourseData[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // mBasePaper and mView are adapter fields overwritten on each call; they hold only the
            // page instantiated last.
            mBasePaper = paperList.get(position);
            mView = mBasePaper.rootView;
            container.addView(mView);
            return mView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself, so a reference comparison is enough.
            return view == object;
        }

    }


    @Override
    public void onDestroy() {
        // Pairs with the registration in getLayoutId. The static fields are nulled so they do not
        // keep the destroyed view tree reachable.
        EventBus.getDefault().unregister(this);
        ll_subject = null;
        iv_tri_down = null;
        super.onDestroy();
    }
}
