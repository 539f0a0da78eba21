/*
 * Shows one forum question with its answers split over two ViewPager pages, and carries out
 * praise, collect, report, modify, delete and share actions on it. LeftPaper and RightPaper load
 * their pages through the shared presenter, whose callbacks land in the show and fail methods
 * here; these redraw the question header from the AnswerDetailBean and then pass the same bean on
 * to the matching paper. Most actions disable the tapped view or show a progress dialog before
 * calling the presenter, and the matching callback undoes that. Shared state holds the latest
 * response, the collection id, a sort flag per page and a one-shot message flag.
 */
package com.telletra.app.view.answer_question;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.telletra.app.R;
import com.telletra.app.adapter.AnswerPictureAdapter;
import com.telletra.app.base.BaseAnswerDetailPaper;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.base.BaseMVPActivity;
import com.telletra.app.bean.response.AnswerDetailBean;
import com.telletra.app.bean.response.ClickPraiseBean;
import com.telletra.app.bean.response.DeleteComment;
import com.telletra.app.bean.response.DeleteQuestion;
import com.telletra.app.bean.response.MessageUpdateBean;
import com.telletra.app.bean.response.ReportBean;
import com.telletra.app.bean.response.SetCollectBean;
import com.telletra.app.contract.AnswerDetailContract;
import com.telletra.app.custom.CircularImage;
import com.telletra.app.di.component.DaggerAnswerDetailActivityComponent;
import com.telletra.app.di.module.AnswerDetailActivityModule;
import com.telletra.app.paper.answer_detail.LeftPaper;
import com.telletra.app.paper.answer_detail.RightPaper;
import com.telletra.app.presenter.AnswerDetailPreseneter;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.Event;
import com.telletra.app.util.ImageLoader;
import com.telletra.app.util.SpUtils;
import com.telletra.app.util.ToastUtils;
import com.telletra.app.view.main.MainActivity;
import com.telletra.app.view.mine.RuleActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter type parameter supplies mPresenter, which most calls below check for null before
 * use. Implementing OnRefreshListener lets the swipe layout reload both pages at once through
 * onRefresh.
 */
