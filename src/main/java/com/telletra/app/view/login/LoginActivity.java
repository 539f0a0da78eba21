/*
 * Drives the phone-and-password sign-in screen. initialize prefills the phone field from the
 * "default_phone" preference and wires input warnings, focus highlighting and a hidden ten-tap
 * shortcut on the logo. The login button validates the input, disables itself, shows a progress
 * dialog and hands the credentials to the injected LoginPresenter, which answers through
 * accessSuccess or accessFailed. On the success code the profile is saved to shared preferences
 * and a second login is made with EMClient, and MainActivity opens only when that login succeeds.
 * Two back presses within two seconds close MainActivity and this screen.
 */
package com.telletra.app.view.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.umeng.analytics.MobclickAgent;
import com.telletra.app.R;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.base.BaseMVPActivity;
import com.telletra.app.bean.response.LoginBean;
import com.telletra.app.contract.LoginContract;
import com.telletra.app.di.component.DaggerLoginActivityComponent;
import com.telletra.app.di.module.LoginActivityModule;
import com.telletra.app.presenter.LoginPresenter;
import com.telletra.app.util.AppActivityTaskManager;
import com.telletra.app.util.AppNetWorkUtil;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.SharePreUtils;
import com.telletra.app.util.SpUtils;
import com.telletra.app.util.ToastUtils;
import com.telletra.app.view.main.MainActivity;
import com.telletra.app.view.mine.TestURLActivity;

