/*
 * Renders a LogoCardComponent as a tappable tile with an optional localized title and a logo
 * image. onBind first resets the root click handler, then routes taps to the view model's
 * handleAction when the card carries an action. It then fills the text and image from the card's
 * data, showing each view only when its value is non-empty.
 */
package app.quilt.tiles

import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import android.view.View
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.alsabex.localization.localize
import app.binding.ConstraintImageTextBinding
import app.cards.LogoCardComponent
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class LastTileDelegate(
    val imageLoader: QuiltViewModel2,
) : ViewBindingDelegateAdapter() {
    override fun getLayoutId(): Int = R.layout.quilt_comp_last_tile

    override fun matchesItem(item: Any): Boolean = item is LogoCardComponent

    override fun onBind(
        holder: BaseViewHolder,
        item: Any,
        position: Int,
    ) {
        val bindingHolder = holder as BaseViewHolder.BindingHolder<ConstraintImageTextBinding>
        val logoCardComponent = item as LogoCardComponent
        val binding = bindingHolder.binding

        // Any previous item's click handler is cleared first; a listener is set only when an
        // action exists.
        binding.root.setOnClickListener(null)
        logoCardComponent.action?.let { action ->
            binding.root.setOnClickListener { view ->
                imageLoader.handleAction(action)
            }
        }
        logoCardComponent.data?.run {
            with(binding.text) {
                // The title view is hidden when title is null or empty, and localize is only
                // called on a non-null title.
                isVisible = !title.isNullOrEmpty()
                text = title?.localize()
            }

            with(binding.image) {
                isVisible = !logoImage.isNullOrEmpty()
                // The load request runs even when logoImage is null or empty, with the placeholder
                // drawable set on it, while the view's visibility follows logoImage alone.
                imageLoader.theme.load(logoImage)
                    .placeholder(R.drawable.ic_last_tile_icon)
                    .into(this)
            }
        }
    }

    override fun inflateBinding(view: View): ViewBinding {
        return ConstraintImageTextBinding.bind(view)
    }
}
