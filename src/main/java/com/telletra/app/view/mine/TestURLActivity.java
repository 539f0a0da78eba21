/*
 * Lets a tester choose which server the app talks to. A switch flips ConstantUtils.HOST between
 * the test host and the official host, and the submit button rebuilds the test host from a typed
 * address. Each choice is saved to shared preferences under "test_url", "cut_url" and
 * "test_address_url", and then ends in exit. exit logs out of EMClient, clears stored data, opens
 * LoginActivity and closes MainActivity and this screen. The intent flag isFromLogin makes the
 * back key reopen LoginActivity as well.
 */
package com.telletra.app.view.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.telletra.app.R;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.base.UIActivity;
import com.telletra.app.custom.SwitchView;
import com.telletra.app.util.AppActivityTaskManager;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.ConstantUtils;
import com.telletra.app.util.SharePreUtils;
import com.telletra.app.util.SpUtils;
import com.telletra.app.util.ToastUtils;
import com.telletra.app.view.login.LoginActivity;
import com.telletra.app.view.main.MainActivity;

public class TestURLActivity extends UIActivity implements View.OnClickListener{

    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R.id.tv_toolbar_right)
    TextView tv_toolbar_right;

    @BindView(R.id.switchview_set_url)
    SwitchView switchview_set_url;
    @BindView(R.id.et_test_address)
    EditText et_test_address;
    @BindView(R.id.rl_submit)
    RelativeLayout rl_submit;

    private String testURL;
    private String safeURL;
    /**
     * Read once from the intent extra "isFromLogin" and defaults to false, which gives a plain
     * back press.
     */
    private boolean isFromLogin; // true:从登录页
    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("测试使用");
        tv_toolbar_right.setVisibility(View.GONE);
        switchview_set_url.setSwitchStatus(true);
        isFromLogin = getIntent().getBooleanExtra("isFromLogin", false);
        String secondRoot = ConstantUtils.SECOND_ROOT;
        // Concatenating with an empty string shows the text null when SECOND_ROOT is null.
        et_test_address.setText(secondRoot+"");
        AppUtil.setEditTextCursorLocation(et_test_address);
        // Both hosts are copied once here, and the switch listener assigns these copies to HOST.
        testURL = ConstantUtils.TEST_HOST;
        safeURL =ConstantUtils.OFFICAL_HOST;
        // Brings the stored flag in line with the live HOST. The test host is checked first and
        // stores true, and the official host stores false. A HOST equal to neither leaves the
        // earlier stored value, which is read below with a default of true.
        if (testURL.equals(ConstantUtils.HOST)) {
            SharePreUtils.putPreBoolean(this,"test_url",true);
        } else if (safeURL.equals(ConstantUtils.HOST)) {
            SharePreUtils.putPreBoolean(this,"test_url",false);
        }
        boolean getsPreBoolean = SharePreUtils.getsPreBoolean(this, "test_url", true);
        switchview_set_url.setSwitchStatus(getsPreBoolean);
        // The background drawable mirrors the switch state, both here and in the listener.
        if (getsPreBoolean) {
            switchview_set_url.setBackgroundResource(R.drawable.no_off_1);
        } else {
            switchview_set_url.setBackgroundResource(R.drawable.no_off_2);
        }
        initEventListener();
    }

    private void initEventListener() {
        iv_toolbar_left.setOnClickListener(this);
        switchview_set_url.setOnSwitchChangeListener(new SwitchView.OnSwitchChangeListener() {
            @Override
            public void onSwitchChanged(boolean status) {
                if (status){
                    switchview_set_url.setBackgroundResource(R.drawable.no_off_1);
                    // HOST changes in memory at once, and "cut_url" records the chosen host in
                    // preferences under the application context.
                    ConstantUtils.HOST = testURL;
                    ToastUtils.showToast(("切换到了测试地址"+ConstantUtils.HOST));
                    SharePreUtils.putPreBoolean(TestURLActivity.this,"test_url",true);
                    SharePreUtils.putPreString(BaseApplication.getInstance(),"cut_url",ConstantUtils.TEST_HOST);
                }else{
                    switchview_set_url.setBackgroundResource(R.drawable.no_off_2);
                    ConstantUtils.HOST = safeURL;
                    ToastUtils.showToast("切换到了安全地址"+ConstantUtils.HOST);
                    SharePreUtils.putPreBoolean(TestURLActivity.this,"test_url",false);
                    SharePreUtils.putPreString(BaseApplication.getInstance(),"cut_url",ConstantUtils.OFFICAL_HOST);
                }
                // Every toggle ends in logout and a return to login, so the next session starts
                // against the newly chosen host.
                exit();
            }
        });
    }

    @Override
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
                // The text is trimmed, so empty or whitespace-only input only shows a toast and
                // changes nothing.
                String ip = et_test_address.getText().toString().trim();
                if (TextUtils.isEmpty(ip)){
                    ToastUtils.showToast("测试IP地址不能为空");
                }else{
                    ConstantUtils.SECOND_ROOT = ip;
                    SharePreUtils.putPreString(BaseApplication.getInstance(),"test_address_url",ip);
                    ConstantUtils.TEST_HOST = ConstantUtils.SECOND_ROOT+ConstantUtils.TEST_HALF_ROOT;
                    // HOST switches only while the switch is on the test side. Otherwise the new
                    // test host is only stored, HOST stays on the official host, and exit still
                    // runs.
                    if (switchview_set_url.getSwitchStatus()){
                        ConstantUtils.HOST = ConstantUtils.TEST_HOST;
                        SharePreUtils.putPreString(BaseApplication.getInstance(),"cut_url",ConstantUtils.TEST_HOST);
                    }
                    exit();
                }
                break;

        }
    }

    private void exit() {
        // 环信退出登录
        EMClient.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
                // runOnUiThread keeps the activity changes on the main thread, whatever thread the
                // callback arrives on.
                runOnUiThread(new Runnable() {
                    public void run() {
                        SpUtils.clearSpData(TestURLActivity.this);
                        Intent intent = new Intent(TestURLActivity.this, LoginActivity.class);
                        startActivity(intent);
                        // MainActivity is closed so it is not left in the task beneath the new
                        // LoginActivity.
                        AppActivityTaskManager.finishActivity(MainActivity.class);
                        finish();
                    }
                });
            }

            @Override
            public void onError(int code, String message) {
                // The error path does the same work as success, so a failed logout still clears
                // local data and returns to login.
                runOnUiThread(new Runnable() {
                    public void run() {
                        SpUtils.clearSpData(TestURLActivity.this);
                        Intent intent = new Intent(TestURLActivity.this, LoginActivity.class);
                        startActivity(intent);
                        AppActivityTaskManager.finishActivity(MainActivity.class);
                        finish();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When opened from login, LoginActivity is started again and MainActivity is closed before
        // this screen finishes.
        if (isFromLogin){
            startActivity(new Intent(TestURLActivity.this,LoginActivity.class));
            AppActivityTaskManager.finishActivity(MainActivity.class);
        }
        super.onBackPressed();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_url;
    }
}
