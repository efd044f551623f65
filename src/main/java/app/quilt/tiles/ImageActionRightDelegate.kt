package app.quilt.tiles

import android.view.View
import app.binding.ConstraintImageBinding
import app.cards.IconCard2
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.BaseViewHolder.BindingHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import icons.StatusIcons
import pk.com.onic.R
import viewmodel.QuiltViewModel2

/**
 * Binds an IconCard2 to an image that, when the card carries an action, sends that action to the
 * view model on tap.
 */
class ImageActionRightDelegate(val imageLoader: QuiltViewModel2) :
    ViewBindingDelegateAdapter() {

    override fun matchesItem(item: Any) = item is IconCard2

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        item as IconCard2
        holder as BindingHolder<ConstraintImageBinding>
        holder.binding.apply {
            // The listener is cleared first, so a card without an action has no listener on a
            // recycled view.
            imageView.setOnClickListener(null)
            item.action?.let { action ->
                imageView.setOnClickListener {
                    imageLoader.handleAction(action)
                }
            }
            // Unknown icon keys fall back to no image
            imageView.setImageResource(
                StatusIcons.icons[item.data?.icon] ?: 0
            )
        }
    }

    override fun inflateBinding(view: View) = ConstraintImageBinding.bind(view)

    override fun getLayoutId() = R.layout.quilt_component_image_action_right
}
