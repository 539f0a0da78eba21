/*
 * Clips an ImageView's drawing to a rounded rectangle. onSizeChanged rebuilds one shared Path to
 * the view's current size, and onDraw relies on that path when it clips the canvas before
 * ImageView draws.
 */
package com.telletra.app.custom.roundImage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片。An ImageView whose drawing is clipped to a rectangle with 5dp rounded corners.
 */
public class MultiShapeView extends ImageView {

    private static final float CORNER_RADIUS_DP = 5f;

    private final Path mClipPath = new Path();

    public MultiShapeView(Context context) {
        super(context);
    }

    public MultiShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiShapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Converts dp to pixels; at density 2 the radius is 10px.
        float radius = CORNER_RADIUS_DP * getResources().getDisplayMetrics().density;
        // Clears the outline for the previous size, or both would stay in the path.
        mClipPath.reset();
        mClipPath.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving first lets restore remove the clip after the image is drawn.
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
