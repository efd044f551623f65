/*
 * A single callback taking the certificate year as a string.
 */
package ge

/** Receives the tap on a tax certificate's download button. */
interface DownloadListener {
    fun downloadPdf(year: String)
}
