// Stand-in for AndroidPdfViewer (not served): page render failure callback.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
