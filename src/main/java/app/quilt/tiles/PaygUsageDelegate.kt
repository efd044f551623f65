/*
 * Fills a grid card with one cell per usage entry of a UsageListCard. Each cell is inflated from
 * item_tile_payg and bound with an icon, a rate title and an optional type line. Cells are created
 * on every bind and appended to the grid after the old ones are cleared. The shared
 * QuiltViewModel2 supplies the image loader.
 */
package app.quilt.tiles

import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import androidx.viewbinding.ViewBinding
import app.binding.CardGridBinding
import app.binding.ItemTilePaygBinding
import app.cards.UsageListCard
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.localize
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class PaygUsageDelegate(
    private val imageLoader: QuiltViewModel2,
) : ViewBindingDelegateAdapter() {

    override fun getLayoutId(): Int = R.layout.quilt_comp_tile_payg_usage_card
    override fun isMatchForItem(item: Any) = item is UsageListCard


    override fun onBind(viewHolder: BaseViewHolder, item: Any, position: Int) {
        val vH = viewHolder.bindingAs<CardGridBinding>()
        // Cleared before the null-data check, so a card without data shows an empty grid rather
        // than the previous item's cells.
        vH.binding.grid.removeAllViews()

        val usageTileData = (item as UsageListCard).data ?: return

        // Cells from an earlier bind are removed above, so rebinding a recycled holder shows only
        // this item's cells in the grid.
        usageTileData.usages?.forEach {
            val usageView =
                LayoutInflater.from(vH.context).inflate(R.layout.item_tile_payg, null, false)
            ItemTilePaygBinding.bind(usageView).apply {
                imageLoader.theme.load(it.iconUrl).into(ivPayg)
                tvPaygRate.text = it.title.localize()
                // The let block ends in an assignment and returns Unit, so the elvis branch runs
                // only when subtitle is null.
                it.subtitle?.let {
                    tvPaygType.visibility = View.VISIBLE
                    tvPaygType.text = it.localize()
                } ?: tvPaygType.run {
                    visibility = View.GONE
                }

                val layoutParams = GridLayout.LayoutParams().apply {
                    // Weight 1f on an undefined column lets each cell take an equal share of the
                    // spare width in its row; for example, three cells in one row each get a
                    // third.
                    columnSpec = GridLayout.spec(
                        GridLayout.UNDEFINED,
                        1f
                    )
                }
                usageView.layoutParams = layoutParams

                vH.binding.grid.addView(usageView)

            }

        }


    }

    override fun inflateBinding(view: View): ViewBinding {
        return CardGridBinding.bind(view)
    }
}
