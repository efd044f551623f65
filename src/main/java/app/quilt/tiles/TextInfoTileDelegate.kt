package app.quilt.tiles

import app.ui.adapter.BaseViewHolder
import android.view.View
import androidx.core.view.isVisible
import app.binding.ConstraintBarrierBinding
import app.cards.InfoCard
import app.ui.adapter.BaseViewHolder.BindingHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.localize
import pk.com.onic.R
import viewmodel.QuiltViewModel2

/**
 * This is a view delegate for ConstraintBarrierBinding. It has three text views and receives
 * a strings for texts and the rest of the properties are set statically.
 * */
internal class TextInfoTileDelegate(
    private val requests: QuiltViewModel2
) : ViewBindingDelegateAdapter() {

    /**
     * This delegate claims every InfoCard.
     */
    override fun matchesItem(item: Any) = item is InfoCard

    override fun bind(
        viewHolder: BaseViewHolder,
        item: Any,
        position: Int
    ) {
        viewHolder as BindingHolder<ConstraintBarrierBinding>
        item as InfoCard

        with(viewHolder.binding) {
            item.data?.apply {
                // The visual order differs from the field order: title goes to thirdText and info
                // to firstText.
                thirdText.text = title.localize()
                firstText.text = info.localize()
                secondText.text = description?.localize()
                // A blank description hides the view, so an empty or whitespace-only string takes
                // no space.
                secondText.isVisible = !description.isNullOrBlank()
            }
        }
    }

    override fun inflateBinding(view: View) = ConstraintBarrierBinding.bind(view)

    override fun getLayoutId(): Int = R.layout.quilt_comp_tile_text_info
}
