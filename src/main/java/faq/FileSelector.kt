/*
 * Lists the file types a ticket attachment may have, in both directions, and the four ways a pick
 * can end. The maps are not exact inverses: .jpeg gives image/jpeg, which maps back to .jpg.
 */
package faq

import java.io.InputStream

/**
 * Outcome of picking an attachment for a support ticket, and the file types a ticket takes.
 */
object FileSelector {

    /** extension (with its dot) to MIME type */
    val supportedExtensions: Map<String, String> = mapOf(
        ".jpg" to "image/jpeg",
        ".jpeg" to "image/jpeg",
        ".png" to "image/png",
        ".pdf" to "application/pdf"
    )

    /** MIME type to the extension a file of that type gets */
    val mimeTypeExtensions: Map<String, String> = mapOf(
        "image/jpeg" to ".jpg",
        "image/png" to ".png",
        "application/pdf" to ".pdf"
    )

    /**
     * Picked holds the file name and an open stream; Failure, Cancelled and Ignored carry no data,
     * so one shared instance of each serves every use.
     */
    sealed class Result {
        class Picked(@JvmField val fileName: String, @JvmField val inputStream: InputStream) : Result()
        object Failure : Result()
        object Cancelled : Result()
        object Ignored : Result()
    }
}