//登录页面
public class LoginActivity extends BaseMVPActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.bt_login)
    Button bt_login;
    @BindView(R.id.tv_forget_password)
    TextView tv_forget_password;
    @BindView(R.id.tv_regist)
    TextView tv_regist;
    @BindView(R.id.et_login_psd)
    EditText et_login_psd;
    @BindView(R.id.et_login_phone)
    EditText et_login_phone;
    /**
     * Underline strips beneath the password and phone fields; the focus listeners give the focused
     * field's strip main_color and the other strip my_all_bg.
     */
    @BindView(R.id.view_password_bottom)
    View view_password_bottom;
    @BindView(R.id.view_phone_bottom)
    View view_phone_bottom;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;

    /**
     * Time of the last back press that showed the exit prompt; it starts at 0, so the first press
     * always falls outside the two-second window.
     */
    private long firstTime;
    /**
     * Consecutive logo taps for which AppUtil.isDoubleClick() reported true; it is reset to 0 by
     * any other tap and after reaching 10.
     */
    private int count = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initInject() {
        // Builds the Dagger component from the application-wide component plus a module wrapping
        // this view, then injects into this activity, which supplies the mPresenter that
        // loginMethod calls.
        DaggerLoginActivityComponent.builder().appComponent(BaseApplication.getAppComponent()).loginActivityModule(new LoginActivityModule(this)).build().inject(this);
    }

    @Override
    protected void initialize() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reads the number that accessSuccess saved after the last successful login,
                // falling back to "" when none is stored, so a returning user finds the phone
                // prefilled.
                String phone = SharePreUtils.getsPreString(LoginActivity.this,"default_phone","");
                et_login_phone.setText(phone);

                AppUtil.setEditTextCursorLocation(et_login_psd);
                AppUtil.setEditTextCursorLocation(et_login_phone);
            }
        });

        initEventListener();

    }

    private void initEventListener() {
        et_login_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only warns: the text is not cut back, so a longer number stays in the field
                // until loginMethod rejects it through AppUtil.isMobileNO.
                if (s.length() > 11) {
                    ToastUtils.showToast("手机号必须是11位");
                }
            }
        });
        et_login_psd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same pattern for the password: going over 16 characters shows a toast on every
                // change, and submission is still gated by AppUtil.formatpsd in loginMethod.
                if (s.length() > 16) {
                    ToastUtils.showToast("密码长度不能超过16位");
                }
            }
        });

        // Acts only when focus is gained (b is true); losing focus changes nothing, because the
        // other field's listener repaints both strips when that field takes focus.
        et_login_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    view_phone_bottom.setBackgroundColor(getResources().getColor(R.color.main_color));
                    view_password_bottom.setBackgroundColor(getResources().getColor(R.color.my_all_bg));
                }
            }
        });
        et_login_psd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    view_phone_bottom.setBackgroundColor(getResources().getColor(R.color.my_all_bg));
                    view_password_bottom.setBackgroundColor(getResources().getColor(R.color.main_color));
                }
            }
        });

        // Hidden route to TestURLActivity: count grows only while each tap is reported by
        // AppUtil.isDoubleClick(). For example, with count at 9, one more qualifying tap makes it
        // 10, which opens TestURLActivity with isFromLogin true and finishes this screen; a tap
        // that is not reported drops count back to 0.
        iv_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtil.isDoubleClick()) {
                    count++;
                } else {
                    count = 0;
                }
                if (count == 10) {
                    count = 0;
                    ToastUtils.showToast("10次点击");
                    Intent intent = new Intent(LoginActivity.this, TestURLActivity.class);
                    intent.putExtra("isFromLogin",true);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.bt_login, R.id.tv_forget_password, R.id.tv_regist})
    public void onClick(View view) {
        // The click is dropped before any branch runs whenever AppUtil.isDoubleClick() returns
        // true, so the login request and screen launches below are skipped for such taps.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.bt_login:  //登录
                // The network is checked before any validation, so with no connection the user
                // sees only the network toast, even if both fields are empty.
                if (AppNetWorkUtil.isNetworkConnected(this)) {
                    loginMethod();
                } else {
                    ToastUtils.showToast("网络连接不可用");
                }
                break;
            case R.id.tv_forget_password: //忘记密码
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.tv_regist: //注册
                startActivity(new Intent(this, RegistActivity.class));
                break;
        }
    }

    //给服务器发送请求，登录提交
    private void loginMethod() {
        // Both values are trimmed, so surrounding spaces neither count toward the checks nor reach
        // the server.
        String phone = et_login_phone.getText().toString().trim();
        String psd = et_login_psd.getText().toString().trim();

        // Checks run in a fixed order (phone empty, phone format, password empty, password format)
        // and stop at the first failure, which shows its toast and moves focus to the field at
        // fault. For example, an empty phone with an empty password reports only the phone.
        if (AppUtil.isEmpty(phone)) {
            ToastUtils.showToast("请输入手机号");
            et_login_phone.setFocusable(true);
            et_login_phone.setFocusableInTouchMode(true);
            et_login_phone.requestFocus();
            return;
        } else if (!AppUtil.isMobileNO(phone)) {
            ToastUtils.showToast("手机号码格式有误");
            et_login_phone.setFocusable(true);
            et_login_phone.setFocusableInTouchMode(true);
            et_login_phone.requestFocus();
            return;
        } else if (AppUtil.isEmpty(psd)) {
            ToastUtils.showToast("登录密码不能为空");
            et_login_psd.setFocusable(true);
            et_login_psd.setFocusableInTouchMode(true);
            et_login_psd.requestFocus();
            return;
        } else if (!AppUtil.formatpsd(psd)) {
            ToastUtils.showToast("登录密码由6-16字母、数字组成");
            et_login_psd.setFocusable(true);
            et_login_psd.setFocusableInTouchMode(true);
            et_login_psd.requestFocus();
            return;
        }
        // The dialog and the disabled button stay in place until accessSuccess or accessFailed
        // runs; those callbacks make the button clickable again.
        getProgressDialog("加载中").show();
        bt_login.setClickable(false);
        mPresenter.loginMethod(phone + "", psd + "");
    }

    @Override
    public void accessSuccess(LoginBean bean) {
        // Re-enabled first, so every outcome below leaves the button usable again, including a
        // rejected code and a failed EMClient login.
        bt_login.setClickable(true);
        // Only this response code counts as success; any other code shows the server's error
        // message and keeps the user on this screen.
        if ("100000".equals(bean.getCode())) {
            // The phone is taken from the field rather than from the response. It is stored under
            // both "default_phone", which initialize reads back, and "phone".
            SharePreUtils.putPreString(LoginActivity.this, "default_phone", et_login_phone.getText().toString().trim());
            SharePreUtils.putPreString(LoginActivity.this, "phone", et_login_phone.getText().toString().trim());
            // Each string value goes through + "", so a null from the response is stored as the
            // text "null" rather than as a missing value.
            SharePreUtils.putPreString(LoginActivity.this, "token", bean.getResponse().getToken() + "");
            SharePreUtils.putPreString(LoginActivity.this, "avatar", bean.getResponse().getImageUrl() + "");
            SharePreUtils.putPreString(LoginActivity.this, "nickName", bean.getResponse().getNickName() + "");
            SharePreUtils.putPreString(LoginActivity.this, "userType", bean.getResponse().getUserType() + "");
            SharePreUtils.putPreString(LoginActivity.this, "userId", bean.getResponse().getUserId() + "");
            // ishaveclass, provinceId, cityId and schoolId are stored as ints, without the string
            // conversion used for the other fields.
            SharePreUtils.putPreint(LoginActivity.this, "ishaveclass", bean.getResponse().getIshaveclass());
            SharePreUtils.putPreint(LoginActivity.this, "provinceId", bean.getResponse().getProvinceId());
            SharePreUtils.putPreString(LoginActivity.this, "provinceName", bean.getResponse().getProvinceName() + "");
            SharePreUtils.putPreint(LoginActivity.this, "cityId", bean.getResponse().getCityId());
            SharePreUtils.putPreString(LoginActivity.this, "cityName", bean.getResponse().getCityName() + "");
            SharePreUtils.putPreint(LoginActivity.this, "schoolId", bean.getResponse().getSchoolId());
            SharePreUtils.putPreString(LoginActivity.this, "schoolName", bean.getResponse().getHighSchool() + "");
            SharePreUtils.putPreString(LoginActivity.this, "user_name", bean.getResponse().getName() + "");
            //统计的用户
            MobclickAgent.onProfileSignIn(SpUtils.getPhone() + "");

            // The phone number is passed as both user name and password. The progress dialog is
            // still showing at this point and is dismissed in whichever EMClient callback runs.
            EMClient.getInstance().login(SpUtils.getPhone() + "", SpUtils.getPhone() + "", new EMCallBack() {//回调
                @Override
                public void onSuccess() {
                    // MainActivity opens only after both the server login and this second login
                    // succeed; finish then takes the login screen off the back stack.
                    dismissProgressDialog();
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onProgress(int progress, String status) {
                }

                @Override
                public void onError(int code, String message) {
                    //登录失败
                    dismissProgressDialog();
                    // The callback can arrive off the main thread, so the toast is posted back.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast("登录失败");
                        }
                    });
                }
            });

        } else {
            // The server rejected the login, so the dialog is closed and the returned error
            // message is shown; the button was already re-enabled above.
            dismissProgressDialog();
            ToastUtils.showToast(bean.getErrorMessage() + "");
        }
    }

    @Override
    public void accessFailed() {
        // Runs when the request itself fails and restores the same state as a rejected login:
        // button clickable and dialog gone.
        bt_login.setClickable(true);
        dismissProgressDialog();
        ToastUtils.showToast("登录失败");
    }

    //点击两次退出应用
    @Override
    public void onBackPressed() {
        long curTime = System.currentTimeMillis();
        // Example: with firstTime at 0, a press at 5000 ms shows the prompt and stores 5000. A
        // press at 6500 ms is 1500 ms later, within 2000, so MainActivity is finished through
        // AppActivityTaskManager and this screen finishes. A press at 8000 ms instead would show
        // the prompt again and restart the window.
        if ((curTime - firstTime) > 2000) {
            firstTime = curTime;
            ToastUtils.showToastCenter("再按一次退出");

        } else {
            AppActivityTaskManager.getInstance();
            AppActivityTaskManager.finishActivity(MainActivity.class);
            finish();
        }
    }


}
