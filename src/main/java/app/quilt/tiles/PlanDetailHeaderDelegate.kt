/*
 * Binds a DetailTile to a plan detail header with a title, a detail line, a progress bar and a
 * sub-detail line. The data's enabled flag shows or hides the whole container. The detail line,
 * progress bar and sub-detail line are each hidden when their value is missing or blank. Nothing
 * changes when the card has no data.
 */
package app.quilt.tiles

import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding.PlanDetailHeaderBinding
import app.cards.DetailTile
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import viewmodel.QuiltViewModel2
import com.alsabex.localization.localize
import pk.com.onic.R

class PlanDetailHeaderDelegate(
    val viewModel: QuiltViewModel2
) : ViewBindingDelegateAdapter() {

    override fun matchesItem(item: Any): Boolean = item is DetailTile

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {

        holder as BaseViewHolder.BindingHolder<*>
        val planDetail = item as DetailTile

        planDetail.data?.let {

            holder.binding<PlanDetailHeaderBinding> {

                // Only the container's visibility depends on enabled; the inner views are still
                // bound while it is hidden.
                llContainer.visibility = if (it.enabled) View.VISIBLE else View.GONE
                // The title is set even when it is null, and its visibility is not changed here.
                tvTitle.text = it.title?.localize()
                if (it.detail != null) {
                    // A blank or null detail hides the view.
                    tvDetail.visibility = if (!it.detail!!.isBlank()) View.VISIBLE else View.GONE
                    tvDetail.text = it.detail?.localize()
                } else tvDetail.visibility = View.GONE
                val planPercent = it.progressBarPercentage
                // A percentage of 0 or less hides the bar; a value of 40 shows it with progress
                // 40.
                progressBar.visibility = if (planPercent > 0) View.VISIBLE else View.GONE
                progressBar.progress = planPercent
                // A null sub-detail hides the view and clears its text.
                it.subDetail?.let { subDetail ->
                    tvSubDetail.visibility = if (!subDetail.isBlank()) View.VISIBLE else View.GONE
                    tvSubDetail.text = subDetail.localize()
                } ?: run {
                    tvSubDetail.visibility = View.GONE
                    tvSubDetail.text = ""
                }
            }
        }
    }

    override fun getLayoutId(): Int =
        R.layout.quilt_comp_plan_detail_header

    override fun inflateBinding(view: View): ViewBinding {
        return PlanDetailHeaderBinding.bind(view)
    }

}
