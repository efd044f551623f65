/*
 * Binds a PriceTile to a plan detail view with five text lines. Each text view shows the localized
 * value of one data field and is hidden when that field is null or empty. If the card has no data,
 * the views are left unchanged.
 */
package app.quilt.tiles

import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding.PlanDetailCycleBinding
import app.cards.PriceTile
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import viewmodel.QuiltViewModel2
import com.alsabex.localization.localize
import pk.com.onic.R

class PlanDetailCycleDelegate(
    val viewModel: QuiltViewModel2
) : ViewBindingDelegateAdapter() {

    override fun matchesItem(item: Any): Boolean = item is PriceTile

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {

        holder as BaseViewHolder.BindingHolder<*>
        val planDetailCycle = item as PriceTile

        planDetailCycle.data?.let {
            holder.binding<PlanDetailCycleBinding> {
                // Fields map to views as follows: title to tvTitle, subtitle to tvPlan, price to
                // tvPrice, validity to tvValidTill, and description to tvDate. A null field both
                // hides its view and sets its text to null.
                tvTitle.visibility = if (!it.title.isNullOrEmpty()) View.VISIBLE else View.GONE
                tvTitle.text = it.title?.localize()
                tvPlan.visibility = if (!it.subtitle.isNullOrEmpty()) View.VISIBLE else View.GONE
                tvPlan.text = it.subtitle?.localize()
                tvPrice.visibility = if (!it.price.isNullOrEmpty()) View.VISIBLE else View.GONE
                tvPrice.text = it.price?.localize()
                tvValidTill.visibility = if (!it.validity.isNullOrEmpty()) View.VISIBLE else View.GONE
                tvValidTill.text = it.validity?.localize()
                tvDate.visibility = if (!it.description.isNullOrEmpty()) View.VISIBLE else View.GONE
                tvDate.text = it.description?.localize()
            }
        }
    }

    override fun getLayoutId(): Int =
        R.layout.quilt_comp_plan_detail_cycle

    /**
     * Creates the binding type that bindItem expects from the holder.
     */
    override fun inflateBinding(view: View): ViewBinding = PlanDetailCycleBinding.bind(view)
}
