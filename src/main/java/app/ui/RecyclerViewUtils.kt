/*
 * Adds spacing decorations to a RecyclerView and removes all of them again.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView

object RecyclerViewUtils {

    fun addSpacing(
            view: RecyclerView,
            left: Float = 0F,
            top: Float = 0F,
            right: Float = 0F,
            bottom: Float = 0F) {
        // Each call adds another decoration, so repeated calls stack spacing instead of replacing
        // it.
        view.addItemDecoration(ItemSpacingDecoration(left, top, right, bottom))
    }

    fun clearItemDecorations(view: RecyclerView) {
        val size = view.itemDecorationCount
        if (size == 0) return
        // Remove from the end so the remaining indices stay valid
        for (i in size - 1 downTo 0) view.removeItemDecorationAt(i)
    }
}
