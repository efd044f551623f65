/*
 * Routes profile actions to callbacks supplied by the caller. isTrackable accepts only four action
 * type strings. track sends each of these types to its own callback, and for any other type track
 * does nothing. The handler keeps no state of its own apart from these callbacks.
 */
package app.profile.actions

import android.os.Bundle
import app.analytics.clevertap.CleverTapActionHandler
import com.alsabex.api.model.common.Action
import settings.SettingsOptions
import util.currentLocale

class ProfileActionHandler(private val onLogoutUser: () -> Unit,
                           private val onProfilePictureAction: () -> Unit,
                           private val onSettingsUpdate: (SettingsOptions) -> Unit,
                           private val onRefreshProfile: () -> Unit)
    : CleverTapActionHandler() {

    override fun isTrackable(action: Action): Boolean {
        // The match is on exact strings, so the hyphenated "logout-user" and the underscore forms
        // have to arrive exactly as written.
        return action.type in listOf("logout-user",
                "profile_picture_action",
                "settings_options_update",
                "refresh_profile")
    }

    override fun track(action: Action, bundle: Bundle?) {
        when (action.type) {
            "logout-user" -> {
                onLogoutUser()
            }
            "profile_picture_action" -> {
                onProfilePictureAction()
            }
            "settings_options_update" -> {
                // Nothing happens if data or settingsOptionsUpdate is null. Otherwise the callback
                // gets a copy whose locale is replaced with the current locale string.
                action.data?.settingsOptionsUpdate?.let {
                    onSettingsUpdate(it.copy(
                            locale = currentLocale().toString()))
                }
            }
            "refresh_profile" -> {
                onRefreshProfile()
            }
        }
    }
}
