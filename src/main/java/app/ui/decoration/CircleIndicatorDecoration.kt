/*
 * Draws a row of page-indicator dots centred near the bottom of a RecyclerView, with one dot per
 * adapter item. The dot for the first visible item is redrawn in the active colour. Each item view
 * is given extra bottom space for the row, and sizes are converted from dp using the system
 * display density.
 */
package app.ui.decoration

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

open class CircleIndicatorDecoration(activeColor: Int, inactiveColor: Int, dotSize: Float) : RecyclerView.ItemDecoration() {

    var activeColor = Color.WHITE
    var inactiveColor: Int = 0x66FFFFFF
    val bottomMargin: Int
    val spacingPx: Int
    var dotSize: Float
    val dotSpacing: Float
    val paint: Paint = Paint()

    /**
     * With a density of 2.0, bottomMargin is 48, spacingPx is 16 and dotSpacing is 16 pixels, and
     * the dotSize argument replaces the 4dp default.
     */
    init {
        val density: Float = Resources.getSystem().displayMetrics.density
        this.bottomMargin = (24 * density).toInt()
        this.spacingPx = (8 * density).toInt()
        this.dotSize = 4 * density
        this.dotSpacing = 8 * density
        this.activeColor = activeColor
        this.inactiveColor = inactiveColor
        this.dotSize = dotSize
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Reserves bottomMargin plus dotSpacing beneath every item so that the dots have room.
        outRect.bottom = this.bottomMargin + dotSpacing.toInt()
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val adapter: RecyclerView.Adapter<*>? = parent.adapter
        val itemCount: Int = adapter?.itemCount ?: 0

        // For 3 dots of size 10 with spacing 16, the row is 30 + 32 = 62 pixels wide and startX =
        // (width - 62) / 2; no items gives a width of 0.
        val totalDotsWidth: Float = (dotSize * itemCount) + (dotSpacing * max(0, itemCount - 1))
        val startX: Float = (parent.width - totalDotsWidth) / 2
        // The dots sit bottomMargin plus spacingPx above the parent's bottom edge.
        val baselineY: Float = parent.height.toFloat() - this.bottomMargin - spacingPx

        paint.color = inactiveColor
        var currentX: Float = startX
        for (i in 0 until itemCount) {
            c.drawCircle(currentX, baselineY, dotSize / 2, paint)
            currentX += dotSize + dotSpacing
        }

        // Needs a LinearLayoutManager, since the cast throws for any other manager, and each
        // position steps one dot width plus spacing from startX.
        val activePosition: Int = (parent.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // NO_POSITION, for example when nothing is visible, leaves only the inactive dots drawn.
        if (activePosition == RecyclerView.NO_POSITION) return

        paint.color = activeColor
        val activeX: Float = startX + (activePosition * (dotSize + dotSpacing))
        c.drawCircle(activeX, baselineY, dotSize / 2, paint)
    }
}
