/*
 * A progress bar that never shows a value, only that work is going on.
 */
package com.telletra.app.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 圆形加载进度。An indeterminate ProgressBar, shown as the platform's spinning circle.
 */
public class CircularProgress extends ProgressBar {

    public CircularProgress(Context context) {
        super(context);
        // Set in both constructors, so bars made in code and bars inflated from a layout are
        // indeterminate alike.
        setIndeterminate(true);
    }

    public CircularProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
