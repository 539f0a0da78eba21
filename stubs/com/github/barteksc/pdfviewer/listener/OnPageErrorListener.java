/*
 * Plain stand-in for the AndroidPdfViewer library (a PDF renderer, not rebuilt here):
 * called when PDFView cannot read the document or it is not a PDF (page 0).
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {

    void onPageError(int page, Throwable t);
}
