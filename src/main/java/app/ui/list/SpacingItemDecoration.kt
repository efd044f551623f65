/*
 * Every item gets the same four offsets, converted from dp to pixels with the item view's density
 * on each layout pass.
 */
package app.ui.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every item the same offsets, in dp, on each side.
 */
class SpacingItemDecoration(
    private val left: Float,
    private val top: Float,
    private val right: Float,
    private val bottom: Float,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val density = view.resources.displayMetrics.density
        // toInt drops the fraction: 4.5 dp at density 3 is 13.5, giving 13 px.
        outRect.set((left * density).toInt(), (top * density).toInt(), (right * density).toInt(), (bottom * density).toInt())
    }
}
