/*
 * Stand-in for the AndroidPdfViewer library (not served by any registry in a form that runs here):
 * called once PDFView has opened the document.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {

    void loadComplete(int nbPages);
}
