package com.telletra.app.view.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telletra.app.R;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.base.BaseMVPActivity;
import com.telletra.app.bean.response.FeedBackBean;
import com.telletra.app.contract.FeedBackContract;
import com.telletra.app.di.component.DaggerFeedBackActivityComponent;
import com.telletra.app.di.module.FeedBackActivityModule;
import com.telletra.app.presenter.FeedBackPreseneter;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.ToastUtils;

/**
 * @Desc 意见反馈Activity: the text typed in et_feedback is sent with the submit button.
 */
public class FeedBackActivity extends BaseMVPActivity<FeedBackPreseneter> implements FeedBackContract.View {

    /**
     * These fields are assigned by FeedBackActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.iv_toolbar_left)     ImageView iv_toolbar_left;
    @BindView(R.id.tv_toolbar_center)   TextView tv_toolbar_center;
    @BindView(R.id.et_feedback)         EditText et_feedback;
    @BindView(R.id.rl_submit)           RelativeLayout rl_submit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initInject() {
        DaggerFeedBackActivityComponent
                .builder()
                .appComponent(BaseApplication.getAppComponent())
                .feedBackActivityModule(new FeedBackActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("意见反馈");
    }

    @OnClick({R.id.iv_toolbar_left, R.id.rl_submit})
    public void onClick(View view) {
        if (AppUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.rl_submit:
                // The text is trimmed, so a box holding only spaces counts as empty.
                String content = et_feedback.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast("请输入反馈内容");
                } else {
                    // The dialog is dismissed in both accessSuccess and accessFailed.
                    getProgressDialog("提交中");
                    mPresenter.feedBackMethod(content);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交反馈请求成功返回结果
     */
    @Override
    public void accessSuccess(FeedBackBean bean) {
        dismissProgressDialog();
        // "100000" is the only success code; any other code shows the server's message and keeps
        // the text for another try.
        if ("100000".equals(bean.getCode())) {
            ToastUtils.showToast("提交成功");
            onBackPressed();
        } else {
            ToastUtils.showToast(bean.getErrorMessage() + "");
        }
    }

    /**
     * 提交反馈请求失败返回结果
     */
    @Override
    public void accessFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("提交失败");
    }

    /**
     * 返回时执行右滑退出动画
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
