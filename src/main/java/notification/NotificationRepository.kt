/*
 * Bundles the notification database and preferences, fetching the notification DAO once when the
 * repository is constructed.
 */
package notification

import com.alsabex.selfcare.data.model.notification.NotificationDatabase
import device.NotificationPreferences

class NotificationRepository(
  val notifDb: NotificationDatabase,
  val notificationPrefs: NotificationPreferences) {

  val dao = notifDb.notificationDao()
}
