/*
 * Wraps a single NotificationApi so it can be passed around as one object.
 */
package notification

import app.api.NotificationApi

class NotificationApiHolder(
        val notificationApi: NotificationApi
)
