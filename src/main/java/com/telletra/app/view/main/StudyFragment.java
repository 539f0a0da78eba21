/*
 * Drives a study home screen: it asks the injected presenter for home data, then fills a classroom
 * card, three badge counters and two daily-question pages from the returned bean, which it keeps
 * in homeDataBean. Pull-to-refresh, a successful course add and an AddCourseSuccess event all
 * repeat that same getHomeData request. EventBus handlers, registered when the layout id is
 * requested and unregistered in onDestroy, decrement or overwrite the cached badge counts and
 * forward question results to the pages. Adding a course runs through chained dialogs: an
 * activation-code dialog calls getCourseByCode, its success callback opens a confirmation list,
 * and confirming calls addCourse, with a loading dialog shown between each request and its
 * callback.
 */
package com.telletra.app.view.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.telletra.app.R;
import com.telletra.app.adapter.CourseTitleListAdapter;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.base.BaseMVPFragment;
import com.telletra.app.base.BasePaper;
import com.telletra.app.bean.response.AddCourseBean;
import com.telletra.app.bean.response.CourseTitleListBean;
import com.telletra.app.bean.response.HomeDataBean;
import com.telletra.app.bean.response.SetDownloadPdfBean;
import com.telletra.app.contract.StudyContract;
import com.telletra.app.custom.CircularImage;
import com.telletra.app.custom.MyViewPager;
import com.telletra.app.di.component.DaggerStudyFragmenComponent;
import com.telletra.app.di.module.StudyFragmentModule;
import com.telletra.app.paper.everyday.OnePaper;
import com.telletra.app.paper.everyday.TwoPaper;
import com.telletra.app.presenter.StudyPreseneter;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.Event;
import com.telletra.app.util.ImageLoader;
import com.telletra.app.util.LoadingDialogUtils;
import com.telletra.app.util.SharePreUtils;
import com.telletra.app.util.SpUtils;
import com.telletra.app.util.ToastUtils;
import com.telletra.app.view.answer_question.MessageCenterActivity;
import com.telletra.app.view.study.ClassroomTestActivity;
import com.telletra.app.view.study.CompetitionTestActivity;
import com.telletra.app.view.study.CourseDetailActivity;
import com.telletra.app.view.study.EveryDayQuestionListActivity;
import com.telletra.app.view.study.MyCourseActivity;
import com.telletra.app.view.study.PrepareCourseCenterActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 知播课堂
 */
