/*
 * Builds SpannableStrings from string resources and spans the first place where each given part
 * occurs; a part missing from the full text gets no span and raises no error.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat

/**
 * Builds styled texts: HTML, and texts with a clickable (and bold) part.
 */
object HtmlText {
    /**
     * Legacy mode puts blank lines between block elements, the behaviour from before fromHtml took
     * flags.
     */
    @JvmStatic
    fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

    /**
     * The text of fullResId with its part that equals the text of linkResId made clickable.
     */
    @JvmStatic
    fun linkText(context: Context?, @StringRes fullResId: Int, @StringRes linkResId: Int, span: ClickableSpan): CharSequence =
        linkTextWithBold(context!!, fullResId, emptyList(), linkResId, span)

    /**
     * fullResId is a format whose argument is the link text of linkResId.
     */
    @JvmStatic
    fun formatWithLink(context: Context, @StringRes fullResId: Int, @StringRes linkResId: Int, span: ClickableSpan): CharSequence {
        // Read once so the same string fills the format argument and is then searched for, which
        // puts the span on the inserted text.
        val link = context.getString(linkResId)
        return SpannableString(context.getString(fullResId, link)).apply { setSpanOn(link, span) }
    }

    @JvmStatic
    fun linkTextWithBold(
        context: Context, @StringRes fullResId: Int, boldResIds: List<Int>, @StringRes linkResId: Int, span: ClickableSpan
    ): CharSequence = SpannableString(context.getString(fullResId)).apply {
        boldResIds.forEach { setSpanOn(context.getString(it), StyleSpan(Typeface.BOLD)) }
        setSpanOn(context.getString(linkResId), span)
    }

    private fun SpannableString.setSpanOn(part: String, span: Any) {
        // Example: in "Tap here to pay" the part "here" spans 4 to 8; a part found twice is styled
        // only at its first match.
        val start = indexOf(part)
        if (start >= 0) setSpan(span, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
