/*
 * Draws centred rounded bars across the top of a horizontal RecyclerView after its children, so
 * they sit over the items. Sizes come from dimension resources once at construction. Each draw
 * counts the bars again from the adapter and takes the highlighted bar from the layout manager's
 * first visible position.
 */
package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Page indicator bars drawn over a horizontal list: one bar per item, the first visible one in the
 * selected colour.
 */
class DividerDecoration(
    context: Context,
    @DimenRes dividerLengthRes: Int,
    @DimenRes dividerHeightRes: Int,
    @ColorRes unselectedColor: Int?,
    @ColorRes selectedColor: Int?
) : RecyclerView.ItemDecoration() {
    private val dividerLength =
        context.resources.getDimensionPixelSize(dividerLengthRes)
    private val dividerHeight =
        context.resources.getDimensionPixelSize(dividerHeightRes)
    /**
     * Rounds the ends of each bar; 40 is larger than a thin bar, so the ends come out fully
     * round.
     */
    private val cornerRadius = 40f
    private val spacing = 8

    /**
     * A null colour resource falls back to light grey for unselected bars and grey for the
     * selected one.
     */
    private val unselectedPaint = Paint().apply {
        color = unselectedColor?.let { ContextCompat.getColor(context, it) }
            ?: Color.LTGRAY
        style = Paint.Style.FILL
    }

    private val selectedPaint = Paint().apply {
        color = selectedColor?.let { ContextCompat.getColor(context, it) }
            ?: Color.GRAY
        style = Paint.Style.FILL
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Bars are drawn at the top of the RecyclerView, taller by dividerHeight.
        val top = 0
        val bottom = top + dividerHeight
        val adapter = parent.adapter
        // With no adapter, a single bar is drawn.
        val childCount = adapter?.itemCount ?: 1
        // Bars and gaps are centred as one block: with 20px bars, 3 items and a 300px-wide list,
        // totalWidth is 3*20 + 8*2 = 76 and startX is (300-76)/2 = 112, giving bars at 112-132,
        // 140-160 and 168-188. An adapter with no items gives width 0 and draws no bars; the
        // coerce keeps the gap count from going negative.
        val totalWidth =
            dividerLength * childCount + spacing * (childCount - 1).coerceAtLeast(0)
        val startX = (parent.width - totalWidth) / 2f
        // The list must use a LinearLayoutManager or a subclass; any other layout manager fails
        // this cast.
        val layoutManager =
            (parent.layoutManager as androidx.recyclerview.widget.LinearLayoutManager)
        // The bar at this position is drawn in the selected colour.
        val currentPosition = layoutManager.findFirstVisibleItemPosition()
        for (i in 0 until childCount) {
            val left = startX + i * (dividerLength + spacing)
            val right = left + dividerLength
            // With no visible item the position is -1, so no bar is highlighted.
            val paint = if (i == currentPosition) selectedPaint else unselectedPaint
            val dividerRect =
                android.graphics.RectF(
                    left,
                    top.toFloat(),
                    right,
                    bottom.toFloat()
                )
            canvas.drawRoundRect(
                dividerRect,
                cornerRadius,
                cornerRadius,
                paint
            )
        }
    }
}
