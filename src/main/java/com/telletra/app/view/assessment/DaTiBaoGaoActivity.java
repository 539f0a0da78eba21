/*
 * Shows the result report for one paper, identified by the paperId and shitiTitle extras. The
 * presenter is injected in initInject. initialize shows a progress dialog and asks the presenter
 * for the report. accessSuccess or accessFailed then closes the dialog and fills the score, time
 * and ranking views or shows a toast. The two panels open the analysis page or the honor roll for
 * the same paperId.
 */
package com.telletra.app.view.assessment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telletra.app.R;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.base.BaseMVPActivity;
import com.telletra.app.bean.response.DaTiBaoGaoBean;
import com.telletra.app.contract.DaTiBaoGaoContract;
import com.telletra.app.di.component.DaggerDaTiBaoGaoActivityComponent;
import com.telletra.app.di.module.DaTiBaoGaoActivityModule;
import com.telletra.app.presenter.DaTiBaoGaoPreseneter;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.ToastUtils;

public class DaTiBaoGaoActivity extends BaseMVPActivity<DaTiBaoGaoPreseneter> implements DaTiBaoGaoContract.View {
    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R.id.tv_score_value)
    TextView tv_score_value;   //分数
    @BindView(R.id.tv_clock)
    TextView tv_clock;  //用时多久
    @BindView(R.id.tv_use_time)
    TextView tv_use_time;  //用时多久
    @BindView(R.id.tv_province_sort)
    TextView tv_province_sort;   //省内排名
    @BindView(R.id.tv_all_sort)
    TextView tv_all_sort;   //全国排名
    @BindView(R.id.rl_check_analysis)
    RelativeLayout rl_check_analysis;   //查看解析布局
    @BindView(R.id.rl_honor_roll)
    RelativeLayout rl_honor_roll;   //荣誉榜布局

    private String shitiTitle;
    private int paperId;

    @Override
    protected void initInject() {
        // Builds the component from the application component and a module holding this view, then
        // injects this activity; this is how mPresenter gets set.
        DaggerDaTiBaoGaoActivityComponent
                .builder()
                .appComponent(BaseApplication.getAppComponent())
                .daTiBaoGaoActivityModule(new DaTiBaoGaoActivityModule(this))
                .build().inject(this);

    }

    @Override
    protected void initialize() {
        Intent intent = getIntent();
        // A missing extra gives paperId 0, which is still sent to the presenter.
        paperId = intent.getIntExtra("paperId", 0);
        shitiTitle = intent.getStringExtra("shitiTitle");
        tv_toolbar_center.setText(shitiTitle);

        // The dialog and the request happen only when injection produced a presenter.
        if (mPresenter != null) {
            getProgressDialog("加载中");
            mPresenter.getDaTiBaoGaoDatamethod(paperId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dati_baogao;
    }

    @OnClick({R.id.rl_check_analysis, R.id.rl_honor_roll, R.id.iv_toolbar_left})
    public void onClick(View v) {
        // A click that AppUtil.isDoubleClick() reports is ignored, so a quick second tap does not
        // start a page twice.
        if (AppUtil.isDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.rl_check_analysis:
                //查看解析
                Intent checkAnalysisIntent = new Intent(this, TiKuActivity.class);
                // isFromAnalysis true opens TiKuActivity in review mode for the same paper and
                // title.
                checkAnalysisIntent.putExtra("isFromAnalysis", true);
                checkAnalysisIntent.putExtra("paperId", paperId);
                checkAnalysisIntent.putExtra("shitiTitle", "" + shitiTitle);
                startActivity(checkAnalysisIntent);
                break;
            case R.id.rl_honor_roll:
                //查看荣誉榜
                Intent intent = new Intent(this, HonorRollActivity.class);
                intent.putExtra("paperId", paperId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void accessSuccess(DaTiBaoGaoBean bean) {
        dismissProgressDialog();
        // Only code "100000" fills the views; a null response with that code leaves them
        // unchanged, and any other code shows getErrorMessage() in a toast.
        if ("100000".equals(bean.getCode())) {
            if (bean.getResponse() != null) {
                tv_score_value.setText("" + bean.getResponse().getScore());
                tv_clock.setText(AppUtil.getFormatTime(bean.getResponse().getTime() * 1000));
                // The used time is getAlltime() minus getTime(); for example 3600 and 1200 give
                // 2400, scaled by 1000 before formatting like the clock value above.
                tv_use_time.setText("用时" + AppUtil.getFormatTime((bean.getResponse().getAlltime() - bean.getResponse().getTime()) * 1000));
                tv_province_sort.setText("在" + bean.getResponse().getProvinceName() + "所参加测试的" + bean.getResponse().getProvinceStudent() + "名学生  排名第" + bean.getResponse().getProvinceSort());
                tv_all_sort.setText("在全国所参加测试的" + bean.getResponse().getAllStudents() + "名学生 排名第" + bean.getResponse().getAllSort());
            }
        } else {
            ToastUtils.showToast("" + bean.getErrorMessage());
        }

    }

    @Override
    public void accessFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("获取测评结果失败");
    }
}
