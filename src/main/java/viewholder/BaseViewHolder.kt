package viewholder

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list row that keeps its view binding; [T] is the type of item the row shows.
 */
open class BaseViewHolder<B : ViewBinding, T>(val binding: B) : RecyclerView.ViewHolder(binding.root)
