package app.ui.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val context: Context = view.context

    /**
     * The holder's root view comes from the binding's b().
     */
    class BindingHolder<T : l2.a_2>(val binding: T) : BaseViewHolder(binding.b())
}
