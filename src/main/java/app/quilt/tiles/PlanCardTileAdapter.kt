/*
 * Binds an ImageCard to a tile with one centered image, which is loaded through the view model's
 * image loader. A click listener is attached only when the card has an action.
 */
package app.quilt.tiles

import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding.ConstraintNestedImageBinding
import app.cards.ImageCard
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import pk.com.onic.R
import viewmodel.QuiltViewModel2 as QuiltViewModel

class PlanCardTileAdapter(val requestManager: QuiltViewModel) :
    ViewBindingDelegateAdapter() {

    override fun matchesItem(item: Any): Boolean {
        return item is ImageCard
    }

    override fun getLayoutId(): Int =
        R.layout.layout_quilt_component_tile_image

    override fun onBind(holder: BaseViewHolder, item: Any, position: Int) {
        val binding = (holder as BaseViewHolder.BindingHolder<ConstraintNestedImageBinding>).binding
        val imageCard = item as ImageCard

        // Without an action the listener is set to null, so a recycled view cannot fire a previous
        // card's action.
        imageCard.action?.let { action ->
            binding.nestedLayout.setOnClickListener(ActionClickListener4(this, action, 2))
        } ?: binding.nestedLayout.setOnClickListener(null)

        // When data is null no load starts, and the view keeps the image it last showed.
        imageCard.data?.let {
            (requestManager.glide().load(it.imageUrl).centerInside()).into(binding.imageView)
        }
    }

    override fun inflateBinding(view: View): ViewBinding {
        return ConstraintNestedImageBinding.bind(view)
    }
}
