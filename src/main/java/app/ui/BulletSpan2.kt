package app.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * Custom BulletSpan to customize the bullet point color
 *
 * This implementation does not handle indentation for multiline text.
 */
class BulletSpan2(
        /**
         * Get the bullet radius
         */
        val bulletRadius: Int = STANDARD_BULLET_RADIUS,
        /**
         * Get the gap width
         */
        val gapWidth: Int = STANDARD_GAP_WIDTH,
        /**
         * Get the bullet color
         */
        val bulletColor: Int = 0) : LeadingMarginSpan {
    companion object {
        /** The default bullet radius  */
        val STANDARD_BULLET_RADIUS = 4
        /** The default gap width  */
        val STANDARD_GAP_WIDTH = 2
    }
    
    private var circlePath: Path? = null

    override fun getLeadingMargin(first: Boolean): Int {
        // Margin equals the bullet diameter plus the gap; with the defaults this is 2*4+2 = 10 px.
        return 2 * bulletRadius + gapWidth
    }

    override fun drawLeadingMargin(
            c: Canvas,
            p: Paint,
            x: Int,
            dir: Int,
            top: Int,
            baseline: Int,
            bottom: Int,
            text: CharSequence,
            start: Int,
            end: Int,
            first: Boolean,
            l: Layout?) {
        // TODO: better handling of arbitrary requests, ie: multi-paragraph?
        if ((text as Spanned).getSpanStart(this) == start) {
            // The paint is shared with text drawing, so its style and color are saved here and
            // restored afterwards.
            val style = p.style
            val oldColor = p.color
            p.style = Paint.Style.FILL
            // A color of 0 means the current paint color is kept.
            if (bulletColor != 0) {
                p.color = bulletColor
            }

            val yPosition: Float
            yPosition = if (l != null) {
                val line = l.getLineForOffset(start)
                val baselineY = l.getLineBaseline(line)
                // The bullet centre sits one diameter above the baseline, for example 8 px above
                // it with radius 4.
                baselineY - 2.0f * bulletRadius
            } else {
                (top + bottom) / 2.0f
            }

            // dir is -1 for RTL, so the bullet moves one radius inward from x in either direction.
            val xPosition = (x + dir * bulletRadius).toFloat()

            // With hardware acceleration a cached circle path is translated and drawn; otherwise
            // drawCircle is called directly.
            if (c.isHardwareAccelerated) {
                if (circlePath == null) {
                    // initialize bullet path with a circle.
                    circlePath =
                            Path().apply {
                                addCircle(0f, 0f, bulletRadius.toFloat(), Path.Direction.CW)
                            }
                }
                // save and restore undo the translate so later drawing on the canvas is not
                // offset.
                c.save()
                c.translate(xPosition, yPosition)
                c.drawPath(circlePath!!, p)
                c.restore()
            } else {
                c.drawCircle(xPosition, yPosition, bulletRadius.toFloat(), p)
            }

            p.style = style
            p.color = oldColor
        }
    }
}
