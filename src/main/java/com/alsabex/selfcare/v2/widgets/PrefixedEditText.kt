/*
 * Draws a fixed prefix string in front of an edit text's content without making it part of the
 * text. The prefix comes from the first styled attribute or from setPrefix. measurePrefix stores
 * per-character widths and resets textStart to -1, which tells the next onMeasure to widen the
 * left padding by the prefix width. onDraw then paints the prefix at the saved original padding,
 * on the first line's baseline.
 */
package com.alsabex.selfcare.v2.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import pk.com.onic.R

class PrefixedEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs, R.attr.editTextStyle) {

    private var prefixPaint: Paint
    private var charWidths: FloatArray? = null
    private var prefix: String? = null
    private var textStart = -1
    private var basePaddingLeft = -1

    init {
        context.obtainStyledAttributes(attrs, R.styleable.PrefixedEditText, 
                R.attr.editTextStyle, 0).apply {
                    prefix = getString(0)
                    recycle()
        }

        // Copies the text paint, with the text color current at construction.
        prefixPaint = TextPaint(paint).apply { color = currentTextColor }
        measurePrefix()
    }

    private fun measurePrefix() {
        if (prefix.isNullOrEmpty()) {
            charWidths = null
        } else {
            charWidths = FloatArray(prefix!!.length)
            paint.getTextWidths(prefix, charWidths)
        }
        textStart = -1
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        prefix?.let {
            canvas.drawText(it, textStart.toFloat(), getLineBounds(0, null).toFloat(), prefixPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Captured once, so repeated setPrefix calls add the prefix width to the original padding
        // instead of to the already widened one.
        if (basePaddingLeft == -1) {
            basePaddingLeft = paddingLeft
        }
        if (textStart == -1) {
            var prefixWidth = 0
            // Each width is truncated separately: widths 10.6 and 8.4 give 18, and with a base
            // padding of 16 the text starts at 34.
            charWidths?.forEach { prefixWidth += it.toInt() }
            // The prefix is drawn at the original left padding; the text starts after it.
            textStart = basePaddingLeft
            setPadding(prefixWidth + textStart, paddingTop, paddingRight, paddingBottom)
        }
    }

    fun setPrefix(prefix: String?) {
        this.prefix = prefix
        measurePrefix()
        // A new measure places the prefix and widens the padding again.
        requestLayout()
        invalidate()
    }
}
