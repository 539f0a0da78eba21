/*
 * A CustomTipPopup whose body is the secret-protect tip layout. After the superclass's
 * initPopupContent, an optional listener receives the popup so the caller can fill or wire its
 * views; if no listener was set before that point, the step is skipped.
 */
package com.telletra.app.view.popwind;

import android.content.Context;

import com.telletra.app.R;

public class SecretProtectTipPopup extends CustomTipPopup {
	
	/**
	 * Must be assigned before initPopupContent runs to take effect.
	 */
	private OnInitPopupListener onInitPopupListener = null;
	
	public interface OnInitPopupListener {
		void onInitPopup(SecretProtectTipPopup secretProtectTipPopup);
	}
	
	public void setOnInitPopupListener(OnInitPopupListener onInitPopupListener) {
		this.onInitPopupListener = onInitPopupListener;
	}
	
	public SecretProtectTipPopup(Context context) {
		super(context);
	}
	
	@Override
	protected int getImplLayoutId() {
		return R.layout.common_layout_secret_protect_tip;
	}
	
	@Override
	protected void initPopupContent() {
		super.initPopupContent();
		if (onInitPopupListener != null) {
			onInitPopupListener.onInitPopup(this);
		}
		
	}
}
