/*
 * Link callback for a notification's full-image dialog. It forwards the chosen link and title to
 * the dashboard activity, then logs and records a link-opened analytics event labelled with the
 * notification's title rather than the link's title.
 */
package app.main.support;

import app.analytics2.Analytics2;

import com.alsabex.selfcare.v2.main.LegacyDashboardActivity;

import config2.Notification;

import app.imagedialog.FullImageDialog;

import java.util.Objects;
import timber.log.Timber;
import app.analytics.EventTracker;

public final class NotificationLinkListener
implements FullImageDialog.LinkCallback {
    public final LegacyDashboardActivity activity;
    public final Notification notification;

    public NotificationLinkListener(LegacyDashboardActivity activity, Notification notification) {
        this.activity = activity;
        this.notification = notification;
    }

    @Override
    public final void onLinkSelected(String link, String title) {
        this.activity.handleLink(link, title, null);
        Analytics2.Tracker tracker = Analytics2.tracker;
        String notificationTitle = this.notification.title;
        // This throws NullPointerException if the common manager is unset; by then the link has
        // already been handled, and only the logging and the event are skipped.
        Objects.requireNonNull(tracker.commonManager);
        Timber.tag("AnalyticsManagerCommon").d("trackNotificationLinkOpened");
        EventTracker.trackEvent("notificationLinkOpened", "Notification", "Notification Link Opened", notificationTitle, 0);
    }
}
