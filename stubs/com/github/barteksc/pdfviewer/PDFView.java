/*
 * Stand-in for the AndroidPdfViewer library (not served by any registry in a form that runs here):
 * a view that draws one page of a PDF file with android.graphics.pdf.PdfRenderer, fitted to the
 * view, a fling moving to the next or previous page.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;

import java.io.File;
import java.io.IOException;

public class PDFView extends View {

    private PdfRenderer mRenderer;
    private ParcelFileDescriptor mDescriptor;
    private int mPage;
    private int mSpacing;
    private boolean mSwipeEnabled;
    private boolean mSwipeHorizontal;
    private OnPageErrorListener mOnPageErrorListener;
    /**
     * The current page drawn at the size it is shown at; null until the document is open and the
     * view has a size.
     */
    private Bitmap mBitmap;
    private final GestureDetector mGestureDetector;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float velocity = mSwipeHorizontal ? velocityX : velocityY;
                // A fling towards the start of the page (up or left) shows the next page.
                if (velocity < 0) {
                    showPage(mPage + 1);
                } else if (velocity > 0) {
                    showPage(mPage - 1);
                }
                return true;
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /**
     * Opens the document. loadComplete gets the page count; a file that cannot be opened goes to
     * onPageError with page 0.
     */
    private void load(Configurator configurator) {
        close();
        mPage = configurator.defaultPage;
        mSpacing = (int) (configurator.spacing * getResources().getDisplayMetrics().density);
        mSwipeEnabled = configurator.enableSwipe;
        mSwipeHorizontal = configurator.swipeHorizontal;
        mOnPageErrorListener = configurator.onPageErrorListener;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            pageError(0, new UnsupportedOperationException("PdfRenderer needs Android 5.0"));
            return;
        }
        try {
            mDescriptor = ParcelFileDescriptor.open(configurator.file, ParcelFileDescriptor.MODE_READ_ONLY);
            mRenderer = new PdfRenderer(mDescriptor);
        } catch (IOException | RuntimeException e) {
            close();
            pageError(0, e);
            return;
        }
        if (configurator.onLoadCompleteListener != null) {
            configurator.onLoadCompleteListener.loadComplete(mRenderer.getPageCount());
        }
        renderPage();
    }

    private void showPage(int page) {
        if (!mSwipeEnabled || mRenderer == null || page < 0 || page >= mRenderer.getPageCount()) {
            return;
        }
        mPage = page;
        renderPage();
    }

    /**
     * Draws the current page into a bitmap as large as fits in the view inside the spacing,
     * keeping the page's proportions.
     */
    private void renderPage() {
        mBitmap = null;
        int width = getWidth() - 2 * mSpacing;
        int height = getHeight() - 2 * mSpacing;
        if (mRenderer != null && mPage < mRenderer.getPageCount() && width > 0 && height > 0) {
            try {
                PdfRenderer.Page page = mRenderer.openPage(mPage);
                float scale = Math.min((float) width / page.getWidth(), (float) height / page.getHeight());
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) (page.getWidth() * scale)),
                        Math.max(1, (int) (page.getHeight() * scale)), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page.close();
                mBitmap = bitmap;
            } catch (RuntimeException e) {
                pageError(mPage, e);
            }
        }
        invalidate();
    }

    private void pageError(int page, Throwable t) {
        if (mOnPageErrorListener != null) {
            mOnPageErrorListener.onPageError(page, t);
        }
    }

    private void close() {
        mBitmap = null;
        try {
            if (mRenderer != null) {
                mRenderer.close();
            }
            if (mDescriptor != null) {
                mDescriptor.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        mRenderer = null;
        mDescriptor = null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        renderPage();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, (getWidth() - mBitmap.getWidth()) / 2f,
                    (getHeight() - mBitmap.getHeight()) / 2f, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        close();
        super.onDetachedFromWindow();
    }

    /**
     * Collects the settings of one document; load() opens it in the view.
     */
    public class Configurator {

        private final File file;
        private int defaultPage;
        private boolean enableSwipe = true;
        private boolean swipeHorizontal;
        private int spacing;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageErrorListener onPageErrorListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        /**
         * PdfRenderer has no switch for annotations, so this changes nothing.
         */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        /**
         * The space around the page, in dp.
         */
        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener onPageErrorListener) {
            this.onPageErrorListener = onPageErrorListener;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
