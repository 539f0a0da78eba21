/*
 * Shows one daily-practice question passed in through the intent and lets the user answer it and
 * submit it, or view its explanation. initialize reads the QuestionBean and the isAnalysis flag,
 * fills the title and explanation from HTML, and sets which panels are visible. Type 2 gets no
 * option list; every other type gets a TiMuChooseAdapter over the option list. Tapping the submit
 * area either reveals the explanation or, when itemBean already holds a non-empty result, asks for
 * confirmation and hands the answer as JSON to the injected presenter. The presenter replies
 * through submitTiKuEveryDaySuccess or submitTiKuEveryDayFail, and both close the progress dialog
 * opened before the request.
 */
package com.telletra.app.view.study;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.telletra.app.R;
import com.telletra.app.adapter.TiMuChooseAdapter;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.base.BaseMVPActivity;
import com.telletra.app.bean.response.DaTiBean;
import com.telletra.app.bean.response.EverydayTiMuBean;
import com.telletra.app.bean.response.QuestionBean;
import com.telletra.app.contract.EverydayTiMuContract;
import com.telletra.app.di.component.DaggerEverydayTiMuActivityComponent;
import com.telletra.app.di.module.EverydayTiMuActivityModule;
import com.telletra.app.presenter.EverydayTiMuPreseneter;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.Event;
import com.telletra.app.util.SpUtils;
import com.telletra.app.util.TextViewHtml;
import com.telletra.app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 每日一练答题页面
 */
