/*
 * Shows the answer card for a quiz: a 5-column grid of the questions that are already loaded in
 * TiKuActivity, a timer label, and a submit bar. Tapping a cell returns that question's position
 * to the previous screen. Submitting checks that every question not of type 2 has an answer, asks
 * for confirmation, then sends the answers as JSON through the presenter. It takes one of two
 * routes, chosen by the isFromAfterCourse extra, and the matching callback opens a result screen
 * and closes this screen and TiKuActivity. The elapsed time arrives as EventBus ClockTime events,
 * which is why registration and unregistration bracket the activity's life.
 */
package com.telletra.app.view.assessment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.telletra.app.R;
import com.telletra.app.adapter.CircleSelectAdapter;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.base.BaseMVPActivity;
import com.telletra.app.bean.response.AssessmentKnowBean;
import com.telletra.app.bean.response.DaTiBean;
import com.telletra.app.bean.response.TiKuSubmitBean;
import com.telletra.app.contract.DaTiCardContract;
import com.telletra.app.di.component.DaggerDaTiCardActivityComponent;
import com.telletra.app.di.module.DaTiCardActivityModule;
import com.telletra.app.presenter.DaTiCardPreseneter;
import com.telletra.app.util.AppActivityTaskManager;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.Event;
import com.telletra.app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DaTiCardActivity extends BaseMVPActivity<DaTiCardPreseneter> implements DaTiCardContract.View {
    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rl_submit)
    RelativeLayout rl_submit;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R.id.tv_toolbar_right)
    TextView tv_toolbar_right;
    private CircleSelectAdapter circleSelectAdapter;
    /**
     * Not read from the intent: initialize() takes it from the static TiKuActivity.responseBean,
     * so the answers checked and submitted here are whatever that screen has recorded in its paper
     * list.
     */
    private AssessmentKnowBean.ResponseBean responseBean;
    private List<AssessmentKnowBean.ResponseBean.PaperBean> mQuestionData;
    private String shitiTitle;
    private boolean isFromAnalysis;  //是否来自答案解析
    private int paperId;
    private NiceDialog mConfirmSubmitDialog;
    private int classroomId;
    private boolean isFromAfterCourse;
    /**
     * Seconds from the latest ClockTime event; it stays 0 until the first event arrives and is
     * sent as-is with a normal submission.
     */
    private int total;

    @Override
    protected int getLayoutId() {
        // Registers with EventBus while the layout id is being requested, so onClockTime can
        // receive events from the start; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        return R.layout.activity_dati_card;
    }

    @Override
    protected void initInject() {
        DaggerDaTiCardActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .daTiCardActivityModule(new DaTiCardActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        Intent intent = getIntent();
        // Intent defaults apply when an extra is missing: false for both flags and 0 for paperId
        // and classroomId.
        responseBean = TiKuActivity.responseBean;
        shitiTitle = intent.getStringExtra("shitiTitle");
        isFromAnalysis = intent.getBooleanExtra("isFromAnalysis", false);
        isFromAfterCourse = intent.getBooleanExtra("isFromAfterCourse", false);
        paperId = intent.getIntExtra("paperId", 0);
        classroomId = intent.getIntExtra("classroomId",0);

        // Review mode (opened from the answer analysis) hides the submit bar, so only grid
        // navigation remains.
        if (isFromAnalysis) {
            ll_bottom.setVisibility(View.GONE);
        } else {
            ll_bottom.setVisibility(View.VISIBLE);
        }

        iv_toolbar_left.setVisibility(View.VISIBLE);
        iv_toolbar_left.setImageResource(R.drawable.icon_close_false);
        tv_toolbar_right.setTextColor(getResources().getColor(R.color.color_white));
        tv_toolbar_center.setText("答题卡");

        // setCompoundDrawables draws using the drawable's own bounds, so these are set to its
        // minimum size first; without them the clock icon would not show.
        Drawable drawable = getResources().getDrawable(R.drawable.icon_clock);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_toolbar_right.setCompoundDrawables(drawable, null, null, null);
        tv_toolbar_right.setCompoundDrawablePadding(10);

        // With no loaded questions the adapter and click listener are never created, and
        // mQuestionData stays null, so a later submit tap fails the answered check and shows the
        // "answer all" toast.
        if (null != responseBean && responseBean.getPaper() != null && responseBean.getPaper().size() > 0) {
            mQuestionData = responseBean.getPaper();

            circleSelectAdapter = new CircleSelectAdapter(this, isFromAnalysis);
            recyclerview.setLayoutManager(new GridLayoutManager(this, 5));
            recyclerview.setAdapter(circleSelectAdapter);
           circleSelectAdapter.setNewData(responseBean.getPaper());
            initEventListener();
        } else {
            ToastUtils.showToast("暂无题目");
        }
    }

    private void initEventListener() {
        //九宫格题目选择条跳转监听
        circleSelectAdapter.setOnItemClickListener(new CircleSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Sets RESULT_OK with the tapped grid position under "return_data" before
                // onBackPressed finishes the activity, so the position is delivered with that
                // finish.
                Intent intent = new Intent();
                intent.putExtra("return_data", position);
                setResult(RESULT_OK, intent);
                onBackPressed();
            }
        });
    }


    @Override
    public void accessSuccess(TiKuSubmitBean submitBean) {
        dismissProgressDialog();
        // Only a response whose code equals "100000" moves on; any other code shows the server's
        // error message, and the progress dialog is dismissed in both cases. Nothing happens after
        // the dismiss if responseBean is null.
        if ("100000".equals(submitBean.getCode())) {
            if (responseBean != null) {
                EventBus.getDefault().post(new Event.RefreshAssessmentData(responseBean.getPaperId()));

                // The report screen gets the title and the paper id, after a refresh event for
                // that paper id is posted.
                Intent intent = new Intent(this, DaTiBaoGaoActivity.class);
                intent.putExtra("shitiTitle", shitiTitle);
                intent.putExtra("paperId", responseBean.getPaperId());
                startActivity(intent);

                finish();
                // Closes the question screen as well, so back from the report does not return to
                // an already-submitted quiz.
                AppActivityTaskManager.finishActivity(TiKuActivity.class);
            }
        } else {
            ToastUtils.showToast("" + submitBean.getErrorMessage());
        }
    }

    @Override
    public void accessFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("提交失败");
    }

    @Override
    public void submitAfterCourseTikuSuccess(TiKuSubmitBean bean) {
        dismissProgressDialog();
        // The after-course route uses the same "100000" check but posts a classroom refresh and
        // opens the after-course result screen with the paperId and classroomId taken from the
        // intent.
        if ("100000".equals(bean.getCode())) {
            EventBus.getDefault().post(new Event.RefreshClassroomTest(classroomId));
            Intent intent = new Intent(this, AfterCourseDaTiResultActivity.class);
            intent.putExtra("shitiTitle", shitiTitle);
            intent.putExtra("paperId", paperId);
            intent.putExtra("classroomId", classroomId);
            startActivity(intent);
            finish();
            AppActivityTaskManager.finishActivity(TiKuActivity.class);
        } else {
            ToastUtils.showToast(""+bean.getErrorMessage());
        }
    }

    @Override
    public void submitAfterCourseTikuFail() {
        dismissProgressDialog();
        ToastUtils.showToast("提交失败");
    }

    @OnClick({R.id.iv_toolbar_left, R.id.rl_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.rl_submit:
                // Submission is blocked with a toast until isAllQuestionIsSelect() passes, so the
                // confirm dialog never opens for an incomplete card.
                if (isAllQuestionIsSelect()) {
                    confirmSubmitDialog();
                } else {
                    ToastUtils.showToast("请答完所有题后再提交");
                }
                break;
        }
    }

    /**
     * Returns true only if every question not of type 2 has a result that is neither empty nor the
     * literal text "null"; an empty or null list returns false. For example, types 1, 2, 1 with
     * results "A", "", "B" give true, because the type-2 blank is skipped, while "A", "", "null"
     * give false.
     */
    private boolean isAllQuestionIsSelect() {
        if (mQuestionData != null && mQuestionData.size() > 0) {
            boolean isSelect = true;
            for (int i = 0; i < mQuestionData.size(); i++) {
                if (mQuestionData.get(i).getType() != 2) {
                    if (TextUtils.isEmpty(mQuestionData.get(i).getResult()) || "null".equals(mQuestionData.get(i).getResult())) {
                        isSelect = false;
                    }
                }
            }
            return isSelect;
        }
        return false;
    }

    private void confirmSubmitDialog() {
        // The dialog is built once and then reshown; its listeners read responseBean,
        // isFromAfterCourse, classroomId and total at click time, so later changes to total are
        // still sent.
        if (null == mConfirmSubmitDialog) {
            mConfirmSubmitDialog = NiceDialog.init();
            mConfirmSubmitDialog.setLayoutId(R.layout.confirm_submit_tiku)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                            TextView tvTipContent = holder.getView(R.id.tv_tip_content);
                            tvTipContent.setText("确定要提交吗？");
                            holder.setOnClickListener(R.id.rl_left, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mConfirmSubmitDialog.dismiss();
                                }
                            });
                            holder.setOnClickListener(R.id.rl_right, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // After confirmation the progress dialog stays up until one of
                                    // the four presenter callbacks dismisses it. The after-course
                                    // route sends classroomId; the other route sends the paper id
                                    // from responseBean along with total.
                                    mConfirmSubmitDialog.dismiss();
                                    if (null != responseBean) {
                                        if (isFromAfterCourse) {
                                            getProgressDialog("加载中");
                                            mPresenter.submitAfterCourseTikuMethod(classroomId,getJsonResult());
                                        } else {
                                            getProgressDialog("加载中");
                                            mPresenter.submitTikuMethod(responseBean.getPaperId(), getJsonResult(), total);
                                        }
                                    }
                                }
                            });
                        }
                    }).setDimAmount(0.3f).setOutCancel(false).show(getSupportFragmentManager());
        } else {
            mConfirmSubmitDialog.show(getSupportFragmentManager());
        }
    }

    /**
     * Copies six fields of each question into a DaTiBean and serializes the list with Gson, so the
     * payload keeps the grid's order; an empty or null list produces "[]".
     */
    private String getJsonResult() {
        Gson gson = new Gson();
        List<DaTiBean> results = new ArrayList<>();
        if (mQuestionData != null && mQuestionData.size() > 0) {
            for (int i = 0; i < mQuestionData.size(); i++) {
                DaTiBean result = new DaTiBean();
                result.setPaperId(mQuestionData.get(i).getPaperId());
                result.setResult(mQuestionData.get(i).getResult());
                result.setScore(mQuestionData.get(i).getScore());
                result.setTestQuestionsId(mQuestionData.get(i).getTestQuestionsId());
                result.setType(mQuestionData.get(i).getType());
                result.setQuestionAnswer(mQuestionData.get(i).getQuestionAnswer());
                results.add(result);
            }
        }
        return gson.toJson(results);
    }

    private ArrayList<DaTiBean> getResultBean() {
        ArrayList<DaTiBean> results = new ArrayList<>();
        if (mQuestionData != null && mQuestionData.size() > 0) {
            for (int i = 0; i < mQuestionData.size(); i++) {
                DaTiBean result = new DaTiBean();
                result.setPaperId(mQuestionData.get(i).getPaperId());
                result.setResult(mQuestionData.get(i).getResult());
                result.setScore(mQuestionData.get(i).getScore());
                result.setTestQuestionsId(mQuestionData.get(i).getTestQuestionsId());
                result.setType(mQuestionData.get(i).getType());
                result.setQuestionAnswer(mQuestionData.get(i).getQuestionAnswer());
                results.add(result);
            }
        }
        return results;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClockTime(Event.ClockTime clockTime) {
        total = clockTime.getTotal();
        tv_toolbar_right.setText(AppUtil.getFormatTime(total * 1000));
        tv_toolbar_right.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
