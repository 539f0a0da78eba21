/*
 * Shows the privacy policy page (toolbar title "隐私政策") in a WebView, loading a page under
 * ConstantUtils.SECOND_ROOT. initialize depends on the bound views. It applies the WebView
 * settings in initJavaScript, registers a client that closes the progress dialog when the page
 * finishes, shows the "加载中" dialog, and then calls loadUrl. The toolbar arrow and the system back
 * key both go through onBackPressed, which plays the right-slide transition.
 */
package com.telletra.app.view.mine;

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

public class SelefProtectActivity extends UIActivity {
	
	@BindView(R.id.iv_toolbar_left)
	ImageView iv_toolbar_left;
	@BindView(R.id.tv_toolbar_center)
	TextView tv_toolbar_center;
	
  @BindView(R.id.webview)
  WebView webview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rule;
    }

    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("隐私政策");

        initJavaScript();
        // Must be set before loadUrl; its onPageFinished is the only place the loading dialog is
        // dismissed.
        webview.setWebViewClient(new WebViewClient(){
          @Override
          public void onPageFinished(WebView view, String url) {
            WebSettings webSettings = view.getSettings();
            webSettings.setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            dismissProgressDialog();
          }
        });

        // Shown before the request so it covers the whole load and stays up until onPageFinished.
        getProgressDialog("加载中");
        webview.loadUrl(ConstantUtils.SECOND_ROOT + "views/zbAgreementApp.html");

    }
    
    @OnClick({R.id.iv_toolbar_left})
    public void onClick(View view) {
        // A second tap arriving too soon after the first is ignored, so back is not run twice.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_toolbar_left) {
            onBackPressed();
        }
    }

	  /**
	   * java js WebSettings 初始化
	   */
	  private void initJavaScript(){
	    WebSettings webSettings = webview.getSettings();
	    webSettings.setJavaScriptEnabled(true);
	    // The mixed-content setting is only available from API 21, hence the version check.
	    if (Build.VERSION.SDK_INT >= 21) {
	      webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
	    }
	    webSettings.setUseWideViewPort(true);
	    // 缩放内容以适应WebView控件的宽度
	    webSettings.setLoadWithOverviewMode(true);
	    // 设置布局、排序规则
	    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
	    // 设置WebView支持缩放
	    webSettings.setSupportZoom(true);
	    // 设置字体大小
	    webSettings.setDefaultFontSize(40);
	    //是否支持LocalStorage
	    webSettings.setDomStorageEnabled(true);
	  }
    
    /**
     * Calls the normal back handling first, then swaps in the push_right_in/push_right_out exit
     * animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
