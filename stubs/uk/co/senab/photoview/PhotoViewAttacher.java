/*
 * Working replacement for the PhotoView library (not served by any registry in a 1.x release with
 * onOutsidePhotoTap): reports single taps on an ImageView, inside or outside the drawn photo. It
 * does not zoom.
 */
package uk.co.senab.photoview;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener {

    private final ImageView mImageView;
    private final GestureDetector mGestureDetector;
    private OnPhotoTapListener mPhotoTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }
        });
        imageView.setOnTouchListener(this);
    }

    /**
     * The photo's place on screen is worked out at each tap from the ImageView's current drawable
     * bounds and matrix, so there is nothing to refresh here.
     */
    public void update() {
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    /**
     * A tap on the drawn photo gives its place as fractions of the photo's width and height.
     */
    private void onTap(float x, float y) {
        if (mPhotoTapListener == null) {
            return;
        }
        Drawable drawable = mImageView.getDrawable();
        if (drawable != null) {
            RectF rect = new RectF(drawable.getBounds());
            mImageView.getImageMatrix().mapRect(rect);
            rect.offset(mImageView.getPaddingLeft(), mImageView.getPaddingTop());
            if (rect.contains(x, y)) {
                mPhotoTapListener.onPhotoTap(mImageView, (x - rect.left) / rect.width(), (y - rect.top) / rect.height());
                return;
            }
        }
        mPhotoTapListener.onOutsidePhotoTap();
    }

    public interface OnPhotoTapListener {

        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }
}
