package view.listener;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.alsabex.selfcare.dashboard.telco.view.cards.CvsWebViewFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lets the back key step back through the web view's history.
 */
public final class BackKeyListener implements View.OnKeyListener {
    public final CvsWebViewFragment fragment;

    public BackKeyListener(CvsWebViewFragment cvsWebViewFragment) {
        this.fragment = cvsWebViewFragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        CvsWebViewFragment fragment = this.fragment;
        int defaultIndex = CvsWebViewFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Back key pressed down: go back inside the web view if it has history
        if (keyEvent.getAction() == 0 && keyCode == 4) {
            WebView webView = fragment.getWebView();
            Boolean canGoBack;
            if (webView != null) {
                canGoBack = webView.canGoBack();
            } else {
                canGoBack = null;
            }
            Intrinsics.checkNotNull(canGoBack);
            if (canGoBack) {
                WebView webView2 = fragment.getWebView();
                if (webView2 != null) {
                    webView2.goBack();
                }
                return true;
            }
        }
        // The web view did not go back. The event is not consumed, so the back key still reaches
        // other handlers.
        return false;
    }
}
