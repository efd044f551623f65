/*
 * Draws a row of rounded-rectangle page dots over a RecyclerView, one per adapter item, centred
 * horizontally, with the dot of the first visible item in the active colour. Dot sizes come from
 * dimension resources, and colours fall back to light grey and grey when no colour resource is
 * given.
 */
package app.loyalty3

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import kotlin.math.max

class PageIndicatorDecoration(
    context: Context,
    @DimenRes dotWidthRes: Int,
    @DimenRes dotHeightRes: Int,
    @ColorRes inactiveColor: Int?,
    @ColorRes activeColor: Int?
) : RecyclerView.ItemDecoration() {

    private val dotWidth = context.resources.getDimensionPixelSize(dotWidthRes)
    private val dotHeight = context.resources.getDimensionPixelSize(dotHeightRes)
    private val cornerRadius = 40f

    private val inactivePaint = Paint().apply {
        color = inactiveColor?.let { ContextCompat.getColor(context, it) } ?: Color.LTGRAY
        style = Paint.Style.FILL
    }

    private val activePaint = Paint().apply {
        color = activeColor?.let { ContextCompat.getColor(context, it) } ?: Color.GRAY
        style = Paint.Style.FILL
    }
    private val spacing = 8

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val top = parent.top
        val bottom = top + dotHeight

        // With no adapter attached, one dot is still drawn.
        val itemCount = parent.adapter?.itemCount ?: 1
        // Example: 3 items, dotWidth 10 and spacing 8 give 3*10 + 8*2 = 46 px.
        val totalWidth = dotWidth * itemCount + spacing * max(0, itemCount - 1)

        // Splits the leftover width evenly on both sides; it goes negative when the dots are wider
        // than the list.
        val startX = (parent.width - totalWidth) / 2f

        // The cast throws if the layout manager is not a LinearLayoutManager; when nothing is
        // visible the position is RecyclerView.NO_POSITION (-1), so no dot is active.
        val centerItemIndex = (parent.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

        for (index in 0 until itemCount) {
            // Each dot starts one dot width plus the spacing after the previous one: with startX
            // 100, dotWidth 10 and spacing 8, index 2 starts at 136.
            val left = startX + index * (dotWidth + spacing)
            val right = left + dotWidth
            canvas.drawRoundRect(
                RectF(left, top.toFloat(), right, bottom.toFloat()),
                cornerRadius,
                cornerRadius,
                if (index == centerItemIndex) activePaint else inactivePaint
            )
        }
    }
}
