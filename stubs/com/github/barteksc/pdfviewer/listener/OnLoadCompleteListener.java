/*
 * Plain stand-in for the AndroidPdfViewer library (a PDF renderer, not rebuilt here):
 * called once PDFView has read the document, with its page count.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {

    void loadComplete(int nbPages);
}
