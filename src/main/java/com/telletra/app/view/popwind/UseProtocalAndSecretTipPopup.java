/*
 * A CustomTipPopup showing the combined user agreement and privacy policy tip layout. After the
 * superclass's content setup, an optional listener is handed the popup so the caller can fill in
 * or wire up its views; with no listener set, nothing extra happens.
 */
package com.telletra.app.view.popwind;

import android.content.Context;

import com.telletra.app.R;

/**
 * 用户协议和隐私政策协议tip
 */
public class UseProtocalAndSecretTipPopup extends CustomTipPopup {
	
	private OnInitPopupListener onInitPopupListener = null;
	
	public interface OnInitPopupListener {
		void onInitPopup(UseProtocalAndSecretTipPopup useProtocalAndSecretTipPopup);
	}
	
	public void setOnInitPopupListener(OnInitPopupListener onInitPopupListener) {
		this.onInitPopupListener = onInitPopupListener;
	}
	
	public UseProtocalAndSecretTipPopup(Context context) {
		super(context);
	}
	
	@Override
	protected int getImplLayoutId() {
		return R.layout.common_layout_user_protocal_and_secret_tip;
	}
	
	/**
	 * Public here, so outside callers can invoke it directly, and each call runs the listener
	 * again.
	 */
	@Override
	public void initPopupContent() {
		super.initPopupContent();
		if (onInitPopupListener != null) {
			onInitPopupListener.onInitPopup(this);
		}
	}
	
}
