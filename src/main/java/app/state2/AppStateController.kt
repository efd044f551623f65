/*
 * A settable flag: setForeground records the value that isInForeground later reports.
 */
package app.state2

/**
 * Tells whether the app is in the foreground.
 */
interface AppStateController {
    fun isInForeground(): Boolean
    fun setForeground(foreground: Boolean)
}
