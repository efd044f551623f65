/*
 * A single callback taking the tax year as a string.
 */
package ge

/** Receives the tap on a tax certificate's email button. */
interface EmailListener {
    fun sendEmail(taxYear: String)
}