public class EverydayTiMuActivity extends BaseMVPActivity<EverydayTiMuPreseneter> implements EverydayTiMuContract.View {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_timu_tip)
    TextView tv_timu_tip;
    //下划线的阴影
    @BindView(R.id.iv_line_shade)
    ImageView iv_line_shade;
    //答案和结果的布局
    @BindView(R.id.rl_jiexi)
    RelativeLayout rl_jiexi;
    //结果，对错情况
    @BindView(R.id.tv_result_dati)
    TextView tv_result_dati;
    //解析内容
    @BindView(R.id.tv_jiexi_content)
    TextView tv_jiexi_content;
    //题目标题
    @BindView(R.id.tv_timu_title)
    TextView tv_timu_title;
    @BindView(R.id.rl_submit_timu)
    RelativeLayout rl_submit_timu;
    @BindView(R.id.rl_dati_result)
    RelativeLayout rl_dati_result;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    //分割线
    @BindView(R.id.view_diliver_1)
    View view_diliver_1;
    /**
     * Built only for questions other than type 2, so it stays null for type 2; every refresh call
     * checks it for null first.
     */
    private TiMuChooseAdapter tiMuChooseAdapter;
    //当前题目
    private QuestionBean itemBean;
    //是否是查看解析页面
    private boolean isAnalysis;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_everyday_timu;
    }

    @Override
    protected void initInject() {
        // Builds the Dagger component from the application-wide component and a module constructed
        // around this activity, then injects the presenter field through
        // EverydayTiMuActivity_MembersInjector.
        DaggerEverydayTiMuActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .everydayTiMuActivityModule(new EverydayTiMuActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected void initialize() {
        Intent intent = getIntent();
        // If the extra is missing, itemBean stays null: none of the content setup below runs, and
        // the submit tap does nothing.
        itemBean = (QuestionBean) intent.getSerializableExtra("itemBean");
        // Defaults to false, which opens the page in answering mode with the submit label on the
        // button.
        isAnalysis = intent.getBooleanExtra("isAnalysis", false);
        iv_toolbar_left.setVisibility(View.VISIBLE);
        if (itemBean != null) {
            // The + "" turns the date into a String for setText; a null date becomes the text
            // "null".
            tv_toolbar_center.setText(itemBean.getExecuteDate() + "");
            //内容里面都包含着html
            //设置题目内容
            TextViewHtml.htmlToText(tv_timu_title, this, itemBean.getExerciseContent() + "", true);
            //设置解析内容
            TextViewHtml.htmlToText(tv_jiexi_content, this, itemBean.getQuestionExplain() + "", true);
            //填空判断逻辑
            if (itemBean.getType() == 2) {
                //填空不需要原来的答案布局
                recyclerview.setVisibility(View.GONE);
                // Type 2 has no choices to pick, so the button goes straight to the
                // view-explanation label and the result row and divider are hidden; the
                // explanation itself stays hidden until the tap.
                tv_timu_tip.setVisibility(View.VISIBLE);
                rl_jiexi.setVisibility(View.GONE);
                ll_bottom.setVisibility(View.VISIBLE);
                tv_submit.setText("查看解析");
                iv_line_shade.setVisibility(View.VISIBLE);
                rl_dati_result.setVisibility(View.GONE);
                view_diliver_1.setVisibility(View.GONE);
            } else {
                recyclerview.setVisibility(View.VISIBLE);
                tv_timu_tip.setVisibility(View.GONE);
                // Both modes start with the explanation panel hidden and differ only in the button
                // label. That label matches the branch onClick takes: reveal in analysis mode,
                // submit otherwise.
                if (isAnalysis) {
                    rl_jiexi.setVisibility(View.GONE);
                    ll_bottom.setVisibility(View.VISIBLE);
                    tv_submit.setText("查看解析");
                    iv_line_shade.setVisibility(View.VISIBLE);
                } else {
                    rl_jiexi.setVisibility(View.GONE);
                    ll_bottom.setVisibility(View.VISIBLE);
                    tv_submit.setText("提交");
                    iv_line_shade.setVisibility(View.VISIBLE);
                }
                rl_dati_result.setVisibility(View.VISIBLE);
                view_diliver_1.setVisibility(View.VISIBLE);
                tiMuChooseAdapter = new TiMuChooseAdapter(this, itemBean, isAnalysis, false);
                // The layout manager is set before the adapter and its data so the list can be
                // laid out as soon as setNewData supplies the options.
                recyclerview.setLayoutManager(new LinearLayoutManager(this));
                recyclerview.setAdapter(tiMuChooseAdapter);
                tiMuChooseAdapter.setNewData(itemBean.getOptionlist());
            }
        }
    }

    @OnClick({R.id.iv_toolbar_left, R.id.rl_submit_timu})
    public void onClick(View view) {
        // Taps that AppUtil.isDoubleClick flags are dropped, on top of the debouncing listener
        // attached by the view binding.
        if (!AppUtil.isDoubleClick()) {
            switch (view.getId()) {
                case R.id.iv_toolbar_left:
                    onBackPressed();
                    break;
                case R.id.rl_submit_timu:
                    if (null != itemBean) {
                        //填空
                        if (itemBean.getType() == 2) {
                            // For type 2 the tap only reveals the explanation and hides the bottom
                            // bar; nothing is sent to the presenter.
                            rl_jiexi.setVisibility(View.VISIBLE);
                            ll_bottom.setVisibility(View.GONE);
                            iv_line_shade.setVisibility(View.GONE);
                        } else {
                            if (isAnalysis) {
                                rl_jiexi.setVisibility(View.VISIBLE);
                                ll_bottom.setVisibility(View.GONE);
                                iv_line_shade.setVisibility(View.GONE);
                                //根据正确答案判断对错
                                if (itemBean.getQuestionAnswer() != null && itemBean.getQuestionAnswer().equals(itemBean.getResult())) {
                                    // Reached only when the stored answer is non-null and equals
                                    // the user's result. For example, answer "A" with result "A"
                                    // lands here, while result "B" or a null answer goes to the
                                    // else branch in the false colour.
                                    tv_result_dati.setText("恭喜你答对了！正确答案是：" + itemBean.getQuestionAnswer());
                                    tv_result_dati.setTextColor(getResources().getColor(R.color.timu_true_color));
                                } else {
                                    tv_result_dati.setText("答错了，正确答案是：" + itemBean.getQuestionAnswer());
                                    tv_result_dati.setTextColor(getResources().getColor(R.color.timu_false_color));
                                }
                                // Calls the adapter's refresh with both flags true; the null check
                                // covers a page that never built an adapter.
                                if (null != tiMuChooseAdapter) {
                                    tiMuChooseAdapter.refresh(true, true);
                                }
                            } else {
                                // An empty result and the literal text "null" both count as
                                // unanswered, so the user gets the toast instead of the
                                // confirmation dialog.
                                if (!TextUtils.isEmpty(itemBean.getResult()) && !"null".equals(itemBean.getResult())) {
                                    confirmSubmitDialog();
                                } else {
                                    ToastUtils.showToast("请答完题后再提交");
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }


    /**
     * Built on first use and reused afterwards; later calls only show it again, so the listeners
     * wired in convertView are set up once.
     */
    private NiceDialog mConfirmSubmitDialog;

    //确认提交的弹出框
    private void confirmSubmitDialog() {
        if (null == mConfirmSubmitDialog) {
            mConfirmSubmitDialog = NiceDialog.init();
            mConfirmSubmitDialog.setLayoutId(R.layout.confirm_submit_tiku)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                            TextView tv_tip_content = holder.getView(R.id.tv_tip_content);
                            tv_tip_content.setText("确定要提交吗？");
                            holder.setOnClickListener(R.id.rl_left, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mConfirmSubmitDialog.dismiss();
                                }
                            });
                            holder.setOnClickListener(R.id.rl_right, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mConfirmSubmitDialog.dismiss();
                                    // The progress dialog opened here is closed by whichever
                                    // presenter callback arrives. Phone and token are read from
                                    // SpUtils at tap time and turned into strings with + "".
                                    getProgressDialog("加载中");
                                    mPresenter.submitTiKuEveryDay(SpUtils.getPhone() + "",
                                            SpUtils.getToken() + "", getJsonResult());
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
     * Copies the fields the submit request needs from itemBean into a DaTiBean and serializes it
     * with Gson; without an itemBean the JSON is that of a DaTiBean with nothing set.
     */
    private String getJsonResult() {
        DaTiBean daTiBean = new DaTiBean();
        if (null != itemBean) {
            daTiBean.setQuestionAnswer(itemBean.getQuestionAnswer());//答案
            daTiBean.setType(itemBean.getType());
            daTiBean.setTestQuestionsId(itemBean.getTestQuestionsId());
            daTiBean.setScore(itemBean.getScore());
            daTiBean.setResult(itemBean.getResult());
            daTiBean.setPaperId(itemBean.getPaperId());
            daTiBean.setSubjectId(itemBean.getSubjectId());
        }
        Gson gson = new Gson();
        return gson.toJson(daTiBean);
    }

    private NiceDialog mBackTiKuDialog;

    /**
     * Uses the same cache-and-reshow pattern as the submit dialog; its right button closes the
     * page with the same slide animation as onBackPressed.
     */
    private void initBackTiKuDialog() {
        if (null == mBackTiKuDialog) {
            mBackTiKuDialog = NiceDialog.init();
            mBackTiKuDialog.setLayoutId(R.layout.back_tiku_dialog)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                            holder.setOnClickListener(R.id.rl_left, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mBackTiKuDialog.dismiss();
                                }
                            });
                            holder.setOnClickListener(R.id.rl_right, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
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
            mBackTiKuDialog.show(getSupportFragmentManager());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition override follows the finish triggered by super.onBackPressed so that it
        // replaces the default exit animation.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void submitTiKuEveryDaySuccess(EverydayTiMuBean data) {
        dismissProgressDialog();
        // A null response only closes the progress dialog.
        if (null != data) {
            // Only the response code "100000" takes this branch; any other code shows the
            // response's error message in a toast.
            if ("100000".equals(data.getCode())) {
                //提交题目到此页面消失
                ll_bottom.setVisibility(View.GONE);
                iv_line_shade.setVisibility(View.GONE);
                rl_jiexi.setVisibility(View.VISIBLE);
                // Switching to analysis mode means a later tap on the submit area reveals the
                // explanation instead of submitting again. The EventBus event carries the question
                // id and the chosen result to any subscriber.
                isAnalysis = true;
                //通知刷新答题状态
                EventBus.getDefault().post(new Event.RefreshEverydayTiMuState(itemBean.getTestQuestionsId(), itemBean.getResult()));
                //根据正确答案判断对错
                if (itemBean.getQuestionAnswer() != null && itemBean.getQuestionAnswer().equals(itemBean.getResult())) {
                    tv_result_dati.setText("恭喜你答对了！正确答案是：" + itemBean.getQuestionAnswer());
                    tv_result_dati.setTextColor(getResources().getColor(R.color.timu_true_color));
                } else {
                    tv_result_dati.setText("答错了，正确答案是：" + itemBean.getQuestionAnswer());
                    tv_result_dati.setTextColor(getResources().getColor(R.color.timu_false_color));
                }
                // Uses the same null guard as in onClick, since type 2 questions never get an
                // adapter.
                if (null != tiMuChooseAdapter) {
                    tiMuChooseAdapter.refresh(true, true);
                }
            } else {
                ToastUtils.showToast("" + data.getErrorMessage());
            }
        }
    }

    @Override
    public void submitTiKuEveryDayFail() {
        // The answer, the isAnalysis flag and the visibility stay as they were, so the user can
        // submit again.
        dismissProgressDialog();
        ToastUtils.showToast("提交失败");
    }
}
