/*
 * Two view helpers: a Boolean property that maps onto VISIBLE or GONE, and a list helper that
 * installs one item decoration giving every row the same pixel insets converted from dp.
 */
package views

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * True shows the view, false hides it with GONE.
 */
var View.visibleElseGone: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

/**
 * Adds space, in dp, around every row of the list.
 */
fun RecyclerView.addSpacing(top: Float = 0f, bottom: Float = 0f, start: Float = 0f, end: Float = 0f) {
    // The value is truncated after scaling: 4 dp at density 2.625 is 10.5, so 10 px.
    fun px(dp: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(px(start), px(top), px(end), px(bottom))
        }
    })
}
