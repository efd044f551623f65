package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analytics2.AnalyticsAware
import com.alsabex.instrumentation.clevertap.ClevertapUtils

abstract class ViewBindingDelegateAdapter<T, Binding : l2.a_2> :
    AbstractDelegateAdapter<T, BaseViewHolder.BindingHolder<Binding>>() {

    @Suppress("UNCHECKED_CAST")
    final override fun bindViewHolder(holder: RecyclerView.ViewHolder, items: List<T>, position: Int) {
        // The item is bound first, then logged if it is AnalyticsAware, once for every bind.
        items[position].let {
            bindItem(holder as BaseViewHolder.BindingHolder<Binding>, it, position)
            if (it is AnalyticsAware){
                ClevertapUtils.logItemView(it)
            }
        }

    }

    final override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing false leaves attaching to RecyclerView, as it requires.
        val inflatedView = LayoutInflater.from(parent.context)
            .inflate(getLayoutId(), parent, false)
        val inflateMethod = inflateBinding(inflatedView)
        return BaseViewHolder.BindingHolder(inflateMethod)
    }

    abstract fun inflateBinding(view: View): Binding

}
