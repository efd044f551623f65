/*
 * Renders one PlanGroupComponent per row as a selectable plan tile showing a label, duration
 * title, prices, unit and tag. The delegate keeps the selected row index in selectedPosition,
 * which every row it binds shares. Each row compares its position against that index to choose its
 * background tint and text colours. The first bound row whose data has defaultSelection set claims
 * the selection. Each row's root gets a PositionClickListener built with this delegate, its
 * position and its item.
 */
package app.quilt.tiles

import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alsabex.localization.localize
import com.alsabex.quilt.repo.model.components.PlanGroupComponent
import databinding.TilePlanLongTermItemBinding
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class TilePlanLongTermDelegate(
    val imageLoader: QuiltViewModel2,
    val recyclerView: RecyclerView,
    val listener: ComponentCallback,
) :
    ViewBindingDelegateAdapter() {

    /**
     * -1 means no row is selected yet; any other value is a position that was passed to onBind.
     */
    var selectedPosition = -1

    override fun getLayoutId(): Int = R.layout.layout_quilt_component_tile_plan_long_term_item

    override fun matchesItem(item: Any): Boolean = item is PlanGroupComponent

    override fun onBind(
        holder: BaseViewHolder,
        item: Any,
        position: Int,
    ) {
        val _holder = holder as BaseViewHolder.BindingHolder<TilePlanLongTermItemBinding>
        val planGroupComponent = item as PlanGroupComponent
        val binding = _holder.binding

        // Default selection is applied only while nothing is selected, so the first bound row with
        // defaultSelection true wins. For example, with rows 0 to 2 and row 1 flagged,
        // selectedPosition becomes 1 when row 1 binds, and any later flagged rows are ignored.
        if (selectedPosition == -1)
            planGroupComponent.data?.defaultSelection?.also {
                if (it)
                    selectedPosition = position
            }
        binding.labelSavedCardView.bringToFront()
        binding.labelSavedCardView.backgroundTintList =
            ColorStateList.valueOf(
                _holder.context.getColor(
                    R.color.circlesSeconday_04
                ).toInt()
            )
        // apply runs on the nullable label, so a null data or label hides tvSave and sets its text
        // to null.
        planGroupComponent.data?.label.apply {
            binding.tvSave.isVisible = !this.isNullOrEmpty()
            binding.tvSave.text = this?.localize()
        }

        planGroupComponent.data?.title.apply {
            binding.tvMonths.isVisible = !this.isNullOrEmpty()
            binding.tvMonths.text = this?.localize()
        }

        // With a discount, tvDiscountedPrice shows the discounted amount and tvPrice shows the
        // original amount struck through; for example, discounted "10" and price "15". Without a
        // discount, the regular price moves into tvDiscountedPrice and tvPrice is hidden.
        planGroupComponent.data?.discountedPrice.also {
            if (planGroupComponent.data != null && it != null) {
                binding.tvDiscountedPrice.isVisible = it.isNotEmpty()
                binding.tvDiscountedPrice.text = it.localize()

                planGroupComponent.data?.price.also {
                    binding.tvPrice.isVisible = !it.isNullOrEmpty()
                    binding.tvPrice.text = it?.localize()
                    binding.tvPrice.paintFlags =
                        binding.tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            } else if (planGroupComponent.data != null) {
                planGroupComponent.data?.price.also {
                    if (it != null){
                        binding.tvPrice.isVisible = false
                        binding.tvDiscountedPrice.isVisible = it.isNotEmpty()
                        binding.tvDiscountedPrice.text = it.localize()
                    }
                }
            }
        }

        planGroupComponent.data?.unit.apply {
            binding.tvDesc.isVisible = !this.isNullOrEmpty()
            binding.tvDesc.text = this?.localize()
        }

        planGroupComponent.data?.tag.apply {
            binding.tvSavedValue.isVisible = !this.isNullOrEmpty()
            binding.tvSavedValue.text = this?.localize()
        }

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and a
        // null colour for the chosen state leaves the tint null.
        val backgroundTintList: ColorStateList? = if (position == selectedPosition)
            planGroupComponent.data?.selectedBackgroundColor?.let {
                ColorStateList.valueOf(
                    Color.parseColor(
                        it
                    )
                )
            } else planGroupComponent.data?.defaultBackgroundColor?.let {
            ColorStateList.valueOf(
                Color.parseColor(
                    it
                )
            )
        }

        // Text colours are set in both branches because a recycled view may still carry the other
        // state's colours; the selected row uses white throughout.
        if (position == selectedPosition) {
            val textColor = binding.root.context.getColor(R.color.circlesWhite)
            binding.run {
                tvMonths.setTextColor(textColor)
                tvPrice.setTextColor(textColor)
                tvDiscountedPrice.setTextColor(textColor)
                tvDesc.setTextColor(textColor)
                tvSavedValue.setTextColor(textColor)
            }
        } else {
            val blacK = binding.root.context.getColor(R.color.circlesBlack)
            binding.tvMonths.setTextColor(
                binding.root.context.getColor(R.color.colorPrimary)
            )
            binding.tvPrice.setTextColor(
                binding.root.context.getColor(R.color.circlesText_05)
            )
            binding.tvSavedValue.setTextColor(
                binding.root.context.getColor(R.color.pink_text)
            )
            binding.tvDiscountedPrice.setTextColor(blacK)
            binding.tvDesc.setTextColor(blacK)
        }

        binding.linearLayout.backgroundTintList = backgroundTintList
        // The listener captures the position as of this bind.
        binding.root.setOnClickListener(
            PositionClickListener(
                this,
                position, planGroupComponent
            )
        )
    }

    override fun inflateBinding(view: View): ViewBinding {
        return TilePlanLongTermItemBinding.bind(view)
    }
}
