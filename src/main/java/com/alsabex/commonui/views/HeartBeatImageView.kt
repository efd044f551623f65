/*
 * Pulses an image view: startBeating sets the flag and starts the first grow, whose listener
 * carries the cycle on; stopBeating only clears the flag.
 */
package com.alsabex.commonui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.ui.click2.HeartBeatGrowListener
import app.ui.click2.HeartBeatShrinkListener

/**
 * An image that pulses: it grows by beatScale, shrinks back, waits beatDelay and grows again while
 * it is beating.
 */
class HeartBeatImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var isBeating = false
    var beatScale = 0.2f
    var beatDuration = 300L
    var beatDelay = 600L

    val afterGrowListener = HeartBeatShrinkListener(this)
    val afterShrinkListener = HeartBeatGrowListener(this)

    fun startBeating() {
        if (isBeating) return
        isBeating = true
        // scaleXBy adds to the current scale, so from 1.0 a beatScale of 0.2 reaches 1.2 over
        // beatDuration, 300 ms by default.
        animate().scaleXBy(beatScale).scaleYBy(beatScale).setDuration(beatDuration).setListener(afterGrowListener)
    }

    fun stopBeating() {
        isBeating = false
    }
}
