/*
 * Lets the user write a new question or edit an existing one, with optional pictures and, for type
 * 2, a subject. Intent extras set the mode, the prefilled text, the pictures and the subject. The
 * presenter loads the subject list and does the submit or edit, replying through the success and
 * failure callbacks. A submit click disables the button and calls the image adapter's saveImage,
 * while the upload listener set in initEventListener receives the image files, checks the input
 * and sends the request. Success posts EventBus refresh events and closes the screen; failures
 * make the button clickable again.
 */
package com.telletra.app.view.answer_question;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.telletra.app.R;
import com.telletra.app.adapter.NoScrollGridAdapter;
import com.telletra.app.adapter.QuizSubjectAdapter;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.base.BaseMVPActivity;
import com.telletra.app.bean.response.QuizBean;
import com.telletra.app.bean.response.SubjectListBean;
import com.telletra.app.contract.QuizContract;
import com.telletra.app.custom.MyGridView;
import com.telletra.app.di.component.DaggerQuizActivityComponent;
import com.telletra.app.di.module.QuizActivityModule;
import com.telletra.app.presenter.QuizPreseneter;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.Event;
import com.telletra.app.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class QuizActivity extends BaseMVPActivity<QuizPreseneter> implements QuizContract.View {

    private RxPermissions rxPermissions;
    /**
     * Request codes matched in onActivityResult: the first for the camera, the second for the
     * gallery.
     */
    private static final int REQUESTCODE_TAKE = 1;
    private static final int REQUEST_IMAGE = 2;
    private NoScrollGridAdapter mAdatper;
    private ArrayList<String> picturesList;
    private QuizSubjectAdapter mQuizSubjectAdapter;

    /**
     * 1 hides the subject section and sends subjectName from the intent; 2 shows the section and
     * requires a chosen subject.
     */
    private int type = 1;
    private int classroomId;//直播间id
    private int subjectId = 0;//科目id
    private String subjectName = "";//科目名字
    /**
     * Last subject-list reply; whether it is null decides if opening the chooser fetches the list
     * again.
     */
    private SubjectListBean mSubjectListBean;
    private boolean isModify;//是否修改
    private int problemId;//问题id
    private boolean isFromAfterCourse;//是否是从课后提问来的
    private String content;

    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R.id.tv_choice)
    TextView tv_choice;
    @BindView(R.id.rl_choose)
    RelativeLayout rl_choose;
    @BindView(R.id.iv_tri_down)
    ImageView iv_tri_down;
    @BindView(R.id.gridview_subject)
    GridView gridview_subject;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.gridview)
    MyGridView gridview;
    @BindView(R.id.rl_submit)
    RelativeLayout rl_submit;
    @BindView(R.id.ll_subject)
    LinearLayout ll_subject;
    @BindView(R.id.tv_num)
    TextView tv_num;



    @Override
    protected void initInject() {
        DaggerQuizActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .quizActivityModule(new QuizActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        rxPermissions = new RxPermissions(this);
        tv_toolbar_center.setText("我要提问");
        iv_toolbar_left.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        classroomId = intent.getIntExtra("classroomId",0);
        type = intent.getIntExtra("type",1);
        isModify = intent.getBooleanExtra("isModify",false);
        isFromAfterCourse = intent.getBooleanExtra("isFromAfterCourse", false);
        content = intent.getStringExtra("content");
        picturesList = intent.getStringArrayListExtra("picturesList");
        subjectId = intent.getIntExtra("subjectId",0);
        // getStringExtra returns null when the extra is absent, so this can replace the empty
        // default with null.
        subjectName = intent.getStringExtra("subjectName");
        problemId = intent.getIntExtra("problemId", 0);
        // Edit mode prefills the text only when content is non-empty.
        if (isModify && !TextUtils.isEmpty(content)){
            et_comment.setText(""+content);
            AppUtil.setEditTextCursorLocation(et_comment);
        }
        // Any type other than 1 or 2 leaves the section's visibility untouched.
        if (type  == 1 ){
            ll_subject.setVisibility(View.GONE);
        } else if (type == 2){
            ll_subject.setVisibility(View.VISIBLE);
        }
        // Built on the first run; initEventListener below needs it non-null.
        if (mAdatper == null){
            mAdatper = new NoScrollGridAdapter(QuizActivity.this, rxPermissions, picturesList);
            gridview.setAdapter(mAdatper);
        } else {
            mAdatper.notifyDataSetChanged();
        }
        if (mPresenter != null) {
            mPresenter.getSubjectList();
        }
        initEventListener();
    }

    private void initEventListener() {
        mAdatper.setOnUploadImageListener(new NoScrollGridAdapter.OnUploadImageListener() {
            @Override
            public void onUploadImage(ArrayList<File> imgFilePath) {
                String comment = et_comment.getText().toString().trim();
                String choose = tv_choice.getText().toString().trim();
                // Each early return makes the submit button clickable again, since the click
                // handler disabled it before saveImage.
                if (TextUtils.isEmpty(comment)){
                    rl_submit.setClickable(true);
                    ToastUtils.showToast("请输入提问内容");
                    return;
                }
                if (type == 2){//需要先选择科目
                    // If the choice label still holds this literal, no subject was picked.
                    if ("请选择".equals(choose)){
                        rl_submit.setClickable(true);
                        ToastUtils.showToast("请选择科目");
                        return;
                    }
                    if (mPresenter != null) {
                        getProgressDialog("提交中");
                        // Type 2 sends the label's text as the subject name; type 1 below sends
                        // subjectName from the intent instead.
                        if (isModify){
                            mPresenter.modifyQuestion(imgFilePath, comment,subjectId,problemId,choose);
                        } else {
                            mPresenter.submitQuestion(imgFilePath, type, comment,subjectId,classroomId,choose);
                        }
                    }
                } else {
                    if (mPresenter != null) {
                        getProgressDialog("提交中");
                        if (isModify){
                            mPresenter.modifyQuestion(imgFilePath, comment,subjectId,problemId, subjectName);
                        } else {
                            mPresenter.submitQuestion(imgFilePath, type, comment,subjectId,classroomId, subjectName);
                        }
                    }
                }
            }
        });

        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The third argument is the digit count of the length: 57 characters gives
                // "57/1000" with 2, and 1000 or more always gives 4.
                if (editable.length() >= 1000){
                    AppUtil.setTextStyle(editable.length()+"/"+"1000",tv_num, 4, getResources().getColor(R.color.main_color), getResources().getColor(R.color.color_3));
                } else if (editable.length() >= 100){
                    AppUtil.setTextStyle(editable.length()+"/"+"1000",tv_num, 3, getResources().getColor(R.color.main_color), getResources().getColor(R.color.color_3));
                } else if (editable.length() >= 10){
                    AppUtil.setTextStyle(editable.length()+"/"+"1000",tv_num, 2, getResources().getColor(R.color.main_color), getResources().getColor(R.color.color_3));
                } else {
                    AppUtil.setTextStyle(editable.length()+"/"+"1000",tv_num, 1, getResources().getColor(R.color.main_color), getResources().getColor(R.color.color_3));
                }
            }
        });
    }

    @Override
    public void submitQuestionSuccess(QuizBean data) {
        dismissProgressDialog();
        // Posts a list refresh, opens the new question's detail screen if the response has one,
        // and closes this screen.
        if ("100000".equals(data.getCode())) {
            EventBus.getDefault().post(new Event.RefreshAnswerList());
            ToastUtils.showToast("提交成功");
            if (data.getResponse() != null){
                Intent intent = new Intent(this, AnswerDetailActivity.class);
                intent.putExtra("problemId", data.getResponse().getProblemId());
                intent.putExtra("isFromAfterCourse",isFromAfterCourse);
                startActivity(intent);
            }
            onBackPressed();
        }else {
            // On an error code the toast shows the server message and the button becomes clickable
            // again; the screen stays open.
            ToastUtils.showToast("" + data.getErrorMessage());
            rl_submit.setClickable(true);
        }
    }

    @Override
    public void submitQuestionFail() {
        // Unlike an error code, a failed request shows a fixed message rather than the server's.
        rl_submit.setClickable(true);
        dismissProgressDialog();
        ToastUtils.showToast("提交失败");
    }

    @Override
    public void getSubjectListSuccess(SubjectListBean subjectListBean) {
        dismissProgressDialog();
        // Stored before the code check, so an error reply also stops rl_choose from fetching the
        // list again.
        mSubjectListBean = subjectListBean;
        if ("100000".equals(subjectListBean.getCode())) {
            if (subjectListBean.getResponse() !=null && subjectListBean.getResponse().size() > 0) {
                // The adapter is built once with the preselected subjectId and the choice label; a
                // later reply only triggers a redraw and does not hand it the new list.
                if (mQuizSubjectAdapter == null) {
                    mQuizSubjectAdapter = new QuizSubjectAdapter(this, subjectListBean.getResponse(),subjectId, tv_choice);
                    gridview_subject.setAdapter(mQuizSubjectAdapter);
                    mQuizSubjectAdapter.setOnItemClickListener(new QuizSubjectAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(String subjectName, int subjectId) {
                            tv_choice.setText(""+subjectName);
                            QuizActivity.this.subjectId = subjectId;
                        }
                    });
                } else {
                    mQuizSubjectAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void getSubjectListFailed() {
        // mSubjectListBean stays null here, so the next time the chooser opens it asks again.
        dismissProgressDialog();
    }

    @Override
    public void modifyQuestionSuccess(QuizBean data) {
        dismissProgressDialog();
        if ("100000".equals(data.getCode())) {
            // RefreshAnswerDetail makes MyQuestionActivity reload page 1 so the edit shows there.
            EventBus.getDefault().post(new Event.RefreshAnswerList());
            EventBus.getDefault().post(new Event.RefreshAnswerDetail());
            ToastUtils.showToast("提交成功");
            onBackPressed();
        } else {
            ToastUtils.showToast("" + data.getErrorMessage());
            rl_submit.setClickable(true);
        }
    }

    @Override
    public void modifyQuestionFail() {
        // Failure gives no toast; only the button and the dialog are reset.
        rl_submit.setClickable(true);
        dismissProgressDialog();
    }

    @OnClick({R.id.iv_toolbar_left,R.id.rl_choose, R.id.rl_submit})
    public void onClick(View v) {
        // Rapid repeat clicks are ignored before any branch runs.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        int viewId = v.getId();
        switch (viewId) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.rl_choose:
                // The arrow's selected state tracks whether the subject grid is open.
                if (iv_tri_down.isSelected()){
                    iv_tri_down.setSelected(false);
                    AppUtil.rotateUp(iv_tri_down);
                    gridview_subject.setVisibility(View.GONE);
                } else {
                    // The grid opens at once; if the list is missing, it fills when
                    // getSubjectListSuccess arrives.
                    if (mSubjectListBean == null){
                        if (mPresenter != null){
                            getProgressDialog("加载中");
                            mPresenter.getSubjectList();
                        }
                    }
                    iv_tri_down.setSelected(true);
                    AppUtil.rotateDown(iv_tri_down);
                    gridview_subject.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_submit:
                // Disabled before saveImage so a second tap can't send twice; the validation and
                // result paths re-enable it.
                rl_submit.setClickable(false);
                if (mAdatper != null) {
                    mAdatper.saveImage();
                } else {
                    rl_submit.setClickable(true);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUESTCODE_TAKE: //拍照
                // A NullPointerException from takePhoto is printed and swallowed so the result
                // handling goes on.
                try {
                    if (resultCode == RESULT_OK && mAdatper != null) {
                        mAdatper.takePhoto();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_IMAGE://相册
                if (resultCode == RESULT_OK) {
                    if (mAdatper != null) {
                        // The gallery's returned intent is handed to the adapter; a cancelled pick
                        // is ignored.
                        mAdatper.pickUpPhoto(data);
                    }
                }
                break;
            default:
                break;
        }
        // The superclass still sees every result, including request codes not handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the slide transition after the back navigation.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quiz;
    }
}
