/*
 * Draws the dots after the children so they sit over the pages, counting the pages and finding the
 * current one again on every draw.
 */
package indicator

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a row of page dots over the bottom of a pager, the current page's dot in
 * [selectedItemColor] and the others in [unselectedItemColor]. [radius] is the size of a dot in pixels.
 */
class IndicatorItemDecoration(
    private val radius: Float,
    private val selectedItemColor: Int,
    private val unselectedItemColor: Int,
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0
        if (count == 0) return
        // Mid-swipe no item is fully visible and this gives -1, so no dot is highlighted; a layout
        // manager that isn't a LinearLayoutManager counts as page 0.
        val current = (parent.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: 0
        val step = radius * 3
        // Dots are 3 radii apart and centred: with radius 10, 4 items and width 200, the step is
        // 30, the first x is (200-90)/2 = 55 and the dots sit at 55, 85, 115 and 145, each 40px
        // above the bottom.
        var x = (parent.width - step * (count - 1)) / 2
        val y = parent.height - radius * 4
        for (i in 0 until count) {
            paint.color = if (i == current) selectedItemColor else unselectedItemColor
            // The circle's radius is half of radius, so each dot is radius pixels wide.
            c.drawCircle(x, y, radius / 2, paint)
            x += step
        }
    }
}
