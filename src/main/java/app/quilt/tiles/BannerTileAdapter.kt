/*
 * Shows an ImageCard2 as a banner image tile. The view model passed in supplies the image loader.
 * Each bind clears the old click listener before adding a new one, so a recycled view never keeps
 * a previous card's action.
 */
package app.quilt.tiles

import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding.MaterialBannerBinding
import app.cards.ImageCard2
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.quilt.instrumentation.QuiltLegacyInstrumentationImpl
import events.EventListener
import pk.com.onic.R
import viewmodel.QuiltViewModel2 as QuiltViewModel

class BannerTileAdapter(val requestManager: QuiltViewModel) : ViewBindingDelegateAdapter() {
    val instrumentation: EventListener = QuiltLegacyInstrumentationImpl()

    override fun matchesItem(item: Any): Boolean {
        return item is ImageCard2
    }

    override fun getLayoutId(): Int =
        R.layout.quilt_comp_tile_banner

    override fun onBind(holder: BaseViewHolder, item: Any, position: Int) {
        // The cast assumes the holder wraps the MaterialBannerBinding built by inflateBinding, and
        // any other holder throws ClassCastException.
        val binding = (holder as BaseViewHolder.BindingHolder<MaterialBannerBinding>).binding
        val imageCard = item as ImageCard2
        with(binding) {
            // The image is center-cropped, and a null data or image value is passed to load
            // unchanged.
            requestManager.glide().load(imageCard.data?.image).centerCrop().into(bannerImage)
        }
        // Any earlier listener is cleared first; cards without an action get no click listener.
        binding.card.setOnClickListener(null)
        imageCard.action?.let { action ->
            binding.card.setOnClickListener(
                ActionItemClickListener(
                    this,
                    action,
                    imageCard,
                    position
                )
            )
        }
    }

    override fun inflateBinding(view: View): ViewBinding {
        return MaterialBannerBinding.bind(view)
    }
}
