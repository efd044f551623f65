/*
 * Draws one step of a horizontal cycle timeline: a title, a circle tinted by whether the step is
 * enabled, and a connector to the next step. The connector is tinted by enable and
 * shouldDisableLine, and it is hidden after the last position. When the data's size is three or
 * fewer, the item width is set from the screen width so the steps spread across the screen.
 */
package app.quilt.tiles

import android.content.res.ColorStateList
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.ConstraintTextViewsBinding
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.localize
import com.alsabex.quilt.repo.model.components.TileCurrentCycleDetail
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class TileCurrentCycleDetailDelegate(
    private val imageLoader: QuiltViewModel2,
) : ViewBindingDelegateAdapter() {

    override fun getLayoutId(): Int = R.layout.quilt_comp_tile_current_cycle_detail
    override fun isMatchForItem(item: Any) = item is TileCurrentCycleDetail


    override fun onBind(viewHolder: BaseViewHolder, item: Any, position: Int) {
        val vH = viewHolder.bindingAs<ConstraintTextViewsBinding>()

        val currentItem = (item as TileCurrentCycleDetail)
        val itemData = currentItem.data ?: return

        vH.binding.textView.text = itemData.title.localize()
        // The circle follows enable alone. The connector is primary only when the step is enabled
        // and shouldDisableLine is false.
        val currentCircleColor =
            if (itemData.enable) R.color.colorPrimary else R.color.colorCycleDisabled
        val nextCircleColor =
            if (itemData.enable && !itemData.shouldDisableLine) R.color.colorPrimary else R.color.colorCycleDisabled
        val currentColor = ContextCompat.getColor(vH.binding.root.context, currentCircleColor)
        val nextColor = ContextCompat.getColor(vH.binding.root.context, nextCircleColor)
        vH.binding.firstView.backgroundTintList =
            ColorStateList.valueOf(currentColor)
        vH.binding.secondView.backgroundTintList =
            ColorStateList.valueOf(nextColor)
        val cycleCount = currentItem.data?.size ?: 0
        // The size is compared with the adapter position. With a size of 4, position 3 hides the
        // connector and positions 0 to 2 show it.
        if (position == cycleCount - 1) {
            vH.binding.secondView.visibility = View.GONE
        } else {
            vH.binding.secondView.visibility = View.VISIBLE
        }
        // The layout changes below are made only in this branch and are not undone otherwise, so a
        // recycled holder keeps any width set here.
        if (cycleCount <= 3) {
            val params = vH.binding.secondView.layoutParams as ConstraintLayout.LayoutParams
            // A width of 0 in a ConstraintLayout means match constraints, so the connector
            // stretches between its constraints.
            params.width = 0
            vH.binding.secondView.layoutParams = params
            val displayMetrics = vH.binding.root.context.resources.displayMetrics
            // get the width of the screen in pixels
            val width = displayMetrics.widthPixels
            // For example, a screen 1080 px wide gives 360, and the item width becomes 410 px,
            // since the added 50 is in pixels rather than dp.
            val margin = width / 3

            val itemParams = vH.itemView.layoutParams as RecyclerView.LayoutParams
            itemParams.width = margin + 50
            vH.itemView.layoutParams = itemParams

        }


    }

    override fun inflateBinding(view: View): ViewBinding {
        return ConstraintTextViewsBinding.bind(view)
    }
}
