/*
 * Base for delegates that claim items by value: isForItem takes the item at the position and asks
 * matchesItem about it, and recycling does nothing unless overridden.
 */
package app.ui.adapter

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class AbstractDelegateAdapter<T, Holder : BaseViewHolder> : DelegateAdapter<T> {

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun bindItem(holder: Holder, item: T, position: Int)

    abstract fun matchesItem(item: Any): Boolean

    final override fun isForItem(items: List<T>, position: Int): Boolean {
        return matchesItem(items[position] as Any)
    }

    override fun recycleViewHolder(holder: RecyclerView.ViewHolder) {}

}
