package profile

import android.os.Handler

/**
 * Keeps each registered listener with the handler it is told on; [notifyProfilePictureUpdated]
 * posts the update to every listener on its own handler.
 */
class ProfileManagerImpl : ProfileManager {
    /**
     * Keyed by listener, so registering the same listener again replaces its handler instead of
     * adding a second entry.
     */
    private val listeners = LinkedHashMap<ProfileManager.ProfileListener, Handler>()

    override fun registerListener(listener: ProfileManager.ProfileListener, handler: Handler) {
        synchronized(listeners) { listeners[listener] = handler }
    }

    override fun unregisterListener(listener: ProfileManager.ProfileListener) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    fun notifyProfilePictureUpdated() {
        // The entries are copied under the lock and posted outside it, so listeners that register
        // or unregister meanwhile do not disturb the loop; an update already posted still arrives
        // after its listener unregisters.
        val targets = synchronized(listeners) { listeners.toList() }
        for ((listener, handler) in targets) {
            handler.post { listener.onProfilePictureUpdated() }
        }
    }
}
