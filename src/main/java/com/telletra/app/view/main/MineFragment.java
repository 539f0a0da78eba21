/*
 * Drives the profile tab: it shows the stored avatar and nickname, and it sends logged-out users
 * to login for most entries. It also confirms logout through a popup and compares the stored
 * server version with the local one to offer an update. initialize must run before any click,
 * because it inflates the logout, update and progress popup views and wires their buttons in
 * initEventListener. The version check fills appname, updateurl and versionName, which the update
 * confirm button then hands to UpdateService. Download progress and failure arrive as EventBus
 * events; the fragment registers in getLayoutId and unregisters in onDestroy.
 */
package com.telletra.app.view.main;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.telletra.app.R;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.base.BaseMVPFragment;
import com.telletra.app.contract.MineContract;
import com.telletra.app.custom.CircularImage;
import com.telletra.app.presenter.MinePresenter;
import com.telletra.app.service.UpdateService;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.Event;
import com.telletra.app.util.ImageLoader;
import com.telletra.app.util.SharePreUtils;
import com.telletra.app.util.SpUtils;
import com.telletra.app.util.ToastUtils;
import com.telletra.app.view.login.LoginActivity;
import com.telletra.app.view.mine.AboutUsActivity;
import com.telletra.app.view.mine.EditDataActivity;
import com.telletra.app.view.mine.FeedBackActivity;
import com.telletra.app.view.mine.ModifyPasswordActivity;
import com.telletra.app.view.mine.MyCollectionActivity;
import com.telletra.app.view.mine.RuleActivity;
import com.telletra.app.view.wrong_question.WrongListActivity;

