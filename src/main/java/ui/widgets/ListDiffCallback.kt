/*
 * Gives DiffUtil the list sizes and item comparisons for two lists of arbitrary items. Both checks
 * use equals, so a changed item counts as a removal plus an insertion.
 */
package ui.widgets

import androidx.recyclerview.widget.DiffUtil

class ListDiffCallback(private val oldItems: List<Any>, private val newItems: List<Any>): DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

}
