/*
 * Shows a DescriptionColourCard as a single text on a coloured MaterialCardView. bind skips items
 * whose data is null, sets the localized description and paints the card with
 * data.cardBackgroundColor. bindComponentTileNotificationBanner builds the CardTextCardBinding and
 * passes the root card as both the root and secondCard.
 */
package app.quilt.tiles

import android.view.View
import android.widget.TextView
import app.binding.CardTextCardBinding
import app.cards.DescriptionColourCard
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import android.graphics.Color
import com.alsabex.localization.localize
import com.google.android.material.card.MaterialCardView
import pk.com.onic.R
import viewmodel.QuiltViewModel2 as QuiltViewModel
import androidx.viewbinding.ViewBindings

class NotificationBannerDelegate(@JvmField val host: QuiltViewModel) : ViewBindingDelegateAdapter() {
    override fun matchesItem(item: Any): Boolean {
        return item is DescriptionColourCard
    }

    override fun bind(holder: BaseViewHolder, item: Any, position: Int) {
        holder as BaseViewHolder.BindingHolder<*>
        val data = (item as DescriptionColourCard).data ?: return

        with(holder.binding as CardTextCardBinding) {
            textView.text = data.description.localize()
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // cardBackgroundColor must be a colour string such as #RRGGBB or #AARRGGBB.
            secondCard.setCardBackgroundColor(Color.parseColor(data.cardBackgroundColor))
        }
    }

    override fun inflateBinding(view: View) = view.bindComponentTileNotificationBanner()

    override fun getLayoutId(): Int = R.layout.layout_quilt_component_tile_notification_banner
}

fun View.bindComponentTileNotificationBanner(): CardTextCardBinding {
    val view = this
    val description: TextView? = ViewBindings.findChildViewById(view, R.id.description)
    if (description == null) {
        val resourceName = view.resources.getResourceName(R.id.description)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    // The root is the card itself, so it is cast rather than searched;
    // ViewBindings.findChildViewById only looks among the root's descendants.
    val secondCard: MaterialCardView = view as MaterialCardView
    return CardTextCardBinding(
        secondCard,
        description,
        secondCard
    )
}
