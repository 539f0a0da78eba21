/*
 * Drives a password-reset screen where the user enters a phone number, requests a verification
 * code, then types a new password twice; both requests go to the injected presenter. onClick
 * validates the input, shows a progress dialog and calls the presenter, and the presenter replies
 * through the access* callbacks, which dismiss the dialog and then show a toast or move on. A
 * successful code request starts a Timer whose background task decrements Count and posts messages
 * to handler, which updates the code button on the main thread until a 60-second countdown ends. A
 * successful reset opens a one-button dialog that leads back to the previous screen, and onDestroy
 * stops the timer and clears pending messages.
 */
package com.telletra.app.view.login;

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

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.telletra.app.R;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.base.BaseMVPActivity;
import com.telletra.app.bean.response.ForgetPasswordBean;
import com.telletra.app.bean.response.GetVerifyCodeBean;
import com.telletra.app.contract.ForgetPasswordContract;
import com.telletra.app.di.component.DaggerForgetPasswordActivityComponent;
import com.telletra.app.di.module.ForgetPasswordActivityModule;
import com.telletra.app.presenter.ForgetPasswordPreseneter;
import com.telletra.app.util.AppNetWorkUtil;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the View side of ForgetPasswordContract; mPresenter is declared on BaseMVPActivity and
 * filled by the Dagger injection in initInject.
 */
