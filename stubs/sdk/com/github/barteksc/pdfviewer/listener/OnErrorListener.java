// Plain stand-in for the hosted android-pdf-viewer library's error listener.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
