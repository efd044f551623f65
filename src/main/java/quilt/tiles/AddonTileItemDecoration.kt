/*
 * Adds left and right spacing to items that a MultiTypeAdapter renders with an
 * AddonTileComponentAdapter; every other item gets RecyclerView's default offsets.
 */
package quilt.tiles

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.MultiTypeAdapter
import com.alsabex.quilt.adapter.cadapters.AddonTileComponentAdapter
import pk.com.onic.R

class AddonTileItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        recyclerView: RecyclerView,
        state: RecyclerView.State
    ) {
        val spaceInPixel =
            recyclerView.context.resources.getDimensionPixelSize(R.dimen.btn_padding_vertical)

        (recyclerView.adapter as MultiTypeAdapter).run {
            val index = recyclerView.getChildAdapterPosition(view)

            // The child's adapter position is mapped through adapterState to a key, which
            // getAdapter resolves to the component adapter for this item.
            val viewType = adapterState.getAdapterIndex(index)

            (adapterState.getAdapter(viewType) as? AddonTileComponentAdapter)?.apply {
                with(outRect) {
                    set(spaceInPixel, 0, spaceInPixel, 0)
                }
                // Returning here keeps the default offsets from overwriting the spacing just set.
                return
            }
        }

        super.getItemOffsets(outRect, view, recyclerView, state)
    }
}