public class StudyFragment extends BaseMVPFragment<StudyPreseneter> implements StudyContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_math)
    TextView tv_math;
    @BindView(R.id.tv_physic)
    TextView tv_physic;
    /**
     * Custom pager holding the two daily-question pages; onPageSelected resets its height each
     * time a page is selected.
     */
    @BindView(R.id.pager_detail)
    MyViewPager view_pager;
    /**
     * Pages backing the pager, in pager order: index 0 is mOnePaper and index 1 is mTwoPaper. The
     * adapter, the tab clicks and onPageSelected all index into this list by position.
     */
    private ArrayList<BasePaper> paperList;
    /**
     * Shared by most click targets; each branch overwrites it just before calling startActivity.
     */
    private Intent intent;
    private OnePaper mOnePaper;
    private TwoPaper mTwoPaper;

    //悬浮框中的view组件
    private NiceDialog mAddCourseDialog;
    /**
     * Error line inside the add-course dialog, bound only when that dialog's view is converted;
     * the getCourseByCode callbacks write their messages into it.
     */
    private TextView tv_tip_error;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;

    @BindView(R.id.rl_my_course_top)
    RelativeLayout rl_my_course_top;

    @BindView(R.id.rl_no_course_data)
    RelativeLayout rl_no_course_data;
    @BindView(R.id.ll_course_data)
    LinearLayout ll_course_data;
    @BindView(R.id.tv_answer_nums)
    TextView tv_answer_nums;
    @BindView(R.id.tv_no_course_tip)
    TextView tv_no_course_tip;

    @BindView(R.id.tv_toolbar_center)
    TextView tv_toolbar_center;

    @BindView(R.id.rl_hot_point_2)
    RelativeLayout rl_hot_point_2;
    @BindView(R.id.rl_hot_point_3)
    RelativeLayout rl_hot_point_3;
    @BindView(R.id.rl_hot_point_4)
    RelativeLayout rl_hot_point_4;

    @BindView(R.id.tv_hot_point_2)
    TextView tv_hot_point_2;
    @BindView(R.id.tv_hot_point_3)
    TextView tv_hot_point_3;
    @BindView(R.id.tv_hot_point_4)
    TextView tv_hot_point_4;

    /**
     * Last home-data response, kept so the event handlers can decrement its counts and the
     * classroom card click can pass its classroom bean on; replaced by every accessHomeDataSuccess
     * call.
     */
    private HomeDataBean homeDataBean;

    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_teacher_name)
    TextView tv_teacher_name;
    @BindView(R.id.tv_subject)
    TextView tv_subject;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.circular_image_head_img)
    CircularImage circular_image_head_img;
    @BindView(R.id.ll_zhibo_zhong_state)
    LinearLayout ll_zhibo_zhong_state;
    @BindView(R.id.iv_zhibo_gif)
    ImageView iv_zhibo_gif;

    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.rl_state)
    RelativeLayout rl_state;

    /**
     * Cleared the first time a response reports no class, so the no-course tip dialog pops up at
     * most once per fragment instance, even across refreshes.
     */
    private boolean isFirstShowNoAddCourseTipDialog = true;

    /**
     * The single loading dialog; getProgressDialog replaces it and dismissProgressDialog clears
     * it.
     */
    private Dialog mProgressDialog;
    /**
     * These dialog fields are built lazily by their init methods and re-shown as-is while the
     * field is non-null.
     */
    private NiceDialog mPermissionDialog;
    private CourseTitleListAdapter courseTitleListAdapter;
    private NiceDialog mNoAddCourseTipDialog;
    private NiceDialog mConfirmCourseDialog;

    @Override
    protected int getLayoutId() {
        // Registers with the default EventBus here, before the layout is returned, so the
        // @Subscribe handlers below can receive posts; onDestroy unregisters.
        EventBus.getDefault().register(this);
        return R.layout.layout_fragment_study;
    }

    @Override
    protected void initialize() {
        AppUtil.setTextStyle("暂无课程，添加课程>>", tv_no_course_tip, 5, getResources().getColor(R.color.color_9), getResources().getColor(R.color.blue_color));
        // Content stays hidden until accessHomeDataSuccess makes it visible; a failed first
        // request leaves it hidden.
        scrollView.setVisibility(View.GONE);
        tv_toolbar_center.setText("知播课堂");
        //获取初始焦点
        rl_my_course_top.setFocusable(true);
        rl_my_course_top.setFocusableInTouchMode(true);
        rl_my_course_top.requestFocus();

        swiperefreshlayout.setColorSchemeResources(R.color.main_color);
        swiperefreshlayout.setOnRefreshListener(this);
        swiperefreshlayout.setRefreshing(false);
        // The spinner is switched on only when a presenter was injected and a request is actually
        // sent; the success and failure callbacks switch it off.
        if (mPresenter != null) {
            swiperefreshlayout.setRefreshing(true);
            mPresenter.getHomeData("" + SpUtils.getPhone(), SpUtils.getToken());
        }
        // Both pages are built before the adapter is set because instantiateItem reads their
        // rootView from paperList.
        mOnePaper = new OnePaper(mActivity);
        mTwoPaper = new TwoPaper(mActivity);
        paperList = new ArrayList<BasePaper>();
        paperList.add(mOnePaper);
        paperList.add(mTwoPaper);

        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter();
        view_pager.setAdapter(myViewPagerAdapter);
        //设置首先显示的页面为第一页,并且加载第一页的数据
        view_pager.setCurrentItem(0);
        // Page 0 is loaded by hand because the page-change listener is attached only later in
        // initEventListener, so it cannot fire for this first selection.
        paperList.get(0).initData();
        initEventListener();
    }

    @Override
    protected void initInject() {
        // Builds the Dagger component from the application component and injects this fragment,
        // which is where mPresenter is set; the code below still checks it for null before use.
        DaggerStudyFragmenComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .studyFragmentModule(new StudyFragmentModule())
                .build()
                .inject(this);
    }

    /**
     * Keeps the two subject tabs, the pager selection and page loading in step, whether the user
     * swipes or taps a tab.
     */
    private void initEventListener() {
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Highlights the tab matching the page with main_color and greys the other;
                // positions other than 0 and 1 change no colors.
                if (position == 0) {
                    tv_math.setTextColor(getResources().getColor(R.color.main_color));
                    tv_physic.setTextColor(getResources().getColor(R.color.color_3));
                } else if (position == 1) {
                    tv_math.setTextColor(getResources().getColor(R.color.color_3));
                    tv_physic.setTextColor(getResources().getColor(R.color.main_color));
                }
                // Every selection calls initData again on the chosen page, so returning to a page
                // loads it again.
                paperList.get(position).initData();
                // Resizes the pager to the measured height of its child at this index; when no
                // child exists at that index it falls back to the pager's own measured height.
                View view = view_pager.getChildAt(position);
                int h;
                if (view != null) {
                    h = view.getMeasuredHeight();
                } else {
                    h = view_pager.getMeasuredHeight();
                }
                // The cast requires the pager's parent in the layout to be a LinearLayout; any
                // other parent type would throw ClassCastException here.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view_pager.getLayoutParams();
                layoutParams.height = h;
                view_pager.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tv_math.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Colors and initData are applied here directly as well; when the tapped tab
                // differs from the current page, setCurrentItem also fires onPageSelected, so that
                // page's initData runs a second time.
                tv_math.setTextColor(getResources().getColor(R.color.main_color));
                tv_physic.setTextColor(getResources().getColor(R.color.color_3));
                view_pager.setCurrentItem(0);
                paperList.get(0).initData();
            }
        });

        tv_physic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_math.setTextColor(getResources().getColor(R.color.color_3));
                tv_physic.setTextColor(getResources().getColor(R.color.main_color));
                view_pager.setCurrentItem(1);
                paperList.get(1).initData();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats the initial home-data request; "" + turns the phone value into a
        // string, so a null phone is sent as the text "null".
        if (mPresenter != null) {
            mPresenter.getHomeData("" + SpUtils.getPhone(), SpUtils.getToken());
        }
    }

    @Override
    public void accessHomeDataSuccess(HomeDataBean bean) {
        // The bean is cached and the content revealed before the code check, so a response whose
        // code is not "100000" still replaces homeDataBean and shows the scroll view, though none
        // of the views below are updated.
        homeDataBean = bean;
        scrollView.setVisibility(View.VISIBLE);

        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
        }
        if ("100000".equals(bean.getCode())) {
            if (bean.getResponse() != null) {
                //是否有课程
                SharePreUtils.putPreint(mActivity, "ishaveclass", bean.getResponse().getIshaveclass());
                // The class flag is stored under "ishaveclass" through SharePreUtils first; a
                // value of 0 opens the tip dialog only on the first such response, guarded by
                // isFirstShowNoAddCourseTipDialog.
                if (bean.getResponse().getIshaveclass() == 0) {
                    if (isFirstShowNoAddCourseTipDialog) {
                        isFirstShowNoAddCourseTipDialog = false;
                        noAddCourseTipDialog();
                    }
                }
                // Each page receives its own subject's question list from the response.
                if (mOnePaper != null)
                    mOnePaper.refreshData(bean.getResponse().getMathtestQuestionsDay());
                if (mTwoPaper != null)
                    mTwoPaper.refreshData(bean.getResponse().getPhysicstestQuestionsDay());
                //  预习课程提示
                if (bean.getResponse().getClassprecount() > 0) {
                    // Each badge shows its count only when positive and is hidden otherwise; for
                    // example classprecount 3 shows "3" on rl_hot_point_2, while 0 hides it.
                    rl_hot_point_2.setVisibility(View.VISIBLE);
                    tv_hot_point_2.setText("" + bean.getResponse().getClassprecount());
                } else {
                    rl_hot_point_2.setVisibility(View.GONE);
                }
                //  考试提示
                if (bean.getResponse().getClassingcount() > 0) {
                    rl_hot_point_3.setVisibility(View.VISIBLE);
                    tv_hot_point_3.setText("" + bean.getResponse().getClassingcount());
                } else {
                    rl_hot_point_3.setVisibility(View.GONE);
                }
                //题目提示数
                if (bean.getResponse().getClassanswercount() > 0) {
                    // The answer count is also stored under "hot_point_num" and a RefreshHotNum
                    // event is posted in both branches, so subscribers elsewhere read a value
                    // matching this badge, 0 when it is hidden.
                    rl_hot_point_4.setVisibility(View.VISIBLE);
                    tv_hot_point_4.setText("" + bean.getResponse().getClassanswercount());
                    SharePreUtils.putPreint(mActivity, "hot_point_num", bean.getResponse().getClassanswercount());
                    EventBus.getDefault().post(new Event.RefreshHotNum());
                } else {
                    rl_hot_point_4.setVisibility(View.GONE);
                    SharePreUtils.putPreint(mActivity, "hot_point_num", 0);
                    EventBus.getDefault().post(new Event.RefreshHotNum());
                }
            }

            // The classroom card is filled only when the response carries a classroom; otherwise
            // the empty-course block is shown in its place.
            if (bean.getResponse() != null && bean.getResponse().getClassRoom() != null) {
                rl_no_course_data.setVisibility(View.GONE);
                ll_course_data.setVisibility(View.VISIBLE);
                //课堂日期  eg -- 7月2日
                if (!TextUtils.isEmpty(bean.getResponse().getClassRoom().getClassDate()) && bean.getResponse().getClassRoom().getClassDate().length() == 10) {
                    // Only a 10-character date is reformatted: a value shaped "aaaa-bb-cc" becomes
                    // "bb-cc" after dropping the first 5 characters, splits into "bb" and "cc",
                    // and is shown as "bb月cc日"; any other length or split size leaves tv_date
                    // unchanged.
                    String date = bean.getResponse().getClassRoom().getClassDate().substring(5, bean.getResponse().getClassRoom().getClassDate().length());
                    String[] arrs = date.split("-");
                    if (arrs.length == 2) {
                        tv_date.setText(arrs[0] + "月" + arrs[1] + "日");
                    }
                }

                // The live count is passed together with its own digit count, e.g. 12 gives the
                // text "12个直播" and length 2, plus two colors, to AppUtil.setTextStyle.
                AppUtil.setTextStyle(bean.getResponse().getLivecount() + "个直播", tv_answer_nums, ("" + bean.getResponse().getLivecount()).length(), mActivity.getResources().getColor(R.color.orange_color_2), mActivity.getResources().getColor(R.color.color_3));

                //头像
                ImageLoader.loadAll(BaseApplication.getInstance(), "" + bean.getResponse().getClassRoom().getPicture(), circular_image_head_img, R.drawable.login_header);
                //直播进度
                if (bean.getResponse().getClassRoom().getState() == 4) {
                    // State 4 hides the status label and shows the animated live block; states 1
                    // and 3 show the label with their own text and hide that block; any other
                    // state leaves both views as the previous response set them.
                    rl_state.setVisibility(View.INVISIBLE);
                    ll_zhibo_zhong_state.setVisibility(View.VISIBLE);
                    ImageLoader.loadGif(BaseApplication.getInstance(), R.drawable.course_living, iv_zhibo_gif);
                } else if (bean.getResponse().getClassRoom().getState() == 1) {
                    rl_state.setVisibility(View.VISIBLE);
                    tv_state.setText("待直播");
                    ll_zhibo_zhong_state.setVisibility(View.GONE);
                } else if (bean.getResponse().getClassRoom().getState() == 3) {
                    rl_state.setVisibility(View.VISIBLE);
                    tv_state.setText("已结束");
                    ll_zhibo_zhong_state.setVisibility(View.GONE);
                }

                //课堂名称
                tv_title.setText("" + bean.getResponse().getClassRoom().getName());
                //教师
                tv_teacher_name.setText("" + bean.getResponse().getClassRoom().getTeacher());
                //课程
                tv_subject.setText("" + bean.getResponse().getClassRoom().getSubjectName());
                //开课时间
                tv_time.setText(bean.getResponse().getClassRoom().getBeginTime() + " - " + bean.getResponse().getClassRoom().getEndTime());
            } else {
                rl_no_course_data.setVisibility(View.VISIBLE);
                ll_course_data.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void accessHomeDataFailed() {
        // Only stops the spinner and shows a toast; the cached bean and all views keep their
        // previous values.
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
        }
        ToastUtils.showToast("获取数据失败");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshClassroomTest(Event.RefreshClassroomTest mBean) {

        // Sets the cached classroom's user state to 1 only when the event's classroom id matches
        // it; the change lives in homeDataBean, which the card click later passes to
        // CourseDetailActivity.
        if (homeDataBean != null && homeDataBean.getResponse() != null && homeDataBean.getResponse().getClassRoom() != null) {
            int class_Id = mBean.getClassroomId();
            if (homeDataBean.getResponse().getClassRoom().getClassroomId() == class_Id) {
                homeDataBean.getResponse().getClassRoom().setClassroomUserState(1);
            }
        }

        // 考试提示数
        if (homeDataBean != null && homeDataBean.getResponse() != null && homeDataBean.getResponse().getClassingcount() > 0) {
            // Decrements the cached exam count and redraws the badge: a count of 3 becomes 2 and
            // shows "2", while a count of 1 hides the badge without storing 0, so the cached value
            // stays 1 until the next response replaces it.
            if (homeDataBean.getResponse().getClassingcount() - 1 > 0) {
                homeDataBean.getResponse().setClassingcount(homeDataBean.getResponse().getClassingcount() - 1);
                rl_hot_point_3.setVisibility(View.VISIBLE);
                tv_hot_point_3.setText("" + homeDataBean.getResponse().getClassingcount());
            } else {
                rl_hot_point_3.setVisibility(View.GONE);
            }
        } else {
            rl_hot_point_3.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPrepareCourse(Event.RefreshPrepareCourse mBean) {
        // Each prepare-course event asks the presenter to set the PDF download for that classroom;
        // both result callbacks below ignore the outcome.
        int class_Id = mBean.getClassroomId();
        // 下载pdf
        if (mPresenter != null)
            mPresenter.setDownloadPdf(class_Id);

        // 预习课程提示数
        if (homeDataBean != null && homeDataBean.getResponse() != null && homeDataBean.getResponse().getClassprecount() > 0) {
            // Same decrement rule as the exam badge: the cached count is lowered only while the
            // result stays above 0.
            if (homeDataBean.getResponse().getClassprecount() - 1 > 0) {
                homeDataBean.getResponse().setClassprecount(homeDataBean.getResponse().getClassprecount() - 1);
                rl_hot_point_2.setVisibility(View.VISIBLE);
                tv_hot_point_2.setText("" + homeDataBean.getResponse().getClassprecount());
            } else {
                rl_hot_point_2.setVisibility(View.GONE);
            }
        } else {
            rl_hot_point_2.setVisibility(View.GONE);
        }
    }

    /**
     * 更新消息中心提示数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMessageCenter(Event.RefreshMessageCenter mBean) {
        // Decrements the cached answer count and, like accessHomeDataSuccess, stores the shown
        // value under "hot_point_num" and posts RefreshHotNum; e.g. 2 becomes 1 and 1 is stored,
        // while a count of 1 or no cached data stores 0 and hides the badge.
        if (homeDataBean != null && homeDataBean.getResponse() != null && homeDataBean.getResponse().getClassanswercount() > 0) {
            if (homeDataBean.getResponse().getClassanswercount() - 1 > 0) {
                homeDataBean.getResponse().setClassanswercount(homeDataBean.getResponse().getClassanswercount() - 1);
                rl_hot_point_4.setVisibility(View.VISIBLE);
                tv_hot_point_4.setText("" + homeDataBean.getResponse().getClassanswercount());
                SharePreUtils.putPreint(mActivity, "hot_point_num", homeDataBean.getResponse().getClassanswercount());
                EventBus.getDefault().post(new Event.RefreshHotNum());
            } else {
                rl_hot_point_4.setVisibility(View.GONE);
                SharePreUtils.putPreint(mActivity, "hot_point_num", 0);
                EventBus.getDefault().post(new Event.RefreshHotNum());
            }
        } else {
            rl_hot_point_4.setVisibility(View.GONE);
            SharePreUtils.putPreint(mActivity, "hot_point_num", 0);
            EventBus.getDefault().post(new Event.RefreshHotNum());
        }
    }

    /**
     * 从消息中更新提示数
     *
     * @param mBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMessageNum(Event.RefreshMessageNum mBean) {
        // Sets the badge straight from the event's number without touching homeDataBean or the
        // stored "hot_point_num", so a later decrement starts from the cached count, not from this
        // number.
        int num = mBean.getMessageNum();
        if (num > 0) {
            rl_hot_point_4.setVisibility(View.VISIBLE);
            tv_hot_point_4.setText("" + num);
        } else {
            rl_hot_point_4.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新每日一题
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEverydayTiMuState(Event.RefreshEverydayTiMuState mBean) {
        // The same question id and result go to both pages; which page acts on them is left to
        // refreshTiMuState.
        String timuId = mBean.getTestQuestionsId();
        String result = mBean.getResult();
        if (mOnePaper != null)
            mOnePaper.refreshTiMuState(timuId, result);
        if (mTwoPaper != null)
            mTwoPaper.refreshTiMuState(timuId, result);
    }

    /**
     * Callbacks required by StudyContract.View; the PDF request's result is not used here.
     */
    @Override
    public void setDownloadPdfSuccess(SetDownloadPdfBean bean) {

    }

    @Override
    public void setDownloadPdfFail() {

    }

    @Override
    public void getCourseByCodeDataSuccess(CourseTitleListBean bean, String mActiveCode) {
        // The loading dialog is closed first so it disappears on every outcome of the lookup.
        dismissProgressDialog();
        // With code "100000" and a non-empty title list, the add-course dialog is discarded and
        // the confirmation dialog opens with the titles and the same activation code; an empty
        // list or a different code shows a message in tv_tip_error inside the still-open
        // add-course dialog.
        if ("100000".equals(bean.getCode())) {
            if (bean != null && bean.getResponse() != null && bean.getResponse().size() > 0) {
                if (mAddCourseDialog != null) {
                    mAddCourseDialog.dismiss();
                    // Nulling the field makes the next initAddCourseDialog call build a fresh
                    // dialog instead of re-showing this one.
                    mAddCourseDialog = null;
                }
                initConfirmCourseDialog(bean.getResponse(), mActiveCode);
            } else {
                tv_tip_error.setText("该激活码没有对应的课程");
                tv_tip_error.setVisibility(View.VISIBLE);
            }
        } else {
            tv_tip_error.setText("" + bean.getErrorMessage());
            tv_tip_error.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void getCourseByCodeDataFail() {
        dismissProgressDialog();
        tv_tip_error.setText("获取课程列表数据失败");
        tv_tip_error.setVisibility(View.VISIBLE);
    }

    @Override
    public void addCourseSuccess(AddCourseBean bean) {
        dismissProgressDialog();
        // The server's message is toasted for success and failure codes alike; only success opens
        // MyCourseActivity and reloads home data, and only when the presenter exists.
        if ("100000".equals(bean.getCode())) {
            ToastUtils.showToast("" + bean.getErrorMessage());
            if (mPresenter != null) {
                intent = new Intent(mActivity, MyCourseActivity.class);
                startActivity(intent);
                swiperefreshlayout.setRefreshing(true);
                mPresenter.getHomeData("" + SpUtils.getPhone(), SpUtils.getToken());
            }
        } else {
            ToastUtils.showToast("" + bean.getErrorMessage());
        }
    }

    @Override
    public void addCourseFail() {
        dismissProgressDialog();
        ToastUtils.showToast("添加课程失败");
    }

    @OnClick({R.id.tv_check_ago, R.id.rl_follow_test, R.id.rl_prepare_center, R.id.rl_competition_test, R.id.tv_check_all_course, R.id.rl_my_course_item, R.id.tv_no_course_tip, R.id.rl_answer_question_center})
    public void onClick(View view) {
        // Taps arriving in quick succession are dropped by AppUtil.isDoubleClick before any branch
        // runs.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_no_course_tip:
                // 弹出添加课程Dialog
                initAddCourseDialog();
                break;
            case R.id.tv_check_ago:
                // 往期题
                intent = new Intent(mActivity, EveryDayQuestionListActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_check_all_course:
                // 我的课程
                intent = new Intent(mActivity, MyCourseActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_follow_test:
                // 随堂测试
                intent = new Intent(mActivity, ClassroomTestActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_prepare_center:
                // 直播预习中心
                intent = new Intent(mActivity, PrepareCourseCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_competition_test:
                // 竞赛通道
                intent = new Intent(mActivity, CompetitionTestActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_my_course_item:
                // Uses a local Intent rather than the field and starts it through mActivity; the
                // cached homeDataBean supplies the classroom bean, serialized under
                // "classRoomBean".
                if (homeDataBean.getResponse() != null&&homeDataBean.getResponse().getClassRoom()!=null) {
                    Intent intent = new Intent(mActivity, CourseDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("classRoomBean", homeDataBean.getResponse().getClassRoom());
                    intent.putExtras(bundle);
                    mActivity.startActivity(intent);
                }
                break;
            case R.id.rl_answer_question_center:
                //消息中心
                intent = new Intent(mActivity, MessageCenterActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoPermissionDialog(Event.NoPermissionDialog dialog) {
        // Reuses initPermissionDialog with a fixed message asking the user to add a course before
        // using the daily question.
        initPermissionDialog("请在添加课程后使用每日一题");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCourseSuccess(Event.AddCourseSuccess activity) {
        // Reloads home data after a course is added elsewhere, turning the spinner on as
        // initialize does.
        swiperefreshlayout.setRefreshing(true);
        mPresenter.getHomeData("" + SpUtils.getPhone(), SpUtils.getToken());
    }

    /**
     * 激活码对话框,添加课程
     */
    private void initAddCourseDialog() {
        // Builds the dialog once; while the field still holds one it is only shown again with its
        // existing views, and the cancel button nulls the field so the next call rebuilds it.
        if (mAddCourseDialog == null) {
            mAddCourseDialog = NiceDialog.init();
        } else {
            mAddCourseDialog.show(getFragmentManager());
            return;
        }
        mAddCourseDialog.setLayoutId(R.layout.layout_add_course)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {

                        // tv_tip_error is rebound to the view of each newly converted dialog, so
                        // the code-lookup callbacks write into the latest one.
                        EditText et_code = holder.getView(R.id.et_code);
                        tv_tip_error = holder.getView(R.id.tv_tip_error);

                        holder.setOnClickListener(R.id.rl_left, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mAddCourseDialog.dismiss();
                                mAddCourseDialog = null;
                            }
                        });
                        holder.setOnClickListener(R.id.rl_right, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The code is trimmed; an empty result shows a prompt instead of
                                // sending a request, while a non-empty one hides the previous
                                // error, shows the loading dialog and asks the presenter to look
                                // the code up.
                                String code = et_code.getText().toString().trim();
                                if (!TextUtils.isEmpty(code)) {
                                    //添加课程
                                    tv_tip_error.setVisibility(View.INVISIBLE);
                                    if (mPresenter != null) {
                                        getProgressDialog("加载中");
                                        mPresenter.getCourseByCode("" + SpUtils.getPhone(), "" + code, "" + SpUtils.getToken());
                                    }

                                } else {
                                    tv_tip_error.setText("请输入激活码");
                                    tv_tip_error.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }
                })
                .setDimAmount(0.3f)
                .setOutCancel(false)
                .show(getFragmentManager());
    }

    /**
     * 确认课程信息
     */
    private void initConfirmCourseDialog(ArrayList<String> courseTitleList, String mActiveCode) {
        // Same lazy pattern as initAddCourseDialog: the title list and activation code are
        // captured only when the dialog is built, so re-showing an existing instance keeps the
        // values it was built with.
        if (mConfirmCourseDialog == null) {
            mConfirmCourseDialog = NiceDialog.init();
        } else {
            mConfirmCourseDialog.show(getFragmentManager());
            return;
        }
        mConfirmCourseDialog.setLayoutId(R.layout.layout_confirm_course)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {

                        RecyclerView recyclerview = holder.getView(R.id.recyclerview);

                        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
                        recyclerview.setLayoutManager(layoutManager);

                        // The adapter receives the list in its constructor and again through
                        // setNewData.
                        courseTitleListAdapter = new CourseTitleListAdapter(mActivity, courseTitleList);
                        recyclerview.setAdapter(courseTitleListAdapter);

                        courseTitleListAdapter.setNewData(courseTitleList);

                        holder.setOnClickListener(R.id.rl_left, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mConfirmCourseDialog.dismiss();
                                mConfirmCourseDialog = null;
                            }
                        });
                        holder.setOnClickListener(R.id.rl_right, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //确认添加课程
                                if (mPresenter != null) {
                                    // Confirming dismisses and drops the dialog before showing the
                                    // loading dialog and calling addCourse with the captured
                                    // activation code; the result arrives in addCourseSuccess or
                                    // addCourseFail.
                                    mConfirmCourseDialog.dismiss();
                                    mConfirmCourseDialog = null;
                                    getProgressDialog("加载中");
                                    mPresenter.addCourse("" + SpUtils.getPhone(), "" + mActiveCode, "" + SpUtils.getToken());
                                }

                            }
                        });
                    }
                })
                .setDimAmount(0.3f)
                .setOutCancel(false)
                .show(getFragmentManager());
    }

    /**
     * 无课程,弹出添加课程提示
     */
    private void noAddCourseTipDialog() {
        // Unlike the add and confirm dialogs, this tip dialog's buttons dismiss without nulling
        // the field, so later calls re-show this same instance.
        if (mNoAddCourseTipDialog == null) {
            mNoAddCourseTipDialog = NiceDialog.init();
        } else {
            mNoAddCourseTipDialog.show(getFragmentManager());
            return;
        }
        mNoAddCourseTipDialog.setLayoutId(R.layout.layout_dialog_no_add_course_tip)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.setOnClickListener(R.id.rl_left, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mNoAddCourseTipDialog.dismiss();
                            }
                        });

                        holder.setOnClickListener(R.id.rl_right, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Continuing closes the tip and opens the activation-code dialog.
                                mNoAddCourseTipDialog.dismiss();
                                initAddCourseDialog();
                            }
                        });

                    }
                })
                .setDimAmount(0.3f)
                .setOutCancel(false)
                .show(getFragmentManager());
    }


    /**
     * 权限Dialog
     */
    private void initPermissionDialog(String tip) {
        // The tip text is bound only when the dialog is first built; later calls re-show it with
        // that first tip, whatever text they pass.
        if (mPermissionDialog == null) {
            mPermissionDialog = NiceDialog.init();
        } else {
            mPermissionDialog.show(getFragmentManager());
            return;
        }
        mPermissionDialog.setLayoutId(R.layout.confirm_to_login)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {

                        holder.setText(R.id.tv_tip_content, "" + tip);
                        holder.setOnClickListener(R.id.rl_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPermissionDialog.dismiss();
                            }
                        });

                    }
                })
                .setDimAmount(0.3f)
                .setOutCancel(false)
                .show(getFragmentManager());
    }

    /**
     * Loading样式进度条
     *
     * @param message
     * @return
     */
    @Override
    public Dialog getProgressDialog(String message) {
        // Any existing loading dialog is closed and dropped first, so at most one exists; the new
        // one is created through LoadingDialogUtils with the given message, kept from closing on
        // outside taps, shown and returned.
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = null;
        }
        mProgressDialog = LoadingDialogUtils.createLoadingDialog(mActivity, message, true);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
        return mProgressDialog;
    }

    /**
     * Dialog消失
     */
    @Override
    public void dismissProgressDialog() {
        // Does nothing when no loading dialog exists, so each presenter callback can call it
        // unconditionally.
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = null;
        }
    }


    @Override
    public void onDestroy() {
        // Only the add, confirm and loading dialogs are closed here. Unregistering before
        // super.onDestroy stops events from reaching this fragment during teardown.
        dismissProgressDialog();
        if (mAddCourseDialog != null) {
            mAddCourseDialog.dismiss();
            mAddCourseDialog = null;
        }
        if (mConfirmCourseDialog != null) {
            mConfirmCourseDialog.dismiss();
            mConfirmCourseDialog = null;
        }

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 适配器
     */
    class MyViewPagerAdapter extends PagerAdapter {
        /**
         * Page titles come from a string array whose length is the page count; instantiateItem
         * indexes paperList by the same positions, so the array must not hold more entries than
         * paperList's two pages.
         */
        private final String[] mSubjectData = AppUtil.getStringArray(R.array.dayly_subject_list);
        private BasePaper mBasePaper;

        public MyViewPagerAdapter() {

        }

        @Override
        public int getCount() {
            return mSubjectData.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are matched by their root views, which instantiateItem returns as the key
            // object.
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mSubjectData[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes only the page's root view; the BasePaper objects in paperList stay alive, so
            // the same rootView is added back when the page is instantiated again.
            container.removeView((View) object);
        }

        private View mView;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Hands the pager the prebuilt rootView of the paper at this position instead of
            // inflating a new view.
            mBasePaper = paperList.get(position);
            mView = mBasePaper.rootView;
            container.addView(mView);
            return mView;
        }
    }
}
