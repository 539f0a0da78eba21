/*
 * Displays a local PDF whose path arrives in the launching intent, with a toolbar title chosen by
 * a boolean extra. initialize reads both extras and configures the viewer in one builder chain
 * ending in load(). The viewer's callbacks then hide the progress indicator on success or show a
 * toast on a page error. The toolbar back button and the system back key both go through
 * onBackPressed, so both leave with the same slide animation.
 */
package com.telletra.app.view.study;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.telletra.app.R;
import com.telletra.app.base.UIActivity;
import com.telletra.app.custom.CircularProgress;
import com.telletra.app.util.ToastUtils;

import java.io.File;

public class BeforePrepareActivity extends UIActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R.id.pdfview)
    PDFView pdfview;
    @BindView(R.id.progress_dialog)
    CircularProgress progress_dialog;

    /**
     * Set only from the "isAfterPrepare" extra; an absent extra means false and the pre-class
     * title.
     */
    private boolean isAfterPrepare;

    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        isAfterPrepare=intent.getBooleanExtra("isAfterPrepare",false);
        if (isAfterPrepare) {
            tv_toolbar_center.setText("课后材料+录播讲义");
        }else {
            tv_toolbar_center.setText("课前预习+课中讲义");
        }
        //文件路径
        String pdfPath = intent.getStringExtra("pdfPath");
        // The caller must supply a "pdfPath" extra, because the File constructor throws
        // NullPointerException on a null path.
        File file = new File(pdfPath);
        // Nothing renders until load() ends the chain, and the onLoad listener is the only place
        // the progress indicator is hidden.
        pdfview.fromFile(file)
                .defaultPage(0)    //默认显示第几页
                .enableAnnotationRendering(true)
                .enableSwipe(true) //激活滑动
                .swipeHorizontal(false) //默认垂直方向滑动
                .spacing(10)       //每页面之间的间距，dp
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                        // nbPages is the loaded document's page count and is not used here.
                        progress_dialog.setVisibility(View.GONE);
                    }
                })
                .onPageError(new OnPageErrorListener() {
                    @Override
                    public void onPageError(int page, Throwable t) {
                        ToastUtils.showToast("文件打开失败");
                    }
                })
                .load();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_before_prepare;
    }

    @OnClick({R.id.iv_toolbar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed() has finished the activity, replacing the default exit
        // transition with the slide-right pair.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
