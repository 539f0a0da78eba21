/*
 * Runs the first registration step: the user enters a phone number, requests a verification code
 * through the injected RegistPreseneter, and then sends the number and the typed code on to
 * FillMessageActivity. When the presenter reports the success code, a Timer ticking once a second
 * posts messages to a Handler that shows a countdown on the request button and restores the button
 * once the count drops below zero. The button stays unclickable while a request or a countdown is
 * in progress. onDestroy stops the timer and clears any pending messages.
 */
package com.telletra.app.view.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.telletra.app.bean.response.GetVerifyCodeBean;
import com.telletra.app.contract.RegistContract;
import com.telletra.app.di.component.DaggerRegistActivityComponent;
import com.telletra.app.di.module.RegistActivityModule;
import com.telletra.app.presenter.RegistPreseneter;
import com.telletra.app.util.AppNetWorkUtil;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.ToastUtils;
import com.telletra.app.view.assessment.FillMessageActivity;

import java.util.Timer;
import java.util.TimerTask;

//注册页面
public class RegistActivity extends BaseMVPActivity<RegistPreseneter> implements RegistContract.View {


    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_verify_code)
    EditText et_verify_code;
    @BindView(R.id.tv_btn_describe)
    TextView tv_btn_describe;
    @BindView(R.id.rl_get_verify_code)
    RelativeLayout rl_get_verify_code;
    @BindView(R.id.rl_submit)
    RelativeLayout rl_submit;
    @BindView(R.id.rl_phone)
    RelativeLayout rl_phone;
    @BindView(R.id.rl_verify_code)
    RelativeLayout rl_verify_code;

    /**
     * Created while the activity is constructed, so it handles messages on that thread's looper
     * and the Timer thread never touches views directly. BEGIN redraws the countdown from Count;
     * END restores the label and background and makes the button clickable. The case labels
     * compile because SEND_CODE_BEGIN and SEND_CODE_END are final ints with constant initializers.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SEND_CODE_BEGIN:
                    tv_btn_describe.setText("请等候(" + Count + ")");
                    rl_get_verify_code.setBackgroundResource(R.drawable.btn_long_gray_bg);
                    break;
                case SEND_CODE_END:
                    rl_get_verify_code.setClickable(true);
                    tv_btn_describe.setText("获取验证码");
                    rl_get_verify_code.setBackgroundResource(R.drawable.btn_long_bg);

                    break;
            }
        }
    };
    private final int SEND_CODE_BEGIN = 1;
    private final int SEND_CODE_END = 2;
    /**
     * Held so that onDestroy can cancel a countdown that is still running.
     */
    private Timer mTimer;
    /**
     * Seconds shown in the countdown; it is decremented on the Timer thread and set back to 60
     * when the countdown ends.
     */
    int Count = 60;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    protected void initInject() {
        DaggerRegistActivityComponent.builder().appComponent(BaseApplication.getAppComponent()).registActivityModule(new RegistActivityModule(this)).build().inject(this);
    }

    @Override
    protected void initialize() {

        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("新用户注册");

        initEventListener();
    }

    @OnClick({R.id.iv_toolbar_left, R.id.rl_get_verify_code, R.id.rl_submit})
    public void onClick(View view) {
        if (AppUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_toolbar_left:   //返回
                onBackPressed();
                break;
            case R.id.rl_get_verify_code:    //验证码

                String phone = et_phone.getText().toString().trim();
                // An empty or badly formed number gets one combined message, and the network is
                // checked only after the number passes.
                if (AppUtil.isEmpty(phone) || !AppUtil.isMobileNO(phone)) {
                    ToastUtils.showToast("请输入11位的手机号码");
                } else {
                    if (!AppNetWorkUtil.isNetworkConnected(this)) {
                        ToastUtils.showToast("网络连接不可用");
                    } else {
                        getProgressDialog("加载中");
                        et_verify_code.setFocusable(true);
                        et_verify_code.setFocusableInTouchMode(true);
                        et_verify_code.requestFocus();
                        // The button stays disabled from here until the presenter fails, an error
                        // code comes back, or the countdown ends.
                        rl_get_verify_code.setClickable(false);
                        //请求获取验证码
                        mPresenter.getVerifyCodeMethod(phone + "");
                    }
                }

                break;
            case R.id.rl_submit:
                String phone2 = et_phone.getText().toString().trim();
                // Nothing here checks the code with the server; submission only requires a valid
                // phone and a non-empty code before moving on.
                String verify_code = et_verify_code.getText().toString().trim();
                if (AppUtil.isEmpty(phone2)) {
                    ToastUtils.showToast("请输入手机号");
                } else if (!AppUtil.isMobileNO(et_phone.getText().toString().trim())) {
                    ToastUtils.showToast("手机号码格式有误");
                } else if (AppUtil.isEmpty(verify_code)) {
                    ToastUtils.showToast("验证码不能为空");
                } else {

                    //给fillmessage页面发送电话号码和验证码
                    Intent intent = new Intent(this, FillMessageActivity.class);
                    intent.putExtra("phone", phone2);
                    intent.putExtra("verifyCode", verify_code);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void accessVerifyCodeSuccess(GetVerifyCodeBean bean) {
        dismissProgressDialog();
        if ("100000".equals(bean.getCode())) {
            // The timer is kept in a local variable and in mTimer: the task cancels itself through
            // the local one, and onDestroy uses the field.
            final Timer timer = new Timer();
            mTimer = timer;
            // Fires at once and then every 1000 ms. Trace: starting from 60, each tick posts BEGIN
            // and decrements Count; the 61st tick takes Count from 0 to -1, cancels the timer,
            // resets Count to 60 and posts END, so the countdown lasts about a minute.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(SEND_CODE_BEGIN);
                    Count--;
                    if (Count < 0) {
                        timer.cancel();
                        Count = 60;
                        handler.sendEmptyMessage(SEND_CODE_END);
                    }
                }
            }, 0, 1000);
        } else {
            // A non-success code starts no countdown, so the button is re-enabled at once and the
            // server's message is shown.
            rl_get_verify_code.setClickable(true);
            ToastUtils.showToast(bean.getErrorMessage() + "");
        }
    }

    @Override
    public void accessVerifyCodeFailed() {
        // On a request failure the dialog is closed and the button re-enabled, the same as for an
        // error code.
        dismissProgressDialog();
        ToastUtils.showToast("获取验证码失败");
        rl_get_verify_code.setClickable(true);
    }

    private void initEventListener() {
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only warns; the text is not shortened.
                if (s.length() > 11) {
                    ToastUtils.showToast("手机号必须是11位");
                }
            }
        });

        et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Repaints only on gaining focus: the frame_main_color frame marks the focused box
                // and frame_gray marks the other.
                if (b) {
                    rl_phone.setBackgroundResource(R.drawable.frame_main_color);
                    rl_verify_code.setBackgroundResource(R.drawable.frame_gray);
                }

            }
        });
        et_verify_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    rl_phone.setBackgroundResource(R.drawable.frame_gray);
                    rl_verify_code.setBackgroundResource(R.drawable.frame_main_color);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer first stops new ticks, and removing all messages then drops any
        // already queued, so no BEGIN or END reaches the views after destroy.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so that the slide-right transition replaces the default exit
        // animation.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
