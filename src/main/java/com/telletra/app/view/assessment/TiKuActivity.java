/*
 * Runs a question-paper screen in one of four modes chosen by two intent flags: a timed paper,
 * that paper's analysis, an after-course exercise, and that exercise's analysis. Questions come
 * either from the static response copied from AssessmentKnowActivity or from presenter callbacks.
 * Every path ends in insertData, which inflates one page per question and posts a HIDETIMEFLAG
 * message; the handler then installs the pager adapter, binds the current page and, in timed mode
 * only, starts a one-second countdown. Pages share two alternating BaseZuoTiMuKaoPaper instances,
 * so every move to a page first rebinds that page's instance with initBaseData and initData.
 * Answers are submitted through a confirm dialog, or automatically when the timed countdown
 * reaches zero, and the success callbacks open a result screen and finish this activity.
 */
package com.telletra.app.view.assessment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.telletra.app.R;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.base.BaseMVPActivity;
import com.telletra.app.bean.response.AssessmentKnowBean;
import com.telletra.app.bean.response.DaTiBean;
import com.telletra.app.bean.response.TiKuSubmitBean;
import com.telletra.app.contract.TiKuContract;
import com.telletra.app.di.component.DaggerTiKuActivityComponent;
import com.telletra.app.di.module.TiKuActivityModule;
import com.telletra.app.presenter.TiKuPreseneter;
import com.telletra.app.util.AppActivityTaskManager;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.Event;
import com.telletra.app.util.ToastUtils;
import com.telletra.app.view.study.ClassroomTestActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * View side of TiKuContract: the presenter loads and submits data and reports back through the
 * access*, getAfterCourse* and submitAfterCourse* callbacks below. initInject builds the Dagger
 * component that injects this activity.
 */
