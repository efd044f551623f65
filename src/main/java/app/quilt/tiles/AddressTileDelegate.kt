/*
 * Binds an ActionCard into a constraint row that holds a text and an image. The card's title is
 * localized into the text. The image is shown only when the card carries an icon, which is loaded
 * through requestManager.theme with ic_arrow_right_24dp as the error drawable. createBinding
 * builds the binding by looking up each required child in turn, and bind casts the holder to that
 * binding type, so the layout from getLayoutId must contain both ids.
 */
package app.quilt.tiles

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.ConstraintImageTextBinding
import app.cards.ActionCard
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.localize
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class AddressTileDelegate(val requestManager: QuiltViewModel2):
        ViewBindingDelegateAdapter() {

    override fun getLayoutId(): Int =
        R.layout.quilt_comp_tile_address

    override fun matchesItem(item: Any): Boolean {
        return item is ActionCard
    }

    override fun bind(
        holder: BaseViewHolder,
        item: Any,
        position: Int
    ) {
        holder as BaseViewHolder.BindingHolder<ConstraintImageTextBinding>
        item as ActionCard
        holder.binding.apply {
            val data = item.data
            text.text = data?.title?.localize()

            // Hidden first so that a recycled row which showed an icon for an earlier card does
            // not keep it when this card has no icon.
            image.visibility = View.GONE

            item.data?.icon?.let { icon ->
                requestManager.theme.load(icon).error(R.drawable.ic_arrow_right_24dp).into(image)
                image.visibility = View.VISIBLE
            }

        }

        // The click listener goes on the image, not on the row root.
        holder.binding.image.setOnClickListener(CardClickListener(this, item, 0))
    }

    override fun createBinding(view: View): ViewBinding {
        // The id being looked up when a required child is missing names it in the error
        var missingId = R.id.ivNavArrow
        val navArrow = ViewBindings.findChildViewById<ImageView>(view, R.id.ivNavArrow)
        if (navArrow != null) {
            missingId = R.id.tvAddress
            val address = ViewBindings.findChildViewById<TextView>(view, R.id.tvAddress)
            if (address != null) {
                // Reached only when both children are found; the cast throws if the layout's root
                // is not a ConstraintLayout.
                return ConstraintImageTextBinding(view as ConstraintLayout, navArrow, address)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
