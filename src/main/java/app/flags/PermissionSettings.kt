/*
 * Declares two boolean switches stored under use_permissions. Asking for the notification
 * permission defaults to true and always showing the rationale defaults to false. Each switch's
 * annotation gives the key, title and summary that go with it.
 */
package app.flags

import app.api.annotations.MethodDescription
import preferences2.Category

@Category(name = "Permissions", sharedPrefName = "use_permissions",
          desc = "Enable/Disable prompt for permissions on fresh installs")
interface PermissionSettings {
    @MethodDescription(key = "ASK_NOTIFICATION_PERMISSION",
                       title = "Ask notification permission",
                       summary = "Prompt user for access to notification permission",
                       defaultVal = true)
    fun isNotificationPermissionAsked(): Boolean

    @MethodDescription(key = "ALWAYS_SHOW_RATIONALE",
                       title = "Always show rationale",
                       summary = "Prompt user for access to notification permission, only enable " +
                               "for debugging!",
                       defaultVal = false)
    fun isRationaleAlwaysShown(): Boolean
}
