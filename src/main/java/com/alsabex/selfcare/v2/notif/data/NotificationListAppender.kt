/*
 * Converts every entry of a fetched notification response into a NotificationModel2 and adds it to
 * a caller-supplied list, so the object can serve as the accumulator of a reduce over a stream of
 * responses.
 */
package com.alsabex.selfcare.v2.notif.data

import com.alsabex.selfcare.data.model.notification.NotificationModel2
import java.time.Instant
import notification.model.NotificationResponse

/**
 * Appends the fetched notifications to the accumulated list and returns that list
 */
object NotificationListAppender : (MutableList<NotificationModel2>, NotificationResponse) -> MutableList<NotificationModel2> {
    override fun invoke(list: MutableList<NotificationModel2>, resp: NotificationResponse): MutableList<NotificationModel2> {
        val converter = NotificationModel2.TypeConverter()
        for (item in resp.notifications) {
            val notificationModel = NotificationModel2()
            notificationModel.id = item.id
            notificationModel.read = item.isRead
            // The timestamp is taken as milliseconds since the epoch, so a value of 1500 becomes
            // one and a half seconds after it.
            notificationModel.date = Instant.ofEpochMilli(item.timestamp.toLong())
            notificationModel.type = converter.parseType(item.payload.mimeType)
            notificationModel.title = item.payload.title
            notificationModel.text = item.payload.description
            notificationModel.imagePreview = item.payload.imagePreview
            notificationModel.imageUrl = item.payload.mediaUrl
            notificationModel.link = item.payload.link
            // The given list is changed in place and returned, so repeated calls grow one
            // accumulator rather than building new lists.
            list.add(notificationModel)
        }
        return list
    }
}
