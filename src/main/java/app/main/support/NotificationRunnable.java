/*
 * Runnable with two tasks, chosen by kind. Kind 0 acts on a dashboard notification: it shows the
 * notification's image in a full-image dialog, or else opens its link, or else calls navigateTo
 * with 2002 and the title; it then reports the open to analytics. Any other kind first applies a
 * thread priority and an optional StrictMode policy from the target object to the current thread,
 * then runs a wrapped runnable.
 */
package app.main.support;

import android.os.Bundle;
import android.os.StrictMode;

import app.analytics2.Analytics2;

import com.alsabex.selfcare.v2.main.LegacyDashboardActivity;

import config2.Notification;

import app.imagedialog.FullImageDialog;

import text.regex.i_2;

public final class NotificationRunnable
implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public NotificationRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                LegacyDashboardActivity activity = (LegacyDashboardActivity)this.target;
                Notification notification = (Notification)this.argument;
                // The display steps are skipped for a finishing activity, but the analytics call
                // below still runs.
                if (!activity.isFinishing()) {
                    String imageUrl = notification.imageUrl;
                    if (imageUrl != null && !i_2.l0(imageUrl)) {
                        new FullImageDialog(new NotificationLinkListener(activity, notification)).show(activity, notification.imageUrl, false, notification.link, notification.title);
                    } else {
                        String link = notification.link;
                        if (link != null && !i_2.l0(link)) {
                            activity.openLink(notification.link, notification.title);
                        } else {
                            // Neither the image nor the link passed the check, so the bundle
                            // records the dialog as the navigation source along with the title.
                            Bundle bundle = new Bundle();
                            bundle.putString("NAVIGATION_SOURCE", "Notification Dialog");
                            bundle.putString("title", notification.title);
                            activity.navigateTo(2002, true, bundle);
                        }
                    }
                }
                String title = notification.title;
                if (title != null && !i_2.l0(title)) {
                    Analytics2.tracker.trackNotificationOpened(notification.title);
                }
                return;
            }
            default: {
                li.a_2 threadFactory = (li.a_2)this.target;
                Runnable runnable = (Runnable)this.argument;
                // Priority and policy are set before run so that they govern the wrapped task; a
                // null policy leaves the thread's current policy in place.
                android.os.Process.setThreadPriority(threadFactory.g);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.h;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            }
        }
    }
}
