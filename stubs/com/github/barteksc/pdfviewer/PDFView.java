/*
 * Plain stand-in for the AndroidPdfViewer library (a PDF renderer, not rebuilt here): load() reads the
 * file, hands its page count to the load listener and draws a plain placeholder page; it renders
 * nothing of the document.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {

    /** A page object of the document; "/Type /Pages" (the page tree) does not match. */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page\\b");

    private final Paint mPagePaint = new Paint();
    private int mSpacing;
    private boolean mLoaded;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPagePaint.setColor(Color.WHITE);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /**
     * Reads the document. loadComplete gets the page count; a file that cannot be read or is not a
     * PDF goes to onPageError with page 0.
     */
    private void load(Configurator configurator) {
        mLoaded = false;
        mSpacing = (int) (configurator.spacing * getResources().getDisplayMetrics().density);
        String text;
        try {
            text = read(configurator.file);
            if (!text.startsWith("%PDF")) {
                throw new IOException("not a PDF: " + configurator.file);
            }
        } catch (IOException e) {
            if (configurator.onPageErrorListener != null) {
                configurator.onPageErrorListener.onPageError(0, e);
            }
            invalidate();
            return;
        }
        int pages = 0;
        Matcher matcher = PAGE.matcher(text);
        while (matcher.find()) {
            pages++;
        }
        mLoaded = true;
        if (configurator.onLoadCompleteListener != null) {
            configurator.onLoadCompleteListener.loadComplete(pages);
        }
        invalidate();
    }

    private static String read(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toString("ISO-8859-1");
        } finally {
            in.close();
        }
    }

    /** A loaded document shows as one white page inside the spacing. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLoaded) {
            canvas.drawRect(mSpacing, mSpacing, getWidth() - mSpacing, getHeight() - mSpacing, mPagePaint);
        }
    }

    /**
     * Collects the settings of one document; load() reads it into the view. Only the spacing
     * changes what the stand-in shows.
     */
    public class Configurator {

        private final File file;
        private int spacing;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageErrorListener onPageErrorListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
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
