/*
 * Renders LabeledCard items as a row with an optional title and description, a label, a logo and a
 * trailing icon. bindItem switches between two layouts: with text, the text block and arrow show
 * and the label is anchored to the parent's end; with neither title nor description, the label is
 * pinned to the start and iconUrl is loaded into a CompoundDrawableTarget built from the holder.
 * Because holders are reused, each bind sets the visibility of the text block, arrow and text
 * views again.
 */
package app.quilt.tiles

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.alsabex.localization.localize
import app.cards.LabeledCard
import app.binding.NavRightTileBinding
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import app.ui.adapter.BaseViewHolder.BindingHolder
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class NavRightTileDelegate(
    val requestManager: QuiltViewModel2
) : ViewBindingDelegateAdapter() {

    override fun matchesItem(item: Any): Boolean = item is LabeledCard

    override fun bindItem(
        holder: BaseViewHolder,
        item: Any,
        position: Int
    ) {
        item as LabeledCard
        holder as BindingHolder<*>
        with(holder.binding as NavRightTileBinding) {
            val data = item.data

            // With neither title nor description the tile collapses to just the label: padding is
            // dropped here, and further down the text block and arrow are hidden and the label is
            // re-anchored. Otherwise the text block, arrow and label anchor are put back, since the
            // holder may have been bound to a collapsed tile before.
            if (data?.title == null && data?.desc == null) {
                root.setPadding(0, 0, 0, 0)
            }

            tvTitle.text = data?.title?.localize()
            tvTitle.isVisible = data?.title != null

            tvSubtitle.text = data?.desc?.localize()
            tvSubtitle.isVisible = data?.desc != null

            if (data?.title == null && data?.desc == null) {
                relativeLayout.visibility = View.GONE

                // Setting start to the parent and unsetting end leaves the label held only at the
                // parent's start edge.
                val params = tvLabel.layoutParams as ConstraintLayout.LayoutParams
                params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                params.endToEnd = ConstraintLayout.LayoutParams.UNSET
                tvLabel.layoutParams = params
                // The cast to BindingHolder<NavRightTileBinding> is unchecked; it holds because
                // the binding was just cast to NavRightTileBinding above.
                requestManager.theme.load(data?.iconUrl).centerInside().into(CompoundDrawableTarget(holder as BindingHolder<NavRightTileBinding>))
                ivNavArrow.visibility = View.GONE
            } else {
                relativeLayout.visibility = View.VISIBLE
                ivNavArrow.visibility = View.VISIBLE
                (tvLabel.layoutParams as ConstraintLayout.LayoutParams).endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
            tvLabel.text = data?.label?.localize()
            tvLabel.isVisible = data?.label != null
            root.setOnClickListener { item.action?.let { action -> requestManager.handleAction(action) } }
            // ivLogo is shown only when a logo is given; the error drawable covers a logo URL that
            // fails to load.
            ivLogo.isVisible = data?.logo != null
            requestManager.theme.load(data?.logo)
                .error(R.drawable.ic_plus_green)
                .into(ivLogo)

            // In the expanded layout iconUrl appears in ivNavArrow, and the right-arrow drawable
            // stands in when that load fails.
            requestManager
                .theme
                .load(data?.iconUrl)
                .error(R.drawable.ic_arrow_right_24dp)
                .into(ivNavArrow)
        }
    }

    override fun bindingInflater(view: View): ViewBinding = NavRightTileBinding.bind(view)

    override fun getLayoutId(): Int =
        R.layout.quilt_comp_tile_nav_right
}
