/*
 * Collects the old, new and confirmation passwords, checks them on the device, and hands the old
 * and new pair to the injected presenter's modifyPasswordMethod. The presenter answers through
 * accessSuccess or accessFailed, and both close the progress dialog opened before the request. A
 * response code of "100000" opens a dialog that cannot be dismissed by tapping outside it and that
 * asks the user to log in again. Confirming it logs out of EMClient, clears stored data, opens
 * LoginActivity and finishes both MainActivity and this screen. Text watchers warn about input
 * longer than 16 characters, and focus listeners move the highlighted frame to whichever field has
 * focus.
 */
package com.telletra.app.view.mine;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.telletra.app.R;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.base.BaseMVPActivity;
import com.telletra.app.bean.response.ModifyPasswordBean;
import com.telletra.app.contract.ModifyPasswordContract;
import com.telletra.app.di.component.DaggerModifyPasswordActivityComponent;
import com.telletra.app.di.module.ModifyPasswordActivityModule;
import com.telletra.app.presenter.ModifyPasswordPreseneter;
import com.telletra.app.util.AppActivityTaskManager;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.SpUtils;
import com.telletra.app.util.ToastUtils;
import com.telletra.app.view.login.LoginActivity;
import com.telletra.app.view.main.MainActivity;

/**
 * @Desc 修改密码Activity
 */
public class ModifyPasswordActivity extends BaseMVPActivity<ModifyPasswordPreseneter> implements ModifyPasswordContract.View {

    @BindView(R.id.iv_toolbar_left)     ImageView iv_toolbar_left;
    @BindView(R.id.tv_toolbar_center)   TextView tv_toolbar_center;
    @BindView(R.id.rl_password)         RelativeLayout rl_password;
    @BindView(R.id.rl_password_new)     RelativeLayout rl_password_new;
    @BindView(R.id.rl_password_new_confirm)     RelativeLayout rl_password_new_confirm;
    @BindView(R.id.et_password)         EditText et_password;
    @BindView(R.id.et_password_new)     EditText et_password_new;
    @BindView(R.id.et_password_new_confirm)    EditText et_password_new_confirm;
    @BindView(R.id.rl_submit)           RelativeLayout rl_submit;

