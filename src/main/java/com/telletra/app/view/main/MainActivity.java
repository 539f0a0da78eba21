/*
 * Hosts the app's three bottom tabs and the in-app update flow. initialize builds the tabs from
 * three parallel arrays of fragment classes, icon selectors and labels, and checks the launching
 * intent for a login conflict. It also inflates the update and progress pop-up views and asks the
 * presenter to check for an update. The presenter answers through accessUpdateVersionSuccess,
 * which stores the app name, download address and version name that the update buttons later pass
 * to UpdateService. Download progress and failure text arrive as EventBus events handled on the
 * main thread.
 */
package com.telletra.app.view.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.telletra.app.R;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.base.BaseMVPActivity;
import com.telletra.app.bean.response.UpdateVersionBean;
import com.telletra.app.contract.MainContract;
import com.telletra.app.custom.FragmentTabHost;
import com.telletra.app.di.component.DaggerMainActivityComponent;
import com.telletra.app.di.module.MainActivityModule;
import com.telletra.app.presenter.MainPresenter;
import com.telletra.app.service.UpdateService;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.Event;
import com.telletra.app.util.MemoryStatusUtils;
import com.telletra.app.util.SharePreUtils;
import com.telletra.app.util.SpUtils;
import com.telletra.app.util.ToastUtils;
import com.telletra.app.view.login.LoginActivity;

import io.reactivex.functions.Consumer;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description：主页
 */

public class MainActivity extends BaseMVPActivity<MainPresenter> implements View.OnClickListener, MainContract.View {

    /**
     * initialize calls setup on this host, with realtabcontent as the fragment container, before
     * any tab is added.
     */
    @BindView(R.id.tabhost)
    FragmentTabHost mTabHost;

    @BindView(R.id.realtabcontent)
    FrameLayout mRealTabContent;

    /**
     * Index i of fragmentArray, mImageViewArray and mTextViewArray describes the same tab, so the
     * three must keep the same order and hold at least three entries for the addTab calls in
     * initialize.
     */
    private Class fragmentArray[];
    private int mImageViewArray[];
    private String mTextViewArray[];

    /**
     * Public and static. showUpdateDialog runs propetyAnim on it, and cancel, permission denial
     * and a finished download run propetyAnim2 on it.
     */
    public static ImageView iv_all_2;
    public PopupWindow mProgressPopupWindow;

    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    /**
     * Both pop-up windows are created anew by AppUtil.showNormalUpdatePopWindow, anchored on
     * rl_all, whenever they are not showing; the inflated content views are reused each time.
     */
    private PopupWindow mUpdatePopupWindow;
    private View mNormalUpdateView;
    private RelativeLayout rl_confirm;
    private RelativeLayout rl_cancel;
    private TextView tv_buy_success;
    private View mProgressView;
    private LinearLayout ll_soft_update;
    private RelativeLayout rl_hard_update;
    private RxPermissions rxPermissions;
    /**
     * appname, updateurl and versionName are assigned only in accessUpdateVersionSuccess; until it
     * runs with a numeric server code, they are null when an update button starts UpdateService.
     */
    private String appname;//应用名
    private String updateurl;//下载地址
    private String versionName;//版本名
    private ProgressBar pb_progressbar;//下载进度条
    private TextView tv_percent;//下载百分比
    private TextView tv_tip;

    @Override
    protected int getLayoutId() {
        // Registers this activity for the @Subscribe methods below; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        return R.layout.activity_main;
    }