import io.reactivex.functions.Consumer;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseMVPFragment<MinePresenter> implements MineContract.View {
  @BindView(R.id.circular_image_head_img)
  CircularImage     circular_image_head_img;
  @BindView(R.id.tv_nickname)
  TextView          tv_nickname;
  @BindView(R.id.rl_modify_password)//修改密码
  RelativeLayout    rl_modify_password;
  @BindView(R.id.rl_edit_data)//编辑个人资料
  RelativeLayout    rl_edit_data;
  @BindView(R.id.rl_feedback)//意见反馈
  RelativeLayout    rl_feedback;
  @BindView(R.id.rl_about_us)//关于我们
  RelativeLayout    rl_about_us;
  @BindView(R.id.rl_exit)//安全退出
  RelativeLayout    rl_exit;
  @BindView(R.id.rl_my_collect)//我的收藏
  RelativeLayout    rl_my_collect;
  @BindView(R.id.rl_my_wrong_notebook)//我的错题本
  RelativeLayout    rl_my_wrong_notebook;
  @BindView(R.id.rl_answer_rule)//答题规则
  RelativeLayout    rl_answer_rule;
  @BindView(R.id.rl_all_content)
  RelativeLayout    rl_all_content;
  public PopupWindow mProgressPopupWindow;

  private View     mSafeExitView;//安全退出layout
  private View     mNormalUpdateView;//正常更新
  private PopupWindow mSafeExitPopupWindow;//安全退出弹框
  private PopupWindow mUpdatePopupWindow;//更新弹窗
  private RelativeLayout rl_left;//安全退出
  private RelativeLayout rl_right;//安全退出
  private RelativeLayout rl_confirm;//确定
  private RelativeLayout rl_cancel;//取消
  private View mProgressView;//进度条layout
  private TextView tv_tip_content;
  private TextView tv_buy_success;
  private LinearLayout ll_soft_update;
  private ProgressBar pb_progressbar;
  private TextView tv_percent;
  private TextView tv_tip;
  private Intent intent;

  /**
   * Filled by the version-check case in onClick and read by the update confirm listener, so they
   * only hold values once a check has run.
   */
  private String updateurl;//更新应用地址
  private String versionName;
  private String appname;
  private RxPermissions rxPermissions;
  private RelativeLayout rl_hard_update;

  @Override
  protected int getLayoutId() {
    // Registration happens when the layout id is requested and pairs with the unregister in
    // onDestroy; the @Subscribe handlers below receive nothing before this call.
    EventBus.getDefault().register(this);
    return R.layout.layout_fragment_mine;
  }

  @Override
  protected void initialize() {
    rxPermissions = new RxPermissions(mActivity);
    String avatar = SharePreUtils.getsPreString(mActivity,"avatar","");
    // The random avatarId query gives every load a URL not seen before, so the image loader is
    // asked for a fresh copy each time the fragment initializes.
    ImageLoader.loadAll(BaseApplication.getInstance().getApplicationContext(), avatar+"?avatarId="+ UUID.randomUUID().toString(), circular_image_head_img, R.drawable.login_header);
    // An empty stored token means logged out throughout this fragment: the name slot becomes a
    // register/login prompt and the logout row is hidden.
    if(TextUtils.isEmpty(SpUtils.getToken())){
      tv_nickname.setText("注册/登录");
      rl_exit.setVisibility(View.GONE);
    }else{
      tv_nickname.setText(SpUtils.getNickName());
      rl_exit.setVisibility(View.VISIBLE);
    }
    // The three popup views are inflated once here and reused for every showing, so their child
    // views are looked up and wired a single time.
    mSafeExitView = View.inflate(mActivity, R.layout.safe_exit_dialog,null);
    rl_left = (RelativeLayout) (mSafeExitView.findViewById(R.id.rl_left));
    rl_right = (RelativeLayout) (mSafeExitView.findViewById(R.id.rl_right));
    tv_tip_content = mSafeExitView.findViewById(R.id.tv_tip_content);
    tv_tip_content.setText("确认退出当前账号？");
    mNormalUpdateView = View.inflate(mActivity, R.layout.layout_normal_update_dialog,null);
    rl_confirm = (RelativeLayout) (mNormalUpdateView.findViewById(R.id.rl_confirm));
    rl_cancel = (RelativeLayout) (mNormalUpdateView.findViewById(R.id.rl_cancel));
    tv_buy_success = mNormalUpdateView.findViewById(R.id.tv_buy_success);
    ll_soft_update = mNormalUpdateView.findViewById(R.id.ll_soft_update);
    rl_hard_update = mNormalUpdateView.findViewById(R.id.rl_hard_update);
    mProgressView = View.inflate(mActivity, R.layout.layout_progress_dialog,null);
    pb_progressbar = (ProgressBar) (mProgressView.findViewById(R.id.pb_progressbar));
    tv_percent = mProgressView.findViewById(R.id.tv_percent);
    tv_tip = mProgressView.findViewById(R.id.tv_tip);
    initEventListener();
  }

  @Override
  protected void initInject() {

  }

  @OnClick({R.id.rl_modify_password, R.id.rl_edit_data, R.id.rl_exit,R.id.rl_feedback,
          R.id.tv_nickname, R.id.rl_my_collect, R.id.rl_my_wrong_notebook, R.id.rl_about_us,
          R.id.rl_answer_rule, R.id.rl_check_update})
  public void onClick(View view) {
    // When AppUtil.isDoubleClick reports a repeated tap, the click is dropped, which keeps a fast
    // double tap from starting two activities.
    if (AppUtil.isDoubleClick()) {
      return;
    }
    switch (view.getId()) {
      case R.id.rl_modify_password://修改密码
        // The password, profile, feedback and wrong-question entries require a token and otherwise
        // open the login screen; collection, about-us and rules open either way.
        if(TextUtils.isEmpty(SpUtils.getToken())){
          startActivity(new Intent(mActivity, LoginActivity.class));
        }else{
          startActivity(new Intent(mActivity, ModifyPasswordActivity.class));
        }
        break;
      case R.id.rl_edit_data://编辑个人资料
        if(TextUtils.isEmpty(SpUtils.getToken())){
          startActivity(new Intent(mActivity, LoginActivity.class));
        }else{
          startActivity(new Intent(mActivity, EditDataActivity.class));
        }
        break;
      case R.id.rl_feedback://意见反馈
        if(TextUtils.isEmpty(SpUtils.getToken())){
          startActivity(new Intent(mActivity, LoginActivity.class));
        }else{
          startActivity(new Intent(mActivity, FeedBackActivity.class));
        }
        break;
      case R.id.rl_exit://安全退出
        showSafeExitDialog();
        break;
      case R.id.tv_nickname://昵称
        // With a token, tapping the nickname does nothing; without one, it opens login.
        if(TextUtils.isEmpty(SpUtils.getToken())){
          startActivity(new Intent(mActivity, LoginActivity.class));
        }
        break;
      case R.id.rl_my_collect://我的收藏
        intent = new Intent(mActivity, MyCollectionActivity.class);
        startActivity(intent);
        break;
      case R.id.rl_my_wrong_notebook://我的错题本
        if(TextUtils.isEmpty(SpUtils.getToken())){
          startActivity(new Intent(mActivity, LoginActivity.class));
        }else{
          startActivity(new Intent(mActivity, WrongListActivity.class));
        }
        break;
      case R.id.rl_about_us://关于我们
        startActivity(new Intent(mActivity, AboutUsActivity.class));
        break;
      case R.id.rl_answer_rule://答题规则
        intent = new Intent(mActivity, RuleActivity.class);
        startActivity(intent);
        break;
      case R.id.rl_check_update://检查新版本
        // Switches the shared update view to its soft-update layout, with confirm and cancel,
        // before it may be shown.
        ll_soft_update.setVisibility(View.VISIBLE);
        rl_hard_update.setVisibility(View.GONE);
        appname = this.getResources().getString(R.string.app_name);
        int vCode = AppUtil.getLocalVersion(mActivity);
        // A missing server code reads as 0, so for any local code of 0 or more the toast reports
        // the latest version. For example, local 12 and server 13 show the update dialog when a
        // download URL is stored and an error toast otherwise, while local 13 and server 13 report
        // up to date.
        int serVersionCode = SharePreUtils.getsPreint(mActivity, "server_version_code", 0);
        versionName = SharePreUtils.getsPreString(mActivity, "server_version_name", "");
        updateurl = SharePreUtils.getsPreString(mActivity, "download_url", "");
        if (vCode < serVersionCode) {
          if(!TextUtils.isEmpty(updateurl)){
            showUpdateDialog();
          }else{
            ToastUtils.showToast("更新应用地址出错");
          }
        }else{
          ToastUtils.showToast("当前已是最新版本");
        }
        break;
    }
  }
  //头像改变
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSetAvatar(Event.SetAvatar avatar) {
    // Uses the same random query as initialize, so each avatar event triggers a new load of the
    // given URL.
    ImageLoader.loadAll(BaseApplication.getInstance().getApplicationContext(), avatar.getAvatar()+"?avatarId="+UUID.randomUUID().toString(), circular_image_head_img, R.drawable.login_header);
  }
  //昵称改变
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSetNickName(Event.SetNickName name) {
    // Concatenating with an empty string turns a null nickname into the text "null" instead of
    // passing null to setText.
    tv_nickname.setText(""+name.getNickName());
  }
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onClickSettingUpdate(Event.onClickSettingUpdate update) {
    // Each download progress event updates the progress popup; setProgress derives the bar value.
    setProgress(update.getDownSize(),update.getAllSize(),update.getPercent());
  }
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onShowUpdateMessage(Event.onShowUpdateMessage message) {
    showUpdateFail(message.getMessage());
  }

  /*
     *显示安全退出弹框
     */
  public void showSafeExitDialog() {
    // A new popup is created only when none is showing, so repeated taps do not stack dialogs.
    // propetyAnim here is paired with propetyAnim2 in the button handlers below.
    if (mSafeExitPopupWindow == null || !mSafeExitPopupWindow.isShowing()) {
      AppUtil.propetyAnim(MainActivity.iv_all_2);
      mSafeExitPopupWindow = AppUtil.showSafeExitPopWindow(rl_all_content, mSafeExitView);
    }
  }
  private void initEventListener() {
    // The left button gives up: it only closes the popup and runs the reverse animation.
    rl_left.setOnClickListener(new View.OnClickListener() {//放弃
      @Override
      public void onClick(View view) {
        if (mSafeExitPopupWindow != null && mSafeExitPopupWindow.isShowing()) {
          mSafeExitPopupWindow.dismiss();
        }
        AppUtil.propetyAnim2(MainActivity.iv_all_2);
      }
    });
    rl_right.setOnClickListener(new View.OnClickListener() {//安全退出
      @Override
      public void onClick(View view) {
        if (mSafeExitPopupWindow != null && mSafeExitPopupWindow.isShowing()) {
          mSafeExitPopupWindow.dismiss();
        }
        AppUtil.propetyAnim2(MainActivity.iv_all_2);
        //退出操作
        if (TextUtils.isEmpty(SpUtils.getToken())) {
          ToastUtils.showToast("尚未登录！");
        } else {
          // The chat client logs out asynchronously and its callbacks may arrive off the main
          // thread, so the UI work inside them is posted with runOnUiThread.
          EMClient.getInstance().logout(true, new EMCallBack() {//此方法是异步操作
            @Override
            public void onSuccess() {//退出登录成功
              mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  SpUtils.clearSpData(mActivity);//清除本地数据
                  ToastUtils.showToast("用户已退出");
                  Intent intent = new Intent(mActivity, LoginActivity.class);
                  startActivity(intent);
                  // Each overridePendingTransition applies to the transition just requested: first
                  // the start of the login screen, then the finish of this activity.
                  mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                  mActivity.finish();
                  mActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }
              });
            }

            @Override
            public void onError(int code, String message) {//退出登录失败
              // The failure path does the same local cleanup as success, so the user ends up
              // logged out locally and on the login screen even when the chat logout reports an
              // error.
              mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  SpUtils.clearSpData(mActivity);//清除本地数据
                  ToastUtils.showToast("用户已退出");
                  Intent intent = new Intent(mActivity, LoginActivity.class);
                  startActivity(intent);
                  mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                  mActivity.finish();
                  mActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }
              });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
          });
        }
      }
    });
    rl_confirm.setOnClickListener(new View.OnClickListener() {//确定
      @Override
      public void onClick(View view) {
        if (mUpdatePopupWindow != null && mUpdatePopupWindow.isShowing()) {
          mUpdatePopupWindow.dismiss();
        }
        //动态权限申请,成功就启动服务，执行下载个更新操作，失败就提示开启权限后再试
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
          @Override
          public void accept(Boolean b) throws Exception {
            if(b){
              Intent intent = new Intent(mActivity, UpdateService.class);
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              intent.putExtra("appname", appname);
              intent.putExtra("appurl", updateurl);
              intent.putExtra("versionName", versionName);
              mActivity.startService(intent);
              showProgressDialog();//显示进度条
            }else{
              ToastUtils.showToast("开启权限后才能使用");
              AppUtil.propetyAnim2(MainActivity.iv_all_2);
            }
          }
        });
      }
    });
    rl_cancel.setOnClickListener(new View.OnClickListener() {//取消
      @Override
      public void onClick(View view) {
        if (mUpdatePopupWindow != null && mUpdatePopupWindow.isShowing()) {
          mUpdatePopupWindow.dismiss();
        }
        AppUtil.propetyAnim2(MainActivity.iv_all_2);
      }
    });
  }
  public void showUpdateDialog() {//显示更新弹框
    if (mUpdatePopupWindow == null || !mUpdatePopupWindow.isShowing()) {
      AppUtil.propetyAnim(MainActivity.iv_all_2);
      mUpdatePopupWindow = AppUtil.showNormalUpdatePopWindow(rl_all_content, mNormalUpdateView);
    }
  }
  /*
   *显示进度条弹框
   */
  private void showProgressDialog() {
    if (mProgressPopupWindow == null || !mProgressPopupWindow.isShowing()) {
      // Reuses the update popup helper with the progress view. propetyAnim is not called here
      // because it already ran when the update dialog opened; setProgress runs propetyAnim2 at 100
      // percent.
      mProgressPopupWindow = AppUtil.showNormalUpdatePopWindow(rl_all_content, mProgressView);
    }
  }
  public void setProgress(long downSize, long allSize,String percent) {
    // allSize must be non-zero, and the long product avoids int overflow before the cast. For
    // example, 512 of 2048 bytes gives 51200/2048 = 25. 2047 of 2048 gives 99 because the division
    // truncates, so the popup closes only once downSize reaches allSize.
    pb_progressbar.setProgress((int) (downSize*100/allSize));
    if((int) (downSize*100/allSize) == 100){
      if (mProgressPopupWindow != null && mProgressPopupWindow.isShowing()) {
        mProgressPopupWindow.dismiss();
      }
      AppUtil.propetyAnim2(MainActivity.iv_all_2);
    }
    // The label shows the event's percent string as given, which may differ from the truncated bar
    // value.
    tv_percent.setText(percent);
  }
  public void showUpdateFail(String message) {//下载失败，应用连接出错，提示
    // Posts to the UI thread so any caller can use it. It only changes the tip text and leaves the
    // progress popup open.
    mActivity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        tv_tip.setText(message);
      }
    });
  }

  @Override
  public void onDestroy() {
    // Matches the registration in getLayoutId so that the bus stops delivering events to a
    // destroyed fragment.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }
}
