package app.ui.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val context: Context = view.context

    /**
     * The holder's root view comes from the binding's root.
     */
    class BindingHolder<T : androidx.viewbinding.ViewBinding>(val binding: T) : BaseViewHolder(binding.root)
}
