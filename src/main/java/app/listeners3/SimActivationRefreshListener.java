/*
 * Handles swipe-to-refresh on the SIM activation screen by reloading the activity's original URL
 * in its WebView.
 */
package app.listeners3;

import android.webkit.URLUtil;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsabex.selfcare.ui.activity.SimActivationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SimActivationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SimActivationActivity activity;

    public SimActivationRefreshListener(SimActivationActivity simActivationActivity) {
        this.activity = simActivationActivity;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        SimActivationActivity simActivationActivity = this.activity;
        Intrinsics.checkNotNullParameter(simActivationActivity, "this$0");
        String url = simActivationActivity.getOriginalUrl();
        // Throws if getOriginalUrl returned null.
        Intrinsics.checkNotNullParameter(url, "url");
        // Only a URL that URLUtil.isValidUrl accepts is loaded; for any other value the refresh
        // loads nothing.
        if (URLUtil.isValidUrl(url)) {
            simActivationActivity.wvContent.loadUrl(url);
        }
    }
}
