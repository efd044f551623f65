package app.session;

import android.os.Bundle;

import config2.Notification;

import java.util.List;

/**
 * Holds in-app notifications; the promo dialog reads the list size for its badge and sets the
 * dialog-showing flag.
 */
public interface NotificationController {
    List<Notification> getNotifications();

    void handleNotification(Notification notificationItem, Runnable runnable);

    void clear();

    void showNotification(String s, String notificationMessage, boolean isAboveFiveZeroApi, Bundle bundle, int notificationId);

    void updateNotification(Notification notification, boolean b);

    void refresh();

    void setEnabled(boolean b);

    void setDialogShowing(boolean b);
}
