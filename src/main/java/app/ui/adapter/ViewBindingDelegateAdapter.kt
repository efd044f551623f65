/*
 * Base for delegates that inflate a layout, wrap it in a view binding and bind items through
 * chains of overridable hooks. The chains end in defaults: matching returns false, binding
 * creation throws, and binding does nothing. After each bind, items that are AnalyticsAware are
 * logged as viewed through ClevertapUtils.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analytics2.AnalyticsAware
import androidx.viewbinding.ViewBinding
import com.alsabex.instrumentation.clevertap.ClevertapUtils

abstract class ViewBindingDelegateAdapter :
    AbstractDelegateAdapter<Any, BaseViewHolder>() {

    /**
     * Binding runs before logging, and each call logs, so rebinding the same AnalyticsAware item
     * logs it again.
     */
    final override fun bindViewHolder(holder: RecyclerView.ViewHolder, items: List<Any>, position: Int) {
        items[position].let {
            bindItem(holder as BaseViewHolder, it, position)
            if (it is AnalyticsAware){
                ClevertapUtils.logItemView(it)
            }
        }

    }

    /**
     * Inflates without attaching, as RecyclerView attaches holders itself; the holder's item view
     * is the binding's root, not the inflated view.
     */
    final override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflatedView = LayoutInflater.from(parent.context)
            .inflate(getLayoutId(), parent, false)
        val inflateMethod = inflateBinding(inflatedView)
        return BaseViewHolder.BindingHolder(inflateMethod)
    }

    // Delegates name the same hooks differently; each default hands over to the next name.
    override fun matchesItem(item: Any): Boolean = isForViewType(item)
    open fun isForViewType(item: Any): Boolean = isMatchForItem(item)
    open fun isMatchForItem(item: Any): Boolean = false

    open fun inflateBinding(view: View): ViewBinding = createBinding(view)
    open fun createBinding(view: View): ViewBinding = bindingInflater(view)
    /**
     * Reached only when no hook in this chain is overridden, so createViewHolder throws for such a
     * delegate.
     */
    open fun bindingInflater(view: View): ViewBinding = error("No binding for ${this::class.java.simpleName}")

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) = onBind(holder, item, position)
    open fun onBind(holder: BaseViewHolder, item: Any, position: Int) = bind(holder, item, position)
    open fun bind(holder: BaseViewHolder, item: Any, position: Int) = onBindViewHolder(holder, item, position)
    open fun onBindViewHolder(holder: BaseViewHolder, item: Any, position: Int) = bindViewHolder(holder, item, position)
    /**
     * The binding chain ends here as a no-op, so a delegate overriding none of these five names
     * shows its layout unbound.
     */
    open fun bindViewHolder(viewHolder: BaseViewHolder, item: Any, position: Int) {}

}
