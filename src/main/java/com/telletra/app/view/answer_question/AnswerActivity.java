/*
 * Screen where the user writes a new answer, a reply, or an edit of an existing answer, with an
 * optional grid of pictures. initialize reads the question, answer and source-user values from the
 * launching Intent and the user's own nickname, id and type from SpUtils, then picks the mode.
 * Tapping submit disables the button and calls saveImage on the grid adapter, whose upload
 * listener here checks the text and sends modifyAnswer or submitAnswer through the injected
 * presenter. The presenter's success and fail callbacks close the progress dialog and then either
 * post refresh events and leave, or re-enable submit.
 */
package com.telletra.app.view.answer_question;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.telletra.app.R;
import com.telletra.app.adapter.NoScrollGridAdapter;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.base.BaseMVPActivity;
import com.telletra.app.bean.response.AnswerBean;
import com.telletra.app.contract.AnswerContract;
import com.telletra.app.custom.MyGridView;
import com.telletra.app.di.component.DaggerAnswerActivityComponent;
import com.telletra.app.di.module.AnswerActivityModule;
import com.telletra.app.presenter.AnswerPreseneter;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.Event;
import com.telletra.app.util.SpUtils;
import com.telletra.app.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AnswerActivity extends BaseMVPActivity<AnswerPreseneter> implements AnswerContract.View {

    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R.id.tv_toolbar_center)
    TextView tv_toolbar_center;

    @BindView(R.id.gridview)
    MyGridView gridview;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.rl_submit)
    RelativeLayout rl_submit;

    /**
     * True together with isModify puts the screen in reply mode (type 2).
     */
    private boolean isFromHuiFu;
    private boolean isModify;
    private int problemId;
    private int answerId;
    private int classroomId;
    private String sourceUserNickName;
    private int sourceUserId;
    private int subjectId;
    private String owerUserNickName;
    private int owerUserId;
    private int userType;
    private String content;
    /**
     * Set in initialize and passed to submitAnswer; modifyAnswer does not take it.
     */
    private int type; // 1 回答 2 回复
    private NoScrollGridAdapter mAdatper;
    /**
     * Null when the Intent has no picturesList extra; handed to the adapter as is.
     */
    private ArrayList<String> picturesList; // 照片

    /**
     * onActivityResult forwards results to the adapter only for these two request codes.
     */
    private final static int REQUESTCODE_TAKE = 1;// 相机返回
    private final static int REQUEST_IMAGE = 2;// 相册返回 加载图片
    private RxPermissions rxPermissions;


    @Override
    protected void initInject() {
        // Builds the component from the application-wide component and a module holding this view,
        // then injects the presenter.
        DaggerAnswerActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .answerActivityModule(new AnswerActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer;
    }

    @Override
    protected void initialize() {

        // Missing int extras default to 0 and missing strings to null; answerId stays 0 for a new
        // answer and is still sent to submitAnswer.
        Intent intent = getIntent();
        isFromHuiFu = intent.getBooleanExtra("isFromHuiFu", false);
        isModify = intent.getBooleanExtra("isModify", false);
        problemId = intent.getIntExtra("problemId", 0);
        answerId = intent.getIntExtra("answerId", 0);
        classroomId = intent.getIntExtra("classroomId", 0);
        sourceUserNickName = intent.getStringExtra("sourceUserNickName");
        sourceUserId = intent.getIntExtra("sourceUserId", 0);
        subjectId = intent.getIntExtra("subjectId", 0);
        content = intent.getStringExtra("content");
        picturesList = intent.getStringArrayListExtra("picturesList");

        owerUserNickName = SpUtils.getNickName();
        // The stored id and type are parsed only when numeric, so a non-numeric value leaves
        // owerUserId or userType at 0 instead of throwing NumberFormatException.
        if (AppUtil.isNumeric(SpUtils.getUserId()))
            owerUserId = Integer.parseInt(SpUtils.getUserId());
        if (AppUtil.isNumeric(SpUtils.getUserType()))
            userType = Integer.parseInt(SpUtils.getUserType());

        rxPermissions = new RxPermissions(this);

        iv_toolbar_left.setVisibility(View.VISIBLE);

        // Editing an answer is shown as a reply: both use type 2, and only a fresh answer uses
        // type 1.
        if (isFromHuiFu || isModify) {
            tv_toolbar_center.setText("回复");
            et_comment.setHint("请输入你的回复，最多1000个字");
            type = 2;
        } else {
            tv_toolbar_center.setText("我来回答");
            et_comment.setHint("请输入你的答案，最多1000个字");
            type = 1;
        }

        // 编辑回答
        if (isModify && !TextUtils.isEmpty(content)) {
            et_comment.setText(content + "");
            AppUtil.setEditTextCursorLocation(et_comment);
        }

        // The adapter is created once; on a later call it is only notified, keeping the list it
        // already holds.
        if (mAdatper == null) {
            mAdatper = new NoScrollGridAdapter(this, rxPermissions, picturesList);
            gridview.setAdapter(mAdatper);
        } else
            mAdatper.notifyDataSetChanged();

        initEventListener();
    }

    private void initEventListener() {
        // Receives the image files from the adapter and sends the request in one of two forms.
        mAdatper.setOnUploadImageListener(new NoScrollGridAdapter.OnUploadImageListener() {
            @Override
            public void onUploadImage(ArrayList<File> imgList) {
                // 发送回答请求
                String commentStr = et_comment.getText().toString().trim();
                // A blank or whitespace-only comment re-enables the submit button that onClick
                // disabled and prompts instead of sending.
                if (TextUtils.isEmpty(commentStr)) {
                    rl_submit.setClickable(true);
                    ToastUtils.showToast("请输入答案内容");
                    return;
                }

                if (mPresenter != null) {
                    getProgressDialog("提交中");
                    // Edit mode sends only the images, text and answerId; a new answer or reply
                    // also sends the question, classroom, source-user and own-user fields.
                    if (isModify) {
                        mPresenter.modifyAnswer(imgList, commentStr, answerId);
                    } else {
                        mPresenter.submitAnswer(imgList, problemId, classroomId, type, commentStr, sourceUserNickName, sourceUserId, owerUserNickName, owerUserId, userType, answerId);
                    }
                }
            }
        });


        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The third argument equals the number of digits in the length, e.g. 250
                // characters gives "250/1000" with 3; any length of 1000 or more passes 4.
                if (s.length() >= 1000) {
                    AppUtil.setTextStyle(s.length() + "/1000", tv_num, 4, getResources().getColor(R.color.main_color), getResources().getColor(R.color.color_3));
                } else if (s.length() >= 100) {
                    AppUtil.setTextStyle(s.length() + "/1000", tv_num, 3, getResources().getColor(R.color.main_color), getResources().getColor(R.color.color_3));
                } else if (s.length() >= 10) {
                    AppUtil.setTextStyle(s.length() + "/1000", tv_num, 2, getResources().getColor(R.color.main_color), getResources().getColor(R.color.color_3));
                } else {
                    AppUtil.setTextStyle(s.length() + "/1000", tv_num, 1, getResources().getColor(R.color.main_color), getResources().getColor(R.color.color_3));
                }
            }
        });
    }

    @Override
    public void submitAnswerSuccess(AnswerBean answerBean) {
        dismissProgressDialog();
        // Only the code string 100000 counts as success: it posts RefreshAnswerDetail and closes
        // the screen; any other code shows the bean's error message and re-enables submit.
        if ("100000".equals(answerBean.getCode())) {
            EventBus.getDefault().post(new Event.RefreshAnswerDetail());
            ToastUtils.showToast("提交成功");
            onBackPressed();
        } else {
            // Appending "" turns a null message into the text null rather than passing null to
            // showToast.
            ToastUtils.showToast(answerBean.getErrorMessage() + "");
            rl_submit.setClickable(true);
        }
    }

    @Override
    public void submitAnswerFail() {
        // Re-enables the button disabled in onClick so the user can retry.
        rl_submit.setClickable(true);
        dismissProgressDialog();
        ToastUtils.showToast("提交失败");
    }

    @Override
    public void modifyAnswerSuccess(AnswerBean answerBean) {
        dismissProgressDialog();
        if ("100000".equals(answerBean.getCode())) {
            // An edit also posts RefreshAnswerList, whereas submitAnswerSuccess posts only
            // RefreshAnswerDetail.
            EventBus.getDefault().post(new Event.RefreshAnswerList());
            EventBus.getDefault().post(new Event.RefreshAnswerDetail());
            ToastUtils.showToast("提交成功");
            onBackPressed();
        } else {
            ToastUtils.showToast(answerBean.getErrorMessage() + "");
            rl_submit.setClickable(true);
        }
    }

    @Override
    public void modifyAnswerFail() {
        rl_submit.setClickable(true);
        dismissProgressDialog();
        ToastUtils.showToast("提交失败");
    }

    @OnClick({R.id.iv_toolbar_left, R.id.rl_submit})
    public void onClick(View v) {
        // Taps that AppUtil.isDoubleClick rejects are dropped, on top of the debouncing listener
        // that delivers them.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.rl_submit:
                // 图片提交
                rl_submit.setClickable(false);
                if (mAdatper != null)
                    mAdatper.saveImage();
                else
                    rl_submit.setClickable(true);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUESTCODE_TAKE:// 调用相机拍照
                // Camera result: on RESULT_OK the adapter's takePhoto runs, and a
                // NullPointerException from it is caught and printed.
                try {
                    if (resultCode == RESULT_OK) {
                        if (mAdatper != null)
                            mAdatper.takePhoto();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_IMAGE:// 直接从相册获取
                // Gallery result: on RESULT_OK the returned Intent goes to the adapter's
                // pickUpPhoto.
                if (resultCode == RESULT_OK) {
                    if (mAdatper != null)
                        mAdatper.pickUpPhoto(data);
                }
                break;
            default:
                break;
        }
        // The superclass receives every result, including the two handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The success callbacks also leave through here, so they get the same slide-right
        // transition.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
