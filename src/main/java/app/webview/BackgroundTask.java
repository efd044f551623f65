package app.webview;

import android.database.SQLException;
import android.net.Uri;

import applog.Logger;

import com.alsabex.selfcare.util.webview.CirclesWebViewClient;
import com.alsabex.selfcare.v2.login.LoginFlowViewModel;
import com.google.android.datatransport.Priority;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Intrinsics;

import reports.Report;

import sending.ReportQueue;

import transport.Transport;

import transportlog.Logging;

import transportruntime.TransportContext;
import transportruntime.TransportImpl;
import transportruntime.TransportRuntime;

import app.viewmodel.ActionViewModel;

/**
 * One Runnable shape for three jobs chosen by kind, with first and second cast to the types that
 * case expects.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The argument order differs from the field order: the int comes last but selects the case.
     */
    public BackgroundTask(Object firstobj, Object secondobj, int i) {
        this.kind = i;
        this.first = firstobj;
        this.second = secondobj;
    }

    @Override
    public final void run() {
        // Kind 0 routes a web view URL, kind 1 forces a report upload, and any other kind resolves
        // a messaging task.
        switch (this.kind) {
            case 0: {
                // Case 0 expects a String URL first and a CirclesWebViewClient second.
                String url = (String) this.first;
                CirclesWebViewClient this$0 = (CirclesWebViewClient) this.second;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                try {
                    Uri uriUrl = Uri.parse(url);
                    // Opaque URIs have no path, so they fall through with no action.
                    if (uriUrl.isHierarchical()) {
                        String path = uriUrl.getPath();
                        boolean startsWith = false;
                        if (path != null) {
                            // Paths are tested in this order and the first match wins, so a path
                            // containing two keys takes the earlier branch.
                            if (kotlin.text.a_2.v0(path, "multi-line-selection", false, 2)) {
                                ActionViewModel.execute$default(this$0.listener.getLoginViewModel(), false, new LoginFlowViewModel.Action2.RefreshUser(false, 1), 1, null);
                                return;
                            }
                        }
                        String path2 = uriUrl.getPath();
                        if (path2 != null) {
                            if (kotlin.text.a_2.v0(path2, "easy-paisa-callback", false, 2)) {
                                this$0.listener.closeWithResult(11);
                                return;
                            }
                        }
                        String path3 = uriUrl.getPath();
                        if (path3 != null) {
                            if (kotlin.text.a_2.v0(path3, "intro", false, 2)) {
                                this$0.listener.showLoyaltyScreen();
                                return;
                            }
                        }
                        String path4 = uriUrl.getPath();
                        if (path4 != null) {
                            if (kotlin.text.a_2.v0(path4, "active-rewards", false, 2)) {
                                this$0.listener.openRewardsScreen();
                                return;
                            }
                        }
                        String path5 = uriUrl.getPath();
                        if (path5 != null) {
                            if (kotlin.text.a_2.v0(path5, "closewebview", false, 2)) {
                                this$0.listener.closeWithResult(-1);
                                return;
                            }
                        }
                        String path6 = uriUrl.getPath();
                        if (path6 != null) {
                            // A dashboard path acts only when the full URI string mentions
                            // boosterCampaignId; otherwise nothing happens.
                            if (kotlin.text.a_2.v0(path6, "dashboard", false, 2)) {
                                String uriString = uriUrl.toString();
                                Intrinsics.checkNotNullExpressionValue(uriString, "uriUrl.toString()");
                                if (kotlin.text.a_2.v0(uriString, "boosterCampaignId", false, 2)) {
                                    String queryParameter = uriUrl.getQueryParameter("boosterCampaignId");
                                    // A missing or empty booster id closes the web view with -1 in
                                    // place of opening a campaign.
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
                    Logger.tree.error("Error in getQueryParameter: " + ex.getMessage(), new Object[0]);
                }
                return;
            }
            case 1: {
                // Case 1 expects a ReportQueue first and a CountDownLatch second.
                ReportQueue reportQueue = (ReportQueue) this.first;
                CountDownLatch latch = (CountDownLatch) this.second;
                Objects.requireNonNull(reportQueue);
                try {
                    Transport<Report> transport = reportQueue.transport;
                    Priority priority = Priority.HIGHEST;
                    // Only a TransportImpl exposes a context; other transports are logged and
                    // skipped.
                    if (transport instanceof TransportImpl) {
                        TransportContext context = ((TransportImpl) transport).transportContext.withPriority(priority);
                        TransportRuntime.getInstance().uploader.logAndUpdateState(context, 1);
                    } else {
                        Logging.warn("ForcedSender", "Expected instance of `TransportImpl`, got `%s`.", transport);
                    }
                } catch (SQLException e) {
                }
                // Reached on every non-throwing path, so a waiting thread is not left blocked.
                latch.countDown();
                return;
            }
            default: {
                // The default case expects FirebaseMessaging first and a TaskCompletionSource
                // second.
                FirebaseMessaging messaging = (FirebaseMessaging) this.first;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.second;
                com.google.firebase.messaging.a_2 store = FirebaseMessaging.m;
                Objects.requireNonNull(messaging);
                // Any exception from messaging.a() completes the task with that exception, so the
                // waiter always gets an outcome.
                try {
                    taskCompletionSource.setResult(messaging.a());
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                }
                return;
            }
        }
    }
}
