/*
 * Runnable that holds two unrelated tasks, chosen by kind. Kind 0 shows a loyalty booster campaign
 * on the dashboard activity. Any other kind runs a Firebase Messaging call and reports its outcome
 * through a TaskCompletionSource. Target and argument are untyped, so each kind must be paired
 * with the matching object types, or the casts in run throw ClassCastException.
 */
package app.main.support;

import com.alsabex.api.model.rewards.LoyaltyBoosterCampaignsRes;
import com.alsabex.selfcare.v2.main.LegacyDashboardActivity;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import hk.w_2;

public final class DashboardTaskRunnable
implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DashboardTaskRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                LegacyDashboardActivity activity = (LegacyDashboardActivity)this.target;
                LoyaltyBoosterCampaignsRes.Campaigns campaign = (LoyaltyBoosterCampaignsRes.Campaigns)this.argument;
                activity.showCampaign(campaign);
                return;
            }
            default: {
                FirebaseMessaging messaging = (FirebaseMessaging)this.target;
                TaskCompletionSource completionSource = (TaskCompletionSource)this.argument;
                try {
                    // Any exception from this call goes to the completion source instead of the
                    // thread, so whoever waits on its task sees the failure.
                    messaging.b.a(w_2.b(messaging.a), "FCM");
                    completionSource.setResult(null);
                } catch (Exception exception) {
                    completionSource.setException(exception);
                }
                return;
            }
        }
    }
}
