/*
 * Draws a filled divider dividerHeight pixels tall under each visible child except the last, inset
 * by insetPx from the parent's padded edges, and reserves that height below every item.
 */
package quilt.tiles

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(private val insetPx: Int, color: Int, private val dividerHeight: Float) : RecyclerView.ItemDecoration() {
    private val paint: Paint

    init {
        paint = Paint()
        paint.color = color
        paint.style = Paint.Style.FILL
        paint.strokeWidth = dividerHeight
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Height is truncated to whole pixels, e.g. 1.5f reserves 1px while onDraw paints 1.5.
        outRect.bottom = dividerHeight.toInt()
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)


        val left = parent.paddingLeft + insetPx
        val right = parent.width - parent.paddingRight - insetPx

        val childCount = parent.childCount
        // Iterating to childCount - 1 skips the last visible child; with zero or one child nothing
        // is drawn.
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams

            val dividerTop = (child.bottom + params.bottomMargin).toFloat()
            val dividerBottom = dividerTop + dividerHeight

            canvas.drawRect(left.toFloat(), dividerTop, right.toFloat(), dividerBottom, paint)
        }
    }
}
