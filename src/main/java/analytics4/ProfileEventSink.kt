/*
 * Contract with one no-argument call per profile-screen action; implementers decide where each
 * event goes.
 */
package analytics4

/**
 * Events of the profile screen.
 */
interface ProfileEventSink {
    fun trackViewProfile()
    fun trackEditBillAddress()
    fun trackEditPersonalDetails()
    fun trackSettingsClick()
    fun trackChangeNumber()
    fun trackEditCardDetails()
    fun trackLogout()
}
