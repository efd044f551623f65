/*
 * Provides a RecyclerView holder that keeps a data binding and uses its root as the item view.
 */
package views2

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder(val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root)
