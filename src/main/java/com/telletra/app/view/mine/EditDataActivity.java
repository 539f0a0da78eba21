package com.telletra.app.view.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telletra.app.R;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.base.BaseMVPActivity;
import com.telletra.app.bean.response.EditDataBean;
import com.telletra.app.contract.EditDataContract;
import com.telletra.app.custom.CircularImage;
import com.telletra.app.di.component.DaggerEditDataActivityComponent;
import com.telletra.app.di.module.EditDataActivityModule;
import com.telletra.app.presenter.EditDataPreseneter;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.Event;
import com.telletra.app.util.ImageLoader;
import com.telletra.app.util.SharePreUtils;
import com.telletra.app.util.SpUtils;
import com.telletra.app.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Desc 编辑个人资料Activity: avatar, nickname and school. A tap on the avatar picks one picture
 * from the gallery and uploads it; the nickname and school rows open their edit screens, whose
 * events refresh the rows here.
 */
public class EditDataActivity extends BaseMVPActivity<EditDataPreseneter> implements EditDataContract.View {

    /**
     * Request code of the picture picker started from the avatar row.
     */
    private static final int REQUEST_IMAGE = 2;

    /**
     * These fields are assigned by EditDataActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.iv_toolbar_left)     ImageView iv_toolbar_left;
    @BindView(R.id.tv_toolbar_center)   TextView tv_toolbar_center;
    @BindView(R.id.rl_head_img)         RelativeLayout rl_head_img;
    @BindView(R.id.circular_image_head_img)     CircularImage circular_image_head_img;
    @BindView(R.id.rl_nickname)         RelativeLayout rl_nickname;
    @BindView(R.id.tv_nickname)         TextView tv_nickname;
    @BindView(R.id.rl_school_name)      RelativeLayout rl_school_name;
    @BindView(R.id.tv_school)           TextView tv_school;

    @Override
    protected int getLayoutId() {
        // Registration happens here and is undone in onDestroy, so the nickname and school events
        // are received only between those two points.
        EventBus.getDefault().register(this);
        return R.layout.activity_edit_data;
    }

    @Override
    protected void initInject() {
        DaggerEditDataActivityComponent
                .builder()
                .appComponent(BaseApplication.getAppComponent())
                .editDataActivityModule(new EditDataActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("编辑资料");
        // The random query parameter makes every load use a new URL, as on the Mine tab, so an
        // avatar cached under an earlier URL is not shown after a change.
        ImageLoader.loadAll(BaseApplication.getInstance().getApplicationContext(), SpUtils.getAvatar() + "?avatarId=" + UUID.randomUUID().toString(), circular_image_head_img, R.drawable.login_header);
        tv_nickname.setText(SpUtils.getNickName());
        tv_school.setText(SpUtils.getSpSchoolName());
    }

    @OnClick({R.id.iv_toolbar_left, R.id.rl_head_img, R.id.rl_nickname, R.id.rl_school_name})
    public void onClick(View view) {
        if (AppUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.rl_head_img://头像
                // One picture from the gallery, without the camera entry. The chosen path comes
                // back in onActivityResult.
                MultiImageSelector selector = MultiImageSelector.create(EditDataActivity.this);
                selector.showCamera(false);
                selector.count(1);
                selector.multi();
                selector.start(EditDataActivity.this, REQUEST_IMAGE);
                break;
            case R.id.rl_nickname://昵称
                startActivity(new Intent(EditDataActivity.this, EditNickNameActivity.class));
                break;
            case R.id.rl_school_name://学校
                startActivity(new Intent(EditDataActivity.this, EditSchoolActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null) {
            // "select_result" is the extra in which the image selector returns the chosen paths.
            ArrayList<String> selectPath = data.getStringArrayListExtra("select_result");
            if (selectPath != null && selectPath.size() > 0) {
                // The dialog is dismissed in both accessSuccess and accessFailed.
                getProgressDialog("上传中");
                mPresenter.uploadAvatar(new File(selectPath.get(0)));
            }
        }
    }

    /**
     * 上传头像请求成功返回结果
     */
    @Override
    public void accessSuccess(EditDataBean bean) {
        dismissProgressDialog();
        // "100000" is the only success code; any other code shows the server's message.
        if ("100000".equals(bean.getCode())) {
            if (bean.getResponse() != null) {
                String avatar = bean.getResponse().getImageUrl() + "";
                // Saved and posted so the Mine tab shows the new avatar as well.
                SharePreUtils.putPreString(this, "avatar", avatar);
                ImageLoader.loadAll(BaseApplication.getInstance().getApplicationContext(), avatar + "?avatarId=" + UUID.randomUUID().toString(), circular_image_head_img, R.drawable.login_header);
                EventBus.getDefault().post(new Event.SetAvatar(avatar));
                ToastUtils.showToast("修改成功");
            }
        } else {
            ToastUtils.showToast(bean.getErrorMessage() + "");
        }
    }

    /**
     * 上传头像请求失败返回结果
     */
    @Override
    public void accessFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("上传头像失败");
    }

    //昵称改变
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetNickName(Event.SetNickName name) {
        tv_nickname.setText("" + name.getNickName());
    }

    //学校改变
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetSchoolName(Event.SetSchoolName schoolName) {
        // EditSchoolActivity saves the school name before it posts this event.
        tv_school.setText(SpUtils.getSpSchoolName());
    }

    /**
     * 返回时执行右滑退出动画
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
