/*
 * Shows an assessment's instructions in a WebView and lets the user start answering only after
 * they have rendered. initialize reads paperId and shitiTitle from the launching intent, hides the
 * start button, configures the WebView, shows a progress dialog and asks the presenter for the
 * paper. The presenter answers through accessSuccess or accessFailed. On success the response is
 * kept in the static responseBean and its paperDescribe is wrapped in HTML and loaded. When that
 * page finishes, the dialog closes and the start button appears; tapping it opens TiKuActivity and
 * finishes this screen.
 */
package com.telletra.app.view.assessment;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telletra.app.R;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.base.BaseMVPActivity;
import com.telletra.app.bean.response.AssessmentKnowBean;
import com.telletra.app.contract.AssessmentKnowContract;
import com.telletra.app.di.component.DaggerAssessmentKnowActivityComponent;
import com.telletra.app.di.module.AssessmentKnowActivityModule;
import com.telletra.app.presenter.AssessmentKnowPreseneter;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.ToastUtils;

public class AssessmentKnowActivity extends BaseMVPActivity<AssessmentKnowPreseneter>
        implements AssessmentKnowContract.View{
    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;

    @BindView(R.id.tv_toolbar_center)
    TextView tv_toolbar_center;

    @BindView(R.id.rl_begin_dati)
    RelativeLayout rl_begin_dati;

    @BindView(R.id.webview)
    WebView webview;

    /**
     * Defaults to 0 when the intent carries no paperId extra.
     */
    private int paperId;
    private String shitiTitle;

    /**
     * Static, so it is shared by every instance. onClick starts TiKuActivity only while it is
     * non-null, which happens after accessSuccess gets a body.
     */
    public static AssessmentKnowBean.ResponseBean responseBean;
    @Override
    protected void initInject() {
        // Builds the component from the app-wide component and a module bound to this activity;
        // inject fills mPresenter through AssessmentKnowActivity_MembersInjector.
        DaggerAssessmentKnowActivityComponent
                .builder()
                .appComponent(BaseApplication.getAppComponent())
                .assessmentKnowActivityModule(new AssessmentKnowActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        Intent intent=getIntent();
        paperId=intent.getIntExtra("paperId",0);
        shitiTitle=intent.getStringExtra("shitiTitle");

        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("测评须知");
        // Kept hidden until onPageFinished, so the user cannot start before the instructions have
        // rendered.
        rl_begin_dati.setVisibility(View.GONE);
        initJavaScript();

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
               // Closes the dialog opened before the request, once the HTML from accessSuccess has
               // loaded.
               dismissProgressDialog();
                rl_begin_dati.setVisibility(View.VISIBLE);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from navigating away when a link in the
                // description is tapped.
                return true;
            }
        });

        // With no injected presenter, no request is sent and no dialog is shown.
        if (mPresenter != null) {
               getProgressDialog("加载中");
                mPresenter.getQuesitonMethod(paperId);
        }
    }

    @OnClick({R.id.iv_toolbar_left, R.id.rl_begin_dati})
    public void onClick(View view) {
        // Repeat taps reported by AppUtil.isDoubleClick are dropped.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_toolbar_left://返回
                onBackPressed();
                break;
            case R.id.rl_begin_dati://开始答题
                // Without a loaded response the tap does nothing.
                if (responseBean!=null){
                    Intent intent=new Intent(AssessmentKnowActivity.this,TiKuActivity.class);
                    // Concatenating with an empty string turns a null title into the text "null"
                    // instead of a null extra.
                    intent.putExtra("shitiTitle",""+shitiTitle);
                    startActivity(intent);
                    // Finishing means backing out of TiKuActivity does not return to this screen.
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void accessSuccess(AssessmentKnowBean bean) {
       // Only code "100000" counts as success; any other code closes the dialog and toasts the
       // error message.
       if ("100000".equals(bean.getCode())){
           if (bean.getResponse()!=null){
               responseBean=bean.getResponse();
               // Each CRLF becomes a br tag so the description's line breaks survive in HTML; the
               // text is justified with a 1.6 line height.
               String html = "<html> \n" +
                       "<head> \n" +
                       "<style type=\"text/css\"> \n"+
                       "body {text-align:justify}\n"+
                       "</style> \n" +
                       "</head> \n" +
                       "<body>" + bean.getResponse().getPaperDescribe().replaceAll("\r\n","<br/>") + "</body> \n" +
                       "<script>  document.body.style.lineHeight = 1.6 </script> \n " +
                       "</html>";

               webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

           }else {
              // With no body, no page loads, so the dialog is closed here and the start button
              // stays hidden.
              dismissProgressDialog();
           }
       }else {
           dismissProgressDialog();
           ToastUtils.showToast(""+bean.getErrorMessage());
       }
    }

    @Override
    public void accessFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("请求失败");
    }

    //初始化JavaScript
    private void initJavaScript() {
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);   //设置支持JavaScript
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from API 21, hence the version check.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            //兼容https和http
        }
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);  // 是否支持放大缩小
        settings.setDefaultFontSize(40);
        settings.setDomStorageEnabled(true);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assessment_know;
    }
}
