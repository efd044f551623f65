/*
 * Swipe-to-refresh handler that reloads the page currently shown in the fragment's web view. When
 * the web view reports no URL, it falls back to the original URL from the config.
 */
package app.webview;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.WebViewBinding;

import com.alsabex.selfcare.util.webview.WebViewFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final WebViewConfig $config;
    public final SwipeRefreshLayout $this_apply;
    public final WebViewFragment this$0;

    public RefreshListener(WebViewFragment webViewFragment, SwipeRefreshLayout swipeRefreshLayout, WebViewConfig webViewConfig) {
        this.this$0 = webViewFragment;
        this.$this_apply = swipeRefreshLayout;
        this.$config = webViewConfig;
    }

    @Override
    public final void onRefresh() {
        WebViewFragment fragment = this.this$0;
        SwipeRefreshLayout swipeRefreshLayout = this.$this_apply;
        WebViewConfig config = this.$config;
        int i = WebViewFragment.$r8$clinit;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(swipeRefreshLayout, "$this_apply");
        Intrinsics.checkNotNullParameter(config, "$config");
        WebViewBinding webViewBinding = fragment.binding;
        // The fragment's binding must be set before any refresh; otherwise this throws an
        // uninitialized-property exception instead of reloading.
        if (webViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String url = webViewBinding.webView.getUrl();
        // getUrl is null when no page has loaded yet, so a refresh then loads the configured
        // original URL.
        url = url == null ? config.getOrigUrl() : url;
        WebViewBinding webViewBinding2 = fragment.binding;
        if (webViewBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        webViewBinding2.webView.loadUrl(url);
    }
}
