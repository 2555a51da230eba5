// Stand-in for AndroidPdfViewer (not served): document opened callback.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
