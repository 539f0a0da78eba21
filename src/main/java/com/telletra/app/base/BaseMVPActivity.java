package com.telletra.app.base;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telletra.app.util.AppActivityTaskManager;
import com.telletra.app.util.LoadingDialogUtils;

/**
 * Base of the screens with a presenter. onCreate sets the layout from getLayoutId, binds the
 * @BindView fields, lets initInject supply mPresenter, hands this screen to the presenter and then
 * calls initialize, so mPresenter is ready inside initialize. onDestroy takes the screen back.
 */
public abstract class BaseMVPActivity<T extends BasePresenter> extends AppCompatActivity {

    /**
     * Set by BaseMVPActivity_MembersInjector from the screen's Dagger component during initInject.
     */
    protected T mPresenter;

    private Unbinder mUnbinder;

    private Dialog mProgressDialog;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppActivityTaskManager.getInstance().addActivity(this);
        // getLayoutId is called once only, because subclasses may register with EventBus in it.
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initialize();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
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
     * 注入presenter
     */
    protected abstract void initInject();

    /**
     * 初始化，presenter注入之后调用
     */
    protected abstract void initialize();

    /**
     * Loading样式进度条。An older dialog is dismissed first, so at most one is shown; the new one
     * is already showing when it is returned.
     */
    public Dialog getProgressDialog(String message) {
        mProgressDialog = LoadingDialogUtils.showLoadingDialog(this, mProgressDialog, message);
        return mProgressDialog;
    }

    /**
     * Dialog消失。Does nothing when no dialog is open.
     */
    public void dismissProgressDialog() {
        LoadingDialogUtils.closeDialog(mProgressDialog);
        mProgressDialog = null;
    }
}
