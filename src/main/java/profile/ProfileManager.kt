/*
 * Registration pairs each listener with a Handler, so the callback arrives on that handler's
 * thread and not on the notifier's.
 */
package profile

import android.os.Handler

/**
 * Keeps the listeners told, on their handler, when the user's profile picture changes.
 */
interface ProfileManager {
    fun interface ProfileListener {
        fun onProfilePictureUpdated()
    }

    fun registerListener(listener: ProfileListener, handler: Handler)

    fun unregisterListener(listener: ProfileListener)
}
