/*
 * Lists preparation courses and, on a tap, opens the course PDF in BeforePrepareActivity,
 * downloading it first when no local copy exists. A tap whose URL ends in .pdf or .PDF asks for
 * storage permissions and builds a file name from AppUtil.getSign, cut to at most 32 characters.
 * It then either opens the existing file or shows a progress dialog and calls downloadPdf.
 * downloadPdf reads the whole response on a background thread and writes it under
 * ConstantUtils.PDF_PATH. Back on the main thread it dismisses the dialog, posts a
 * RefreshPrepareCourse event and opens the file, while failures dismiss the dialog and show a
 * toast. Any other URL goes to the OnItemClickListener.
 */
package com.telletra.app.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.telletra.app.R;
import com.telletra.app.bean.response.PrepareCourseCenterBean;
import com.telletra.app.custom.CircularImage;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.ConstantUtils;
import com.telletra.app.util.Event;
import com.telletra.app.util.FileUtils;
import com.telletra.app.util.ImageLoader;
import com.telletra.app.util.LoadingDialogUtils;
import com.telletra.app.util.ToastUtils;
import com.telletra.app.view.study.BeforePrepareActivity;

import io.reactivex.functions.Consumer;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

public class PrepareCourseAdapter extends BaseQuickAdapter<PrepareCourseCenterBean.ResponseBean.DataBean, BaseViewHolder> {

    private Activity mActivity;
    private Dialog mProgressDialog;
    private RxPermissions rxPermissions;
    private OnItemClickListener onItemClickListener;
    private String title;   //课堂名称

