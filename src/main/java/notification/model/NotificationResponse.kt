/*
 * Describes a notification history payload: an unread count plus a list of Notification entries,
 * each wrapping a PushPayload with the text to show and optional media and link fields.
 */
package notification.model

import com.google.gson.annotations.SerializedName

data class NotificationResponse(
    @SerializedName("unread_count") var unreadCount: Int,
    @SerializedName("history") var notifications: List<Notification>
) {
    /**
     * Property names differ from the JSON keys, e.g. push_message fills payload and read_flag
     * fills isRead, so a rename must keep the SerializedName strings unchanged.
     */
    data class Notification(
        @SerializedName("notification_id")  var id: String,
        @SerializedName("event_id")         var eventId: String,
        @SerializedName("activity_id")      var activityId: String,
        @SerializedName("timestamp")        var timestamp: String,
        @SerializedName("push_message")     var payload: PushPayload,
        @SerializedName("read_flag")        var isRead: Boolean
    ) {
        /**
         * The media key is spelled with a hyphen, media-url, unlike the underscore keys beside it,
         * and must match the JSON exactly.
         */
        data class PushPayload(
            @SerializedName("title")         var title: String,
            @SerializedName("text")          var description: String,
            @SerializedName("mime_type")     var mimeType: String,
            @SerializedName("subtitle")      var subtitle: String?,
            @SerializedName("media-url")      var mediaUrl: String?,
            @SerializedName("link")          var link: String?,
            @SerializedName("image_preview") var imagePreview: String?
        )
    }
}
