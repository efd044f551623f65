/*
 * Binds a ManageTile to a card with an icon, a title, a description, an optional marker image and
 * an optional status line. Every image goes through imageLoader.theme, and a click on the card
 * goes to imageLoader.handleAction with the tile's action. All text is localized before it is
 * shown.
 */
package app.quilt.tiles

import android.view.View
import androidx.core.content.ContextCompat
import app.binding.ManageTileBinding
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.localize
import com.alsabex.quilt.repo.model.components.ManageTile
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class ManageTileDelegate(val imageLoader: QuiltViewModel2) : ViewBindingDelegateAdapter() {
    override fun getLayoutId() = R.layout.layout_quilt_component_manage_tile

    override fun matchesItem(item: Any) = item is ManageTile

    override fun inflateBinding(view: View) = ManageTileBinding.bind(view)

    override fun bind(holder: BaseViewHolder, item: Any, position: Int) {
        val tileItem = item as ManageTile

        with(holder.binding as ManageTileBinding) {
            // The listener is cleared first and set only when an action exists.
            card.setOnClickListener(null)
            tileItem.action?.let { action ->
                card.setOnClickListener { imageLoader.handleAction(action) }
            }
            val tile = tileItem.data

            manageTileIcon.let {
                // The icon load runs even when data is null, in which case the theme loader
                // receives a null source.
                imageLoader.theme.load(tile?.image).into(it)
            }
            // When title or description is missing, the text is set to null, which clears any text
            // left from a recycled item.
            manageTileTitle.text = tile?.title?.localize()
            manageTileDescription.text = tile?.description?.localize()

            tile?.markerImage?.let {
                imageLoader.theme.load(it).into(markerImageIcon)
            }

            // Status is hidden unless secondaryDescription is present; it is only ever made
            // visible here.
            manageTileStatus.visibility = View.GONE
            tile?.run {
                secondaryDescription?.let {
                    manageTileStatus.text = it.localize()
                    manageTileStatus.visibility = View.VISIBLE
                    // The status colour comes from the description type. ACTIVE gives uiSuccess;
                    // any other type, including null, gives circlesPrimary.
                    manageTileStatus.setTextColor(
                        ContextCompat.getColor(
                            manageTileStatus.context,
                            if (this.secondaryDescriptionType == ManageTile.Data.DescriptionType.ACTIVE) {
                                R.color.uiSuccess
                            } else {
                                R.color.circlesPrimary
                            }
                        )
                    )
                }
            }
        }
    }
}