    public PrepareCourseAdapter(Activity mActivity, RxPermissions rxPermissions) {
        super(R.layout.item_course);
        this.mActivity = mActivity;
        this.rxPermissions = rxPermissions;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PrepareCourseCenterBean.ResponseBean.DataBean item) {

        RelativeLayout rl_my_course_item = helper.getView(R.id.rl_my_course_item);
        CircularImage circular_image_head_img = helper.getView(R.id.circular_image_head_img);
        RelativeLayout rl_state = helper.getView(R.id.rl_state);
        TextView tv_state = helper.getView(R.id.tv_state);

        // Every row shows the same "进入" badge, so its visibility, text, color and background are
        // all set on every bind.
        rl_state.setVisibility(View.VISIBLE);
        tv_state.setText("进入");
        tv_state.setTextColor(mActivity.getResources().getColor(R.color.main_color));
        rl_state.setBackgroundResource(R.drawable.my_circle_line_bg);

        //老师头像
        ImageLoader.loadAll(mActivity, item.getPicture() + "", circular_image_head_img, R.drawable.login_header);
        //标题
        helper.setText(R.id.tv_title, item.getName() + "");
        //老师名称
        helper.setText(R.id.tv_teacher_name, item.getTeacher() + "");
        //科目
        helper.setText(R.id.tv_subject, item.getSubjectName() + "");
        //日期
        helper.setText(R.id.tv_time, item.getClassDate() + "  " + item.getBeginTime() + "~" + item.getEndTime());

        //点击跳转到预习课堂主界面
        rl_my_course_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Concatenation turns a null URL into the text "null", and stripping tab
                // characters keeps a trailing tab from defeating the suffix check below.
                final String pdfUrl = (item.getPdfurl() + "").replace("\t", "");
                title = item.getName() + "";
                //pdf文件下载后打开，其他地址交给回调处理
                if (pdfUrl.endsWith(".pdf") || pdfUrl.endsWith(".PDF")) {
                    //请求读取SD卡和创建文件夹的权限，查看下载的pdf使用
                    rxPermissions
                            .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {   //请求权限
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (granted) {

                                        String pdfurlSign = "";
                                        // A sign longer than 32 characters is cut to its first 32,
                                        // and a shorter one is used whole. If getSign returns
                                        // null, the name stays empty.
                                        if (AppUtil.getSign(pdfUrl) != null) {
                                            if (AppUtil.getSign(pdfUrl).length() > 32) {
                                                pdfurlSign = AppUtil.getSign(pdfUrl).substring(0, 32);
                                            } else {
                                                pdfurlSign = AppUtil.getSign(pdfUrl);
                                            }
                                        }

                                        String pdfPath = ConstantUtils.PDF_PATH + pdfurlSign + ".pdf";     //根据URL生成的pdf文件路径
                                        // An existing file opens directly with no download, and
                                        // the current activity finishes so that it leaves the back
                                        // stack.
                                        if (new File(pdfPath).exists()) {
                                            Intent intent = new Intent(mActivity, BeforePrepareActivity.class);
                                            intent.putExtra("pdfPath", pdfPath);
                                            mActivity.startActivity(intent);
                                            mActivity.finish();
                                        } else {
                                            getProgressDialog("下载中...");
                                            //下载PDF
                                            downloadPdf(pdfUrl, pdfurlSign, item.getClassroomId());
                                        }
                                    } else {
                                        ToastUtils.showToast("开启权限后才能使用");
                                    }
                                }
                            });
                } else {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(pdfUrl);
                    }
                }
            }
        });
    }

    //根据url保存PDF
    public void downloadPdf(final String urlString, final String fileName, final int classroomId) {
        // A plain thread, so every UI step has to go back through runOnUiThread, as both the
        // success path and showDownloadFailed do.
        new Thread() {
            @Override
            public void run() {
                super.run();
                HttpURLConnection con = null;
                try {
                    URL url = new URL(urlString);    //下载的url

                    con = (HttpURLConnection) url.openConnection();
                    con.setRequestMethod("GET");
                    con.setDoInput(true);
                    con.setDoOutput(false);
                    con.setUseCaches(false);
                    // Connect and read each give up after 5000 ms. An IOException, including a
                    // timeout, is caught below and reported to the user.
                    con.setConnectTimeout(5000);
                    con.setReadTimeout(5000);
                    con.connect();
                    // Only HTTP 200 counts as success; any other response code is reported as a
                    // failed download.
                    if (con.getResponseCode() == 200) {
                        InputStream is = con.getInputStream();//获取输入流

                        // The one-byte buffer makes read return either 1 or -1, so writing the
                        // whole buffer each time copies exactly the bytes read.
                        byte[] bs = new byte[1];
                        int len;
                        // The whole PDF is held in memory before the file is opened, so a failed
                        // read never creates a file on disk.
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        BufferedOutputStream bos = new BufferedOutputStream(baos);    // 建立缓冲流

                        try {
                            while ((len = is.read(bs)) > 0) {
                                bos.write(bs);
                            }
                        } finally {
                            is.close();
                        }
                        // Closing bos flushes its buffer into baos. Without this, the last
                        // buffered bytes would be missing from toByteArray.
                        bos.close();

                        FileUtils.isExist(ConstantUtils.PDF_PATH);
                        // The same path the click handler checks, so the next tap on this course
                        // opens the file without downloading it again.
                        final String pathName = ConstantUtils.PDF_PATH + fileName + ".pdf";
                        File file = new File(pathName);//根据传过来的文件名存到本地
                        FileOutputStream fos = new FileOutputStream(file);//创建输出流{必须在文件夹存在的情况下，才可以保存}
                        try {
                            fos.write(baos.toByteArray());
                        } finally {
                            fos.close();
                        }
                        //数据保存完毕
                        mActivity.runOnUiThread(new Runnable() { //界面操作必须放到主线程执行
                            public void run() {
                                dismissProgressDialog();
                                EventBus.getDefault().post(new Event.RefreshPrepareCourse(classroomId));
                                Intent intent = new Intent(mActivity, BeforePrepareActivity.class);
                                intent.putExtra("pdfPath", pathName);
                                mActivity.startActivity(intent);
                                mActivity.finish();
                            }
                        });
                    } else {
                        showDownloadFailed();
                    }
                } catch (IOException e) {
                    showDownloadFailed();
                } finally {
                    if (con != null) {
                        con.disconnect();
                    }
                }
            }
        }.start();
    }

    private void showDownloadFailed() {
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                dismissProgressDialog();
                ToastUtils.showToast("下载失败");
            }
        });
    }
    //显示正在加载的dialog
    public Dialog getProgressDialog(String tip) {
        if (mProgressDialog != null) {
            // An earlier dialog is dismissed before the new one replaces it in the field, so a
            // visible dialog is never left without a reference.
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = null;
        }
        mProgressDialog = LoadingDialogUtils.createLoadingDialog(mActivity, tip, true);
        mProgressDialog.setCanceledOnTouchOutside(false);   //设置点击外部不能取消
        mProgressDialog.show();
        return mProgressDialog;
    }
    public void dismissProgressDialog() {
        // Does nothing when no dialog is held. The field is cleared, so a second call also does
        // nothing.
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = null;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String pdfUrl);
    }
}
