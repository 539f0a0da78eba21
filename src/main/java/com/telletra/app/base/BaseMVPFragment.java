package com.telletra.app.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telletra.app.util.LoadingDialogUtils;

/**
 * Base of the fragments with a presenter. The first onCreateView inflates getLayoutId into mView,
 * binds the @BindView fields, lets initInject supply mPresenter, hands this fragment to the
 * presenter when there is one and then calls initialize. The bindings live until onDestroy.
 */
public abstract class BaseMVPFragment<T extends BasePresenter> extends Fragment {

    /**
     * Set by BaseMVPFragment_MembersInjector during initInject. It stays null for a fragment whose
     * initInject injects nothing.
     */
    protected T mPresenter;

    /**
     * The host activity, set in onAttach.
     */
    protected Activity mActivity;

    /**
     * The inflated root view of getLayoutId.
     */
    protected View mView;

    private Unbinder mUnbinder;

    private Dialog mProgressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is built once per fragment and reused when the fragment is attached again
        // (a tab switch destroys only the view hierarchy), so getLayoutId, initInject and
        // initialize run once. getLayoutId must run once because subclasses register with
        // EventBus in it.
        if (mView == null) {
            mView = inflater.inflate(getLayoutId(), container, false);
            mUnbinder = ButterKnife.bind(this, mView);
            initInject();
            if (mPresenter != null) {
                mPresenter.attachView(this);
            }
            initialize();
        } else {
            // A reused root view is still a child of the old container until it is removed here.
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        }
        return mView;
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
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
        mProgressDialog = LoadingDialogUtils.showLoadingDialog(mActivity, mProgressDialog, message);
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
