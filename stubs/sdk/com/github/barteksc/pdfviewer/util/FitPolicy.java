// Plain stand-in for the hosted android-pdf-viewer library's page fit setting.
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    WIDTH, HEIGHT, BOTH
}
