/*
 * Binds a DualButtonCard to a notification card with a title, a description, up to two buttons and
 * a coloured background. matchesItem claims DualButtonCard items, bindComponentTileNotification
 * builds the NotificationBinding from the inflated layout, and bind fills it, returning early when
 * the card data is null. Each button is shown only when its data exists, and its icon only when
 * that data has an iconUrl, which is loaded through host.theme. Both buttons get click listeners
 * that carry this delegate, the card data and a number: 2 for the primary button and 3 for the
 * secondary.
 */
package app.quilt.tiles

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.NotificationBinding
import app.cards.DualButtonCard
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import android.graphics.Color
import com.alsabex.localization.localize
import com.google.android.material.card.MaterialCardView
import pk.com.onic.R
import viewmodel.QuiltViewModel2 as QuiltViewModel
import androidx.viewbinding.ViewBindings

class NotificationDelegate(@JvmField val host: QuiltViewModel) : ViewBindingDelegateAdapter() {
    override fun matchesItem(item: Any): Boolean {
        return item is DualButtonCard
    }

    override fun bind(holder: BaseViewHolder, item: Any, position: Int) {
        holder as BaseViewHolder.BindingHolder<*>
        val data = (item as DualButtonCard).data ?: return
        with(holder.binding as NotificationBinding) {
            title.text = data.title.localize()
            description.text = data.description.localize()

            // Primary button
            val primaryButtonData = data.primaryButton
            // Visibility is set on every bind, so a recycled row hides a button that the previous
            // card had but this one lacks.
            primaryButton.visibility = if (primaryButtonData != null) View.VISIBLE else View.GONE
            // Without button data the text is set to null instead of keeping text from an earlier
            // card.
            primaryButtonText.text = primaryButtonData?.title?.localize()
            // The listener is attached even when the button is GONE; a gone view receives no taps,
            // so it has no effect then.
            primaryButton.setOnClickListener(ViewClickListener(this@NotificationDelegate, data, 2))
            if (primaryButtonData?.iconUrl != null) {
                // Reached only when iconUrl was non-null in the check above; the image is loaded
                // centered inside primaryButtonIcon.
                host.theme.load(primaryButtonData.iconUrl!!)
                    .centerInside()
                    .into(primaryButtonIcon)
                primaryButtonIcon.visibility = View.VISIBLE
            } else {
                // The icon is hidden whenever there is no button data or no iconUrl, so an image
                // left from a recycled row is not shown.
                primaryButtonIcon.visibility = View.GONE
            }

            // Secondary button
            val secondaryButtonData = data.secondaryButton
            // The secondary button follows the same visibility, text and icon rules as the primary
            // one, using its own views.
            secondaryButton.visibility = if (secondaryButtonData != null) View.VISIBLE else View.GONE
            secondaryButtonText.text = secondaryButtonData?.title?.localize()
            secondaryButton.setOnClickListener(ClickHandlerListener(this@NotificationDelegate, data, 3))
            if (secondaryButtonData?.iconUrl != null) {
                host.theme.load(secondaryButtonData.iconUrl!!)
                    .centerInside()
                    .into(secondaryButtonIcon)
                secondaryButtonIcon.visibility = View.VISIBLE
            } else {
                secondaryButtonIcon.visibility = View.GONE
            }

            // cardBackgroundColor must be a string that Color.parseColor accepts, such as #RRGGBB;
            // any other string throws IllegalArgumentException during bind.
            card.setCardBackgroundColor(Color.parseColor(data.cardBackgroundColor))
        }
    }

    override fun inflateBinding(view: View) = view.bindComponentTileNotification()

    override fun getLayoutId(): Int = R.layout.layout_quilt_component_tile_notification
}

/**
 * Looks up eight child views in a fixed order and updates missingId before each lookup, so the
 * exception names the first absent one. For example, if description and primaryButton exist but
 * primaryButtonIcon does not, the message names primaryButtonIcon.
 */
fun View.bindComponentTileNotification(): NotificationBinding {
    val view = this
    var missingId = R.id.description
    val description: TextView? = ViewBindings.findChildViewById(view, R.id.description)
    if (description != null) {
        missingId = R.id.primaryButton
        val primaryButton: MaterialCardView? = ViewBindings.findChildViewById(view, R.id.primaryButton)
        if (primaryButton != null) {
            missingId = R.id.primaryButtonIcon
            val primaryButtonIcon: ImageView? = ViewBindings.findChildViewById(view, R.id.primaryButtonIcon)
            if (primaryButtonIcon != null) {
                missingId = R.id.primaryButtonText
                val primaryButtonText: TextView? = ViewBindings.findChildViewById(view, R.id.primaryButtonText)
                if (primaryButtonText != null) {
                    // The root is the card itself, so it is cast rather than searched, and it
                    // fills both the card and view slots of the binding. A root that is not a
                    // MaterialCardView fails here with ClassCastException.
                    val card: MaterialCardView = view as MaterialCardView
                    missingId = R.id.secondaryButton
                    val secondaryButton: MaterialCardView? = ViewBindings.findChildViewById(view, R.id.secondaryButton)
                    if (secondaryButton != null) {
                        missingId = R.id.secondaryButtonIcon
                        val secondaryButtonIcon: ImageView? = ViewBindings.findChildViewById(view, R.id.secondaryButtonIcon)
                        if (secondaryButtonIcon != null) {
                            missingId = R.id.secondaryButtonText
                            val secondaryButtonText: TextView? = ViewBindings.findChildViewById(view, R.id.secondaryButtonText)
                            if (secondaryButtonText != null) {
                                missingId = R.id.title
                                val title: TextView? = ViewBindings.findChildViewById(view, R.id.title)
                                if (title != null) {
                                    return NotificationBinding(
                                        card = card,
                                        description = description,
                                        primaryButton = primaryButton,
                                        primaryButtonIcon = primaryButtonIcon,
                                        primaryButtonText = primaryButtonText,
                                        view = card,
                                        secondaryButton = secondaryButton,
                                        secondaryButtonIcon = secondaryButtonIcon,
                                        secondaryButtonText = secondaryButtonText,
                                        title = title
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // Reports the first required child view that could not be found.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
}
