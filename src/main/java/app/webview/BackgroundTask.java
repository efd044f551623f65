/*
 * Handles a web view URL for its client on a Runnable. The URL path is checked against fixed
 * substrings in a set order, and the first match picks one listener call: refreshing the user,
 * closing with a result, or opening the loyalty, rewards or booster campaign screen.
 */
package app.webview;

import android.net.Uri;

import com.alsabex.selfcare.util.webview.CirclesWebViewClient;
import com.alsabex.selfcare.v2.login.LoginFlowViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import logging.Logger2;

/**
 * A Runnable chosen by kind, with first and second cast to the types that case expects.
 */
public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch in run; any value other than 0 makes run do nothing.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Arguments arrive as first, second, then kind.
     */
    public BackgroundTask(Object firstobj, Object secondobj, int i) {
        this.kind = i;
        this.first = firstobj;
        this.second = secondobj;
    }

    @Override
    public final void run() {
        // Kind 0 routes a web view URL; no other kind is used.
        switch (this.kind) {
            case 0: {
                // The casts sit outside the try, so a wrong type in first or second is not caught
                // below.
                String url = (String) this.first;
                CirclesWebViewClient this$0 = (CirclesWebViewClient) this.second;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Parse or lookup exceptions are logged and the URL is then ignored.
                try {
                    Uri uriUrl = Uri.parse(url);
                    // A non-hierarchical URI, such as one with an opaque scheme-specific part,
                    // matches nothing and is ignored.
                    if (uriUrl.isHierarchical()) {
                        String path = uriUrl.getPath();
                        // Despite its name, this flag records that the booster campaign id is
                        // missing or empty.
                        boolean startsWith = false;
                        if (path != null) {
                            // Matching is a case-sensitive substring test, and the first match
                            // wins: a path like "/intro/dashboard" opens the loyalty screen, never
                            // the dashboard branch.
                            if (StringsKt.contains(path, "multi-line-selection", false)) {
                                this$0.listener.getLoginViewModel().execute(false, new LoginFlowViewModel.Action.RefreshUser(false));
                                return;
                            }
                        }
                        String path2 = uriUrl.getPath();
                        if (path2 != null) {
                            if (StringsKt.contains(path2, "easy-paisa-callback", false)) {
                                this$0.listener.closeWithResult(11);
                                return;
                            }
                        }
                        String path3 = uriUrl.getPath();
                        if (path3 != null) {
                            if (StringsKt.contains(path3, "intro", false)) {
                                this$0.listener.showLoyaltyScreen();
                                return;
                            }
                        }
                        String path4 = uriUrl.getPath();
                        if (path4 != null) {
                            if (StringsKt.contains(path4, "active-rewards", false)) {
                                this$0.listener.openRewardsScreen();
                                return;
                            }
                        }
                        String path5 = uriUrl.getPath();
                        if (path5 != null) {
                            if (StringsKt.contains(path5, "closewebview", false)) {
                                this$0.listener.closeWithResult(-1);
                                return;
                            }
                        }
                        String path6 = uriUrl.getPath();
                        if (path6 != null) {
                            // A dashboard path without the campaign id name anywhere in the URL
                            // falls through and does nothing.
                            if (StringsKt.contains(path6, "dashboard", false)) {
                                String uriString = uriUrl.toString();
                                Intrinsics.checkNotNullExpressionValue(uriString, "uriUrl.toString()");
                                // The whole URL string is searched for the id name, not just the
                                // query. If it appears elsewhere, for example in the fragment,
                                // getQueryParameter returns null and the view closes.
                                if (StringsKt.contains(uriString, "boosterCampaignId", false)) {
                                    String queryParameter = uriUrl.getQueryParameter("boosterCampaignId");
                                    // Example: "/dashboard?boosterCampaignId=42" opens campaign
                                    // "42", while "/dashboard?boosterCampaignId=" closes with -1.
                                    if (queryParameter == null || queryParameter.length() == 0) {
                                        startsWith = true;
                                    }
                                    if (startsWith) {
                                        this$0.listener.closeWithResult(-1);
                                        return;
                                    } else {
                                        this$0.listener.openBoosterCampaign(queryParameter);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    Logger2.tree.error("Error in getQueryParameter: " + ex.getMessage(), new Object[0]);
                }
                return;
            }
            default:
                return;
        }
    }
}
