/*
 * Binds a LogoBannerComponent into the plan-card layout of the last tile, following the same steps
 * as LastTileDelegate. The root click handler is cleared, then re-attached to forward the item's
 * action to handleAction. The localized title and logo are shown only when each is non-empty.
 */
package app.quilt.tiles

import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import android.view.View
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.alsabex.localization.localize
import app.binding.ConstraintImageCardTextBinding
import app.cards.LogoBannerComponent
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class LastTilePlanCardDelegate(
    val imageLoader: QuiltViewModel2,
) : ViewBindingDelegateAdapter() {
    override fun getLayoutId(): Int = R.layout.quilt_comp_last_tile_plan_card

    override fun matchesItem(item: Any): Boolean = item is LogoBannerComponent

    override fun onBind(
        holder: BaseViewHolder,
        item: Any,
        position: Int,
    ) {
        val bindingHolder =
            holder as BaseViewHolder.BindingHolder<ConstraintImageCardTextBinding>
        val logoCardComponent = item as LogoBannerComponent
        val binding = bindingHolder.binding

        // Any old listener is cleared first; a new one is attached only when an action exists.
        binding.root.setOnClickListener(null)
        logoCardComponent.action?.let { action ->
            binding.root.setOnClickListener { view ->
                imageLoader.handleAction(action)
            }
        }
        // run makes title and logoImage resolve against the banner's data; if data is null,
        // neither the text view nor the image view is touched in this bind.
        logoCardComponent.data?.run {
            with(binding.textView) {
                isVisible = !title.isNullOrEmpty()
                text = title?.localize()
            }

            with(binding.imageView) {
                isVisible = !logoImage.isNullOrEmpty()
                // The load runs even when logoImage is null or empty, so the placeholder drawable
                // is applied to the image view while its visibility follows logoImage.
                imageLoader.theme.load(logoImage)
                    .placeholder(R.drawable.ic_last_tile_icon)
                    .into(this)
            }
        }
    }

    override fun inflateBinding(view: View): ViewBinding {
        return ConstraintImageCardTextBinding.bind(view)

    }
}
