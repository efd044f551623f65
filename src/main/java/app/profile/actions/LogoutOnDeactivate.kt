package app.profile.actions

import android.app.Activity
import com.alsabex.selfcare.data.local.user.UserPreferences
import listener.UpdateListener

/**
 * Ends a log-out on this device once the server call has ended (the repository's deactivate tells the connection's
 * observers when its logout request is done, or has failed): the user data is cleared and the app restarts at the
 * intro screen. It runs once.
 */
class LogoutOnDeactivate(
    private val activity: Activity,
    private val userPreferences: UserPreferences,
) : UpdateListener {

    private var done = false

    override fun onUpdate() {
        if (done) return
        done = true
        userPreferences.logoutAndRestart(activity, true)
    }
}
