/*
 * Serves as a base holder that keeps a ViewBinding, whose root is the row view, and declares an
 * abstract bind(item, position).
 */
package views2

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class GenericViewHolder<K>(val binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(item: K, position: Int)
}
