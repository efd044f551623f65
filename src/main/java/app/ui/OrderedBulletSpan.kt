/*
 * Reserves a fixed indent and paints the number in it.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * List item span of an ordered list: draws "number." in the leading margin of the item's first
 * line, gapWidth from the text.
 */
class OrderedBulletSpan(private val number: Int, private val gapWidth: Int) : LeadingMarginSpan {

    /**
     * Every line gets the same margin, so wrapped lines stay indented: gapWidth 10 reserves 30 px.
     */
    override fun getLeadingMargin(first: Boolean): Int = gapWidth * 3

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?
    ) {
        // Draws only where this span begins; for text that is not Spanned the cast yields null,
        // which never equals start.
        if (first && (text as? Spanned)?.getSpanStart(this) == start) {
            canvas.drawText("$number.", x.toFloat(), baseline.toFloat(), paint)
        }
    }
}
