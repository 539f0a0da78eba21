package com.telletra.app.base;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telletra.app.util.AppActivityTaskManager;
import com.telletra.app.util.LoadingDialogUtils;

/**
 * Base of the screens that have no presenter but show a loading dialog. onCreate sets the layout
 * from getLayoutId, binds the @BindView fields and then calls initialize.
 */
public abstract class UIActivity extends AppCompatActivity {

    private Unbinder mUnbinder;

    private Dialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppActivityTaskManager.getInstance().addActivity(this);
        // getLayoutId is called once only, because subclasses may register with EventBus in it.
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        initialize();
    }

    @Override
    protected void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        AppActivityTaskManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 布局id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化，布局绑定之后调用
     */
    protected abstract void initialize();

    /**
     * Loading样式进度条。An older dialog is dismissed first, so at most one is shown; the new one
     * is already showing when it is returned.
     */
    public Dialog getProgressDialog(String message) {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = null;
        }
        mProgressDialog = LoadingDialogUtils.createLoadingDialog(this, message, true);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
        return mProgressDialog;
    }

    /**
     * Dialog消失。Does nothing when no dialog is open.
     */
    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = null;
        }
    }
}
