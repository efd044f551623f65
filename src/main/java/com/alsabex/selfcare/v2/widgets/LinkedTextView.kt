/*
 * Parses every string given to this text view as HTML and rewrites the resulting spans before
 * display. Anchor links become LinkSpan instances bound to this view, and if the source has an
 * anchor, bare http words after whitespace get one too. List bullet spans are swapped for
 * BulletSpan2 under <ul> or OrderedBulletSpan under <ol>, sized in dp through DensityUtils. The
 * LinkMovementMethod set in the constructor lets these clickable spans receive taps.
 */
package com.alsabex.selfcare.v2.widgets

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.BulletSpan
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.ui.DensityUtils
import app.ui.BulletSpan2
import app.ui.OrderedBulletSpan
import ui.widgets.OpenUrlSpan as LinkSpan
import pk.com.onic.R

/**
 * Custom text view that handles the clicking of html links
 * contained in its text.
 * These spans are by default non-clickable
 */
class LinkedTextView : AppCompatTextView {

    /**
     * Used as the context for the dp-to-pixel conversion of bullet sizes.
     */
    var activity: Activity

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        movementMethod = LinkMovementMethod.getInstance()
        setLinkTextColor(ContextCompat.getColor(getContext(), R.color.linkColor))
        // The view must be created with an Activity context; any other context makes this cast
        // throw ClassCastException.
        activity = context as Activity
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // A null text becomes the string "null" here and is parsed like any other.
        val stringText = text.toString()

        // From API 24 the compact mode separates block elements with single line breaks; older
        // versions use the legacy parser.
        val html = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(stringText, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(stringText)
        }

        val spannableString = SpannableString.valueOf(html)

        // 1. Handling loose hyper links in text.
        val containsLink = Regex("<a\\b[^>]*>(.*?)</a>", RegexOption.IGNORE_CASE).containsMatchIn(stringText)
        if (containsLink) {
            val urlSpans = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)
            if (urlSpans != null) {
                for (urlSpan in urlSpans) {
                    val start = spannableString.getSpanStart(urlSpan)
                    val end = spannableString.getSpanEnd(urlSpan)
                    val flags = spannableString.getSpanFlags(urlSpan)

                    // Each anchor span is replaced by a LinkSpan over the same range with the same
                    // flags, and the original is removed so only one span handles the tap.
                    val linkSpan = LinkSpan(this, urlSpan.url)
                    spannableString.setSpan(linkSpan, start, end, flags)
                    spannableString.removeSpan(urlSpan)
                }

                // The pattern needs a whitespace character before http, so a URL at the very start
                // of the text is not matched.
                val matcher = Regex("\\s(http[^\\s]+)").findAll(spannableString)
                matcher.forEach { matchResult ->
                    val start = matchResult.range.first
                    val end = matchResult.range.last
                    val clickableSpan: Array<ClickableSpan> =
                        spannableString.getSpans(start, end, ClickableSpan::class.java)

                    // Skipping ranges that already carry a clickable span stops the anchors
                    // converted above from being wrapped twice.
                    if (clickableSpan.isEmpty()) {
                        val linkSpan = LinkSpan(this, matchResult.value.trim())
                        spannableString.setSpan(linkSpan, start, end, 0)
                    }
                }
            }
        }

        // 2. Handle <ul> and <ol> tags
        val bulletSpans = spannableString.getSpans(0, spannableString.length, BulletSpan::class.java)

        if (bulletSpans != null) {
            // <ul>
            if (stringText.contains("<ul>")) {
                for (bulletSpan in bulletSpans) {
                    val start = spannableString.getSpanStart(bulletSpan)
                    val end = spannableString.getSpanEnd(bulletSpan)
                    spannableString.removeSpan(bulletSpan)
                    spannableString.setSpan(
                        BulletSpan2(
                            DensityUtils.dpToPx(activity, 2.5f),
                            DensityUtils.dpToPx(activity, 5f)
                        ),
                        start,
                        end,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }

            // <ol>
            if (stringText.contains("<ol>")) {
                for (bulletSpan in bulletSpans) {
                    val start = spannableString.getSpanStart(bulletSpan)
                    val end = spannableString.getSpanEnd(bulletSpan)
                    // Spans already removed by the <ul> pass report -1 for start and end, and this
                    // is how they are skipped.
                    if (start < 0 || end < 0) continue
                    spannableString.removeSpan(bulletSpan)
                    // The number is the span's position in the whole array plus one, so one
                    // numbering runs across all lists. If the text also has <ul>, these spans were
                    // already replaced above and are left as they are.
                    val numberBulletSpan = OrderedBulletSpan(
                        bulletSpans.indexOf(bulletSpan) + 1, DensityUtils.dpToPx(activity, 6.5f)
                    )

                    // INCLUSIVE_EXCLUSIVE lets text inserted at the start of an item join the
                    // span, while text added at its end does not.
                    spannableString.setSpan(numberBulletSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        }

        // The base TextView stores and draws the rewritten spannable, not the original string.
        super.setText(spannableString, type)
    }
}
