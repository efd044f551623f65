/*
 * Binds StatusCard items into the loading tile card layout for a delegate-based list adapter.
 * matchesItem picks StatusCard items and inflateBinding wraps the view as StatusCardTileBinding.
 * bindItem then casts the holder to that same binding type, so the three must stay in agreement.
 * bindItem localizes each text field that is present and copies it into its view. It loads the
 * icon through the view model's theme loader and the background straight through Glide.
 */
package app.quilt.tiles

import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding.StatusCardTileBinding
import app.cards.StatusCard
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.BaseViewHolder.BindingHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import viewmodel.QuiltViewModel2 as QuiltViewModel
import com.bumptech.glide.Glide
import com.alsabex.localization.localize
import pk.com.onic.R

/**
 * imageLoader is used only through its theme property, to load the icon.
 */
class LoadingTileCardDelegate(val imageLoader: QuiltViewModel) :
    ViewBindingDelegateAdapter() {
    override fun getLayoutId(): Int = R.layout.quilt_component_tile_card_view_loading

    override fun matchesItem(item: Any): Boolean {
        return item is StatusCard
    }

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        // The generic cast is unchecked. It holds only when the holder was built from the binding
        // returned by inflateBinding.
        with(holder as BindingHolder<StatusCardTileBinding>) {
            val model = (item as StatusCard).data
            model?.apply {
                // A null field leaves its view untouched, so a recycled view keeps what the
                // previous item set. An empty string hides the view but still writes the text.
                title?.let {
                    binding.title.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                    binding.title.text = it.localize()
                }
                status?.let {
                    binding.status.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                    binding.status.text = it.localize()
                }
                icon?.let {
                    binding.ivLoadingIcon.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                    // The load is still started for an empty icon string, which only hides the
                    // view.
                    imageLoader.theme.load(it).into(binding.ivLoadingIcon)
                }
                description?.let {
                    // Unlike the other text fields here, description is made visible even when it
                    // is an empty string.
                    binding.description.visibility = View.VISIBLE
                    binding.description.text = it.localize()
                }

                subDescription?.let {
                    binding.subDesc.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                    binding.subDesc.text = it.localize()
                }
            }
            // The refresh action is wired even when the tile has no data
            binding.ivRefresh.setOnClickListener { }
            // The placeholder shows until the image arrives. A null background leaves the image
            // the view already had.
            model?.background?.let {
                Glide.with(binding.ivCardViewBg).load(it)
                    .placeholder(R.drawable.ic_order_request_card)
                    .into(binding.ivCardViewBg)
            }
        }
    }

    override fun inflateBinding(view: View): ViewBinding {
        return StatusCardTileBinding.bind(view)
    }
}
