package com.telletra.app.view.popwind;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * Base of the centred tip popups. The constructor inflates getImplLayoutId into this view;
 * initPopupContent runs once, the first time the popup is attached to a window, so listeners set
 * after construction are already in place.
 */
public abstract class CustomTipPopup extends FrameLayout {

    private boolean isContentInited;

    public CustomTipPopup(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(getImplLayoutId(), this, true);
    }

    /**
     * 弹框布局id
     */
    protected abstract int getImplLayoutId();

    /**
     * 初始化弹框内容
     */
    protected void initPopupContent() {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isContentInited) {
            isContentInited = true;
            initPopupContent();
        }
    }
}
