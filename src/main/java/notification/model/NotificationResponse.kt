package notification.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unread count is taken as sent and is not derived from the read flags in the history list.
 */
data class NotificationResponse(
    @b_2("unread_count") var unreadCount: Int,
    @b_2("history") var notifications: List<Notification>
) {
    data class Notification(
        @b_2("notification_id")  var id: String,
        @b_2("event_id")         var eventId: String,
        @b_2("activity_id")      var activityId: String,
        @b_2("timestamp")        var timestamp: String,
        @b_2("push_message")     var payload: PushPayload,
        @b_2("read_flag")        var isRead: Boolean
    ) {
        /**
         * Only subtitle, media URL, link and image preview may be absent; the rest are declared
         * non-null.
         */
        data class PushPayload(
            @b_2("title")         var title: String,
            @b_2("text")          var description: String,
            @b_2("mime_type")     var mimeType: String,
            @b_2("subtitle")      var subtitle: String?,
            @b_2("media-url")      var mediaUrl: String?,
            @b_2("link")          var link: String?,
            @b_2("image_preview") var imagePreview: String?
        )
    }
}