    @Override
    protected void initInject() {
        // Builds the Dagger component from the application-wide component and a module that holds
        // this activity, then injects into this activity.
        DaggerMainActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .mainActivityModule(new MainActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        iv_all_2 = findViewById(R.id.iv_all_2);
        rxPermissions = new RxPermissions(this);
        fragmentArray = new Class[]{StudyFragment.class, AnswerQuestionFragment.class, MineFragment.class};
        mImageViewArray = new int[]{R.drawable.tab_study_btn_selector,R.drawable.tab_answer_question_btn_selector, R.drawable.tab_mine_btn_selector};
        mTextViewArray = AppUtil.getStringArray(R.array.bottom_tab);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String s) {
                // The tab tag is the label from R.array.bottom_tab, so these literals must match
                // those entries exactly, or no tab-click event is posted.
                if ("学习".equals(s)) {
                    EventBus.getDefault().post(new Event.ClickTabCourse());
                } else if ("答疑".equals(s)) {
                    EventBus.getDefault().post(new Event.ClickTabAssessment());
                } else if ("我的".equals(s)) {
                    EventBus.getDefault().post(new Event.ClickTabMine());
                }
            }
        });
        mTabHost.getTabWidget().setDividerDrawable(null);
        // Each tab needs its own inflated indicator, because one view cannot be attached under two
        // parents.
        View studyItem = LayoutInflater.from(this).inflate(R.layout.layout_item_tab_view, null);
        View answerQuestionItem = LayoutInflater.from(this).inflate(R.layout.layout_item_tab_view, null);
        View mineItem = LayoutInflater.from(this).inflate(R.layout.layout_item_tab_view, null);
        // 将Tab按钮添加进Tab选项卡中
        TabHost.TabSpec studyTab = mTabHost.newTabSpec(mTextViewArray[0]).setIndicator(getTabItemView(0, studyItem));
        mTabHost.addTab(studyTab, fragmentArray[0], null);
        TabHost.TabSpec answerQuestionTab = mTabHost.newTabSpec(mTextViewArray[1]).setIndicator(getTabItemView(1, answerQuestionItem));
        mTabHost.addTab(answerQuestionTab, fragmentArray[1], null);
        TabHost.TabSpec mineTab = mTabHost.newTabSpec(mTextViewArray[2]).setIndicator(getTabItemView(2, mineItem));
        mTabHost.addTab(mineTab, fragmentArray[2], null);

        // Covers a first launch that carries the conflict flag; later intents reach the same check
        // through onNewIntent.
        showExceptionDialogFromIntent(getIntent());

        // The update and progress views are inflated once here and later wrapped in pop-up
        // windows; the three update buttons are handled in onClick below.
        mNormalUpdateView = View.inflate(this, R.layout.layout_normal_update_dialog, null);
        rl_confirm = mNormalUpdateView.findViewById(R.id.rl_confirm);
        rl_cancel = mNormalUpdateView.findViewById(R.id.rl_cancel);
        tv_buy_success = mNormalUpdateView.findViewById(R.id.tv_buy_success);
        ll_soft_update = mNormalUpdateView.findViewById(R.id.ll_soft_update);
        rl_hard_update = mNormalUpdateView.findViewById(R.id.rl_hard_update);
        rl_confirm.setOnClickListener(this);
        rl_cancel.setOnClickListener(this);
        rl_hard_update.setOnClickListener(this);

        mProgressView = View.inflate(this, R.layout.layout_progress_dialog, null);
        pb_progressbar = (ProgressBar) mProgressView.findViewById(R.id.pb_progressbar);
        tv_percent = (TextView) mProgressView.findViewById(R.id.tv_percent);
        tv_tip = mProgressView.findViewById(R.id.tv_tip);
        // The update check starts only when mPresenter is set; its result returns through
        // accessUpdateVersionSuccess or accessUpdateVersionFailed.
        if (mPresenter != null) {
            mPresenter.checkUpdate();
        }
    }

    /**
     * 给Tab按钮设置图标和文字
     */
    private View getTabItemView(int index, View view) {
        // index selects the same position in the icon and label arrays; for example, 1 gives the
        // second icon and the second label.
        ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
        imageView.setImageResource(mImageViewArray[index]);
        TextView textView = (TextView) view.findViewById(R.id.textview);
        textView.setText(mTextViewArray[index]);
        return view;
    }

    /**
     * 获取版本码成功
     */
    @Override
    public void accessUpdateVersionSuccess(UpdateVersionBean bean) {
        // Only a response whose code string equals "100000" and that carries a body is handled;
        // any other result is ignored without feedback.
        if ("100000".equals(bean.getCode()) && bean.getResponse() != null) {
            try {
                // The force flag picks the layout inside the shared update view: "1" shows only
                // the hard-update button, and any other value shows the soft-update confirm and
                // cancel pair.
                if ("1".equals(bean.getResponse().getForce())) {
                    ll_soft_update.setVisibility(View.GONE);
                    rl_hard_update.setVisibility(View.VISIBLE);
                } else {
                    ll_soft_update.setVisibility(View.VISIBLE);
                    rl_hard_update.setVisibility(View.GONE);
                }
                int localVersion = AppUtil.getLocalVersion(this);
                // A non-numeric server code skips the comparison, so the download fields stay
                // unset and no dialog appears, though the layout choice above has already been
                // applied.
                if (AppUtil.isNumeric(bean.getResponse().getCode())) {
                    int serverVersion = Integer.parseInt(bean.getResponse().getCode());
                    appname = getResources().getString(R.string.app_name);
                    updateurl = bean.getResponse().getAddress();
                    versionName = bean.getResponse().getName();
                    SharePreUtils.putPreint(this, "server_version_code", serverVersion);
                    SharePreUtils.putPreString(this, "server_version_name", versionName);
                    SharePreUtils.putPreString(this, "download_url", updateurl);
                    // For example, local 12 and server 13 shows the dialog, while local 13 and
                    // server 13 deletes any downloaded package for this version name.
                    if (localVersion < serverVersion) {
                        //弹出更新的弹窗
                        if (!TextUtils.isEmpty(bean.getResponse().getDescribe())) {
                            // The server description replaces the dialog text only when non-empty;
                            // otherwise the layout's own text remains.
                            tv_buy_success.setText("" + bean.getResponse().getDescribe());
                        }
                        showUpdateDialog();
                    } else {
                        clearUpateFile(this);
                    }
                }
            } catch (Exception e) {
                // Errors from parsing or from the views are printed and dropped rather than
                // propagated to the caller.
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取版本码失败
     */
    @Override
    public void accessUpdateVersionFailed() {

    }

    @Override
    public void getPermissionSuccess() {

    }

    @Override
    public void showPermissionDialog() {

    }

    /**
     * 清除更新文件
     */
    private void clearUpateFile(Context context) {
        File file = null;
        // External storage is used when it is mounted, otherwise the internal files dir. The file
        // removed is "<app_name>V<versionName>.apk" in that directory, the name UpdateService saves it as.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            //检查sd卡是否存在
            file = new File(Environment.getExternalStorageDirectory(), MemoryStatusUtils.downloadDir);
        } else {
            file = context.getFilesDir();
        }
        // versionName must already hold the server's name, which holds here because
        // accessUpdateVersionSuccess assigns it before this call.
        file = new File(file.getPath(), context.getResources().getString(R.string.app_name) + "V" + versionName + ".apk");
        if (file.exists()) {
            file.delete();
        }

    }

    /**
     * 登录狀態異常弹框
     */
    private void showExceptionDialogFromIntent(Intent intent) {
        // The "conflict" extra triggers a forced chat logout. Success and error lead to the same
        // cleanup, so the other-device dialog appears even if the logout fails.
        if (intent.getBooleanExtra("conflict", false)) {//在其他设备登陆
            EMClient.getInstance().logout(true, new EMCallBack() {
                @Override
                public void onSuccess() {
                    // The callback thread is not assumed, so clearing preferences and showing the
                    // dialog are posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SpUtils.clearSpData(MainActivity.this);
                            initMultiDeviceDialog();
                        }
                    });
                }

                @Override
                public void onError(int i, String s) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SpUtils.clearSpData(MainActivity.this);
                            initMultiDeviceDialog();
                        }
                    });
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });

        }
    }

    private NiceDialog mMultiDeviceDialog;

    /**
     * The NiceDialog is built once and reused, so later calls only show it again. Touching outside
     * does not close it, and its dim amount is 0.3.
     */
    private void initMultiDeviceDialog() {
        if (mMultiDeviceDialog == null) {
            mMultiDeviceDialog = NiceDialog.init();
            mMultiDeviceDialog.setLayoutId(R.layout.multi_device_tip).setConvertListener(new ViewConvertListener() {

                @Override
                public void convertView(ViewHolder holder, BaseNiceDialog dialog) {

                    holder.setOnClickListener(R.id.rl_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirm logs out again. Whatever the result, it clears stored data,
                            // shows a toast, opens LoginActivity and finishes this activity.
                            mMultiDeviceDialog.dismiss();
                            EMClient.getInstance().logout(true, new EMCallBack() {
                                @Override
                                public void onSuccess() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            SpUtils.clearSpData(MainActivity.this);
                                            ToastUtils.showToast("用户已退出");
                                            Intent intent1 = new Intent(MainActivity.this, LoginActivity.class);
                                            startActivity(intent1);
                                            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                                            finish();
                                            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                                        }
                                    });
                                }

                                @Override
                                public void onError(int i, String s) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            SpUtils.clearSpData(MainActivity.this);
                                            ToastUtils.showToast("用户已退出");
                                            Intent intent1 = new Intent(MainActivity.this, LoginActivity.class);
                                            startActivity(intent1);
                                            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                                            finish();
                                            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                                        }
                                    });
                                }

                                @Override
                                public void onProgress(int i, String s) {

                                }
                            });
                        }
                    });
                }
            }).setDimAmount(0.3f).setOutCancel(false).show(getSupportFragmentManager());
        } else {
            // Reuses the dialog built on the first call, together with its convert listener.
            mMultiDeviceDialog.show(getSupportFragmentManager());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A running instance that receives a new intent with the conflict flag takes the same
        // forced-logout path.
        showExceptionDialogFromIntent(intent);
    }

    /**
     * 显示更新弹窗
     */
    public void showUpdateDialog() {
        // Prevents stacking a second window over a visible one; a dismissed window is replaced by
        // a new one.
        if (mUpdatePopupWindow == null || !mUpdatePopupWindow.isShowing()) {
            AppUtil.propetyAnim(iv_all_2);
            mUpdatePopupWindow = AppUtil.showNormalUpdatePopWindow(rl_all, mNormalUpdateView);
        }
    }

    /**
     * 显示更新进度弹窗
     */
    private void showProgressDialog() {
        // Same guard as the update window, applied to the download progress window.
        if (mProgressPopupWindow == null || !mProgressPopupWindow.isShowing()) {
            mProgressPopupWindow = AppUtil.showNormalUpdatePopWindow(rl_all, mProgressView);
        }
    }

    /**
     * 设置下载进度(%)
     *
     * @param fineSize 已下载大小
     * @param fileSize 文件大小
     */
    public void setProgress(long fineSize, long fileSize, String downLoadPercent) {
        // The percent is computed in long before the cast; for example, 512 of 2048 bytes gives
        // 51200 / 2048 = 25. Only a value of exactly 100 closes the progress window and runs
        // propetyAnim2.
        pb_progressbar.setProgress((int) (fineSize * 100 / fileSize));
        if (((int) (fineSize * 100 / fileSize)) == 100) {
            if (mProgressPopupWindow != null && mProgressPopupWindow.isShowing()) {
                mProgressPopupWindow.dismiss();
            }
            AppUtil.propetyAnim2(iv_all_2);
        }
        tv_percent.setText(downLoadPercent);//更新进度
    }

    /**
     * 更新失败的展示
     */
    public void showUpdateFail(final String message) {
        // Posting to the UI thread lets any thread call this to set the tip text.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_tip.setText(message);
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Taps that AppUtil.isDoubleClick reports as a double click are dropped before any branch
        // runs.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_confirm:
                if (mUpdatePopupWindow != null && mUpdatePopupWindow.isShowing()) {
                    mUpdatePopupWindow.dismiss();
                }

                // The download service starts only after storage permission is granted. Denial
                // leaves the soft update dismissed and the background undimmed.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // The extras carry the values stored by accessUpdateVersionSuccess.
                            // The progress window shown next is updated by the onClickHomeUpdate
                            // event below.
                            Intent intent = new Intent(MainActivity.this, UpdateService.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("appname", appname);
                            intent.putExtra("appurl", updateurl);
                            intent.putExtra("versionName", versionName);
                            intent.putExtra("isFromHome", true);
                            startService(intent);
                            showProgressDialog();
                        } else {
                            ToastUtils.showToast("开启权限后才能使用");
                            AppUtil.propetyAnim2(iv_all_2);
                        }
                    }
                });
                break;
            case R.id.rl_cancel:
                if (mUpdatePopupWindow != null && mUpdatePopupWindow.isShowing()) {
                    mUpdatePopupWindow.dismiss();
                }
                // Cancel closes the soft update without a download; only the soft layout shows
                // this button.
                AppUtil.propetyAnim2(iv_all_2);
                break;
            case R.id.rl_hard_update:
                if (mUpdatePopupWindow != null && mUpdatePopupWindow.isShowing()) {
                    mUpdatePopupWindow.dismiss();
                }
                // Unlike confirm, denial here shows the update window again, so the forced-update
                // prompt returns after each refusal.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            Intent intent = new Intent(MainActivity.this, UpdateService.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("appname", appname);
                            intent.putExtra("appurl", updateurl);
                            intent.putExtra("versionName", versionName);
                            intent.putExtra("isFromHome", true);
                            startService(intent);
                            showProgressDialog();
                        } else {
                            AppUtil.propetyAnim2(iv_all_2);
                            ToastUtils.showToast("开启权限后才能使用");
                            showUpdateDialog();
                        }
                    }
                });
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickHomeUpdate(Event.onClickHomeUpdate onClickHomeUpdate) {
        // Applied on the main thread because setProgress changes views directly.
        setProgress(onClickHomeUpdate.getDownSize(), onClickHomeUpdate.getAllSize(), onClickHomeUpdate.getPercent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeShowUpdateMessage(Event.onHomeShowUpdateMessage onHomeShowUpdateMessage) {
        // Failure text from the download is shown in the progress view's tip line.
        showUpdateFail(onHomeShowUpdateMessage.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCutHomeTab(Event.CutHomeTab eventClickBack) {
        // Returns to the first tab, the one built from index 0 of the arrays.
        mTabHost.setCurrentTab(0);
    }

    @Override
    public void onBackPressed() {
        // When AnswerQuestionFragment's static subject panel is open, back closes it and rotates
        // its arrow instead of leaving; the null check covers a panel that is not set.
        if (AnswerQuestionFragment.ll_subject !=null && AnswerQuestionFragment.ll_subject.getVisibility() == View.VISIBLE) {
            AnswerQuestionFragment.iv_tri_down.setSelected(false);
            AppUtil.rotateUp(AnswerQuestionFragment.iv_tri_down);
            AppUtil.animateClose(AnswerQuestionFragment.ll_subject);
        } else {
            //再按一次退出程序
            final long secondTime = System.currentTimeMillis();
            // Two presses within 2000 ms exit. For example, with firstTime 10000, a press at 11500
            // gives 1500 and finishes, while a press at 13000 gives 3000 and only records the time
            // and shows the toast.
            if (secondTime - firstTime > 2000) {
                //判断两次点击时间间隔
                firstTime = secondTime;
                ToastUtils.showToastCenter("再按一次退出");
            } else {
                //销毁应用
                finish();
            }
        }
    }

    /**
     * Starts at 0, so the first back press always falls outside the 2000 ms window.
     */
    private long firstTime;//声明一个long类型变量：用于存放上一点击“返回键”的时刻

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // This flag is written as true on every destroy, regardless of what happened in the
        // session.
        SharePreUtils.putPreBoolean(this, "isShowAssessmentKnow", true);

        // Pop-ups still showing are dismissed before the activity's window goes away.
        if (mUpdatePopupWindow != null && mUpdatePopupWindow.isShowing()) {
            mUpdatePopupWindow.dismiss();
        }
        if (mProgressPopupWindow != null && mProgressPopupWindow.isShowing()) {
            mProgressPopupWindow.dismiss();
        }
        super.onDestroy();
    }

}
