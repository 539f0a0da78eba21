/*
 * Hosts a tabbed competition-test screen with three assessment papers (all, math, physics), built
 * in initialize and kept in paperList in tab order. An inner pager adapter shows each paper's root
 * view by position and takes tab titles from a string array. Page 0 loads its data in initialize,
 * and every later page loads when the pager selects it. Presenter results come back through the
 * contract callbacks, which pass them to the matching paper and, when the stored course flag is 0,
 * also open a dialog that leaves the screen. EventBus subscriptions, active from getLayoutId to
 * onDestroy, pass refresh events to every paper and open a prompt to complete school info.
 */
package com.telletra.app.view.study;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.telletra.app.base.BaseApplication;
import com.telletra.app.base.BaseAssessmentPaper;
import com.telletra.app.base.BaseMVPActivity;
import com.telletra.app.bean.response.AssessmentBean;
import com.telletra.app.contract.CompetitionTestContract;
import com.telletra.app.di.component.DaggerCompetitionTestActivityComponent;
import com.telletra.app.di.module.CompetitionTestActivityModule;
import com.telletra.app.paper.assessment.AllPaper;
import com.telletra.app.paper.assessment.MathPaper;
import com.telletra.app.paper.assessment.PhysicsPaper;
import com.telletra.app.presenter.CompetitionTestPreseneter;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.Event;
import com.telletra.app.util.SpUtils;
import com.telletra.app.view.mine.EditSchoolActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompetitionTestActivity extends BaseMVPActivity<CompetitionTestPreseneter> implements CompetitionTestContract.View {

    @BindView(R.id.tv_toolbar_right)
    TextView tv_toolbar_right;
    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.pager_detail)
    ViewPager view_pager;

    /**
     * The same three objects are also held in paperList, so the presenter callbacks can reach a
     * paper directly while the pager and the event handlers reach it by position.
     */
    private AllPaper mAllPaper;
    private MathPaper mMathPaper;
    private PhysicsPaper mPhysicsPaper;

    /**
     * Each dialog field is created on first use and then reused, so later calls only show it
     * again.
     */
    private NiceDialog mPermissionDialog; // 权限提示弹窗
    private NiceDialog mSchoolInfoTipDialog; // 提示前往完善学校弹窗

    private NiceDialog mAssessmentKnowDialog; // 测评须知弹窗

    /**
     * Pages are looked up by position in this list, so its order must match the order of titles in
     * the adapter's string array.
     */
    private ArrayList<BaseAssessmentPaper> paperList; // 数据源

    @Override
    protected int getLayoutId() {
        // getLayoutId serves as the registration point; onDestroy unregisters, so the subscriber
        // methods below receive events between the two.
        EventBus.getDefault().register(this);
        return R.layout.activity_competition_test;
    }

    @Override
    protected void initInject() {
        // mPresenter has to be injected before initialize runs, because initialize hands that
        // reference to each paper.
        DaggerCompetitionTestActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .competitionTestActivityModule(new CompetitionTestActivityModule())
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        tv_toolbar_center.setText("竞赛测试");
        tv_toolbar_right.setVisibility(View.GONE);

        // Each paper gets the activity and the shared presenter, so it can request its own data;
        // the presenter's answers come back through this activity's show and fail methods.
        mAllPaper = new AllPaper(this, mPresenter, 0);
        mMathPaper = new MathPaper(this, mPresenter, 0);
        mPhysicsPaper = new PhysicsPaper(this, mPresenter, 0);

        paperList = new ArrayList<>();
        paperList.add(mAllPaper);
        paperList.add(mMathPaper);
        paperList.add(mPhysicsPaper);

        MyViewPagerAdapter adapter = new MyViewPagerAdapter();
        view_pager.setAdapter(adapter);
        // The tab layout reads its titles from the adapter's getPageTitle, so it is attached only
        // after setAdapter.
        slidingTabLayout.setViewPager(view_pager);
        view_pager.setCurrentItem(0);
        slidingTabLayout.setCurrentTab(0);

        // The page listener is added after this point and is not fired for the starting page, so
        // page 0 would never load without this explicit call.
        paperList.get(0).initData();

        initEventListener();
    }

    private void initEventListener() {
        // view_pager 滑动监听
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs on every selection change, including a return to a page already shown, so a
                // paper's initData can run several times.
                paperList.get(position).initData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void showAllData(AssessmentBean mInfo, int pager) {
        // Flag value 0 means no course has been added; the dialog's confirm button leaves the
        // screen, but the data is still passed to the paper below.
        if (SpUtils.getIshaveclass() == 0) { // 0:未添加课程
            initPermissionDialog("请在添加课程后参加竞赛测试");
        }
        if (mAllPaper != null) {
            mAllPaper.showAllData(mInfo, pager);
        }
    }

    @Override
    public void failChineseCourseData(int msg) {

    }

    @Override
    public void showChineseData(AssessmentBean mInfo, int pager) {

    }

    @Override
    public void showMathData(AssessmentBean mInfo, int pager) {
        // Same course check as showAllData, then the result goes to the math paper.
        if (SpUtils.getIshaveclass() == 0) { // 0:未添加课程
            initPermissionDialog("请在添加课程后参加竞赛测试");
        }
        if (mMathPaper != null) {
            mMathPaper.showMathData(mInfo, pager);
        }
    }

    @Override
    public void failMathData(int msg) {
        if (mMathPaper != null) {
            mMathPaper.failMathData(msg);
        }
    }

    @Override
    public void showEnglishData(AssessmentBean mInfo, int pager) {

    }

    @Override
    public void failEnglishData(int msg) {

    }

    @Override
    public void showPhysicsData(AssessmentBean mInfo, int pager) {
        // Same course check as showAllData, then the result goes to the physics paper.
        if (SpUtils.getIshaveclass() == 0) { // 0:未添加课程
            initPermissionDialog("请在添加课程后参加竞赛测试");
        }
        if (mPhysicsPaper != null) {
            mPhysicsPaper.showPhysicsData(mInfo, pager);
        }
    }

    @Override
    public void failPhysicsData(int msg) {
        if (mPhysicsPaper != null) {
            mPhysicsPaper.failPhysicsData(msg);
        }
    }

    @Override
    public void failAllData(int msg) {
        if (mAllPaper != null) {
            mAllPaper.failAllData(msg);
        }
    }

    @OnClick({R.id.iv_toolbar_left, R.id.tv_toolbar_right})
    public void onClick(View view) {
        // A click that AppUtil reports as a quick repeat of the previous one is dropped.
        if (AppUtil.isDoubleClick()) { // 剔除重复点击
            return;
        }
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.tv_toolbar_right:
                initAssessmentKnowDialog();
                break;
        }
    }

    /**
     * 测评须知弹层
     */
    private void initAssessmentKnowDialog() {
        // Outside taps are disabled by setOutCancel(false), so only the confirm and close buttons
        // dismiss this notice.
        if (mAssessmentKnowDialog == null) {
            mAssessmentKnowDialog = NiceDialog.init();
            mAssessmentKnowDialog.setLayoutId(R.layout.layout_assessment_know)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                            holder.setOnClickListener(R.id.rl_confirm, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mAssessmentKnowDialog.dismiss();
                                }
                            });
                            holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mAssessmentKnowDialog.dismiss();
                                }
                            });

                        }
                    })
                    .setDimAmount(0.3f)
                    .setOutCancel(false)
                    .show(getSupportFragmentManager());
        } else {
            mAssessmentKnowDialog.show(getSupportFragmentManager());
        }
    }

    /**
     * 初始化权限提示弹窗
     */
    private void initPermissionDialog(String tipInfo) {
        // The text is captured on the first call only; later calls show the same dialog again,
        // which matches because every caller passes the same message.
        if (mPermissionDialog == null) {
            mPermissionDialog = NiceDialog.init();
            mPermissionDialog.setLayoutId(R.layout.confirm_to_login)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                            holder.setText(R.id.tv_tip_content, "" + tipInfo);
                            holder.setOnClickListener(R.id.rl_confirm, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mPermissionDialog.dismiss();
                                    // Closing the dialog also leaves the screen, so without a
                                    // course the user cannot stay on the test.
                                    onBackPressed();
                                }
                            });
                        }
                    })
                    .setDimAmount(0.3f)
                    .setOutCancel(false)
                    .show(getSupportFragmentManager());
        } else {
            mPermissionDialog.show(getSupportFragmentManager());
        }
    }

    /**
     * 初始化提示前往学校信息页面弹层
     */
    private void initSchoolInfoTipDialog(String tipInfo) {
        // Confirm opens EditSchoolActivity on top of this screen without finishing it, so the user
        // returns here after editing.
        if (mSchoolInfoTipDialog == null) {
            mSchoolInfoTipDialog = NiceDialog.init();
            mSchoolInfoTipDialog.setLayoutId(R.layout.confirm_to_login)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                            holder.setText(R.id.tv_tip_content, "" + tipInfo);
                            holder.setOnClickListener(R.id.rl_confirm, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mSchoolInfoTipDialog.dismiss();
                                    Intent intent = new Intent(CompetitionTestActivity.this, EditSchoolActivity.class);
                                    startActivity(intent);
                                }
                            });
                        }
                    })
                    .setDimAmount(0.3f)
                    .setOutCancel(false)
                    .show(getSupportFragmentManager());
        } else {
            mSchoolInfoTipDialog.show(getSupportFragmentManager());
        }
    }

    class MyViewPagerAdapter extends PagerAdapter {
        /**
         * getCount uses this array's length while instantiateItem indexes paperList, so the array
         * must not have more entries than paperList.
         */
        private final String[] mCourseData = AppUtil.getStringArray(R.array.assessment_all_list);

        private BaseAssessmentPaper mBasePaper;
        private View mView;

        @Override
        public int getCount() {
            return mCourseData.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mCourseData[position];
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            mBasePaper = paperList.get(position);
            // Each paper supplies one root view that is reused: destroyItem only removes it from
            // the container, and this call can add the same view again.
            container.addView(mView = mBasePaper.rootView);
            return mView;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The key returned by instantiateItem is the page view itself, so matching is a plain
            // identity check.
            return view == object;
        }
    }

    /**
     * 刷新答题数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAssessmentData(Event.RefreshAssessmentData event) {
        // Every paper receives the paper id from the event; the null check covers an event
        // arriving before initialize has built the list.
        if (paperList != null && paperList.size() > 0) {
            for (int i = 0; i < paperList.size(); i++) {
                paperList.get(i).refreshAssessmentData(event.getPaperId());
            }
        }
    }

    /**
     * 刷新 IsHaveOws 标志位
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshIsHaveOws(Event.RefreshIsHaveOws event) {
        if (paperList != null && paperList.size() > 0) {
            for (int i = 0; i < paperList.size(); i++) {
                paperList.get(i).refreshIsHaveOws();
            }
        }
    }

    /**
     * 点击竞赛测试未完善学校信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickCompetition(Event.ClickCompetition event) {
        // Delivered on the main thread, which the dialog needs, whenever a ClickCompetition event
        // is posted.
        initSchoolInfoTipDialog("请先到个人中心补全信息");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies a slide-right transition when leaving the screen, both from the toolbar back
        // arrow and from the permission dialog.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super stops events from reaching an activity that is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