    /**
     * Built on the first matching response and then kept, so later calls to
     * initConfirmToLoginDialog show the same dialog again instead of building a new one.
     */
    private NiceDialog mConfirmToLoginDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initInject() {
        // Builds this activity's component from the application-wide component plus a module that
        // holds this view, then injects the activity; onClick later relies on mPresenter having
        // been set.
        DaggerModifyPasswordActivityComponent
                .builder()
                .appComponent(BaseApplication.getAppComponent())
                .modifyPasswordActivityModule(new ModifyPasswordActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        // The back arrow is made visible here; its taps reach onClick through the @OnClick
        // binding.
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("密码修改");

        initEventListener();

    }

    @OnClick({R.id.iv_toolbar_left,R.id.rl_submit})
    public void onClick(View view) {
        // Taps for which AppUtil.isDoubleClick returns true are ignored, so such a tap on submit
        // cannot start a second request.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.rl_submit:
                // Surrounding whitespace is trimmed before validation and before sending, so "
                // abc123 " is checked and sent as "abc123".
                String oldPassword = et_password.getText().toString().trim();
                String newPassword = et_password_new.getText().toString().trim();
                String confirmPassword = et_password_new_confirm.getText().toString().trim();
                // The checks run in a fixed order: for each of old, new and confirm, emptiness and
                // then AppUtil.formatpsd, and finally equality. Only the first failing check shows
                // its toast. For example, a valid old password with an empty new one shows only
                // the new-password-empty toast.
                if (AppUtil.isEmpty(oldPassword)) {
                    ToastUtils.showToast("原密码不能为空");
                } else if (!AppUtil.formatpsd(oldPassword)) {
                    ToastUtils.showToast("密码由6-16字母、数字组成");
                } else if (AppUtil.isEmpty(newPassword)) {
                    ToastUtils.showToast("新密码不能为空");
                } else if (!AppUtil.formatpsd(newPassword)) {
                    ToastUtils.showToast("密码由6-16字母、数字组成");
                } else if (AppUtil.isEmpty(confirmPassword)) {
                    ToastUtils.showToast("新确认密码不能为空");
                } else if (!AppUtil.formatpsd(confirmPassword)) {
                    ToastUtils.showToast("密码由6-16字母、数字组成");
                } else if (!confirmPassword.equals(newPassword)) {
                    ToastUtils.showToast("两次输入新密码不一致");
                } else {
                    // The progress dialog opened here is closed in accessSuccess or accessFailed,
                    // whichever one the presenter calls.
                    getProgressDialog("加载中");
                    mPresenter.modifyPasswordMethod(oldPassword, newPassword);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 返回时执行右滑退出动画
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so that the right-slide animations apply to the transition caused by
        // this activity finishing.
        overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
    }

    /**
     * 修改密码请求成功返回结果
     */
    @Override
    public void accessSuccess(ModifyPasswordBean bean) {
        dismissProgressDialog();
        // Only the exact string "100000" leads to the re-login dialog. Any other code shows the
        // bean's error message, and concatenating with the empty string turns a null message into
        // the text "null".
        if ("100000".equals(bean.getCode())) {
            initConfirmToLoginDialog();
        } else {
            ToastUtils.showToast(""+bean.getErrorMessage());
        }
    }

    /**
     * 修改密码请求失败返回结果
     */
    @Override
    public void accessFailed() {
        // Shows one fixed failure toast regardless of cause; the three fields keep their input, so
        // the user can submit again.
        dismissProgressDialog();
        ToastUtils.showToast("修改密码失败");
    }

    private void initConfirmToLoginDialog() {
        if (mConfirmToLoginDialog == null) {
            mConfirmToLoginDialog = NiceDialog.init();
            mConfirmToLoginDialog
                    .setLayoutId(R.layout.confirm_to_login)
                    .setConvertListener(new ViewConvertListener() {

                        @Override
                        public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                            // Confirming is the only way out of this dialog, because
                            // setOutCancel(false) stops taps outside it from closing it.
                            holder.setOnClickListener(R.id.rl_confirm, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mConfirmToLoginDialog.dismiss();
                                    // Logout ends the same way whether it succeeds or fails. Both
                                    // callbacks clear stored data, open LoginActivity and close
                                    // MainActivity and this screen, so a failed logout does not
                                    // leave the user here.
                                    EMClient.getInstance().logout(true, new EMCallBack() {
                                        @Override
                                        public void onSuccess() {
                                            // runOnUiThread moves the activity and navigation
                                            // calls onto the main thread, whichever thread
                                            // delivers the callback.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    SpUtils.clearSpData(ModifyPasswordActivity.this);   //清除sp数据
                                                    Intent intent = new Intent(ModifyPasswordActivity.this, LoginActivity.class);
                                                    startActivity(intent);
                                                    AppActivityTaskManager.finishActivity(MainActivity.class);
                                                    ModifyPasswordActivity.this.finish();
                                                }
                                            });
                                        }
                                        @Override
                                        public void onProgress(int progress, String status) {
                                        }
                                        @Override
                                        public void onError(int code, String message) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    SpUtils.clearSpData(ModifyPasswordActivity.this);   //清除sp数据
                                                    Intent intent = new Intent(ModifyPasswordActivity.this, LoginActivity.class);
                                                    startActivity(intent);
                                                    AppActivityTaskManager.finishActivity(MainActivity.class);
                                                    ModifyPasswordActivity.this.finish();
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        }
                    })
                    .setDimAmount(0.3f)
                    .setOutCancel(false)
                    .show(getSupportFragmentManager());
        } else {
            // Second and later matching responses show the cached dialog again; its confirm
            // handler was attached when the dialog was first built.
            mConfirmToLoginDialog.show(getSupportFragmentManager());
        }
    }

    private void initEventListener() {
        // Each watcher only warns and does not cut or block the text: the toast appears on every
        // change while the length stays above 16.
        et_password.addTextChangedListener(new TextWatcher() {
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

        et_password_new.addTextChangedListener(new TextWatcher() {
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

        et_password_new_confirm.addTextChangedListener(new TextWatcher() {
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

        // Each focus listener acts only when its field gains focus. It gives that field's frame
        // frame_main_color and sets the other two to frame_gray, so after any of them gains focus
        // only the focused frame is highlighted.
        et_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    rl_password.setBackgroundResource(R.drawable.frame_main_color);
                    rl_password_new.setBackgroundResource(R.drawable.frame_gray);
                    rl_password_new_confirm.setBackgroundResource(R.drawable.frame_gray);
                }
            }
        });

        et_password_new.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    rl_password.setBackgroundResource(R.drawable.frame_gray);
                    rl_password_new.setBackgroundResource(R.drawable.frame_main_color);
                    rl_password_new_confirm.setBackgroundResource(R.drawable.frame_gray);
                }
            }
        });

        et_password_new_confirm.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    rl_password.setBackgroundResource(R.drawable.frame_gray);
                    rl_password_new.setBackgroundResource(R.drawable.frame_gray);
                    rl_password_new_confirm.setBackgroundResource(R.drawable.frame_main_color);
                }
            }
        });

    }
}