public class ForgetPasswordActivity extends BaseMVPActivity<ForgetPasswordPreseneter> implements ForgetPasswordContract.View {

    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R.id.rl_phone)
    RelativeLayout rl_phone;
    @BindView(R.id.rl_verify_code)
    RelativeLayout rl_verify_code;
    @BindView(R.id.rl_get_verify_code)
    RelativeLayout rl_get_verify_code;
    @BindView(R.id.rl_password)
    RelativeLayout rl_password;
    @BindView(R.id.rl_password_confirm)
    RelativeLayout rl_password_confirm;
    @BindView(R.id.tv_btn_describe)
    TextView tv_btn_describe;


    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_verify_code)
    EditText et_verify_code;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_password_confirm)
    EditText et_password_confirm;
    @BindView(R.id.rl_submit)
    RelativeLayout rl_submit;

    /**
     * Built on the first successful reset and reused after that, so its layout and click listener
     * are set up only once.
     */
    private NiceDialog mConfirmToLoginDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initInject() {
        // Combines the application-wide component with a module holding this view, then injects
        // mPresenter; this must happen before any click reaches mPresenter.
        DaggerForgetPasswordActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .forgetPasswordActivityModule(new ForgetPasswordActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("忘记密码");
        // Runs after the views are bound, since every listener is attached to a bound field.
        initEventListener();
    }

    @OnClick({R.id.iv_toolbar_left, R.id.rl_submit, R.id.rl_get_verify_code})
    public void onClick(View view) {
        // Drops the click when AppUtil.isDoubleClick returns true, on top of the debouncing the
        // view binding already applies.
        if (AppUtil.isDoubleClick()) {
            return;
        }

        switch (view.getId()) {

            case R.id.iv_toolbar_left: {
                onBackPressed();
            }
            break;

            case R.id.rl_get_verify_code: {
                String phone = et_phone.getText().toString().trim();

                // An empty or badly formed number is rejected before the network check, with a
                // toast asking for 11 digits.
                if (AppUtil.isEmpty(phone) || !AppUtil.isMobileNO(phone)) {
                    ToastUtils.showToast("请输入11位的手机号码");
                } else {
                    boolean connected = AppNetWorkUtil.isNetworkConnected(this);
                    if (!connected) {
                        ToastUtils.showToast("网络连接不可用");
                    } else {
                        getProgressDialog("加载中");
                        // Moves focus to the code field so the user can type the code as soon as
                        // it arrives.
                        et_verify_code.setFocusable(true);
                        et_verify_code.setFocusableInTouchMode(true);
                        et_verify_code.requestFocus();
                        // Stays unclickable while the request is pending; only
                        // accessVerifyCodeFailed, a reply with a non-matching code, or the end of
                        // the countdown make it clickable again, so a second request cannot start
                        // meanwhile.
                        rl_get_verify_code.setClickable(false);
                        mPresenter.getVerifyCodeMethod(phone + "");
                    }
                }
            }
            break;

            case R.id.rl_submit: {
                String phone = et_phone.getText().toString().trim();
                String verify_code = et_verify_code.getText().toString().trim();
                String password = et_password.getText().toString().trim();
                String password_confirm = et_password_confirm.getText().toString().trim();

                // Checks run in order and only the first failure is toasted; for example, a valid
                // phone with an empty code stops at the code check and the passwords are never
                // examined.
                if (AppUtil.isEmpty(phone)) {
                    ToastUtils.showToast("请输入手机号");
                } else if (!AppUtil.isMobileNO(et_phone.getText().toString().trim())) {
                    ToastUtils.showToast("手机号码格式有误");
                } else if (AppUtil.isEmpty(verify_code)) {
                    ToastUtils.showToast("验证码不能为空");
                } else if (AppUtil.isEmpty(password)) {
                    ToastUtils.showToast("密码不能为空");
                } else if (!AppUtil.formatpsd(password)) {
                    ToastUtils.showToast("登录密码由6-16字母、数字组成");
                } else if (AppUtil.isEmpty(password_confirm)) {
                    ToastUtils.showToast("确认密码不能为空");
                } else if (!password_confirm.equals(password)) {
                    ToastUtils.showToast("两次输入密码不一致");
                } else {
                    getProgressDialog("加载中").show();
                    // Arguments go in the order phone, password, code.
                    mPresenter.setNewPasswordMethod(phone, password, verify_code);
                }
            }
            break;
        }
    }

    /**
     * Seconds left in the countdown; written by the Timer's background thread, read by handler
     * when it builds the button text, and reset to 60 when the countdown ends.
     */
    int Count = 60;
    /**
     * Message codes for handler: BEGIN repaints the countdown, END restores the button.
     */
    private final int SEND_CODE_BEGIN = 1;
    private final int SEND_CODE_END = 2;
    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    private Timer mTimer;

    @Override
    public void accessVerifyCodeSuccess(GetVerifyCodeBean getVerifyCodeBean) {
        dismissProgressDialog();
        // Only a response code equal to "100000" starts the countdown; any other code re-enables
        // the button and shows the server's error message.
        if ("100000".equals(getVerifyCodeBean.getCode())) {
            final Timer timer = new Timer();
            mTimer = timer;
            // Runs immediately, then every 1000 ms. Run k leaves Count at 60 − k, so the 61st run,
            // about 60 s after the first, drops it to −1 and ends the countdown.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The message is posted before the decrement, so the text shows whatever value
                    // Count holds when handler gets to it.
                    handler.sendEmptyMessage(SEND_CODE_BEGIN);
                    Count--;
                    //计时结束
                    if (Count < 0) {
                        // Cancelling stops further runs, and resetting Count lets the next
                        // successful request start again from 60.
                        timer.cancel();
                        Count = 60;
                        handler.sendEmptyMessage(SEND_CODE_END);
                    }
                }
            }, 0, 1000);
        } else {
            rl_get_verify_code.setClickable(true);
            // Concatenating with "" turns a null message into the text "null" instead of passing
            // null on.
            ToastUtils.showToast(getVerifyCodeBean.getErrorMessage() + "");
        }
    }

    @Override
    public void accessVerifyCodeFailed() {
        dismissProgressDialog();
        rl_get_verify_code.setClickable(true);
        ToastUtils.showToast("获取验证码失败");
    }

    @Override
    public void accessSetNewPasswordSuccess(ForgetPasswordBean forgetPasswordBean) {
        dismissProgressDialog();
        // The same "100000" check decides between the confirmation dialog and a toast with the
        // server's message.
        if ("100000".equals(forgetPasswordBean.getCode())) {
            initConfirmToLoginDialog();
        } else {
            ToastUtils.showToast(forgetPasswordBean.getErrorMessage() + "");
        }
    }

    @Override
    public void accessSetNewPasswordCodeFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("提交失败");
    }

    /**
     * Built without a Looper argument, so it binds to the thread creating the activity and runs
     * these view updates there rather than on the Timer thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SEND_CODE_BEGIN: {
                    tv_btn_describe.setText("请等候(" + Count + ")");
                    // Gray background is reapplied on every tick while the countdown runs.
                    rl_get_verify_code.setBackgroundResource(R.drawable.btn_long_gray_bg);
                }
                break;
                case SEND_CODE_END: {
                    // END makes the button clickable again and restores its label and normal
                    // background.
                    rl_get_verify_code.setClickable(true);
                    tv_btn_describe.setText("获取验证码");
                    rl_get_verify_code.setBackgroundResource(R.drawable.btn_long_bg);
                }
                break;
            }
        }
    };

    /**
     * Adds length warnings to the phone and password fields and a focus highlight that moves the
     * colored frame to whichever of the four rows has focus.
     */
    private void initEventListener() {
        //手机号
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only shows a toast; the text is left as typed, so each further edit past 11
                // characters shows it again.
                if (s.length() > 11) {
                    ToastUtils.showToast("手机号必须是11位");
                }
            }
        });

        //登录密码
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same warning-only behavior as the phone field, at 16 characters.
                if (s.length() > 16) {
                    ToastUtils.showToast("密码长度不能超过16位");
                }
            }
        });

        //确认密码
        et_password_confirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 16) {
                    ToastUtils.showToast("密码长度不能超过16位");
                }
            }
        });

        //焦点变化
        et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus acts: the focused row gets the main-color frame and the other
                // three are grayed, so losing focus needs no handling.
                if (hasFocus) {
                    rl_phone.setBackgroundResource(R.drawable.frame_main_color);
                    rl_verify_code.setBackgroundResource(R.drawable.frame_gray);
                    rl_password.setBackgroundResource(R.drawable.frame_gray);
                    rl_password_confirm.setBackgroundResource(R.drawable.frame_gray);
                }
            }
        });

        //焦点变化
        et_verify_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    rl_phone.setBackgroundResource(R.drawable.frame_gray);
                    rl_verify_code.setBackgroundResource(R.drawable.frame_main_color);
                    rl_password.setBackgroundResource(R.drawable.frame_gray);
                    rl_password_confirm.setBackgroundResource(R.drawable.frame_gray);
                }
            }
        });

        //焦点变化
        et_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    rl_phone.setBackgroundResource(R.drawable.frame_gray);
                    rl_verify_code.setBackgroundResource(R.drawable.frame_gray);
                    rl_password.setBackgroundResource(R.drawable.frame_main_color);
                    rl_password_confirm.setBackgroundResource(R.drawable.frame_gray);
                }
            }
        });

        //焦点变化
        et_password_confirm.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    rl_phone.setBackgroundResource(R.drawable.frame_gray);
                    rl_verify_code.setBackgroundResource(R.drawable.frame_gray);
                    rl_password.setBackgroundResource(R.drawable.frame_gray);
                    rl_password_confirm.setBackgroundResource(R.drawable.frame_main_color);
                }
            }
        });
    }

    private void initConfirmToLoginDialog() {
        if (mConfirmToLoginDialog == null) {
            mConfirmToLoginDialog = NiceDialog.init();
            // Clicks outside the dialog do not cancel it, so the confirm button is its only way
            // out.
            mConfirmToLoginDialog.setLayoutId(R.layout.confirm_to_login)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, BaseNiceDialog baseNiceDialog) {
                            TextView tv_tip_content = holder.getView(R.id.tv_tip_content);
                            tv_tip_content.setText("密码设置成功，请登录");
                            holder.setOnClickListener(R.id.rl_confirm, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The dialog is dismissed first, then the screen closes
                                    // through onBackPressed with its slide animation.
                                    mConfirmToLoginDialog.dismiss();
                                    onBackPressed();
                                }
                            });
                        }
                    })
                    .setDimAmount(0.3f)
                    .setOutCancel(false)
                    .show(getSupportFragmentManager());
        } else {
            mConfirmToLoginDialog.show(getSupportFragmentManager());
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops new messages from a countdown still running when the activity is
        // destroyed.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // Passing null removes every queued message, so handleMessage cannot touch the views after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set right after super.onBackPressed so closing uses the slide-right animations; the
        // toolbar arrow and the dialog button both close the screen through here.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
