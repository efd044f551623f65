/*
 * Shows a ListComponent as a titled card whose rows are inflated at bind time, one
 * ItemTileDetailCardBinding per entry in items. The layout's LinearLayout keeps the title as its
 * first child and holds the rows after it, and bindViewHolder clears and rebuilds those rows on
 * each bind.
 */
package app.quilt.tiles

import android.view.LayoutInflater
import android.view.View
import app.binding.ConstraintLinearTextBinding
import app.binding.ItemTileDetailCardBinding
import androidx.viewbinding.ViewBinding
import app.cards.ListComponent
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.localize
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class TileDetailCardDelegate (
    val container: QuiltViewModel2
) : ViewBindingDelegateAdapter() {

    override fun getLayoutId(): Int =
        R.layout.quilt_comp_tile_detail_card

    override fun matchesItem(item: Any): Boolean {
        return item is ListComponent
    }

    override fun bindViewHolder(holder: BaseViewHolder, item: Any, position: Int) {
        // The cast holds for bindings made by inflateBinding.
        val holder1 = holder as BaseViewHolder.BindingHolder<ConstraintLinearTextBinding>

        val item1 = item as ListComponent
        holder1.binding.apply {
            // Rows of an earlier bind are removed; the title, the first child, stays.
            linearLayout.removeViews(1, linearLayout.childCount - 1)
            // If data is null the rows are already gone, but textView keeps the earlier title.
            item1.data?.let { it1 ->
                val inflater = LayoutInflater.from(root.context)
                textView.text = it1.title.localize()
                // Earlier rows were removed above, so rebinding a recycled holder shows only the
                // new rows.
                for (item in it1.items) {
                    // Passing linearLayout with attachToRoot false gives the row that parent's
                    // layout params without adding it; addView below attaches it.
                    val itemBinding = ItemTileDetailCardBinding.inflate(inflater, linearLayout, false)

                    itemBinding.tvDescription.text = item.description.localize()
                    itemBinding.tvLabel.text = item.info.localize()

                    linearLayout.addView(itemBinding.root)
                }
            }
        }
    }

    override fun inflateBinding(view: View): ViewBinding {
        return ConstraintLinearTextBinding.bind(view)
    }
}
