/*
 * Download listener for a web view fragment that only acts on PDFs. When the reported MIME type is
 * exactly "application/pdf", the download URL goes to an external VIEW intent through the
 * fragment; any other type is ignored.
 */
package app.webview;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.alsabex.selfcare.util.webview.WebViewFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PdfDownloadListener implements DownloadListener {
    public final WebViewConfig $config;
    public final WebView $this_apply;
    public final WebViewFragment this$0;

    public PdfDownloadListener(WebViewFragment webViewFragment, WebView webView, WebViewConfig webViewConfig) {
        this.this$0 = webViewFragment;
        this.$this_apply = webView;
        this.$config = webViewConfig;
    }

    @Override // android.webkit.DownloadListener
    public final void onDownloadStart(String str, String str2, String str3, String str4, long j) {
        WebViewFragment fragment = this.this$0;
        WebView webView = this.$this_apply;
        WebViewConfig config = this.$config;
        int i = WebViewFragment.$r8$clinit;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(webView, "$this_apply");
        Intrinsics.checkNotNullParameter(config, "$config");
        // The comparison is exact equality, so a value such as "application/pdf; charset=binary"
        // or a null MIME type does not match.
        if (Intrinsics.areEqual(str4, "application/pdf")) {
            fragment.launchExternalIntent(new Intent("android.intent.action.VIEW", Uri.parse(str)), true);
        }
    }
}
