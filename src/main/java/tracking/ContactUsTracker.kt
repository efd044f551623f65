/*
 * Three event calls with no arguments, so callers pass no screen or item data.
 */
package tracking

/**
 * Events of the contact-us screen.
 */
interface ContactUsTracker {
    fun trackScreenOpened()
    fun trackVoicemailTapped()
    fun trackEmailTapped()
}
