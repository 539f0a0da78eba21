/*
 * Shows the answer report for one classroom. initialize reads the classroomId extra, shows a
 * loading dialog and asks the injected presenter for the result, which comes back through the
 * success or fail callback. On success, the percentage is shown and the per-question results fill
 * a five-column grid. Tapping a cell or the analysis row opens TiKuActivity in analysis mode for
 * the same classroom and closes this screen.
 */
package com.telletra.app.view.assessment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telletra.app.R;
import com.telletra.app.adapter.ResultCircleSelectAdapter;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.base.BaseMVPActivity;
import com.telletra.app.bean.response.AfterCourseDaTiResultBean;
import com.telletra.app.contract.AfterCourseDaTiResultContract;
import com.telletra.app.di.component.DaggerAfterCourseDaTiResultActivityComponent;
import com.telletra.app.di.module.AfterCourseDaTiResultActivityModule;
import com.telletra.app.presenter.AfterCourseDaTiResultPreseneter;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.ToastUtils;

public class AfterCourseDaTiResultActivity extends BaseMVPActivity<AfterCourseDaTiResultPreseneter> implements AfterCourseDaTiResultContract.View {

    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R.id.tv_true_rate)
    TextView tv_true_rate;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rl_check_analysis)
    RelativeLayout rl_check_analysis;

    private ResultCircleSelectAdapter resultCircleSelectAdapter;
    private int classroomId;

    @Override
    protected void initInject() {
        // Builds the Dagger component from the application's shared component and a module holding
        // this view, then injects it, which sets mPresenter through the members injector.
        DaggerAfterCourseDaTiResultActivityComponent.builder().appComponent(BaseApplication.getAppComponent())
                .afterCourseDaTiResultActivityModule(new AfterCourseDaTiResultActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("答题报告");

        // A missing extra gives 0, which is still sent to the presenter.
        classroomId = getIntent().getIntExtra("classroomId", 0);

        // When no presenter was injected, both the request and its dialog are skipped.
        if (mPresenter != null) {
            getProgressDialog("加载中");
            mPresenter.getAfterCourseDaTiResultData(classroomId);
        }
    }

    private void initEventListener() {
        // This runs only after the adapter is created in the success callback, because the
        // listener is set on that instance.
        resultCircleSelectAdapter.setOnItemClickListener(new ResultCircleSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(AfterCourseDaTiResultActivity.this, TiKuActivity.class);
                intent.putExtra("isFromAfterCourse", true);
                intent.putExtra("isFromAnalysis", true);
                intent.putExtra("classroomId", classroomId);
                // The tapped cell's position, counted from 0, is passed as pageNum, while the
                // analysis row sends no pageNum.
                intent.putExtra("pageNum", position);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void getAfterCourseDaTiResultDataSuccess(AfterCourseDaTiResultBean afterCourseDaTiResultBean) {
        dismissProgressDialog();
        // Only the code "100000" leads to filling the view; any other code shows the response's
        // error message.
        if ("100000".equals(afterCourseDaTiResultBean.getCode())) {
            tv_true_rate.setText("" + afterCourseDaTiResultBean.getResponse().getPercentage());
            if (afterCourseDaTiResultBean.getResponse().getResult() != null
                    && afterCourseDaTiResultBean.getResponse().getResult().size() > 0) {
                resultCircleSelectAdapter = new ResultCircleSelectAdapter(AfterCourseDaTiResultActivity.this);
                // The grid has five cells per row, so for example 12 results fill rows of 5, 5 and
                // 2.
                recyclerview.setLayoutManager(new GridLayoutManager(this, 5));
                recyclerview.setAdapter(resultCircleSelectAdapter);
                resultCircleSelectAdapter.setNewData(afterCourseDaTiResultBean.getResponse().getResult());
                initEventListener();
            }
        } else {
            // Concatenating with the empty string turns a null message into the text "null"
            // instead of throwing.
            ToastUtils.showToast("" + afterCourseDaTiResultBean.getErrorMessage());
        }
    }

    @Override
    public void getAfterCourseDaTiResultDataFail() {
        dismissProgressDialog();
        ToastUtils.showToast("获取答题结果数据失败");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_course_dati_result;
    }

    @OnClick({R.id.rl_check_analysis, R.id.iv_toolbar_left})
    public void onClick(View view) {
        // When AppUtil.isDoubleClick reports true, the method returns early and neither branch
        // runs.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.rl_check_analysis:
                Intent intent = new Intent(this, TiKuActivity.class);
                intent.putExtra("isFromAfterCourse", true);
                intent.putExtra("isFromAnalysis", true);
                intent.putExtra("classroomId", classroomId);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The right-push animations are applied after super, so they follow the activity's finish.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }


}
