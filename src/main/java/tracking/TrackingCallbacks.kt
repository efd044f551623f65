/*
 * Contract for reporting page loads, API timings and successful logins.
 */
package tracking

interface TrackingCallbacks {
    fun onPageLoaded(pageName: String?)
    fun trackApiTime(time: Long, pageName: String)
    fun onLoginSucceeded(uuid: String?)
}
