/*
 * Draws a stroked arc for the current progress on top of the normal ProgressBar drawing, taking
 * the arc colour from the first styled attribute.
 */
package com.alsabex.commonui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ProgressBar
import pk.com.onic.R

class RadialProgressBar constructor(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs, 0) {

    val strokeWidth = resources.getDimension(R.dimen.inset_vertical)
    val ringSize = resources.getDimension(R.dimen.increment_1)
    val arcInset = resources.getDimension(R.dimen.mp_quarter)
    val startAngle = 270f
    var arcPaint = Paint()
    var arcBounds: RectF? = null

    init {
        with(arcPaint) {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@RadialProgressBar.strokeWidth
            strokeCap = Paint.Cap.ROUND
        }

        with(context.obtainStyledAttributes(attrs, R.styleable.RadialProgressBar)) {
            arcPaint.color = getColor(0, resources.getColor(R.color.circlesPrimary))
            recycle()
        }

        // Removing the drawable leaves the arc as the only progress shown.
        progressDrawable = null
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // Used as the inset on each side: width 96, ringSize 48, stroke 4 and arcInset 2 give
        // 96/48*4-2 = 6.
        val radius = (width / ringSize * strokeWidth) - arcInset
        // Computed once from the background's bounds, so a background is required and later size
        // changes do not move the arc.
        if (arcBounds == null) {
            arcBounds = RectF(background.bounds).apply {
                inset(radius, radius)
            }
        }

        // Treats progress as out of 100: 25 sweeps 90 degrees clockwise from the top (270).
        val nProgress = progress * 3.6f
        canvas.drawArc(arcBounds!!, startAngle, nProgress, false, arcPaint)
    }
}