public class TiKuActivity extends BaseMVPActivity<TiKuPreseneter> implements TiKuContract.View {

    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R.id.tv_toolbar_center_2)
    TextView tv_toolbar_center_2;
    @BindView(R.id.vp_tiku)
    ViewPager vp_tiku;
    @BindView(R.id.tv_clock)
    TextView tv_clock;//倒计时
    @BindView(R.id.tv_dati_card)
    TextView tv_dati_card;//答题卡
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.ll_dati_card)
    LinearLayout ll_dati_card;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    /**
     * One inflated page view per question, in question order; MyAdapter hands these prebuilt views
     * to the pager instead of inflating its own.
     */
    private List<View> mBaseTiMuViewList;
    /**
     * Scratch references to the most recently inflated page and its frame while insertData fills
     * the lists.
     */
    private View mBaseTiMuView;
    private FrameLayout frame_layout;
    /**
     * Parallel to mBaseTiMuViewList: entry i is the container inside page i, passed to
     * initBaseData so the renderer draws into the right page.
     */
    private List<FrameLayout> mFrameLayoutList;
    /**
     * Renderer per page index. It holds at most two distinct objects that alternate by index
     * parity, or a single object when there is one question.
     */
    private List<BaseZuoTiMuKaoPaper> list_data;
    private MyAdapter adapter;
    /**
     * Static and shared with other activities. Timed mode reads the value AssessmentKnowActivity
     * left there, each fetch callback overwrites it, and the submit paths read its paper id.
     */
    public static AssessmentKnowBean.ResponseBean responseBean;
    /**
     * Assigned only in handleMessage. The answer checks and the submission JSON read each item's
     * result from this list.
     */
    private List<AssessmentKnowBean.ResponseBean.PaperBean> mQuestionData;
    /**
     * Both dialogs are built on first use and reshown as the same instance afterwards.
     */
    private NiceDialog mConfirmSubmitDialog;
    private NiceDialog mBackTiKuDialog;
    private boolean isFromAnalysis;//是否从分析跳转进来的
    private boolean isFromAfterCourse;//是否从课后练习跳转进来的
    private String shitiTitle;
    /**
     * Remaining seconds of the timed paper, taken from getDesctime. The runnable counts it down,
     * and it is sent with the paper submission.
     */
    private int total = 0;
    private int paperId;
    private int classroomId;
    /**
     * Reused each time the answer card is opened.
     */
    private Intent intent;
    /**
     * The only message code the handler acts on; it carries the question list from insertData.
     */
    private static final int HIDETIMEFLAG = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tiku;
    }

    @Override
    protected void initInject() {
        DaggerTiKuActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .tiKuActivityModule(new TiKuActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        // Reads the launch extras from a local Intent, separate from the intent field used to open
        // the answer card.
        Intent intent = getIntent();
        // Copied before the branches; the analysis and after-course modes replace it once their
        // fetch returns.
        responseBean = AssessmentKnowActivity.responseBean;
        shitiTitle = intent.getStringExtra("shitiTitle");
        isFromAnalysis = intent.getBooleanExtra("isFromAnalysis", false);
        isFromAfterCourse = intent.getBooleanExtra("isFromAfterCourse", false);
        paperId = intent.getIntExtra("paperId", 0);
        classroomId = intent.getIntExtra("classroomId", 0);
        // The requested start page. handleMessage opens it only if the list has more entries than
        // this index; for example, pageNum 3 with 5 questions opens the fourth page.
        curPosition = intent.getIntExtra("pageNum", 0);
        // After-course mode shows the answer-card entry and a fixed toolbar label, hides the
        // clock, and loads its questions through the presenter behind a progress dialog.
        if (isFromAfterCourse) {
            tv_dati_card.setVisibility(View.VISIBLE);
            if (isFromAnalysis) {
                tv_toolbar_center_2.setText("查看解析");
                tv_toolbar_center_2.setVisibility(View.VISIBLE);
                tv_toolbar_center.setVisibility(View.GONE);
                tv_clock.setVisibility(View.GONE);
                getProgressDialog("加载中");
                mPresenter.getAfterCourseAnalysisData(classroomId);
            } else {
                tv_toolbar_center_2.setText("课后练习");
                tv_toolbar_center_2.setVisibility(View.VISIBLE);
                tv_toolbar_center.setVisibility(View.GONE);
                tv_clock.setVisibility(View.GONE);
                getProgressDialog("加载中");
                mPresenter.getAfterCourseTiMuData(classroomId);

            }
        } else {
            // The plain paper modes hide the answer-card text.
            tv_dati_card.setVisibility(View.GONE);
            if (isFromAnalysis) {
                tv_toolbar_center_2.setText("查看解析");
                tv_toolbar_center_2.setVisibility(View.VISIBLE);
                tv_toolbar_center.setVisibility(View.GONE);
                tv_clock.setVisibility(View.GONE);
                getProgressDialog("加载中");
                mPresenter.getAnalysisMethod(paperId);
            } else {
                // Timed mode is the only one that shows the clock. Its data is already in memory,
                // so no progress dialog is shown and insertData is called directly.
                tv_toolbar_center.setText(shitiTitle);
                tv_toolbar_center_2.setVisibility(View.GONE);
                tv_toolbar_center.setVisibility(View.VISIBLE);
                tv_clock.setVisibility(View.VISIBLE);
                // With no questions, only a toast appears: insertData is not called, so no pages
                // are built and the countdown never starts.
                if (responseBean == null || responseBean.getPaper() == null || responseBean.getPaper().size() <= 0) {
                    ToastUtils.showToast("暂无题目");
                } else {
                    total = responseBean.getDesctime();
                    insertData(responseBean.getPaper());
                }
            }
        }
        // Registered in every mode, including the ones whose data arrives later through a
        // callback.
        initEventListener();
    }

    private void initEventListener() {
        vp_tiku.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Shows the last-question toast once per drag: onPageScrollStateChanged arms
                // canJump when a drag starts on the last page, and a zero offset at the last
                // position means the pager could not move past it.
                if (position == (mQuestionData.size() - 1) && positionOffset == 0 && positionOffsetPixels == 0 && canJump) {
                    ToastUtils.showToast("已经是最后一题");
                    canJump = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The rebind is needed because the renderer is shared. With 5 questions, page 3
                // uses the same object that last drew page 1, so it must be pointed at question 3
                // and frame 3 first.
                curPosition = position;
                list_data.get(position).initBaseData(mQuestionData.get(position), mFrameLayoutList.get(position), mQuestionData.size(), position);
                list_data.get(position).initData();
            }

            // Set only by onPageScrollStateChanged and cleared after the toast fires.
            private boolean canJump;

            @Override
            public void onPageScrollStateChanged(int state) {
                // With no data, canJump is left unchanged; state 1 is the ViewPager dragging
                // state.
                if (mQuestionData == null || mQuestionData.size() <= 0) {
                } else if (state == 1 && curPosition == (mQuestionData.size() - 1)) {
                    canJump = true;
                } else {
                    canJump = false;
                }
            }
        });
    }

    @OnClick({R.id.iv_toolbar_left, R.id.ll_dati_card})
    public void onClick(View view) {
        // Ignores rapid repeat taps so the answer card is not opened twice.
        if (AppUtil.isDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.ll_dati_card:
                // The answer card gets the same mode flags and ids. Request code 1 is matched in
                // onActivityResult to jump to the page the user picked.
                intent = new Intent(TiKuActivity.this, DaTiCardActivity.class);
                intent.putExtra("shitiTitle", "" + shitiTitle);
                intent.putExtra("isFromAnalysis", isFromAnalysis);
                intent.putExtra("isFromAfterCourse", isFromAfterCourse);
                intent.putExtra("paperId", paperId);
                intent.putExtra("classroomId", classroomId);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void accessSuccess(TiKuSubmitBean tiKuSubmitBean) {
        dismissProgressDialog();
        if ("100000".equals(tiKuSubmitBean.getCode())) {
            if (responseBean != null) {
                EventBus.getDefault().post(new Event.RefreshAssessmentData(responseBean.getPaperId()));
                Intent intent = new Intent(TiKuActivity.this, DaTiBaoGaoActivity.class);
                intent.putExtra("shitiTitle", shitiTitle);
                intent.putExtra("paperId", responseBean.getPaperId());
                startActivity(intent);
                finish();
            }
        } else {
            // Any other code shows the server message and keeps the screen, so the user can submit
            // again.
            ToastUtils.showToast("" + tiKuSubmitBean.getErrorMessage());
        }
    }

    @Override
    public void accessFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("提交失败");
    }

    @Override
    public void accessAnalysisSuccess(AssessmentKnowBean assessmentKnowBean) {
        dismissProgressDialog();
        responseBean = assessmentKnowBean.getResponse();
        if ("100000".equals(assessmentKnowBean.getCode())) {
            if (assessmentKnowBean.getResponse() == null || assessmentKnowBean.getResponse().getPaper() == null || assessmentKnowBean.getResponse().getPaper().size() <= 0) {
                vp_tiku.setVisibility(View.GONE);
                rl_empty.setVisibility(View.VISIBLE);
                iv_empty.setImageResource(R.drawable.load_no_data);
                tv_empty.setText(getString(R.string.no_data_str));
            } else {
                vp_tiku.setVisibility(View.VISIBLE);
                rl_empty.setVisibility(View.GONE);
                insertData(assessmentKnowBean.getResponse().getPaper());
            }
        } else {
            ToastUtils.showToast("" + assessmentKnowBean.getErrorMessage());
        }
    }

    @Override
    public void accessAnalysisFailed() {
        dismissProgressDialog();
        vp_tiku.setVisibility(View.GONE);
        rl_empty.setVisibility(View.VISIBLE);
        iv_empty.setImageResource(R.drawable.load_failed);
        tv_empty.setText(getString(R.string.load_failed_str));
    }

    @Override
    public void getAfterCourseDataSuccess(AssessmentKnowBean assessmentKnowBean) {
        dismissProgressDialog();
        responseBean = assessmentKnowBean.getResponse();
        if ("100000".equals(assessmentKnowBean.getCode())) {
            if (assessmentKnowBean.getResponse() == null || assessmentKnowBean.getResponse().getPaper() == null || assessmentKnowBean.getResponse().getPaper().size() <= 0) {
                vp_tiku.setVisibility(View.GONE);
                rl_empty.setVisibility(View.VISIBLE);
                iv_empty.setImageResource(R.drawable.load_no_data);
                tv_empty.setText(getString(R.string.no_data_str));
                ll_dati_card.setVisibility(View.GONE);
            } else {
                ll_dati_card.setVisibility(View.VISIBLE);
                vp_tiku.setVisibility(View.VISIBLE);
                rl_empty.setVisibility(View.GONE);
                insertData(assessmentKnowBean.getResponse().getPaper());
            }
        } else {
            ToastUtils.showToast("" + assessmentKnowBean.getErrorMessage());
        }
    }

    @Override
    public void getAfterCourseDataSuccessFail() {
        dismissProgressDialog();
        vp_tiku.setVisibility(View.GONE);
        rl_empty.setVisibility(View.VISIBLE);
        iv_empty.setImageResource(R.drawable.load_failed);
        tv_empty.setText(getString(R.string.load_failed_str));
    }

    @Override
    public void submitAfterCourseTikuSuccess(TiKuSubmitBean tiKuSubmitBean) {
        dismissProgressDialog();
        if ("100000".equals(tiKuSubmitBean.getCode())) {
            AppActivityTaskManager.finishActivity(ClassroomTestActivity.class);
            EventBus.getDefault().post(new Event.RefreshClassroomTest(classroomId));
            Intent intent = new Intent(TiKuActivity.this, AfterCourseDaTiResultActivity.class);
            intent.putExtra("shitiTitle", shitiTitle);
            intent.putExtra("paperId", paperId);
            intent.putExtra("classroomId", classroomId);
            startActivity(intent);
            finish();
        } else {
            ToastUtils.showToast("" + tiKuSubmitBean.getErrorMessage());
        }
    }

    @Override
    public void submitAfterCourseTikuFail() {
        dismissProgressDialog();
        ToastUtils.showToast("提交失败");
    }

    @Override
    public void getAfterCourseAnalysisDataSuccess(AssessmentKnowBean assessmentKnowBean) {
        dismissProgressDialog();
        responseBean = assessmentKnowBean.getResponse();
        if ("100000".equals(assessmentKnowBean.getCode())) {
            if (assessmentKnowBean.getResponse() == null || assessmentKnowBean.getResponse().getPaper() == null || assessmentKnowBean.getResponse().getPaper().size() <= 0) {
                vp_tiku.setVisibility(View.GONE);
                rl_empty.setVisibility(View.VISIBLE);
                iv_empty.setImageResource(R.drawable.load_no_data);
                tv_empty.setText(getString(R.string.no_data_str));
            } else {
                vp_tiku.setVisibility(View.VISIBLE);
                rl_empty.setVisibility(View.GONE);
                insertData(assessmentKnowBean.getResponse().getPaper());
            }
        } else {
            ToastUtils.showToast("" + assessmentKnowBean.getErrorMessage());
        }
    }

    @Override
    public void getAfterCoursetAnalysisDataSuccessFail() {
        dismissProgressDialog();
        vp_tiku.setVisibility(View.GONE);
        rl_empty.setVisibility(View.VISIBLE);
        iv_empty.setImageResource(R.drawable.load_failed);
        tv_empty.setText(getString(R.string.load_failed_str));
    }


    /**
     * Countdown tick, first scheduled by handleMessage. Trace with total = 3: the screen shows 3,
     * then ticks show 2, 1 and 0. The tick after 0 takes the else branch, shows 0 again and is not
     * rescheduled, so the timer stops there. The value is formatted from milliseconds, so seconds
     * are multiplied by 1000.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (total > 0) {
                total--;
                tv_clock.setText("" + AppUtil.getFormatTime(total * 1000));
                EventBus.getDefault().post(new Event.ClockTime(total));
                handler.postDelayed(this, 1000);
            } else {
                tv_clock.setText("" + AppUtil.getFormatTime(total * 1000));
                EventBus.getDefault().post(new Event.ClockTime(total));
                // Auto-submit happens only in timed mode, once, with total now 0 and the answers
                // collected so far.
                if (!isFromAfterCourse && !isFromAnalysis && responseBean != null) {
                    getProgressDialog("加载中");
                    mPresenter.submitTikuMethod(responseBean.getPaperId(), getJsonResult(), total);
                }
            }
        }
    };


    /**
     * Serves the prebuilt page views; the page for position i is always mBaseTiMuViewList entry i.
     */
    class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // mQuestionData is set in handleMessage before the adapter is created or notified, so
            // the count matches the view list.
            return mQuestionData.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The returned key is the view itself, which is why isViewFromObject compares
            // identity.
            View v = mBaseTiMuViewList.get(position);
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return object == view;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop every page, needed because a reload
            // replaces the whole view list.
            return POSITION_NONE;
        }
    }

    /**
     * Index of the visible question. Every navigation path updates it before scrolling, and
     * handleMessage uses it to choose the first page to bind.
     */
    private int curPosition = 0;

    /**
     * Created while the activity is constructed, so it runs on the main thread. Posting from
     * insertData defers pager setup until the current call returns.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HIDETIMEFLAG) {
                // Assigned here rather than in insertData, so the question list and the adapter's
                // page list become active together.
                mQuestionData = (List<AssessmentKnowBean.ResponseBean.PaperBean>) msg.obj;
                if (adapter == null) {
                    adapter = new MyAdapter();
                    vp_tiku.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                // The page is bound before setCurrentItem, so the visible page is drawn with its
                // own question even if onPageSelected does not fire, as when the index is already
                // 0.
                if (mQuestionData.size() > curPosition) {
                    list_data.get(curPosition).initBaseData(mQuestionData.get(curPosition), mFrameLayoutList.get(curPosition), mQuestionData.size(), curPosition);
                    list_data.get(curPosition).initData();
                    vp_tiku.setCurrentItem(curPosition);
                }
                dismissProgressDialog();
                // Only the timed mode counts down. The start value is shown at once, and the first
                // tick comes one second later.
                if (!isFromAfterCourse && !isFromAnalysis) {
                    tv_clock.setText(AppUtil.getFormatTime(total * 1000));
                    EventBus.getDefault().post(new Event.ClockTime(total));
                    handler.postDelayed(runnable, 1000);
                }
            }
        }
    };

    /**
     * The parameter shadows the field; the field is set later in handleMessage. An empty list
     * matches neither branch, so no pages are built and no message is sent.
     */
    private void insertData(List<AssessmentKnowBean.ResponseBean.PaperBean> mQuestionData) {
        if (list_data == null) {
            list_data = new ArrayList<>();
        } else {
            list_data.clear();
        }
        // A single question gets one renderer, so there is no alternation.
        if (mQuestionData.size() == 1) {
            mBaseTiMuViewList = new ArrayList<>();
            mFrameLayoutList = new ArrayList<>();
            mBaseTiMuView = View.inflate(this, R.layout.layout_base_zuoti_mukao_paper, null);
            frame_layout = mBaseTiMuView.findViewById(R.id.frame_layout);
            mBaseTiMuViewList.add(mBaseTiMuView);
            mFrameLayoutList.add(frame_layout);
            BaseZuoTiMuKaoPaper base1 = new BaseZuoTiMuKaoPaper(TiKuActivity.this, isFromAnalysis, shitiTitle);
            list_data.add(base1);

            // Up moves to the previous question if there is one. Down on the last question checks
            // that every required question has an answer and opens the confirm dialog; in analysis
            // mode, Down on the last question does nothing.
            base1.setOnItemClickListener(new BaseZuoTiMuKaoPaper.OnItemClickListener() {
                @Override
                public void onUpItemClick_CL(int totalCount, int selectPos) {
                    if (selectPos >= 1) {
                        curPosition = selectPos - 1;
                        list_data.get(selectPos - 1).initBaseData(mQuestionData.get(selectPos - 1), mFrameLayoutList.get(selectPos - 1), mQuestionData.size(), selectPos - 1);
                        list_data.get(selectPos - 1).initData();
                        vp_tiku.setCurrentItem(selectPos - 1, true);
                    }
                }

                @Override
                public void onDownItemClick_CL(int totalCount, int selectPos) {
                    // With one question, selectPos 0 and totalCount 1 lead straight to the submit
                    // check.
                    if (selectPos == (totalCount - 1)) {
                        if (!isFromAnalysis) {
                            if (isAllQuestionIsSelect()) {
                                confirmSubmitDialog();
                            } else {
                                ToastUtils.showToast("请答完所有题后再提交");
                            }
                        }
                    } else {
                        curPosition = selectPos + 1;
                        list_data.get(selectPos + 1).initBaseData(mQuestionData.get(selectPos + 1), mFrameLayoutList.get(selectPos + 1), mQuestionData.size(), selectPos + 1);
                        list_data.get(selectPos + 1).initData();
                        vp_tiku.setCurrentItem(selectPos + 1, true);
                    }
                }

                @Override
                public void onUpItemClick_SB(int totalCount, int selectPos) {
                    if (selectPos >= 1) {
                        curPosition = selectPos - 1;
                        list_data.get(selectPos - 1).initBaseData(mQuestionData.get(selectPos - 1), mFrameLayoutList.get(selectPos - 1), mQuestionData.size(), selectPos - 1);
                        list_data.get(selectPos - 1).initData();
                        vp_tiku.setCurrentItem(selectPos - 1, true);
                    }
                }

                @Override
                public void onDownItemClick_SB(int totalCount, int selectPos) {
                    if (selectPos == (totalCount - 1)) {
                        if (!isFromAnalysis) {
                            if (isAllQuestionIsSelect()) {
                                confirmSubmitDialog();
                            } else {
                                ToastUtils.showToast("请答完所有题后再提交");
                            }
                        }
                    } else {
                        curPosition = selectPos + 1;
                        list_data.get(selectPos + 1).initBaseData(mQuestionData.get(selectPos + 1), mFrameLayoutList.get(selectPos + 1), mQuestionData.size(), selectPos + 1);
                        list_data.get(selectPos + 1).initData();
                        vp_tiku.setCurrentItem(selectPos + 1, true);
                    }
                }
            });

            // Pager setup is deferred to the handler, which reads the list from message.obj.
            Message message = Message.obtain();
            message.what = HIDETIMEFLAG;
            message.obj = mQuestionData;
            handler.sendMessage(message);
        } else if (mQuestionData.size() >= 2) {
            mBaseTiMuViewList = new ArrayList<>();
            mFrameLayoutList = new ArrayList<>();
            BaseZuoTiMuKaoPaper base1 = new BaseZuoTiMuKaoPaper(TiKuActivity.this, isFromAnalysis, shitiTitle);
            BaseZuoTiMuKaoPaper base2 = new BaseZuoTiMuKaoPaper(TiKuActivity.this, isFromAnalysis, shitiTitle);
            // With 5 questions, list_data becomes [base1, base2, base1, base2, base1], while views
            // and frames get five distinct entries.
            for (int i = 0; i < mQuestionData.size(); i++) {//隔一个添加一次实体类
                mBaseTiMuView = View.inflate(this, R.layout.layout_base_zuoti_mukao_paper, null);
                frame_layout = mBaseTiMuView.findViewById(R.id.frame_layout);
                mBaseTiMuViewList.add(mBaseTiMuView);
                mFrameLayoutList.add(frame_layout);
                if (i % 2 == 0) {
                    list_data.add(base1);
                } else if (i % 2 == 1) {
                    list_data.add(base2);
                }
            }

            // base1 draws even positions, so its neighbours are always drawn by base2, which is
            // rebound before each scroll.
            base1.setOnItemClickListener(new BaseZuoTiMuKaoPaper.OnItemClickListener() {
                @Override
                public void onUpItemClick_CL(int totalCount, int selectPos) {
                    if (selectPos >= 1) {
                        curPosition = selectPos - 1;
                        list_data.get(selectPos - 1).initBaseData(mQuestionData.get(selectPos - 1), mFrameLayoutList.get(selectPos - 1), mQuestionData.size(), selectPos - 1);
                        list_data.get(selectPos - 1).initData();
                        vp_tiku.setCurrentItem(selectPos - 1, true);
                    }
                }

                @Override
                public void onDownItemClick_CL(int totalCount, int selectPos) {
                    if (selectPos == (totalCount - 1)) {
                        if (!isFromAnalysis) {
                            if (isAllQuestionIsSelect()) {
                                confirmSubmitDialog();
                            } else {
                                ToastUtils.showToast("请答完所有题后再提交");
                            }
                        }
                    } else {
                        curPosition = selectPos + 1;
                        list_data.get(selectPos + 1).initBaseData(mQuestionData.get(selectPos + 1), mFrameLayoutList.get(selectPos + 1), mQuestionData.size(), selectPos + 1);
                        list_data.get(selectPos + 1).initData();
                        vp_tiku.setCurrentItem(selectPos + 1, true);
                    }
                }

                @Override
                public void onUpItemClick_SB(int totalCount, int selectPos) {
                    if (selectPos >= 1) {
                        curPosition = selectPos - 1;
                        list_data.get(selectPos - 1).initBaseData(mQuestionData.get(selectPos - 1), mFrameLayoutList.get(selectPos - 1), mQuestionData.size(), selectPos - 1);
                        list_data.get(selectPos - 1).initData();
                        vp_tiku.setCurrentItem(selectPos - 1, true);
                    }
                }

                @Override
                public void onDownItemClick_SB(int totalCount, int selectPos) {
                    if (selectPos == (totalCount - 1)) {
                        if (!isFromAnalysis) {
                            if (isAllQuestionIsSelect()) {
                                confirmSubmitDialog();
                            } else {
                                ToastUtils.showToast("请答完所有题后再提交");
                            }
                        }
                    } else {
                        curPosition = selectPos + 1;
                        list_data.get(selectPos + 1).initBaseData(mQuestionData.get(selectPos + 1), mFrameLayoutList.get(selectPos + 1), mQuestionData.size(), selectPos + 1);
                        list_data.get(selectPos + 1).initData();
                        vp_tiku.setCurrentItem(selectPos + 1, true);
                    }
                }
            });

            // base2 draws odd positions, and its moves rebind base1 in the same way.
            base2.setOnItemClickListener(new BaseZuoTiMuKaoPaper.OnItemClickListener() {
                @Override
                public void onUpItemClick_CL(int totalCount, int selectPos) {
                    if (selectPos >= 1) {
                        curPosition = selectPos - 1;
                        list_data.get(selectPos - 1).initBaseData(mQuestionData.get(selectPos - 1), mFrameLayoutList.get(selectPos - 1), mQuestionData.size(), selectPos - 1);
                        list_data.get(selectPos - 1).initData();
                        vp_tiku.setCurrentItem(selectPos - 1, true);
                    }
                }

                @Override
                public void onDownItemClick_CL(int totalCount, int selectPos) {
                    if (selectPos == (totalCount - 1)) {
                        if (!isFromAnalysis) {
                            if (isAllQuestionIsSelect()) {
                                confirmSubmitDialog();
                            } else {
                                ToastUtils.showToast("请答完所有题后再提交");
                            }
                        }
                    } else {
                        curPosition = selectPos + 1;
                        list_data.get(selectPos + 1).initBaseData(mQuestionData.get(selectPos + 1), mFrameLayoutList.get(selectPos + 1), mQuestionData.size(), selectPos + 1);
                        list_data.get(selectPos + 1).initData();
                        vp_tiku.setCurrentItem(selectPos + 1, true);
                    }
                }

                @Override
                public void onUpItemClick_SB(int totalCount, int selectPos) {
                    curPosition = selectPos - 1;
                    list_data.get(selectPos - 1).initBaseData(mQuestionData.get(selectPos - 1), mFrameLayoutList.get(selectPos - 1), mQuestionData.size(), selectPos - 1);
                    list_data.get(selectPos - 1).initData();
                    vp_tiku.setCurrentItem(selectPos - 1, true);
                }

                @Override
                public void onDownItemClick_SB(int totalCount, int selectPos) {
                    if (selectPos == (totalCount - 1)) {
                        if (!isFromAnalysis) {
                            if (isAllQuestionIsSelect()) {
                                confirmSubmitDialog();
                            } else {
                                ToastUtils.showToast("请答完所有题后再提交");
                            }
                        }
                    } else {
                        curPosition = selectPos + 1;
                        list_data.get(selectPos + 1).initBaseData(mQuestionData.get(selectPos + 1), mFrameLayoutList.get(selectPos + 1), mQuestionData.size(), selectPos + 1);
                        list_data.get(selectPos + 1).initData();
                        vp_tiku.setCurrentItem(selectPos + 1, true);
                    }
                }
            });

            // Same deferred setup as the single-question branch.
            Message message = Message.obtain();
            message.what = HIDETIMEFLAG;
            message.obj = mQuestionData;
            handler.sendMessage(message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    int pageNum = data.getIntExtra("return_data", 0);
                    if (pageNum != curPosition) {
                        curPosition = pageNum;
                        list_data.get(pageNum).initBaseData(mQuestionData.get(pageNum), mFrameLayoutList.get(pageNum), mQuestionData.size(), pageNum);
                        list_data.get(pageNum).initData();
                        vp_tiku.setCurrentItem(pageNum, true);
                    }
                }
                break;
        }
    }


    /**
     * Builds one DaTiBean per question, copying id, type, score, result and answer fields in
     * question order. With no questions, Gson produces an empty JSON array.
     */
    private String getJsonResult() {
        List<DaTiBean> dataBeanList2 = new ArrayList<>();
        if (mQuestionData != null && mQuestionData.size() > 0) {
            for (int i = 0; i < mQuestionData.size(); i++) {
                DaTiBean dataBean2 = new DaTiBean();
                dataBean2.setPaperId(mQuestionData.get(i).getPaperId());
                dataBean2.setResult(mQuestionData.get(i).getResult());
                dataBean2.setScore(mQuestionData.get(i).getScore());
                dataBean2.setTestQuestionsId(mQuestionData.get(i).getTestQuestionsId());
                dataBean2.setType(mQuestionData.get(i).getType());
                dataBean2.setQuestionAnswer(mQuestionData.get(i).getQuestionAnswer());
                dataBeanList2.add(dataBean2);
            }
        }
        return new Gson().toJson(dataBeanList2);
    }

    private ArrayList<DaTiBean> getResultBean() {
        ArrayList<DaTiBean> dataBeanList2 = new ArrayList<>();
        if (mQuestionData != null && mQuestionData.size() > 0) {
            for (int i = 0; i < mQuestionData.size(); i++) {
                DaTiBean dataBean2 = new DaTiBean();
                dataBean2.setPaperId(mQuestionData.get(i).getPaperId());
                dataBean2.setResult(mQuestionData.get(i).getResult());
                dataBean2.setScore(mQuestionData.get(i).getScore());
                dataBean2.setTestQuestionsId(mQuestionData.get(i).getTestQuestionsId());
                dataBean2.setType(mQuestionData.get(i).getType());
                dataBean2.setQuestionAnswer(mQuestionData.get(i).getQuestionAnswer());
                dataBeanList2.add(dataBean2);
            }
        }
        return dataBeanList2;
    }

    /**
     * Leave-confirmation dialog. The left button only closes it; the right one closes it and
     * finishes with the slide-out animation. setOutCancel(false) keeps an outside touch from
     * closing it.
     */
    private void initBackTiKuDialog() {
        if (mBackTiKuDialog == null) {
            mBackTiKuDialog = NiceDialog.init();
            mBackTiKuDialog.setLayoutId(R.layout.back_tiku_dialog)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(final ViewHolder holder, BaseNiceDialog dialog) {
                            holder.setOnClickListener(R.id.rl_left, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mBackTiKuDialog.dismiss();
                                }
                            });
                            holder.setOnClickListener(R.id.rl_right, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mBackTiKuDialog.dismiss();
                                    finish();
                                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                                }
                            });
                        }
                    })
                    .setDimAmount(0.3f)
                    .setOutCancel(false)
                    .show(getSupportFragmentManager());
        } else {
            // The existing instance already carries its convert listener, so it is only shown
            // again.
            mBackTiKuDialog.show(getSupportFragmentManager());
        }
    }

    /**
     * Submit confirmation, reached only after isAllQuestionIsSelect passes. The right button sends
     * the after-course submission by classroom id, or the paper submission with the remaining
     * seconds.
     */
    private void confirmSubmitDialog() {
        if (mConfirmSubmitDialog == null) {
            mConfirmSubmitDialog = NiceDialog.init();
            mConfirmSubmitDialog.setLayoutId(R.layout.confirm_submit_tiku)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(final ViewHolder holder, BaseNiceDialog dialog) {
                            TextView tv_tip_content = (TextView) holder.getView(R.id.tv_tip_content);
                            tv_tip_content.setText("确定要提交吗？");
                            holder.setOnClickListener(R.id.rl_left, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mConfirmSubmitDialog.dismiss();
                                }
                            });
                            holder.setOnClickListener(R.id.rl_right, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mConfirmSubmitDialog.dismiss();
                                    // The flags are read when the button is tapped, not when the
                                    // dialog was built.
                                    if (!isFromAnalysis) {
                                        if (isFromAfterCourse) {
                                            //课后练习数据提交
                                            getProgressDialog("加载中");
                                            mPresenter.submitAfterCourseTikuMethod(classroomId, getJsonResult());
                                        } else {
                                            getProgressDialog("加载中");
                                            mPresenter.submitTikuMethod(responseBean.getPaperId(), getJsonResult(), total);
                                        }
                                    }
                                }
                            });
                        }
                    })
                    .setDimAmount(0.3f)
                    .setOutCancel(false)
                    .show(getSupportFragmentManager());
        } else {
            mConfirmSubmitDialog.show(getSupportFragmentManager());
        }
    }


    /**
     * Type-2 questions are skipped. An empty result or the literal text "null" counts as
     * unanswered; for example, types [1, 2, 1] with results ["A", empty, "null"] give false
     * because of the third. An empty or missing list also gives false.
     */
    private boolean isAllQuestionIsSelect() {//所有问题是否都选了答案
        boolean isAllQuestion = true;
        if (mQuestionData != null && mQuestionData.size() > 0) {
            for (int i = 0; i < mQuestionData.size(); i++) {
                int type = mQuestionData.get(i).getType();
                if (type != 2) {//类型2的题目不要求作答
                    String result = mQuestionData.get(i).getResult();
                    if (TextUtils.isEmpty(result) || "null".equals(result)) {
                        isAllQuestion = false;
                    }
                }
            }
        } else {
            isAllQuestion = false;
        }
        return isAllQuestion;
    }


    /**
     * True when no question, of any type, has a real answer. An empty or missing list gives true,
     * so back exits without asking.
     */
    private boolean isNoSelect() {
        boolean isNoSelect = true;
        if (mQuestionData != null && mQuestionData.size() > 0) {
            for (int i = 0; i < mQuestionData.size(); i++) {
                String result = mQuestionData.get(i).getResult();
                if (!TextUtils.isEmpty(result) && !"null".equals(result)) {
                    isNoSelect = false;
                }
            }
        }
        return isNoSelect;
    }


    @Override
    public void onBackPressed() {
        if (isFromAnalysis) {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        } else {
            if (isNoSelect()) {
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            } else {
                initBackTiKuDialog();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removing all callbacks and messages stops the countdown and any pending setup message,
        // so no tick can auto-submit after the activity is destroyed.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
