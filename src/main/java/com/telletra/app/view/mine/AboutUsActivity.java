/*
 * Fills the toolbar title, back icon and version text in initialize, once the layout named by
 * getLayoutId is in place, and dispatches three bound clicks by view id either to going back or to
 * opening the agreement screens.
 */
package com.telletra.app.view.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telletra.app.R;
import com.telletra.app.base.UIActivity;
import com.telletra.app.util.AppUtil;

/**
 * @Desc 关于我们Activity: the installed version, and rows that open the user agreement and the
 * privacy policy.
 */
public class AboutUsActivity extends UIActivity {

    /**
     * These fields are assigned by AboutUsActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.iv_toolbar_left)     ImageView iv_toolbar_left;
    @BindView(R.id.tv_toolbar_center)   TextView tv_toolbar_center;
    @BindView(R.id.tv_version)          TextView tv_version;
    @BindView(R.id.rl_user_agreement)   RelativeLayout rl_user_agreement;
    @BindView(R.id.rl_privacy_policy)   RelativeLayout rl_privacy_policy;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("关于我们");
        // The text from getVersionName is shown after a literal V prefix.
        tv_version.setText("V" + AppUtil.getVersionName(this));
    }

    @OnClick({R.id.iv_toolbar_left, R.id.rl_user_agreement, R.id.rl_privacy_policy})
    public void onClick(View view) {
        // A tap that AppUtil reports as a double click returns before the switch, so no screen is
        // opened twice.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        // The ids match the @OnClick list; any other id falls through to the empty default.
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.rl_user_agreement://用户协议
                startActivity(new Intent(AboutUsActivity.this, ProtectActivity.class));
                break;
            case R.id.rl_privacy_policy://隐私政策
                startActivity(new Intent(AboutUsActivity.this, SelefProtectActivity.class));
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
        // Called right after super.onBackPressed has finished the activity, so the slide-right
        // animations replace the default exit transition.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
