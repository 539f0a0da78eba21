package com.telletra.app.base;

import android.app.Dialog;

import com.telletra.app.util.LoadingDialogUtils;

/**
 * Base of the screens that have no presenter but show a loading dialog; the layout, the bindings
 * and initialize come from BaseActivity.
 */
public abstract class UIActivity extends BaseActivity {

    private Dialog mProgressDialog;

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
