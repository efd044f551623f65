/*
 * Links the notification API with the local notification store. Marking all as read first runs a
 * callable on an IO thread and calls the server only when its count is above zero. Syncing folds
 * every emitted history response into one list, keeps only entries newer than a stored anchor
 * time, and inserts those. It then emits the whole fetched list only when at least one insert was
 * written, and an empty list otherwise.
 */
package com.alsabex.selfcare.v2.notif.data

import com.alsabex.selfcare.data.model.notification.NotificationModel2
import logging.Logger2
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import notification.MarkAllAsReadCallable
import notification.NotificationApiHolder
import notification.NotificationRepository
import java.time.Instant

class NotificationRepository2(val network: NotificationApiHolder,
                              val db: NotificationRepository) {

    fun markAllAsRead(): Completable {
        // The callable's result is treated as a count of changed rows; zero skips the server call.
        return Observable.fromCallable(MarkAllAsReadCallable(this))
                .subscribeOn(Schedulers.io())
                .flatMapCompletable {
                    Logger2.debug("Marking notifs in db as read, rows affected: $it")
                    if (it > 0) {
                        Logger2.debug("Calling API to mark notifs as read")
                        // trigger API call to notify server
                        network.notificationApi.putPushHistory()
                    } else {
                        Completable.complete()
                    }
                }
    }

    fun syncRemote(): Observable<List<NotificationModel2>> {
        Logger2.debug("Getting notifications from service")
        return network.notificationApi.getPushHistory()
                .reduce(ArrayList<NotificationModel2>(), NotificationListAppender)
                .toObservable()
                // trigger database inserts
                .switchMap { notificationList ->
                    // get last id
                    val notifAnchor: Instant? = try {
                        // A missing or unparsable stored value makes parse throw, leaving the
                        // anchor null so that every fetched notification passes the filter.
                        Instant.parse(db.notificationPrefs.getPreferences().getString("last_id", "")).also {
                            Logger2.info("Last notif anchor: $it")
                        }
                    } catch (e: Exception) {
                        Logger2.debug("No anchor defined")
                        null
                    }
                    var dnaCount = 0

                    // filter only new notifications
                    val finalList = notificationList.filter {
                        notifAnchor?.run { it.date.isAfter(this) } ?: true
                    }

                    db.dao.insertAll(finalList).forEach {
                        // Inserts that return -1 are not counted; for example, returned ids 4, -1
                        // and 5 give a count of 2.
                        if (it != null && it == -1L) return@forEach
                        dnaCount++ // only count if actually written to db
                    }
                    Logger2.debug("New notifications: %d", dnaCount)

                    // emit the whole fetched list only if something new was stored
                    return@switchMap if (dnaCount > 0)
                        Observable.just(notificationList)
                    else
                        Observable.just(emptyList<NotificationModel2>())
                }
    }
}
