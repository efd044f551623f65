/*
 * Works out which of four directions a fling went, using the straight line from its first touch
 * point to its last, and passes that direction to the callback. The callback's result becomes
 * onFling's return value. Fling velocities are ignored.
 */
package com.alsabex.commonui.views

import android.view.GestureDetector
import android.view.MotionEvent

class SwipeDirectionListener(private val callback: (Direction) -> Boolean) : GestureDetector.SimpleOnGestureListener() {
    enum class Direction {
        Up, Down, Left, Right;

        companion object {
            /**
             * The start of the range is included and the end is excluded, so exactly 45 degrees
             * counts as Up and not Right.
             */
            fun Double.inRange(start: Float, end: Float): Boolean {
                return this >= start && this < end
            }
        }
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float,
    ): Boolean {
        // If the first event is missing, the swipe is measured from (0, 0).
        val startX = e1?.x ?: 0f
        val startY = e1?.y ?: 0f
        val endX = e2.x
        val endY = e2.y
        // The y difference is start minus end because screen y grows downward. Adding PI here and
        // 180 degrees below makes a full turn, so after mod the result is the plain atan2 angle in
        // [0, 360). Example: a swipe of 100 px straight up gives 90, then 450, then 90 again,
        // which is Up.
        val angle: Double = Math.atan2((startY - endY).toDouble(), (endX - startX).toDouble()) + Math.PI
        // Swipe angle in degrees, counter-clockwise from the right
        val direction = (angle * 180 / Math.PI + 180).mod(360.0).run {
            return@run with(Direction) {
                // Left is the band that remains, from 135 up to 225 degrees.
                when {
                    this@run.inRange(45f, 135f) -> Direction.Up
                    this@run.inRange(0f, 45f) || this@run.inRange(315f, 360f) -> Direction.Right
                    this@run.inRange(225f, 315f) -> Direction.Down
                    else -> Direction.Left
                }
            }
        }

        return callback.invoke(direction)
    }
}
