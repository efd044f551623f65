/*
 * Binds a HeaderCard into a single text view by writing its localized title; getLayoutId,
 * inflateBinding and onBind supply the layout, binding and data for items that matchesItem
 * accepts.
 */
package app.quilt.tiles

import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import android.view.View
import androidx.viewbinding.ViewBinding
import com.alsabex.localization.localize
import app.binding.LinearLayoutTextBinding
import app.cards.HeaderCard
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class HeaderCenterDelegate(
    val imageLoader: QuiltViewModel2,
) : ViewBindingDelegateAdapter() {
    override fun getLayoutId(): Int = R.layout.quilt_component_header_center

    override fun matchesItem(item: Any): Boolean = item is HeaderCard

    override fun onBind(
        holder: BaseViewHolder,
        item: Any,
        position: Int,
    ) {

        val _holder = holder as BaseViewHolder.BindingHolder<LinearLayoutTextBinding>
        val headerCard = item as HeaderCard
        val binding = _holder.binding

        // The text view is made visible even when the card data or its title is null; the
        // localized text is then null, so the view shows empty.
        val data = headerCard.data?.title
        binding.text.visibility = View.VISIBLE
        binding.text.text = data?.localize()
    }

    override fun inflateBinding(view: View): ViewBinding {
        return LinearLayoutTextBinding.bind(view)
    }
}