public class AnswerDetailActivity extends BaseMVPActivity<AnswerDetailPreseneter> implements AnswerDetailContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.iv_toolbar_right_2)
    ImageView iv_toolbar_right_2;
    @BindView(R.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    /**
     * Each order toggle stores its state in the icon's selected flag: selected means the
     * descending label is shown. onClick reads that flag to pick the next sort, and the show
     * callbacks set it from the sort the paper reports back.
     */
    @BindView(R.id.tv_all_time_order)
    TextView tv_all_time_order;
    @BindView(R.id.tv_only_teacher_order)
    TextView tv_only_teacher_order;
    @BindView(R.id.iv_all_time_order)
    ImageView iv_all_time_order;
    @BindView(R.id.iv_only_teacher_order)
    ImageView iv_only_teacher_order;
    @BindView(R.id.ll_all_time_order)
    LinearLayout ll_all_time_order;
    @BindView(R.id.ll_only_teacher_order)
    LinearLayout ll_only_teacher_order;
    /**
     * The clickable state of ll_collect also acts as an in-flight guard: onClick turns it off
     * before a collect or uncollect request, and every collect callback, success or failure, turns
     * it back on.
     */
    @BindView(R.id.ll_collect)
    LinearLayout ll_collect;
    /**
     * Selected means the question is currently collected; onClick uses it to choose between
     * collecting (1) and uncollecting (0).
     */
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.circular_image_head_img)
    CircularImage circular_image_head_img;
    /**
     * Header fields filled from the problem object; each value is concatenated with "", so a null
     * field shows as the text "null" rather than failing.
     */
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_source)
    TextView tv_source;
    /**
     * Entry point for answering; hidden whenever the loaded question belongs to the signed-in
     * user, and also hidden in every empty state.
     */
    @BindView(R.id.rl_submit)
    RelativeLayout rl_submit;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    /**
     * Holds the header and both pages; initialize makes it INVISIBLE so nothing shows before the
     * first response, and the show and fail methods toggle it afterwards.
     */
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.view_diliver)
    View view_diliver;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Guards mPresenter.messageUpdate so the source message is marked only once per activity, on
     * the first successful response from either page; it is cleared before the call, so a failed
     * update is not retried.
     */
    private boolean isFirstMessageUpdate=true;

    /**
     * The two pages; both share mPresenter and swiperefreshlayout and receive problemId when built
     * in initialize.
     */
    private LeftPaper mLeftPaper;
    private RightPaper mRightPaper;
    /**
     * Report dialog for the question, cached between openings; setting it to null, on the cancel
     * button or after a successful report, makes the next opening build a fresh dialog with an
     * empty input.
     */
    private NiceDialog mReportDialog;
    /**
     * Error line of whichever report dialog was bound last; both report dialogs assign it in
     * convertView, and both report success callbacks write server errors into it.
     */
    private TextView tv_tip_error;
    private NiceDialog mReportCommentDialog;
    /**
     * Pages indexed by ViewPager position: 0 is mLeftPaper and 1 is mRightPaper. The adapter and
     * the page listener both index into it, so its order must match the tab titles.
     */
    private ArrayList<BaseAnswerDetailPaper> paperList;
    private NiceDialog mQuestionOtherDiaglog;
    private NiceDialog mCommentOtherDiaglog;
    private NiceDialog mShareDiglog;
    private AnswerPictureAdapter answerPictureAdapter;
    /**
     * Question being shown; taken from the intent extra, or from the data string when its tail is
     * numeric, and 0 when neither supplies it.
     */
    private int problemId;
    /**
     * Message that opened this screen, 0 if absent; sent once through messageUpdate.
     */
    private int messageId;
    /**
     * Latest response from either page; whichever show callback ran last overwrites it, and the
     * submit, share and more-actions handlers read the question from it.
     */
    private AnswerDetailBean mAnswerDetailBean;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    /**
     * Collection record id sent with collect requests; set from the loaded question, replaced by
     * the id a collect call returns, and reset to 0 after uncollecting.
     */
    private int collectionId;
    /**
     * Question type from the last loaded response; passed unchanged to QuizActivity when the owner
     * modifies the question.
     */
    private int type;
    /**
     * Empty-state panel that replaces the content when the question is missing, deleted by its
     * asker, or removed after reports for a non-owner; tv_empty carries the reason and
     * tv_empty_rule a link to the rules page.
     */
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.tv_empty_rule)
    TextView tv_empty_rule;
    /**
     * Sort flags per page as last confirmed by a response: 1 goes with the descending label, 0
     * with the ascending one. Pull-to-refresh and the refresh event reuse them so a reload keeps
     * the chosen order.
     */
    private int leftSort = 0;
    private int rightSort = 0;
    /**
     * Share image, title and body handed to AppUtil.showShare; shareContent is filled with the
     * question text by the left-page handler only, so it stays empty until that handler has drawn
     * a question.
     */
    private String imageUrl = "https://assets.example/logo/logo.png";
    private String shareTitle = "知播课堂";
    private String shareContent = "";
    /**
     * Both come from intent extras: isFromMessageCenter decides whether a successful messageUpdate
     * posts a refresh event, and isFromAfterCourse hides the source line for type 1 questions.
     */
    private boolean isFromMessageCenter;
    private boolean isFromAfterCourse;
    @BindView(R.id.rl_report_question_rule)
    RelativeLayout rl_report_question_rule;
    @BindView(R.id.tv_report_question_rule)
    TextView tv_report_question_rule;
    /**
     * True when problemId came from the intent data string; onBackPressed then opens MainActivity
     * instead of plain back navigation.
     */
    private boolean isBackGroud=false;

    /**
     * Registers for EventBus here, so onRefreshAnswerDetail can receive events from the moment the
     * layout is requested; onDestroy unregisters to match.
     */
    @Override
    protected int getLayoutId() {
        EventBus.getDefault().register(this);
        return R.layout.activity_answer_detail;
    }

    @Override
    protected void initInject() {
        // Builds the activity's Dagger component on top of the application component, handing this
        // view to the module, and injects this activity.
        DaggerAnswerDetailActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .answerDetailActivityModule(new AnswerDetailActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {

        // Missing extras fall back to 0 and false, so a launch without problemId asks for question
        // 0 unless the data string overrides it.
        Intent intent = getIntent();
        problemId = intent.getIntExtra("problemId", 0);
        messageId = intent.getIntExtra("messageId", 0);
        isFromMessageCenter = intent.getBooleanExtra("isFromMessageCenter", false);
        isFromAfterCourse = intent.getBooleanExtra("isFromAfterCourse", false);
        String dataStr = intent.getDataString();
        // A data string longer than 24 characters whose remainder after index 24 passes
        // AppUtil.isNumeric overrides problemId and marks the launch for onBackPressed. For
        // example, a 30-character string whose last six characters are 123456 sets problemId to
        // 123456, while a string with letters after index 24 leaves the extra in place.
        if(!TextUtils.isEmpty(dataStr)){
            if(dataStr.length()>24){
               if(AppUtil.isNumeric(dataStr.substring(24))){
                   isBackGroud=true;
                    problemId = Integer.parseInt(dataStr.substring(24));
               }
            }
        }

        tv_toolbar_center.setText("答疑详情");
        // Hidden until the first response decides between the question view and an empty state.
        coordinatorLayout.setVisibility(View.INVISIBLE);
        // Start in the state that matches page 0: only the left order toggle shows, and both
        // toggles begin unselected with the ascending label, agreeing with leftSort and rightSort
        // of 0.
        ll_all_time_order.setVisibility(View.VISIBLE);
        ll_only_teacher_order.setVisibility(View.GONE);
        iv_all_time_order.setSelected(false);
        tv_all_time_order.setText("时间正序");
        iv_only_teacher_order.setSelected(false);
        tv_only_teacher_order.setText("时间正序");
        iv_toolbar_right.setVisibility(View.GONE);
        iv_toolbar_right_2.setVisibility(View.GONE);
        //设置刷新小圆圈的颜色
        swiperefreshlayout.setColorSchemeResources(R.color.main_color);
        //设置监听
        swiperefreshlayout.setOnRefreshListener(this);
        // The papers are built after the data string is parsed because each receives problemId
        // here; parsing it later would leave them loading the extra's id.
        mLeftPaper = new LeftPaper(this, mPresenter, problemId, swiperefreshlayout);
        mRightPaper = new RightPaper(this, mPresenter, problemId, swiperefreshlayout);
        paperList = new ArrayList<>();
        paperList.add(mLeftPaper);
        paperList.add(mRightPaper);
        // SlidingTabLayout.setViewPager reads the page titles from the adapter, so the adapter
        // must be attached first.
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter();
        view_pager.setAdapter(myViewPagerAdapter);
        slidingTabLayout.setViewPager(view_pager);
        view_pager.setCurrentItem(0);
        // Only page 0 is asked for data at start, with the progress dialog left up until its show
        // or fail callback dismisses it; the second page is asked for its data through
        // onPageSelected.
        getProgressDialog("加载中");
        paperList.get(0).initData(false);
        // Runs last because it attaches listeners to both papers, which must exist by now.
        initEventListener();
    }

    /**
     * Wires page changes, praise and more-actions taps from both papers, and the app bar offset
     * that gates pull-to-refresh.
     */
    private void initEventListener() {
        //适配器页面选中监听
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The newly selected paper gets initData(true) on every selection, and its order
                // toggle replaces the other one, so the visible toggle always belongs to the
                // current page.
                paperList.get(position).initData(true);
                if (position == 0) {
                    ll_all_time_order.setVisibility(View.VISIBLE);
                    ll_only_teacher_order.setVisibility(View.GONE);
                } else if (position == 1) {
                    ll_all_time_order.setVisibility(View.GONE);
                    ll_only_teacher_order.setVisibility(View.VISIBLE);
                }
                // initFocus runs after the toggle swap, once the page's data request has been
                // made.
                paperList.get(position).initFocus();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //初始化左边界面点赞监听
        mLeftPaper.setOnPraiseListener(new LeftPaper.OnPraiseListener() {
            @Override
            public void onPraise(RelativeLayout layout, ImageView imageView, int position, int praiseId) {
                // Praise toggles on the icon's selected state: unselected sends action 1 with
                // praise id 0 to add a praise, selected sends action 0 with the existing praiseId
                // to remove it. The row is made unclickable first, and each praise callback below
                // makes it clickable again, so a second tap cannot send a duplicate request.
                if (!imageView.isSelected()) {
                    if (mPresenter != null) {
                        layout.setClickable(false);
                        getProgressDialog("加载中");
                        mPresenter.clickPraise(layout, imageView, 1, position, 0);
                    }
                } else {
                    if (mPresenter != null) {
                        layout.setClickable(false);
                        getProgressDialog("加载中");
                        mPresenter.clickPraise(layout, imageView, 0, position, praiseId);
                    }
                }

            }
        });
        //初始化左边界面其他监听
        mLeftPaper.setOnOtherListener(new LeftPaper.OnOtherListener() {
            @Override
            public void onOther(int owerUserId, int answerId, String content, ArrayList<String> pictures) {
                // Opens the per-answer actions dialog with the answer's owner, id, text and
                // pictures, which that dialog needs for report, modify and delete.
                initCommentOtherDialog(owerUserId, answerId, content, pictures);
            }
        });
        //初始化右边界面点赞监听
        mRightPaper.setOnPraiseListener(new RightPaper.OnPraiseListener() {
            @Override
            public void onPraise(RelativeLayout layout, ImageView imageView, int position, int praiseId) {
                if (!imageView.isSelected()) {
                    if (mPresenter != null) {
                        layout.setClickable(false);
                        getProgressDialog("加载中");
                        mPresenter.clickPraise(layout, imageView, 1, position, 0);
                    }
                } else {
                    if (mPresenter != null) {
                        layout.setClickable(false);
                        getProgressDialog("加载中");
                        mPresenter.clickPraise(layout, imageView, 0, position, praiseId);
                    }
                }

            }
        });
        //初始化右边界面其他监听
        mRightPaper.setOnOtherListener(new RightPaper.OnOtherListener() {
            @Override
            public void onOther(int owerUserId, int answerId, String content, ArrayList<String> pictures) {
                initCommentOtherDialog(owerUserId, answerId, content, pictures);
            }
        });
        //添加偏移监听
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh is enabled only while the swipe layout's scroll position equals
                // the app bar offset. AppBarLayout reports 0 when fully expanded and negative
                // values as it collapses, so with a scroll of 0 the gesture works only at the top.
                // While a refresh is running the enabled state is left unchanged.
                if (!swiperefreshlayout.isRefreshing()) {
                    swiperefreshlayout.setEnabled(swiperefreshlayout.getScrollY() == verticalOffset);
                }
            }
        });
    }

    @Override
    public void showLeftAnswerDetailDataSuccess(AnswerDetailBean bean, int showDataType,int leftSort) {
        dismissProgressDialog();
        mAnswerDetailBean = bean;
        if ("100000".equals(bean.getCode())) {
            if (mAnswerDetailBean.getResponse() != null) {
                // State 2 hides the content, toolbar actions, submit bar and rule banner, leaving
                // only the empty panel without a rules link.
                if (mAnswerDetailBean.getResponse().getState() == 2) {
                    rl_empty.setVisibility(View.VISIBLE);
                    tv_empty_rule.setVisibility(View.GONE);
                    tv_empty.setText("此问题已被提问者删除，快去别处逛逛吧");
                    rl_submit.setVisibility(View.GONE);
                    coordinatorLayout.setVisibility(View.GONE);
                    iv_toolbar_right.setVisibility(View.GONE);
                    iv_toolbar_right_2.setVisibility(View.GONE);
                    rl_report_question_rule.setVisibility(View.GONE);
                } else if (mAnswerDetailBean.getResponse().getState() == 3) {
                    if(mAnswerDetailBean.getResponse().getProblem()!= null){
                        // Compares the stored user id with the question owner's id as strings, for
                        // example a stored "57" against 57 + "", which gives "57" and matches.
                        if(SpUtils.getUserId().equals(mAnswerDetailBean.getResponse().getProblem().getUserId()+"")){
                            rl_report_question_rule.setVisibility(View.VISIBLE);
                            // Owner view of a reported question: the banner and the empty-panel
                            // rule text are both styled, and each opens RuleActivity when tapped.
                            AppUtil.setTextStyle("该问题已被多名用户举报并删除，提问请遵守《知播课堂答疑论坛版规》",tv_report_question_rule,20,getResources().getColor(R.color.color_6),getResources().getColor(R.color.main_color));
                            AppUtil.setTextStyle("提问请遵守《知播课堂答疑论坛版规》",tv_empty_rule,5,getResources().getColor(R.color.color_9),getResources().getColor(R.color.main_color));
                            tv_report_question_rule.setOnClickListener(new View.OnClickListener(){
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(AnswerDetailActivity.this, RuleActivity.class);
                                    AnswerDetailActivity.this.startActivity(intent);
                                }
                            });
                            tv_empty_rule.setOnClickListener(new View.OnClickListener(){
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(AnswerDetailActivity.this, RuleActivity.class);
                                    AnswerDetailActivity.this.startActivity(intent);
                                }
                            });
                            // The sort reported by the paper is saved and the toggle follows it; a
                            // value other than 0 or 1 leaves the toggle as it was.
                            this.leftSort = leftSort;
                            if (leftSort == 1) {
                                iv_all_time_order.setSelected(true);
                                tv_all_time_order.setText("时间倒序");
                            } else if (leftSort == 0) {
                                iv_all_time_order.setSelected(false);
                                tv_all_time_order.setText("时间正序");
                            }
                            rl_empty.setVisibility(View.GONE);
                            coordinatorLayout.setVisibility(View.VISIBLE);
                            // Collecting and the share and more-actions buttons are hidden for a
                            // reported question, though the owner still sees its content.
                            ll_collect.setVisibility(View.GONE);
                            iv_toolbar_right.setVisibility(View.GONE);
                            iv_toolbar_right_2.setVisibility(View.GONE);
                            // Repeats the owner test made above for the submit bar; the header
                            // fields below are filled the same way as in the normal-state branch.
                            collectionId = mAnswerDetailBean.getResponse().getProblem().getCollectionId();
                            if ((mAnswerDetailBean.getResponse().getProblem().getUserId() + "").equals(SpUtils.getUserId())) {
                                rl_submit.setVisibility(View.GONE);
                            } else {
                                rl_submit.setVisibility(View.VISIBLE);
                            }
                            if (mAnswerDetailBean.getResponse().getProblem().getIsCollection() == 1) {
                                iv_collect.setImageResource(R.drawable.icon_collect_yes);
                                iv_collect.setSelected(true);
                            } else {
                                iv_collect.setImageResource(R.drawable.icon_collect_no);
                                iv_collect.setSelected(false);
                            }
                            // shareContent is refreshed here so initShareDialog uses the current
                            // question text.
                            shareContent = mAnswerDetailBean.getResponse().getProblem().getContent() + "";
                            ImageLoader.loadAll(BaseApplication.getInstance(), mAnswerDetailBean.getResponse().getProblem().getPicture() + "", circular_image_head_img, R.drawable.login_header);
                            tv_nickname.setText(mAnswerDetailBean.getResponse().getProblem().getNickName() + "");
                            tv_date.setText(AppUtil.getSpecialOneDate(mAnswerDetailBean.getResponse().getProblem().getCreateTime()) + "");
                            tv_title.setText(mAnswerDetailBean.getResponse().getProblem().getContent() + "");
                            type = mAnswerDetailBean.getResponse().getProblem().getType();
                            // The source line shows only for type 1 questions, when not opened
                            // from the after-course flow and the classroom name is non-empty, as
                            // the source prefix followed by that name.
                            if (mAnswerDetailBean.getResponse().getProblem().getType() == 1) {
                                if (isFromAfterCourse) {
                                    tv_source.setVisibility(View.GONE);
                                } else {
                                    if (TextUtils.isEmpty(mAnswerDetailBean.getResponse().getProblem().getClassroomName())) {
                                        tv_source.setVisibility(View.GONE);
                                    } else {
                                        tv_source.setVisibility(View.VISIBLE);
                                        tv_source.setText("来源：" + mAnswerDetailBean.getResponse().getProblem().getClassroomName());
                                    }
                                }
                            } else {
                                tv_source.setVisibility(View.GONE);
                            }
                            // The picture grid uses three columns and gets a new
                            // AnswerPictureAdapter each time the header is drawn; a null or empty
                            // list hides it.
                            if (mAnswerDetailBean.getResponse().getProblem().getPicturesList() != null) {
                                if (mAnswerDetailBean.getResponse().getProblem().getPicturesList().size() > 0) {
                                    recyclerview.setVisibility(View.VISIBLE);
                                    answerPictureAdapter = new AnswerPictureAdapter(this, false);
                                    recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
                                    recyclerview.setAdapter(answerPictureAdapter);
                                    answerPictureAdapter.setNewData(mAnswerDetailBean.getResponse().getProblem().getPicturesList());
                                } else {
                                    recyclerview.setVisibility(View.GONE);
                                }
                            } else {
                                recyclerview.setVisibility(View.GONE);
                            }
                        }else{
                            // A non-owner sees only the reported-and-deleted message with a
                            // tappable rules link; content and every action are hidden.
                            rl_empty.setVisibility(View.VISIBLE);
                            tv_empty_rule.setVisibility(View.VISIBLE);
                            tv_empty.setText("此问题已被举报并删除，快去别处逛逛吧");
                            AppUtil.setTextStyle("提问请遵守《知播课堂答疑论坛版规》",tv_empty_rule,5,getResources().getColor(R.color.color_9),getResources().getColor(R.color.main_color));
                            tv_empty_rule.setOnClickListener(new View.OnClickListener(){
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(AnswerDetailActivity.this, RuleActivity.class);
                                    AnswerDetailActivity.this.startActivity(intent);
                                }
                            });
                            rl_submit.setVisibility(View.GONE);
                            coordinatorLayout.setVisibility(View.GONE);
                            iv_toolbar_right.setVisibility(View.GONE);
                            iv_toolbar_right_2.setVisibility(View.GONE);
                            rl_report_question_rule.setVisibility(View.GONE);
                        }
                    }else{
                        rl_empty.setVisibility(View.VISIBLE);
                        tv_empty_rule.setVisibility(View.VISIBLE);
                        tv_empty.setText("此问题已被举报并删除，快去别处逛逛吧");
                        AppUtil.setTextStyle("提问请遵守《知播课堂答疑论坛版规》",tv_empty_rule,5,getResources().getColor(R.color.color_9),getResources().getColor(R.color.main_color));
                        tv_empty_rule.setOnClickListener(new View.OnClickListener(){
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(AnswerDetailActivity.this, RuleActivity.class);
                                AnswerDetailActivity.this.startActivity(intent);
                            }
                        });
                        rl_submit.setVisibility(View.GONE);
                        coordinatorLayout.setVisibility(View.GONE);
                        iv_toolbar_right.setVisibility(View.GONE);
                        iv_toolbar_right_2.setVisibility(View.GONE);
                        rl_report_question_rule.setVisibility(View.GONE);
                    }
                }else{
                    // Any state other than 2 or 3 shows the full question if the response carries
                    // a problem; the owner loses only the submit bar.
                    if(mAnswerDetailBean.getResponse() != null && mAnswerDetailBean.getResponse().getProblem() != null){
                        rl_report_question_rule.setVisibility(View.GONE);
                        this.leftSort = leftSort;
                        if (leftSort == 1) {
                            iv_all_time_order.setSelected(true);
                            tv_all_time_order.setText("时间倒序");
                        } else if (leftSort == 0) {
                            iv_all_time_order.setSelected(false);
                            tv_all_time_order.setText("时间正序");
                        }
                        rl_empty.setVisibility(View.GONE);
                        coordinatorLayout.setVisibility(View.VISIBLE);
                        // Unlike state 3, the share and more-actions buttons appear here, and the
                        // collect icon follows getIsCollection, where 1 means collected.
                        iv_toolbar_right.setVisibility(View.VISIBLE);
                        iv_toolbar_right_2.setVisibility(View.VISIBLE);
                        collectionId = mAnswerDetailBean.getResponse().getProblem().getCollectionId();
                        if ((mAnswerDetailBean.getResponse().getProblem().getUserId() + "").equals(SpUtils.getUserId())) {
                            rl_submit.setVisibility(View.GONE);
                        } else {
                            rl_submit.setVisibility(View.VISIBLE);
                        }
                        if (mAnswerDetailBean.getResponse().getProblem().getIsCollection() == 1) {
                            iv_collect.setImageResource(R.drawable.icon_collect_yes);
                            iv_collect.setSelected(true);
                        } else {
                            iv_collect.setImageResource(R.drawable.icon_collect_no);
                            iv_collect.setSelected(false);
                        }
                        shareContent = mAnswerDetailBean.getResponse().getProblem().getContent() + "";
                        ImageLoader.loadAll(BaseApplication.getInstance(), mAnswerDetailBean.getResponse().getProblem().getPicture() + "", circular_image_head_img, R.drawable.login_header);
                        tv_nickname.setText(mAnswerDetailBean.getResponse().getProblem().getNickName() + "");
                        tv_date.setText(AppUtil.getSpecialOneDate(mAnswerDetailBean.getResponse().getProblem().getCreateTime()) + "");
                        tv_title.setText(mAnswerDetailBean.getResponse().getProblem().getContent() + "");
                        type = mAnswerDetailBean.getResponse().getProblem().getType();
                        if (mAnswerDetailBean.getResponse().getProblem().getType() == 1) {
                            if (isFromAfterCourse) {
                                tv_source.setVisibility(View.GONE);
                            } else {
                                if (TextUtils.isEmpty(mAnswerDetailBean.getResponse().getProblem().getClassroomName())) {
                                    tv_source.setVisibility(View.GONE);
                                } else {
                                    tv_source.setVisibility(View.VISIBLE);
                                    tv_source.setText("来源：" + mAnswerDetailBean.getResponse().getProblem().getClassroomName());
                                }
                            }
                        } else {
                            tv_source.setVisibility(View.GONE);
                        }
                        if (mAnswerDetailBean.getResponse().getProblem().getPicturesList() != null) {
                            if (mAnswerDetailBean.getResponse().getProblem().getPicturesList().size() > 0) {
                                recyclerview.setVisibility(View.VISIBLE);
                                answerPictureAdapter = new AnswerPictureAdapter(this, false);
                                recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
                                recyclerview.setAdapter(answerPictureAdapter);
                                answerPictureAdapter.setNewData(mAnswerDetailBean.getResponse().getProblem().getPicturesList());
                            } else {
                                recyclerview.setVisibility(View.GONE);
                            }
                        } else {
                            recyclerview.setVisibility(View.GONE);
                        }
                    }else{
                        // A response without a problem object is treated like a missing question.
                        rl_empty.setVisibility(View.VISIBLE);
                        tv_empty_rule.setVisibility(View.GONE);
                        tv_empty.setText("暂无此问题，快去别处逛逛吧");
                        rl_submit.setVisibility(View.GONE);
                        coordinatorLayout.setVisibility(View.GONE);
                        iv_toolbar_right.setVisibility(View.GONE);
                        iv_toolbar_right_2.setVisibility(View.GONE);
                        rl_report_question_rule.setVisibility(View.GONE);
                    }
                }
            } else {
                // A null response body also shows the not-found empty state.
                rl_empty.setVisibility(View.VISIBLE);
                tv_empty_rule.setVisibility(View.GONE);
                tv_empty.setText("暂无此问题，快去别处逛逛吧");
                rl_submit.setVisibility(View.GONE);
                coordinatorLayout.setVisibility(View.GONE);
                iv_toolbar_right.setVisibility(View.GONE);
                iv_toolbar_right_2.setVisibility(View.GONE);
                rl_report_question_rule.setVisibility(View.GONE);
            }
            // The source message is marked once, after the first response with the success code,
            // whatever layout it produced; later reloads and the other page skip it through
            // isFirstMessageUpdate.
            if(mPresenter != null){
                if(isFirstMessageUpdate){
                    isFirstMessageUpdate=false;
                    mPresenter.messageUpdate(messageId);
                }
            }
        } else {
            // On a non-success code only showDataType 1 hides the content and shows the server's
            // error text; other values change nothing here and leave handling to the paper.
            if (showDataType == 1) {
                coordinatorLayout.setVisibility(View.INVISIBLE);
                ToastUtils.showToast(bean.getErrorMessage() + "");
            }
        }

        // Forwarded for every response, success or not, so the paper can update its own list.
        if (mLeftPaper != null) {
            mLeftPaper.showLeftAnswerDetailDataSuccess(bean, showDataType);
        }
    }

    @Override
    public void showRightAnswerDetailDataSuccess(AnswerDetailBean bean, int showDataType,int rightSort) {
        dismissProgressDialog();
        mAnswerDetailBean = bean;
        if ("100000".equals(bean.getCode())) {
            if (mAnswerDetailBean.getResponse() != null) {
                if (mAnswerDetailBean.getResponse().getState() == 2) {
                    rl_empty.setVisibility(View.VISIBLE);
                    tv_empty_rule.setVisibility(View.GONE);
                    tv_empty.setText("此问题已被提问者删除，快去别处逛逛吧");
                    rl_submit.setVisibility(View.GONE);
                    coordinatorLayout.setVisibility(View.GONE);
                    iv_toolbar_right.setVisibility(View.GONE);
                    iv_toolbar_right_2.setVisibility(View.GONE);
                    rl_report_question_rule.setVisibility(View.GONE);
                }else if (mAnswerDetailBean.getResponse().getState() == 3) {
                    if(mAnswerDetailBean.getResponse().getProblem()!= null){
                        if(SpUtils.getUserId().equals(mAnswerDetailBean.getResponse().getProblem().getUserId()+"")){
                            rl_report_question_rule.setVisibility(View.VISIBLE);
                            AppUtil.setTextStyle("该问题已被多名用户举报并删除，提问请遵守《知播课堂答疑论坛版规》",tv_report_question_rule,20,getResources().getColor(R.color.color_6),getResources().getColor(R.color.main_color));
                            tv_report_question_rule.setOnClickListener(new View.OnClickListener(){
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(AnswerDetailActivity.this, RuleActivity.class);
                                    AnswerDetailActivity.this.startActivity(intent);
                                }
                            });
                            // Saved so onRefresh and refresh events reload the right page in the
                            // order the server confirmed.
                            this.rightSort = rightSort;
                            if (rightSort == 1) {
                                iv_only_teacher_order.setSelected(true);
                                tv_only_teacher_order.setText("时间倒序");
                            } else if (rightSort == 0) {
                                iv_only_teacher_order.setSelected(false);
                                tv_only_teacher_order.setText("时间正序");
                            }
                            rl_empty.setVisibility(View.GONE);
                            coordinatorLayout.setVisibility(View.VISIBLE);
                            ll_collect.setVisibility(View.GONE);
                            iv_toolbar_right.setVisibility(View.GONE);
                            iv_toolbar_right_2.setVisibility(View.GONE);
                            collectionId = mAnswerDetailBean.getResponse().getProblem().getCollectionId();
                            if ((mAnswerDetailBean.getResponse().getProblem().getUserId() + "").equals(SpUtils.getUserId())) {
                                rl_submit.setVisibility(View.GONE);
                            } else {
                                rl_submit.setVisibility(View.VISIBLE);
                            }
                            ImageLoader.loadAll(BaseApplication.getInstance(), mAnswerDetailBean.getResponse().getProblem().getPicture() + "", circular_image_head_img, R.drawable.login_header);
                            tv_nickname.setText(mAnswerDetailBean.getResponse().getProblem().getNickName() + "");
                            tv_date.setText(AppUtil.getSpecialOneDate(mAnswerDetailBean.getResponse().getProblem().getCreateTime()) + "");
                            tv_title.setText(mAnswerDetailBean.getResponse().getProblem().getContent() + "");
                            type = mAnswerDetailBean.getResponse().getProblem().getType();
                            if (mAnswerDetailBean.getResponse().getProblem().getType() == 1) {
                                if (isFromAfterCourse) {
                                    tv_source.setVisibility(View.GONE);
                                } else {
                                    if (TextUtils.isEmpty(mAnswerDetailBean.getResponse().getProblem().getClassroomName())) {
                                        tv_source.setVisibility(View.GONE);
                                    } else {
                                        tv_source.setVisibility(View.VISIBLE);
                                        tv_source.setText("来源：" + mAnswerDetailBean.getResponse().getProblem().getClassroomName());
                                    }
                                }
                            } else {
                                tv_source.setVisibility(View.GONE);
                            }
                            if (mAnswerDetailBean.getResponse().getProblem().getPicturesList() != null) {
                                if (mAnswerDetailBean.getResponse().getProblem().getPicturesList().size() > 0) {
                                    recyclerview.setVisibility(View.VISIBLE);
                                    answerPictureAdapter = new AnswerPictureAdapter(this, false);
                                    recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
                                    recyclerview.setAdapter(answerPictureAdapter);
                                    answerPictureAdapter.setNewData(mAnswerDetailBean.getResponse().getProblem().getPicturesList());
                                } else {
                                    recyclerview.setVisibility(View.GONE);
                                }
                            } else {
                                recyclerview.setVisibility(View.GONE);
                            }
                        }else{
                            rl_empty.setVisibility(View.VISIBLE);
                            tv_empty_rule.setVisibility(View.VISIBLE);
                            tv_empty.setText("此问题已被举报并删除，快去别处逛逛吧");
                            AppUtil.setTextStyle("提问请遵守《知播课堂答疑论坛版规》",tv_empty_rule,5,getResources().getColor(R.color.color_9),getResources().getColor(R.color.main_color));
                            tv_empty_rule.setOnClickListener(new View.OnClickListener(){
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(AnswerDetailActivity.this, RuleActivity.class);
                                    AnswerDetailActivity.this.startActivity(intent);
                                }
                            });
                            rl_submit.setVisibility(View.GONE);
                            coordinatorLayout.setVisibility(View.GONE);
                            iv_toolbar_right.setVisibility(View.GONE);
                            iv_toolbar_right_2.setVisibility(View.GONE);
                            rl_report_question_rule.setVisibility(View.GONE);
                        }
                    }else{
                        rl_empty.setVisibility(View.VISIBLE);
                        tv_empty_rule.setVisibility(View.VISIBLE);
                        tv_empty.setText("此问题已被举报并删除，快去别处逛逛吧");
                        AppUtil.setTextStyle("提问请遵守《知播课堂答疑论坛版规》",tv_empty_rule,5,getResources().getColor(R.color.color_9),getResources().getColor(R.color.main_color));
                        tv_empty_rule.setOnClickListener(new View.OnClickListener(){
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(AnswerDetailActivity.this, RuleActivity.class);
                                AnswerDetailActivity.this.startActivity(intent);
                            }
                        });
                        rl_submit.setVisibility(View.GONE);
                        coordinatorLayout.setVisibility(View.GONE);
                        iv_toolbar_right.setVisibility(View.GONE);
                        iv_toolbar_right_2.setVisibility(View.GONE);
                        rl_report_question_rule.setVisibility(View.GONE);
                    }
                } else{
                    if(mAnswerDetailBean.getResponse() != null && mAnswerDetailBean.getResponse().getProblem() != null){
                        rl_report_question_rule.setVisibility(View.GONE);
                        this.rightSort = rightSort;
                        if (rightSort == 1) {
                            iv_only_teacher_order.setSelected(true);
                            tv_only_teacher_order.setText("时间倒序");
                        } else if (rightSort == 0) {
                            iv_only_teacher_order.setSelected(false);
                            tv_only_teacher_order.setText("时间正序");
                        }
                        rl_empty.setVisibility(View.GONE);
                        coordinatorLayout.setVisibility(View.VISIBLE);
                        iv_toolbar_right.setVisibility(View.VISIBLE);
                        iv_toolbar_right_2.setVisibility(View.VISIBLE);
                        collectionId = mAnswerDetailBean.getResponse().getProblem().getCollectionId();
                        if ((mAnswerDetailBean.getResponse().getProblem().getUserId() + "").equals(SpUtils.getUserId())) {
                            rl_submit.setVisibility(View.GONE);
                        } else {
                            rl_submit.setVisibility(View.VISIBLE);
                        }
                        ImageLoader.loadAll(BaseApplication.getInstance(), mAnswerDetailBean.getResponse().getProblem().getPicture() + "", circular_image_head_img, R.drawable.login_header);
                        tv_nickname.setText(mAnswerDetailBean.getResponse().getProblem().getNickName() + "");
                        tv_date.setText(AppUtil.getSpecialOneDate(mAnswerDetailBean.getResponse().getProblem().getCreateTime()) + "");
                        tv_title.setText(mAnswerDetailBean.getResponse().getProblem().getContent() + "");
                        type = mAnswerDetailBean.getResponse().getProblem().getType();
                        if (mAnswerDetailBean.getResponse().getProblem().getType() == 1) {
                            if (isFromAfterCourse) {
                                tv_source.setVisibility(View.GONE);
                            } else {
                                if (TextUtils.isEmpty(mAnswerDetailBean.getResponse().getProblem().getClassroomName())) {
                                    tv_source.setVisibility(View.GONE);
                                } else {
                                    tv_source.setVisibility(View.VISIBLE);
                                    tv_source.setText("来源：" + mAnswerDetailBean.getResponse().getProblem().getClassroomName());
                                }
                            }
                        } else {
                            tv_source.setVisibility(View.GONE);
                        }
                        if (mAnswerDetailBean.getResponse().getProblem().getPicturesList() != null) {
                            if (mAnswerDetailBean.getResponse().getProblem().getPicturesList().size() > 0) {
                                recyclerview.setVisibility(View.VISIBLE);
                                answerPictureAdapter = new AnswerPictureAdapter(this, false);
                                recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
                                recyclerview.setAdapter(answerPictureAdapter);
                                answerPictureAdapter.setNewData(mAnswerDetailBean.getResponse().getProblem().getPicturesList());
                            } else {
                                recyclerview.setVisibility(View.GONE);
                            }
                        } else {
                            recyclerview.setVisibility(View.GONE);
                        }
                    }else{
                        rl_empty.setVisibility(View.VISIBLE);
                        tv_empty_rule.setVisibility(View.GONE);
                        tv_empty.setText("暂无此问题，快去别处逛逛吧");
                        rl_submit.setVisibility(View.GONE);
                        coordinatorLayout.setVisibility(View.GONE);
                        iv_toolbar_right.setVisibility(View.GONE);
                        iv_toolbar_right_2.setVisibility(View.GONE);
                        rl_report_question_rule.setVisibility(View.GONE);
                    }
                }
            } else {
                rl_empty.setVisibility(View.VISIBLE);
                tv_empty_rule.setVisibility(View.GONE);
                tv_empty.setText("暂无此问题，快去别处逛逛吧");
                rl_submit.setVisibility(View.GONE);
                coordinatorLayout.setVisibility(View.GONE);
                iv_toolbar_right.setVisibility(View.GONE);
                iv_toolbar_right_2.setVisibility(View.GONE);
                rl_report_question_rule.setVisibility(View.GONE);
            }
            // Shares isFirstMessageUpdate with the left handler, so whichever page answers
            // successfully first marks the message.
            if(mPresenter != null){
                if(isFirstMessageUpdate){
                    isFirstMessageUpdate=false;
                    mPresenter.messageUpdate(messageId);
                }
            }
        } else {
            if (showDataType == 1) {
                coordinatorLayout.setVisibility(View.INVISIBLE);
                ToastUtils.showToast(bean.getErrorMessage() + "");
            }
        }

        // Always forwarded, so the right paper sees error responses as well.
        if (mRightPaper != null) {
            mRightPaper.showRightAnswerDetailDataSuccess(bean, showDataType);
        }
    }

    @Override
    public void failLeftAnswerDetailDataData(int showDataType, boolean isLoadMore) {
        dismissProgressDialog();
        if (showDataType == 1 && !isLoadMore) {
            coordinatorLayout.setVisibility(View.INVISIBLE);
        }
        if (mLeftPaper != null) {
            mLeftPaper.failLeftAnswerDetailDataData(showDataType, isLoadMore);
        }
    }

    @Override
    public void failRightAnswerDetailDataData(int showDataType, boolean isLoadMore) {
        dismissProgressDialog();
        if (showDataType == 1 && !isLoadMore) {
            coordinatorLayout.setVisibility(View.INVISIBLE);
        }
        if (mRightPaper != null) {
            mRightPaper.failRightAnswerDetailDataData(showDataType, isLoadMore);
        }
    }

    @Override
    public void setCollectSuccess(SetCollectBean bean) {
        dismissProgressDialog();
        if ("100000".equals(bean.getCode())) {
            iv_collect.setImageResource(R.drawable.icon_collect_yes);
            iv_collect.setSelected(true);
            AppUtil.setScalse(iv_collect);
            collectionId = bean.getResponse();
            ll_collect.setClickable(true);
        } else {
            ToastUtils.showToast(bean.getErrorMessage() + "");
            ll_collect.setClickable(true);
        }
    }

    @Override
    public void setCollectFail() {
        dismissProgressDialog();
        ll_collect.setClickable(true);
        ToastUtils.showToast("收藏失败");
    }

    @Override
    public void cancelCollectSuccess(SetCollectBean bean) {
        dismissProgressDialog();
        if ("100000".equals(bean.getCode())) {
            iv_collect.setImageResource(R.drawable.icon_collect_no);
            iv_collect.setSelected(false);
            AppUtil.setScalse(iv_collect);
            collectionId = 0;
            ll_collect.setClickable(true);
            EventBus.getDefault().post(new Event.CancelCollect(problemId));
        } else {
            ToastUtils.showToast(bean.getErrorMessage() + "");
            ll_collect.setClickable(true);
        }
    }

    @Override
    public void cancelCollectFail() {
        // Leaves the collected icon as it was and re-enables the button.
        dismissProgressDialog();
        ll_collect.setClickable(true);
        ToastUtils.showToast("取消收藏失败");
    }

    @Override
    public void clickPraiseSuccess(ClickPraiseBean bean, int position, RelativeLayout layout, ImageView imageView) {
        dismissProgressDialog();
        if ("100000".equals(bean.getCode())) {
            imageView.setImageResource(R.drawable.icon_praise_yes);
            imageView.setSelected(true);
            AppUtil.setScalse(imageView);
            if (bean.getResponse() != null) {
                if (mLeftPaper != null) {
                    mLeftPaper.refreshPraiseUserId(position, bean.getResponse().getPraiseUserId(), bean.getResponse().getCount(), 1);
                }
                if (mRightPaper != null) {
                    mRightPaper.refreshPraiseUserId(position, bean.getResponse().getPraiseUserId(), bean.getResponse().getCount(), 1);
                }
            }
            layout.setClickable(true);
        } else {
            ToastUtils.showToast(bean.getErrorMessage() + "");
            layout.setClickable(true);
        }

    }

    @Override
    public void cancelPraiseSuccess(ClickPraiseBean bean, int position, RelativeLayout layout, ImageView imageView) {
        dismissProgressDialog();
        if ("100000".equals(bean.getCode())) {
            imageView.setImageResource(R.drawable.icon_praise_no);
            imageView.setSelected(false);
            AppUtil.setScalse(imageView);
            if (bean.getResponse() != null) {
                if (mLeftPaper != null) {
                    mLeftPaper.refreshPraiseUserId(position, 0, bean.getResponse().getCount(), 0);
                }
                if (mRightPaper != null) {
                    mRightPaper.refreshPraiseUserId(position, 0, bean.getResponse().getCount(), 0);
                }
            }
            layout.setClickable(true);
        } else {
            ToastUtils.showToast(bean.getErrorMessage() + "");
            layout.setClickable(true);
        }
    }

    @Override
    public void clickPraiseFail(RelativeLayout layout, ImageView imageView) {
        dismissProgressDialog();
        layout.setClickable(true);
        ToastUtils.showToast("点赞失败");
    }

    @Override
    public void cancelPraiseFail(RelativeLayout layout, ImageView imageView) {
        dismissProgressDialog();
        layout.setClickable(true);
        ToastUtils.showToast("取消点赞失败");
    }

    @Override
    public void deleteQuestionSuccess(DeleteQuestion bean) {
        dismissProgressDialog();
        if ("100000".equals(bean.getCode())) {
            EventBus.getDefault().post(new Event.DeleteQuestion(problemId));
            onBackPressed();
        } else {
            ToastUtils.showToast(bean.getErrorMessage() + "");
        }
    }

    @Override
    public void deleteQuestionFail() {
        dismissProgressDialog();
        ToastUtils.showToast("删除失败");
    }

    @Override
    public void deleteCommentSuccess(DeleteComment bean, int number) {
        dismissProgressDialog();
        if ("100000".equals(bean.getCode())) {
            if (mLeftPaper != null) {
                mLeftPaper.refreshCommentData(number);
            }
            if (mRightPaper != null) {
                mRightPaper.refreshCommentData(number);
            }
        } else {
            ToastUtils.showToast(bean.getErrorMessage() + "");
        }
    }

    @Override
    public void deleteCommentFail() {
        dismissProgressDialog();
        ToastUtils.showToast("删除失败");
    }

    @Override
    public void reportSuccess(ReportBean bean) {
        dismissProgressDialog();
        if ("100000".equals(bean.getCode())) {
            if (mReportDialog != null) {
                mReportDialog.dismiss();
                mReportDialog = null;
            }
            ToastUtils.showToast("举报成功");
        } else {
            if (tv_tip_error != null) {
                tv_tip_error.setVisibility(View.VISIBLE);
                tv_tip_error.setText(bean.getErrorMessage() + "");
            }

        }
    }

    @Override
    public void reportFail() {
        dismissProgressDialog();
        ToastUtils.showToast("举报失败");
    }

    @Override
    public void reportCommentSuccess(ReportBean bean) {
        dismissProgressDialog();
        if ("100000".equals(bean.getCode())) {
            if (mReportCommentDialog != null) {
                mReportCommentDialog.dismiss();
                mReportCommentDialog = null;
            }
            ToastUtils.showToast("举报成功");
        } else {
            if (tv_tip_error != null) {
                tv_tip_error.setVisibility(View.VISIBLE);
                tv_tip_error.setText(bean.getErrorMessage() + "");
            }
        }
    }

    @Override
    public void reportCommentFail() {
        dismissProgressDialog();
        ToastUtils.showToast("举报失败");
    }

    @Override
    public void messageUpdateSuccess(MessageUpdateBean bean) {
        if ("100000".equals(bean.getCode()) && isFromMessageCenter) {
            EventBus.getDefault().post(new Event.RefreshMessageCenter(messageId));
        }
    }

    @Override
    public void messageUpdateFail() {

    }


    /**
     * Single ButterKnife handler for the toolbar buttons, submit bar, order toggles and collect
     * button.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.iv_toolbar_right_2, R.id.rl_submit,
            R.id.ll_all_time_order, R.id.ll_only_teacher_order, R.id.ll_collect,
            R.id.iv_toolbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.iv_toolbar_right:
                initQuestionOtherDialog();
                break;
            case R.id.iv_toolbar_right_2:
                initShareDialog();
                break;
            case R.id.rl_submit:
                // Answering needs a loaded question: the question's id, classroom id, owner
                // nickname and owner id go to AnswerActivity, and the tap does nothing until a
                // response has arrived.
                if (mAnswerDetailBean != null) {
                    if (mAnswerDetailBean.getResponse() != null) {
                        if (mAnswerDetailBean.getResponse().getProblem() != null) {
                            Intent intent = new Intent(this, AnswerActivity.class);
                            intent.putExtra("problemId", mAnswerDetailBean.getResponse().getProblem().getProblemId());
                            intent.putExtra("classroomId", mAnswerDetailBean.getResponse().getProblem().getClassroomId());
                            intent.putExtra("sourceUserNickName", mAnswerDetailBean.getResponse().getProblem().getNickName() + "");
                            intent.putExtra("sourceUserId", mAnswerDetailBean.getResponse().getProblem().getUserId());
                            startActivity(intent);
                        }
                    }
                }
                break;
            case R.id.ll_all_time_order:
                if (mLeftPaper != null) {
                    getProgressDialog("加载中");
                    // The request asks for the opposite of the toggle's current state, with a
                    // first argument of 1; for example an unselected, ascending toggle sends sort
                    // 1. The toggle itself changes only when the response comes back carrying that
                    // sort.
                    if(iv_all_time_order.isSelected()){
                        mLeftPaper.refreshOrderData(1, 0);
                    }else{
                        mLeftPaper.refreshOrderData(1, 1);
                    }
                }
                break;
            case R.id.ll_only_teacher_order:
                if (mRightPaper != null) {
                    getProgressDialog("加载中");
                    if(iv_only_teacher_order.isSelected()){
                        mRightPaper.refreshOrderData(1, 0);
                    }else {
                        mRightPaper.refreshOrderData(1, 1);
                    }
                }
                break;
            case R.id.ll_collect:
                // Disabled before the presenter call; setCollect gets 1 to collect or 0 to
                // uncollect, along with the current collectionId and problemId.
                ll_collect.setClickable(false);
                if (!iv_collect.isSelected()) {
                    if (mPresenter != null) {
                        getProgressDialog("加载中");
                        mPresenter.setCollect(1, collectionId, problemId);
                    }
                } else {
                    if (mPresenter != null) {
                        getProgressDialog("加载中");
                        mPresenter.setCollect(0, collectionId, problemId);
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Serves the papers' root views as pages, with titles from the answer_detail string array. The
     * count is that array's length, so the array must not have more entries than paperList or
     * instantiateItem will read past its end.
     */
    class MyViewPagerAdapter extends PagerAdapter {
        private final String[] mCourseData = AppUtil.getStringArray(R.array.answer_detail);
        private BaseAnswerDetailPaper mBasePaper;
        private View mView;

        public MyViewPagerAdapter() {

        }

        /**
         * 返回显示的标题
         */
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
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == object;
        }

        /**
         * 销毁对应位置的条目布局
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; the paper keeps its rootView, so creating the page again
            // re-adds the same view with its state.
            container.removeView((View) object);
        }

        /**
         * 返回对应位置条目布局
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // mBasePaper and mView only hold the most recently created page.
            mBasePaper = paperList.get(position);
            mView = mBasePaper.rootView;
            container.addView(mView);
            return mView;
        }
    }

    @Override
    public void onRefresh() {
        if (mLeftPaper != null) {
            mLeftPaper.refreshData(1, leftSort);
        }
        if (mRightPaper != null) {
            mRightPaper.refreshData(1, rightSort);
        }
    }


    /**
     * Builds the question report dialog once and reuses it until the field is cleared. The confirm
     * button validates the trimmed reason, resolves the current user id and type, and sends
     * reportData for problemId; results arrive in reportSuccess or reportFail.
     */
    private void initReportDialog() {
        if (mReportDialog == null) {
            mReportDialog = NiceDialog.init();
            mReportDialog.setLayoutId(R.layout.layout_report)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                            final EditText et_code = holder.getView(R.id.et_code);
                            // Rebinds the shared error view to this dialog, so the report
                            // callbacks write into the dialog bound most recently.
                            tv_tip_error = holder.getView(R.id.tv_tip_error);
                            holder.setOnClickListener(R.id.rl_left, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Dismissing and nulling means the next opening rebuilds the
                                    // dialog with an empty field.
                                    mReportDialog.dismiss();
                                    mReportDialog = null;
                                }
                            });
                            holder.setOnClickListener(R.id.rl_right, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String content = et_code.getText().toString().trim();
                                    // An empty reason shows the error line with whatever text it
                                    // already holds; more than 100 characters after trimming shows
                                    // the length message, and exactly 100 passes.
                                    if (TextUtils.isEmpty(content)) {
                                        tv_tip_error.setVisibility(View.VISIBLE);
                                    } else {
                                        if (content.length() > 100) {
                                            tv_tip_error.setVisibility(View.VISIBLE);
                                            tv_tip_error.setText("举报原因不可超过100个字");
                                        } else {
                                            tv_tip_error.setVisibility(View.GONE);
                                            if (mPresenter != null) {
                                                // Ids that are empty or contain non-digits fall back
                                                // to 0; for example a stored user id "123" gives 123
                                                // while "" gives 0, and both are sent as ints.
                                                int userId = 0;
                                                if (!TextUtils.isEmpty(SpUtils.getUserId()) && TextUtils.isDigitsOnly(SpUtils.getUserId())) {
                                                    userId = Integer.parseInt(SpUtils.getUserId() + "");
                                                }
                                                int userType = 0;
                                                if (!TextUtils.isEmpty(SpUtils.getUserType()) && TextUtils.isDigitsOnly(SpUtils.getUserType())) {
                                                    userType = Integer.parseInt(SpUtils.getUserType() + "");
                                                }
                                                getProgressDialog("加载中");
                                                mPresenter.reportData(userId, problemId, content + "", userType);
                                            }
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
            // A cached dialog is shown again with its previous input and error state.
            mReportDialog.show(getSupportFragmentManager());
        }
    }

    /**
     * Same dialog layout and validation as initReportDialog, but sends reportCommentData with both
     * problemId and answerId. The answerId is captured when the dialog is built, so a reused
     * cached instance keeps the one it was built with until a cancel or a successful report clears
     * the field.
     */
    private void initReportCommentDialog(final int answerId) {
        if (mReportCommentDialog == null) {
            mReportCommentDialog = NiceDialog.init();
            mReportCommentDialog.setLayoutId(R.layout.layout_report)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                            final EditText et_code = holder.getView(R.id.et_code);
                            tv_tip_error = holder.getView(R.id.tv_tip_error);
                            holder.setOnClickListener(R.id.rl_left, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mReportCommentDialog.dismiss();
                                    mReportCommentDialog = null;
                                }
                            });
                            holder.setOnClickListener(R.id.rl_right, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String content = et_code.getText().toString().trim();
                                    if (TextUtils.isEmpty(content)) {
                                        tv_tip_error.setVisibility(View.VISIBLE);
                                    } else {
                                        if (content.length() > 100) {
                                            tv_tip_error.setVisibility(View.VISIBLE);
                                            tv_tip_error.setText("举报原因不可超过100个字");
                                        } else {
                                            tv_tip_error.setVisibility(View.GONE);
                                            if (mPresenter != null) {
                                                int userId = 0;
                                                if (!TextUtils.isEmpty(SpUtils.getUserId()) && TextUtils.isDigitsOnly(SpUtils.getUserId())) {
                                                    userId = Integer.parseInt(SpUtils.getUserId() + "");
                                                }
                                                int userType = 0;
                                                if (!TextUtils.isEmpty(SpUtils.getUserType()) && TextUtils.isDigitsOnly(SpUtils.getUserType())) {
                                                    userType = Integer.parseInt(SpUtils.getUserType() + "");
                                                }
                                                getProgressDialog("加载中");
                                                mPresenter.reportCommentData(userId, problemId, answerId, content + "", userType);
                                            }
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
            mReportCommentDialog.show(getSupportFragmentManager());
        }
    }


    /**
     * Shares a link to the question: the URL is the response's share URL plus "?problemId=" and
     * the id, so problemId 42 yields the share URL followed by ?problemId=42. The sheet is built
     * once and reused; without a loaded response only a toast appears.
     */
    private void initShareDialog() {
        if (mAnswerDetailBean != null) {
            if (mAnswerDetailBean.getResponse() != null) {
                if (mShareDiglog == null) {
                    mShareDiglog = NiceDialog.init();
                    mShareDiglog.setLayoutId(R.layout.layout_share_dialog)
                            .setConvertListener(new ViewConvertListener() {
                                @Override
                                public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                    holder.setOnClickListener(R.id.rl_wechat, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Each platform button dismisses the sheet first, then
                                            // hands the platform name, link, image, title and
                                            // current shareContent to AppUtil.showShare. Values
                                            // are read at tap time, so a reused sheet shares the
                                            // latest response.
                                            mShareDiglog.dismiss();
                                            AppUtil.showShare(Wechat.NAME, AnswerDetailActivity.this, mAnswerDetailBean.getResponse().getShareurl() + "?problemId=" + problemId, imageUrl + "", shareTitle + "", shareContent + "");
                                        }
                                    });
                                    holder.setOnClickListener(R.id.rl_wechat_friend, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mShareDiglog.dismiss();
                                            AppUtil.showShare(WechatMoments.NAME, AnswerDetailActivity.this, mAnswerDetailBean.getResponse().getShareurl() + "?problemId=" + problemId, imageUrl + "", shareTitle + "", shareContent + "");
                                        }
                                    });
                                    holder.setOnClickListener(R.id.rl_qq, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mShareDiglog.dismiss();
                                            AppUtil.showShare(QQ.NAME, AnswerDetailActivity.this, mAnswerDetailBean.getResponse().getShareurl() + "?problemId=" + problemId, imageUrl + "", shareTitle + "", shareContent + "");
                                        }
                                    });
                                    holder.setOnClickListener(R.id.rl_qq_group, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mShareDiglog.dismiss();
                                            AppUtil.showShare(QZone.NAME, AnswerDetailActivity.this, mAnswerDetailBean.getResponse().getShareurl() + "?problemId=" + problemId, imageUrl + "", shareTitle + "", shareContent + "");
                                        }
                                    });
                                    holder.setOnClickListener(R.id.rl_sina, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mShareDiglog.dismiss();
                                            AppUtil.showShare(SinaWeibo.NAME, AnswerDetailActivity.this, mAnswerDetailBean.getResponse().getShareurl() + "?problemId=" + problemId, imageUrl + "", shareTitle + "", shareContent + "");
                                        }
                                    });
                                    holder.setOnClickListener(R.id.rl_cancel, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mShareDiglog.dismiss();
                                        }
                                    });
                                }
                            })
                            .setDimAmount(0.3f)
                            .setShowBottom(true)
                            .setAnimStyle(R.style.EnterExitAnimation)
                            .show(getSupportFragmentManager());
                } else {
                    mShareDiglog.show(getSupportFragmentManager());
                }

            } else {
                // A missing bean and a missing response body give the same toast.
                ToastUtils.showToast("分享数据不能为空");
            }
        } else {
            ToastUtils.showToast("分享数据不能为空");
        }
    }

    /**
     * More-actions sheet for the question, built once and reused. Which rows show is decided when
     * the dialog binds, from the question loaded at that moment: the owner gets modify and delete,
     * anyone else gets report.
     */
    private void initQuestionOtherDialog() {
        if (mQuestionOtherDiaglog == null) {
            mQuestionOtherDiaglog = NiceDialog.init();
            mQuestionOtherDiaglog.setLayoutId(R.layout.layout_question_other_dialog)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                            RelativeLayout rl_report = holder.getView(R.id.rl_report);
                            View view_report_line = holder.getView(R.id.view_report_line);
                            RelativeLayout rl_modify = holder.getView(R.id.rl_modify);
                            RelativeLayout rl_delete = holder.getView(R.id.rl_delete);
                            if (mAnswerDetailBean != null) {
                                if (mAnswerDetailBean.getResponse() != null) {
                                    if (mAnswerDetailBean.getResponse().getProblem() != null) {
                                        // If no question is loaded when the sheet binds, the
                                        // layout's default row visibility is kept.
                                        if ((mAnswerDetailBean.getResponse().getProblem().getUserId() + "").equals(SpUtils.getUserId())) {
                                            rl_report.setVisibility(View.GONE);
                                            rl_modify.setVisibility(View.VISIBLE);
                                            rl_delete.setVisibility(View.VISIBLE);
                                        } else {
                                            rl_report.setVisibility(View.VISIBLE);
                                            view_report_line.setVisibility(View.GONE);
                                            rl_modify.setVisibility(View.GONE);
                                            rl_delete.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }


                            // Report is offered only with a loaded question; otherwise a toast
                            // says it is unavailable.
                            holder.setOnClickListener(R.id.rl_report, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mAnswerDetailBean != null) {
                                        if (mAnswerDetailBean.getResponse() != null) {
                                            if (mAnswerDetailBean.getResponse().getProblem() != null) {
                                                mQuestionOtherDiaglog.dismiss();
                                                initReportDialog();
                                            } else {
                                                ToastUtils.showToast("举报不可用");
                                            }
                                        } else {
                                            ToastUtils.showToast("举报不可用");
                                        }
                                    } else {
                                        ToastUtils.showToast("举报不可用");
                                    }
                                }
                            });
                            holder.setOnClickListener(R.id.rl_modify, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mAnswerDetailBean != null) {
                                        if (mAnswerDetailBean.getResponse() != null) {
                                            if (mAnswerDetailBean.getResponse().getProblem() != null) {
                                                mQuestionOtherDiaglog.dismiss();
                                                // Modify opens QuizActivity in modify mode, passing
                                                // the stored type and the question's subject id and
                                                // name, id, text and picture list.
                                                Intent intent = new Intent(AnswerDetailActivity.this, QuizActivity.class);
                                                intent.putExtra("isModify", true);
                                                intent.putExtra("type", type);
                                                intent.putExtra("subjectId", mAnswerDetailBean.getResponse().getProblem().getSubjectId());
                                                intent.putExtra("subjectName", mAnswerDetailBean.getResponse().getProblem().getSubjectName());
                                                intent.putExtra("problemId", mAnswerDetailBean.getResponse().getProblem().getProblemId());
                                                intent.putExtra("content", mAnswerDetailBean.getResponse().getProblem().getContent());
                                                intent.putStringArrayListExtra("picturesList", mAnswerDetailBean.getResponse().getProblem().getPicturesList());
                                                startActivity(intent);
                                            } else {
                                                ToastUtils.showToast("修改不可用");
                                            }
                                        } else {
                                            ToastUtils.showToast("修改不可用");
                                        }
                                    } else {
                                        ToastUtils.showToast("修改不可用");
                                    }
                                }
                            });
                            holder.setOnClickListener(R.id.rl_delete, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mQuestionOtherDiaglog.dismiss();
                                    getProgressDialog("加载中");
                                    // Delete sends deleteQuestion with 2 and problemId;
                                    // deleteQuestionSuccess then posts the event and leaves the
                                    // screen.
                                    mPresenter.deleteQuestion(2, problemId);
                                }
                            });
                            holder.setOnClickListener(R.id.rl_cancel, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mQuestionOtherDiaglog.dismiss();
                                }
                            });

                        }
                    })
                    .setDimAmount(0.3f)
                    .setShowBottom(true)
                    .setAnimStyle(R.style.EnterExitAnimation)
                    .show(getSupportFragmentManager());
        } else {
            mQuestionOtherDiaglog.show(getSupportFragmentManager());
        }
    }


    /**
     * Per-answer actions sheet. A new dialog is built on every call, so each one captures the
     * owner, answer id, text and pictures of the answer it was opened for; the owner sees modify
     * and delete, others see report.
     */
    private void initCommentOtherDialog(final int owerUserId, final int answerId, final String content, final ArrayList<String> picturesList) {
        mCommentOtherDiaglog = NiceDialog.init();
        mCommentOtherDiaglog.setLayoutId(R.layout.layout_question_other_dialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

                        RelativeLayout rl_report = holder.getView(R.id.rl_report);
                        View view_report_line = holder.getView(R.id.view_report_line);
                        RelativeLayout rl_modify = holder.getView(R.id.rl_modify);
                        RelativeLayout rl_delete = holder.getView(R.id.rl_delete);

                        if (("" + owerUserId).equals(SpUtils.getUserId())) {
                            rl_report.setVisibility(View.GONE);
                            rl_modify.setVisibility(View.VISIBLE);
                            rl_delete.setVisibility(View.VISIBLE);
                        } else {
                            rl_report.setVisibility(View.VISIBLE);
                            view_report_line.setVisibility(View.GONE);
                            rl_modify.setVisibility(View.GONE);
                            rl_delete.setVisibility(View.GONE);
                        }

                        holder.setOnClickListener(R.id.rl_report, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each button dismisses and drops the dialog before acting, since
                                // the next call builds a new one anyway.
                                mCommentOtherDiaglog.dismiss();
                                mCommentOtherDiaglog = null;
                                initReportCommentDialog(answerId);
                            }
                        });
                        holder.setOnClickListener(R.id.rl_modify, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mCommentOtherDiaglog.dismiss();
                                mCommentOtherDiaglog = null;
                                // Modify opens AnswerActivity in modify mode with the answer's
                                // text, id and pictures.
                                Intent intent = new Intent(AnswerDetailActivity.this, AnswerActivity.class);
                                intent.putExtra("isModify", true);
                                intent.putExtra("content", content);
                                intent.putExtra("answerId", answerId);
                                intent.putStringArrayListExtra("picturesList", picturesList);
                                AnswerDetailActivity.this.startActivity(intent);
                            }
                        });
                        holder.setOnClickListener(R.id.rl_delete, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mCommentOtherDiaglog.dismiss();
                                mCommentOtherDiaglog = null;
                                getProgressDialog("加载中");
                                // Delete sends deleteComment with 2 and the answer id;
                                // deleteCommentSuccess then refreshes both papers.
                                mPresenter.deleteComment(2, answerId);
                            }
                        });
                        holder.setOnClickListener(R.id.rl_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mCommentOtherDiaglog.dismiss();
                                mCommentOtherDiaglog = null;
                            }
                        });
                    }
                })
                .setDimAmount(0.3f)
                .setShowBottom(true)
                .setAnimStyle(R.style.EnterExitAnimation)
                .show(getSupportFragmentManager());
    }

    /**
     * Runs on the main thread for Event.RefreshAnswerDetail and reloads both papers with their
     * saved sorts, the same calls a pull-to-refresh makes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAnswerDetail(Event.RefreshAnswerDetail event) {
        if (mLeftPaper != null) {
            mLeftPaper.refreshData(1, leftSort);
        }
        if (mRightPaper != null) {
            mRightPaper.refreshData(1, rightSort);
        }
    }

    @Override
    public void onBackPressed() {
        if(isBackGroud){
            Intent intent = new Intent(AnswerDetailActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }else{
            super.onBackPressed();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
