/*
 * Bulk insert returns the new row ids, update and delete return changed-row counts, and the whole
 * list is read as a Flowable.
 */
package notification.model;

import com.alsabex.selfcare.data.model.notification.NotificationModel2;

import io.reactivex.Flowable;

import java.util.List;

/**
 * The stored notifications; NotificationDao_Impl holds the queries.
 */
public interface NotificationDao {
    List<Long> insertAll(List<NotificationModel2> notifications);

    int markAllAsRead();

    int deleteAll();

    Flowable<List<NotificationModel2>> getAllNotifications();
}
