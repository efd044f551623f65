package app.ui.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val context: Context = view.context

    /** The binding of a holder built by a binding delegate. */
    open val binding: ViewBinding
        get() = (this as BindingHolder<*>).binding

    /**
     * The holder's root view comes from the binding's root.
     */
    class BindingHolder<T : ViewBinding>(override val binding: T) : BaseViewHolder(binding.root) {
        /** Runs [block] on the binding as the type the tile knows it to be. */
        inline fun <reified B : ViewBinding> binding(block: B.() -> Unit) = (binding as B).block()
    }

    /** This holder typed with the binding the tile knows it has. */
    @Suppress("UNCHECKED_CAST")
    fun <B : ViewBinding> bindingAs(): BindingHolder<B> = this as BindingHolder<B>
}
