/*
 * Lets the user change their nickname. The field starts with the name from SpUtils, and a counter
 * beside it follows every edit. Tapping the right toolbar icon checks the trimmed text and passes
 * it to the injected presenter. The presenter answers through accessSuccess or accessFailed, and
 * both close the progress dialog opened before the request. On success the returned name is stored
 * under the "nickName" preference key, posted as Event.SetNickName on the default EventBus, and
 * the screen closes with the push_right animations.
 */
package com.telletra.app.view.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telletra.app.R;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.base.BaseMVPActivity;
import com.telletra.app.bean.response.FillMessageBean;
import com.telletra.app.contract.EditNickNameContract;
import com.telletra.app.di.component.DaggerEditNickNameActivityComponent;
import com.telletra.app.di.module.EditNickNameActivityModule;
import com.telletra.app.presenter.EditNickNamePreseneter;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.Event;
import com.telletra.app.util.SharePreUtils;
import com.telletra.app.util.SpUtils;
import com.telletra.app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class EditNickNameActivity extends BaseMVPActivity<EditNickNamePreseneter> implements EditNickNameContract.View {

    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.et_nickname)
    EditText et_nickname;
    @BindView(R.id.tv_num)
    TextView tv_num;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_nickname;
    }

    @Override
    protected void initInject() {
        // Builds the screen's component on top of the application-wide one, hands this activity to
        // the module, and inject fills mPresenter through EditNickNameActivity_MembersInjector.
        DaggerEditNickNameActivityComponent
                .builder()
                .appComponent(BaseApplication.getAppComponent())
                .editNickNameActivityModule(new EditNickNameActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("昵称修改");
        iv_toolbar_right.setVisibility(View.VISIBLE);
        iv_toolbar_right.setImageResource(R.drawable.icon_true);
        et_nickname.setText(SpUtils.getNickName()+"");
        AppUtil.setEditTextCursorLocation(et_nickname);
        // The first counter uses the trimmed saved name, with style argument 2 from 10 characters
        // on and 1 below; a 3-letter name shows "3/12".
        AppUtil.setTextStyle(et_nickname.getText().toString().trim().length()+"/12",tv_num,
                et_nickname.getText().toString().trim().length() >= 10 ? 2 : 1
                ,getResources().getColor(R.color.main_color),getResources().getColor(R.color.color_3));
        et_nickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the first counter, this one counts the raw text, spaces included: "ab "
                // shows "3/12" with style 1, and from 10 characters on, e.g. "10/12", style 2
                // applies.
                if(s.length() >=10){
                    AppUtil.setTextStyle(s.length()+"/12",tv_num,2
                            ,getResources().getColor(R.color.main_color),getResources().getColor(R.color.color_3));
                }else{
                    AppUtil.setTextStyle(s.length()+"/12",tv_num,1
                            ,getResources().getColor(R.color.main_color),getResources().getColor(R.color.color_3));
                }
            }
        });
    }

    @OnClick({R.id.iv_toolbar_left, R.id.iv_toolbar_right})
    public void onClick(View view) {
        // A tap that AppUtil.isDoubleClick reports as a repeat is dropped before either toolbar
        // branch runs.
        if (AppUtil.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.iv_toolbar_right:
                // Checks run on the trimmed text in a fixed order: empty, then length outside 2 to
                // 12, then the character pattern. Only the first failing check shows a toast, and
                // nothing is sent.
                String nickName = et_nickname.getText().toString().trim();
                if(TextUtils.isEmpty(nickName)){
                    ToastUtils.showToast("昵称不能为空");
                }else if(nickName.length() < 2 || nickName.length() > 12){
                    ToastUtils.showToast("请输入2~12位数的汉字或字母");
                }else if(!nickName.matches("[a-zA-Z0-9_\\u4e00-\\u9fa5]{2,12}$")){
                    ToastUtils.showToast("昵称只能包含中英文、数字、下划线");
                }else{
                    // This dialog is dismissed again in both accessSuccess and accessFailed.
                    getProgressDialog("加载中");
                    mPresenter.setNickNameMethod(nickName);
                }
                break;
        }
    }

    @Override
    public void accessSuccess(FillMessageBean bean) {
        dismissProgressDialog();
        // Only the code string 100000 counts as success, and any other code shows the bean's error
        // message. A success code with a null response closes the dialog, leaves the screen open
        // and shows no toast.
        if("100000".equals(bean.getCode())){
            if(bean.getResponse() != null){
                et_nickname.setText(bean.getResponse().getNickName()+"");
                // Stores and posts the name the server returned, not the typed one, so
                // preferences, the field and EventBus subscribers all get the same value.
                SharePreUtils.putPreString(this,"nickName",bean.getResponse().getNickName()+"");
                EventBus.getDefault().post(new Event.SetNickName(bean.getResponse().getNickName()+""));
                onBackPressed();
                ToastUtils.showToast("修改成功");
            }
        }else{
            ToastUtils.showToast(bean.getErrorMessage()+"");
        }
    }

    @Override
    public void accessFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("设置昵称失败");
    }

    @Override
    public void onBackPressed() {
        // The left toolbar icon and a successful save both route through this override, so each
        // exit plays the push_right animations.
        super.onBackPressed();
        overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
    }
}
