/*
 * An item decoration that adds spacing pixels to the left of the adapter item at position 0 only;
 * every other item gets no offset.
 */
package app.quilt.tiles

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class StartSpacingDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the first item gets the leading space
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = spacing
        }
    }
}
