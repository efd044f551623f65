/*
 * Passes a selected Notification to onSelected; Callback leaves it abstract.
 */
package account.popup.listener;

import config2.Notification;

public interface NotificationListener {

    void onSelected(Notification that);

    public static abstract class Callback implements NotificationListener {
    }
}
