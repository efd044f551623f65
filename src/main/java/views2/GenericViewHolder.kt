package views2

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * K is the item type passed to bind, together with the adapter position.
 */
abstract class GenericViewHolder<T : ViewBinding, K>(val binding: T) :
    RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(item: K, position: Int)
}
