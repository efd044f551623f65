package app.session;

import android.os.Bundle;

import config2.Notification;

import java.util.List;

/**
 * Holds in-app notifications; the promo dialog reads the list size for its badge, and a screen
 * showing notifications sets the silent flag.
 */
public interface NotificationController {
    List<Notification> getNotifications();

    void runAction(Notification notificationItem, Runnable runnable);

    void clearAll();

    void showNotification(String s, String notificationMessage, boolean isAboveFiveZeroApi, Bundle bundle, int notificationId);

    void updateNotification(Notification notification, boolean b);

    void refresh();

    void setEnabled(boolean b);

    void setSilent(boolean b);
}
