/*
 * Stand-in for the AndroidPdfViewer library (not served by any registry in a form that runs here):
 * called when PDFView cannot open the document (page 0) or cannot draw a page.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {

    void onPageError(int page, Throwable t);
}
