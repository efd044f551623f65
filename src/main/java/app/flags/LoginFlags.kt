/*
 * Declares one boolean login flag stored under login_prefs, with a default of true and a countries
 * value of 9 in its annotation.
 */
package app.flags

import app.api.annotations.MethodDescription
import preferences2.Category

@Category(name = "Login Flags", sharedPrefName = "login_prefs", desc = "Flags for login screen")
interface LoginFlags {

    @MethodDescription(key = "login_v4",
                       title = "Enable user service Login V4",
                       summary = "Use UserService API V4",
                       defaultVal = true,
                       countries = 9
    )
    fun isLoginV4Enabled(): Boolean

}
