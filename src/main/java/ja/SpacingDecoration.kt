/*
 * Adds the gap by setting only the bottom offset of rows before the last.
 */
package ja

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/** Puts a gap of the given dimension below every row of a vertical list but the last. */
class SpacingDecoration(context: Context?, @DimenRes spacingRes: Int) : RecyclerView.ItemDecoration() {
    /**
     * Without a context the gap is 0.
     */
    private val spacing = context?.resources?.getDimensionPixelSize(spacingRes) ?: 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // With 5 items, rows 0 to 3 get the gap and row 4 none. An empty adapter gives last -1, so
        // no row does, and views with no adapter position get none.
        if (position != RecyclerView.NO_POSITION && position < last) {
            outRect.bottom = spacing
        }
    }
}
