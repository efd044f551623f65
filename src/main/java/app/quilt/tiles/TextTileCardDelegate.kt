/*
 * Binds StatusCard2 items into the text tile card layout. It fills in the title, status,
 * description, an optional sub-description row, a link, details and a background image.
 * Description and sub-description are each built from a label and a value. Their icons get click
 * listeners that receive this delegate, the value before localizing, and a number. Status colours
 * come from colour strings on the item. The link gets its own listener type carrying the URL.
 */
package app.quilt.tiles

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding.StatusCard2TileBinding
import app.cards.StatusCard2
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.BaseViewHolder.BindingHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import viewmodel.QuiltViewModel2 as QuiltViewModel
import com.bumptech.glide.Glide
import com.alsabex.localization.localize
import pk.com.onic.R

internal class TextTileCardDelegate(val imageLoader: QuiltViewModel) :
    ViewBindingDelegateAdapter() {
    override fun getLayoutId(): Int = R.layout.quilt_component_tile_card_view_text

    override fun matchesItem(item: Any): Boolean {
        return item is StatusCard2
    }

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        with(holder as BindingHolder<StatusCard2TileBinding>) {
            val model = (item as StatusCard2).data
            model?.apply {
                // Label and value must both be non-null. Otherwise the description view and its
                // icon listener keep whatever was set before.
                descriptionLabel?.let { label ->
                    descriptionValue?.let {
                        binding.description.visibility = View.VISIBLE
                        // The two localized strings are joined by a single space. For example,
                        // label "A" and value "B" give "A B".
                        binding.description.text = label.localize() + " " + it.localize()

                        binding.ivTitleCopy.setOnClickListener(ActionClickListener2(this@TextTileCardDelegate, it, 2))
                    }

                }
                if (showSubDescription) {
                    // The elvis fires when the label is null and also when the value is null,
                    // because the inner let then returns null. So the row is hidden in both cases.
                    subDescriptionLabel?.let { s ->
                        subDescriptionValue?.let {
                            binding.layoutPassword.visibility = View.VISIBLE
                            binding.subDesc.visibility =
                                if (s.isEmpty()) View.GONE else View.VISIBLE
                            binding.subDesc.text = s.localize() + " " + it.localize()
                            binding.ivSubTitleCopy.setOnClickListener(MultiActionClickListener(this@TextTileCardDelegate, it, 2))
                        }
                    } ?: run { binding.layoutPassword.visibility = View.GONE }
                } else {
                    binding.layoutPassword.visibility = View.GONE
                }
                title?.let {
                    binding.title.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                    binding.title.text = it.localize()
                }
                status?.let {
                    binding.status.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                    binding.status.text = it.localize()
                }
                // This runs after the plain status binding above. For a non-empty status it also
                // colours the container and the text from the two colour strings. Color.parseColor
                // throws IllegalArgumentException for a string it cannot parse, such as one
                // missing the leading "#".
                status?.let {
                    if (it.isNotEmpty()) {
                        binding.statusContainer.setCardBackgroundColor(ColorStateList.valueOf(Color.parseColor(backgroundStatusColor)))
                        binding.status.setTextColor(Color.parseColor(statusTextColor))
                        binding.status.text = it.localize()
                    }
                }
                // The URL only decides visibility and goes to the listener with the number 1. The
                // shown text is the localized linkLabel, which is null when linkLabel is absent.
                linkUrl?.let {
                    binding.link.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                    binding.link.text = linkLabel?.localize()
                    binding.link.setOnClickListener(ViewClickListener(this@TextTileCardDelegate, it, 1))
                }

                background?.let {
                    Glide.with(binding.ivCardViewBg).load(it)
                        .placeholder(R.drawable.ic_order_request_card)
                        .into(binding.ivCardViewBg)
                }

                detail?.let {
                    // Details is made visible even when it is an empty string.
                    binding.details.visibility = View.VISIBLE
                    binding.details.text = it.localize()
                }
            }
            // Without data the sub description is not shown either
            if (model == null) {
                binding.layoutPassword.visibility = View.GONE
            }
        }
    }

    override fun inflateBinding(view: View): ViewBinding {
        return StatusCard2TileBinding.bind(view)
    }
}
