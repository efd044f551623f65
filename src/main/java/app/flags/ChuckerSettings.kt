/*
 * Declares two boolean settings grouped under the chucker_prefs shared-preferences name, each
 * annotated with a key, title, summary and a default of false. The summaries say the notification
 * switch needs an app restart and the inspector switch does not.
 */
package app.flags

import app.api.annotations.MethodDescription
import preferences2.Category

@Category(name = "Chucker", sharedPrefName = "chucker_prefs", desc = "Chucker settings")
interface ChuckerSettings {
    @MethodDescription(key = "CHUCKER_NOTIFS",
                       title = "Enable HTTP notifications",
                       summary = "Enable notifications to show Chucker, requires app restart",
                       defaultVal = false)
    fun isNotificationsEnabled(): Boolean

    @MethodDescription(key = "CHUCKER_SCREEN",
                       title = "Enable HTTP inspector",
                       summary = "Enable long press to show Chucker on profile button, does not " +
                               "require restart",
                       defaultVal = false)
    fun isInspectorEnabled(): Boolean
}
