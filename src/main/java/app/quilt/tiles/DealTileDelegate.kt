/*
 * Renders DealTile items as deal tiles with a title, benefits line, price with an optional
 * struck-through old price, a colored product label, logo, image and loyalty points. bindItem
 * casts the item, holder and binding unchecked, so it must only be called for items that
 * matchesItem accepted. Each bind resets the click listener and then sets the tile's views from
 * item.data.
 */
package app.quilt.tiles

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.alsabex.localization.localize
import com.alsabex.quilt.repo.model.components.DealTile
import app.binding.DealTileBinding
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import app.ui.adapter.BaseViewHolder.BindingHolder
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class DealTileDelegate(val requestManager: QuiltViewModel2) :
    ViewBindingDelegateAdapter() {
    override fun matchesItem(item: Any): Boolean {
        return item is DealTile
    }

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        item as DealTile
        holder as BindingHolder<*>
        with(holder.binding as DealTileBinding) {

            // Any earlier click listener is cleared first; no listener is set when the action is
            // null.
            root.setOnClickListener(null)
            item.action?.let {
                root.setOnClickListener { view ->
                    requestManager.handleAction(it)
                }
            }

            item.data?.let { data ->
                addonTitle.apply {
                    text = data.title?.localize()
                    maxLines = 2
                }

                tvValidity.apply {
                    text = data.benefits?.localize()
                    isVisible = !data.benefits.isNullOrEmpty()
                    maxLines = if (data.benefits.isNullOrBlank()) 3 else 2
                }

                // With a discount, addonSubtitle shows the discounted price and addonDiscount
                // shows the subtitle as the crossed-out old price; for example discountedPrice
                // "80" and subtitle "100" show 80 next to a struck-through 100. Without one, the
                // subtitle goes in addonSubtitle alone.
                if (data.discountedPrice != null) {
                    addonDiscount.isVisible = true
                    addonSubtitle.text = data.discountedPrice?.localize()
                    addonDiscount.text = data.subtitle?.localize()
                    addonDiscount.apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
                } else {
                    addonSubtitle.text = data.subtitle?.localize()
                    addonDiscount.isVisible = false
                }

                // Moves the label above its overlapping siblings in the parent so they do not draw
                // over it.
                addonLabel.bringToFront()

                val productLabel = data.productLabel
                // Only the first label in the list is shown.
                if (productLabel != null && productLabel.isNotEmpty()) {
                    val colorCode = productLabel[0].colour
                    // Fall back to the default purple when the label color is missing or malformed
                    val labelColor = if (colorCode.isNotEmpty() && colorCode.startsWith("#")) {
                        try {
                            Color.parseColor(colorCode)
                        } catch (e: IllegalArgumentException) {
                            ContextCompat.getColor(holder.context, R.color.circlesSeconday_purple)
                        }
                    } else {
                        ContextCompat.getColor(holder.context, R.color.circlesSeconday_purple)
                    }
                    addonLabel.isVisible = true
                    addonLabelText.text = productLabel[0].displayTitle
                    addonLabel.setCardBackgroundColor(labelColor)
                } else {
                    // Invisible rather than gone keeps the label's space, so the rest of the tile
                    // stays in place whether or not a label exists.
                    addonLabel.isInvisible = true
                }

                // Preloads the logo with automatic disk caching before the same URL is loaded into
                // ivLogoImage below.
                requestManager.theme
                    .load(data.logoImage)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)
                    .preload()

                requestManager.theme
                    .load(data.logoImage)
                    .centerInside()
                    .into(ivLogoImage)

                requestManager.theme
                    .load(data.image)
                    .centerInside()
                    .into(addonCtaImage)
                addOnLoyaltyPoints.apply {
                    text = data.loyaltyPoints?.localize()
                    // Hidden for null, empty or whitespace-only points.
                    isVisible = !data.loyaltyPoints.isNullOrBlank()
                }
            }
        }
    }

    override fun bindingInflater(view: View): ViewBinding = DealTileBinding.bind(view)

    override fun getLayoutId(): Int =
        R.layout.quilt_comp_deal_tile
}
