/*
 * Shows a splash image for two seconds, then opens the login screen or the main screen depending
 * on whether a saved token exists. initialize first runs clearToken, which may wipe locally saved
 * data, and only then posts the delayed message that mHandler turns into navigation. Because of
 * that order, the token check sees the data after any clearing. onDestroy drops the pending
 * message, so a splash closed early does not start another screen.
 */
package com.telletra.app.view.splash;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.telletra.app.R;
import com.telletra.app.base.BaseActivity;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.SharePreUtils;
import com.telletra.app.util.SpUtils;
import com.telletra.app.view.login.LoginActivity;
import com.telletra.app.view.main.MainActivity;

public class SplashActivity extends BaseActivity {
    /**
     * Only a running version name exactly equal to this string can trigger the wipe in clearToken.
     */
    private final String CLEAR_VERSION_NAME="1.2.0";
    private final int OPEN_NEXT_SCREEN = 1;
    @BindView(R.id.iv_splash)
    ImageView iv_splash;
    /**
     * Runs on the thread that created the activity; only OPEN_NEXT_SCREEN is acted on, and any
     * other message is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == OPEN_NEXT_SCREEN) {
                // TextUtils.isEmpty is true for both null and "", so a missing token and an empty
                // one both lead to login.
                if (TextUtils.isEmpty(SpUtils.getToken())) {
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                }
                // Finishing removes the splash from the back stack, so back on the next screen
                // does not return here.
                finish();
            }
        }
    };

    @Override
    protected void initialize() {
        iv_splash.setImageResource(R.drawable.splash);

        /**
         * 升级到1.2.0版本时清理一次本地保存的数据（含token），之后需要重新登录
         */
        clearToken();

        // The delay is in milliseconds; the message carries no data and only its what code matters
        // to mHandler.
        mHandler.sendEmptyMessageDelayed(OPEN_NEXT_SCREEN, 2000);
    }
    private void clearToken(){
        String spVersionName= SpUtils.getSpVersionName();
        // Example: stored "1.1.5" and running "1.2.0" clears; running "1.2.1" never clears,
        // whatever is stored.
        if (AppUtil.getVersionName(this).equals(CLEAR_VERSION_NAME)&&!AppUtil.getVersionName(this).equals(spVersionName)){
            SpUtils.clearSpData(this);
        }
        // Written on every launch, after the conditional clear has run.
        SharePreUtils.putPreString(this,"version_name",AppUtil.getVersionName(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending message and callback, so an OPEN_NEXT_SCREEN still
        // inside its delay never fires after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
