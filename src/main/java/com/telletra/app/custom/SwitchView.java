/*
 * Toggle view holding one boolean. Taps go through performClick, which flips the status before the
 * listener runs.
 */
package com.telletra.app.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关。A tap flips the status and tells the listener; setSwitchStatus changes it silently. The
 * owner shows the status, e.g. through the background.
 */
public class SwitchView extends View {

    private boolean mSwitchStatus;

    private OnSwitchChangeListener mOnSwitchChangeListener;

    public interface OnSwitchChangeListener {
        void onSwitchChanged(boolean status);
    }

    public SwitchView(Context context) {
        super(context);
        // Clickable is set so taps reach performClick even when no OnClickListener is attached.
        setClickable(true);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        // The flip comes first, so the listener receives the new status: on the first tap, false
        // becomes true and the listener gets true.
        mSwitchStatus = !mSwitchStatus;
        if (mOnSwitchChangeListener != null) {
            mOnSwitchChangeListener.onSwitchChanged(mSwitchStatus);
        }
        // super.performClick still runs any OnClickListener and sends accessibility events after
        // the flip, and its result is returned.
        return super.performClick();
    }

    public boolean getSwitchStatus() {
        return mSwitchStatus;
    }

    public void setSwitchStatus(boolean status) {
        this.mSwitchStatus = status;
    }

    public void setOnSwitchChangeListener(OnSwitchChangeListener onSwitchChangeListener) {
        this.mOnSwitchChangeListener = onSwitchChangeListener;
    }
}
