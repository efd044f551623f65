// Plain stand-in for the hosted android-pdf-viewer library (native pdfium): it opens the document with the
// platform PdfRenderer, reports its page count or the error, and draws nothing itself.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.shockwave.pdfium.PdfPasswordException;

public class PDFView extends RelativeLayout {
    private int pageCount;

    public PDFView(Context context, AttributeSet set) { super(context, set); }

    public int getPageCount() { return pageCount; }

    public Configurator fromUri(Uri uri) { return new Configurator(uri); }

    public class Configurator {
        private final Uri uri;
        private OnErrorListener onErrorListener;
        private OnLoadCompleteListener onLoadCompleteListener;
        private String password;
        public int defaultPage, spacing;
        public boolean annotationRendering, swipe = true;
        public FitPolicy pageFitPolicy = FitPolicy.WIDTH;

        Configurator(Uri uri) { this.uri = uri; }

        public Configurator defaultPage(int page) { defaultPage = page; return this; }

        public Configurator enableAnnotationRendering(boolean enable) { annotationRendering = enable; return this; }

        public Configurator enableSwipe(boolean enable) { swipe = enable; return this; }

        public Configurator onError(OnErrorListener listener) { onErrorListener = listener; return this; }

        public Configurator onLoad(OnLoadCompleteListener listener) { onLoadCompleteListener = listener; return this; }

        public Configurator spacing(int dp) { spacing = dp; return this; }

        public Configurator pageFitPolicy(FitPolicy policy) { pageFitPolicy = policy; return this; }

        public Configurator password(String value) { password = value; return this; }

        /**
         * The library decodes in the background and then draws pages; this stub only counts pages
         * with PdfRenderer on the calling thread and calls onLoad before returning. The password
         * is kept but unused, so a protected file always fails.
         */
        public void load() {
            try (ParcelFileDescriptor fd = getContext().getContentResolver().openFileDescriptor(uri, "r");
                 PdfRenderer renderer = new PdfRenderer(fd)) {
                pageCount = renderer.getPageCount();
            } catch (SecurityException e) {
                // the platform renderer opens no protected document
                fail(new PdfPasswordException(e.getMessage()));
                return;
            } catch (Exception e) {
                fail(e);
                return;
            }
            if (onLoadCompleteListener != null) onLoadCompleteListener.loadComplete(pageCount);
        }

        private void fail(Throwable t) {
            if (onErrorListener != null) onErrorListener.onError(t);
        }
    }
}
