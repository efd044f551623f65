/*
 * Describes a state with a start time, a timeout and an expiry flag.
 */
package app.nav.menu

interface TimedState {

    val startTime: Long

    val timeout: Long

    val isExpired: Boolean
}
