/*
 * Handles hardware back presses for a web view fragment. A back press first pops a loyalty child
 * fragment if one is present, then steps back through the web view history, and otherwise closes
 * the fragment with result 0.
 */
package app.webview;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.alsabex.selfcare.util.webview.WebViewFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BackKeyListener implements View.OnKeyListener {
    public final WebView $this_apply;
    public final WebViewFragment this$0;

    public BackKeyListener(WebViewFragment webViewFragment, WebView webView) {
        this.this$0 = webViewFragment;
        this.$this_apply = webView;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        WebViewFragment fragment = this.this$0;
        WebView webView = this.$this_apply;
        int i1 = WebViewFragment.$r8$clinit;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(webView, "$this_apply");
        // Only key-down (action 0) of the back key (code 4) is handled; key-up and other keys
        // return false so they reach other handlers.
        if (keyEvent.getAction() != 0 || i != 4) {
            return false;
        }
        // Popping the loyalty child consumes the press, so the web history is left unchanged.
        if (fragment.getChildFragmentManager().findFragmentByTag("LoyaltyFragment") != null) {
            fragment.getChildFragmentManager().popBackStack();
            return true;
        }
        // After the rewards child is popped, the web view history is still checked in the same
        // press.
        if (fragment.getChildFragmentManager().findFragmentByTag("RewardsFragment") != null) {
            fragment.getChildFragmentManager().popBackStack();
        }
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        fragment.closeWithResult(0);
        return true;
    }
}
