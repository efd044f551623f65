package app.quilt.tiles

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds endMargin to the right edge of every item but the last, so spacing appears only between
 * items and not after the final one.
 */
class EndSpacingDecoration(private val endMargin: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        // Every item except the last one gets spacing on its right; the last one is left untouched.
        if (parent.adapter == null ||
            parent.getChildAdapterPosition(view) != parent.adapter!!.itemCount - 1) {
            outRect.right = endMargin
        }
    }
}
