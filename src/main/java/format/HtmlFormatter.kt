/*
 * Legacy mode separates block elements such as paragraphs with blank lines.
 */
package format

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Turns the HTML of localised texts into styled text.
 */
object HtmlFormatter {
    fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
