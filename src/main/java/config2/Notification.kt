package config2

/**
 * An in-app notification: kept in the pending queue (stored as JSON) and shown as a dialog. Equal
 * values are the same notification.
 */
data class Notification(
    @JvmField val type: String? = null,
    @JvmField val title: String? = null,
    @JvmField val message: String? = null,
    @JvmField val details: String? = null,
    @JvmField val imageUrl: String? = null,
    @JvmField val link: String? = null,
)
