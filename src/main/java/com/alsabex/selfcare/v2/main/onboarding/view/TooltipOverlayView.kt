/*
 * Draws a translucent layer over the whole view with a circular hole marking the element a guide
 * points at. animateTooltip stores the target circle and slides the hole horizontally. It
 * invalidates on every animation frame, so onDraw repaints the overlay and cuts the circle at the
 * current values.
 */
package com.alsabex.selfcare.v2.main.onboarding.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import pk.com.onic.R

class TooltipOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = DEFAULT_INT) : View(context, attrs, defStyleAttr) {

    /* Draw overlay view */
    private var overlayPaint: Paint = Paint().apply {
        color = resources.getColor(R.color.onboarding_black_transparent)
        style = Paint.Style.FILL
    }
    /* Cut out from the overlay*/
    private var clearPaint : Paint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

    private var centerX : Float = 0f
    private var centerY : Float = 0f
    private var radius : Float = 0f

    fun animateTooltip(centerX: Float, centerY: Float, radius: Float) {
        this.radius = radius
        this.centerY = centerY
        // The animation starts from the current centre X. The first call starts at 0, so the hole
        // slides in from the left edge; a later move from 100 to 300 sweeps across over 500 ms.
        ValueAnimator.ofFloat(this.centerX, centerX).run {
            this.duration = 500L
            addUpdateListener {
                val lastValue = it.animatedValue as? Float
                //update the horizontal position of the cut out
                if (lastValue != null)
                    this@TooltipOverlayView.centerX = lastValue
                //invalidate the view on update
                invalidate()
            }
            start()
        }

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //draw overlay
        canvas.drawPaint(overlayPaint)
        //Cut out a circle in the overlay rectangle
        canvas.drawCircle(centerX, centerY, radius, clearPaint)
    }

    init {
        // A software layer gives the view its own buffer, so the CLEAR circle erases only this
        // view's overlay and leaves a see-through hole.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    companion object {
        private const val DEFAULT_INT = 0
    }
}
