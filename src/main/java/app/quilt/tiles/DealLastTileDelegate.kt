/*
 * Binds a LogoCard to a tile with an image and a text. bindItem first clears the root's click
 * listener and installs a MultiActionClickListener only when the card has an action. It then shows
 * the localized title and the logo, hiding each one whose value is null or empty.
 */
package app.quilt.tiles

import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding.ConstraintCardImageBinding
import app.cards.LogoCard
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import viewmodel.QuiltViewModel2
import com.alsabex.localization.localize
import pk.com.onic.R

class DealLastTileDelegate(
    val viewModel: QuiltViewModel2
) : ViewBindingDelegateAdapter() {

    override fun matchesItem(item: Any): Boolean = item is LogoCard

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {

        holder as BaseViewHolder.BindingHolder<*>
        // Both casts throw ClassCastException when the holder is not a BindingHolder or the item
        // is not a LogoCard, so bindItem depends on matchesItem having accepted the item.
        val dealTile = item as LogoCard

        // Any listener from a previous bind is cleared first; a new one is set only when an
        // action exists.
        holder.binding<ConstraintCardImageBinding> { root.setOnClickListener(null) }
        dealTile.action?.let { action -> holder.binding<ConstraintCardImageBinding> {
            root.setOnClickListener(MultiActionClickListener(this@DealLastTileDelegate, action, 0))
        }}

        holder.binding<ConstraintCardImageBinding> {
            dealTile.data?.let {
                val title = it.title
                // A null title hides the view and clears its text; a non-empty title shows the
                // view with its localized string.
                text.visibility = if (!title.isNullOrEmpty()) View.VISIBLE else View.GONE
                text.text = title?.localize()
                val logoImage = it.logoImage
                image.visibility = if (!logoImage.isNullOrEmpty()) View.VISIBLE else View.GONE
                viewModel.theme.load(logoImage)
                    .placeholder(R.drawable.ic_last_tile_icon)
                    .into(image)
            }
        }
    }

    override fun getLayoutId(): Int =
        R.layout.quilt_comp_deal_last_tile

    override fun inflateBinding(view: View): ViewBinding {
        return ConstraintCardImageBinding.bind(view)
    }
}
