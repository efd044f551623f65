/*
 * Binds an ImageActionCard: its image is loaded into the image view, scaled to fit inside it, and
 * the surrounding layout runs the card's action when clicked.
 */
package app.quilt.tiles

import android.view.View
import app.binding.ConstraintNestedIconBinding
import app.cards.ImageActionCard
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class TileImageDelegate(val imageLoader: QuiltViewModel2) : ViewBindingDelegateAdapter() {
    override fun getLayoutId() = R.layout.layout_quilt_component_tile_image_padding

    override fun matchesItem(item: Any) = item is ImageActionCard

    override fun inflateBinding(view: View) = ConstraintNestedIconBinding.bind(view)

    override fun bind(holder: BaseViewHolder, item: Any, position: Int) {
        val tileItem = item as ImageActionCard

        with(holder.binding as ConstraintNestedIconBinding) {
            // Clearing the listener first stops a recycled holder from running the previous item's
            // action when this card has none.
            nestedLayout.setOnClickListener(null)
            tileItem.action?.let { action ->
                nestedLayout.setOnClickListener { imageLoader.handleAction(action) }
            }
            tileItem.data?.let {
                // centerInside fits the whole image within the view without cropping it.
                imageLoader.theme
                    .load(it.imageUrl)
                    .centerInside()
                    .into(imageView)
            }
        }
    }
}
