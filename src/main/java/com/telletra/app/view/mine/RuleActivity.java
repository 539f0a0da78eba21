/*
 * Shows a rules page in a WebView under a toolbar with a left icon and a fixed title. initialize
 * configures the WebView, installs a client whose page-finished callback removes the loading
 * dialog, shows that dialog and then loads ConstantUtils.RULE_URL. The left icon and the back key
 * both leave the screen with a slide-right animation.
 */
package com.telletra.app.view.mine;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telletra.app.R;
import com.telletra.app.base.UIActivity;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.ConstantUtils;

public class RuleActivity extends UIActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R.id.webview)
    WebView webview;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("知播课堂答疑版规");
        initJavaScript();
        // The client is installed before loadUrl so that onPageFinished fires for this first load
        // and can dismiss the dialog opened just below.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.getSettings().setJavaScriptEnabled(true);
                super.onPageFinished(view, url);
                dismissProgressDialog();
            }
        });
        getProgressDialog("加载中");
        webview.loadUrl(ConstantUtils.RULE_URL);
    }

    @OnClick(R.id.iv_toolbar_left)
    public void onClick(View view) {
        // The double-click check drops repeated taps on top of the binding's own debouncing.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                // Goes through the overridden onBackPressed so the exit animation is the same as
                // for the hardware back key.
                onBackPressed();
                break;
        }
    }


    /**
     * 初始化JavaScript
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initJavaScript() {
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        // setMixedContentMode exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // A wide viewport together with overview mode makes the page open zoomed out to the width
        // of the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 缩放
        settings.setSupportZoom(true);
        settings.setDefaultFontSize(40);
        settings.setDomStorageEnabled(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so that the slide animation replaces the default one
        // for the closing transition.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rule;
    }
}
