/*
 * Binds a PlanDetailV2 into a three-text layout: the title always goes to thirdText, an optional
 * subtitle to firstText and an optional detail to secondText. Each optional text is shown when
 * present and hidden when null, so a recycled holder never keeps an earlier row's subtitle or
 * detail.
 */
package app.quilt.tiles

import android.view.View
import androidx.core.content.ContextCompat
import app.binding.GuidelineTextBinding
import androidx.viewbinding.ViewBinding
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.localize
import com.alsabex.quilt.repo.model.components.PlanDetailV2
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class PlanDetailDelegate2 (
    val container: QuiltViewModel2
) : ViewBindingDelegateAdapter() {

    override fun getLayoutId(): Int =
        R.layout.quilt_comp_plan_detail_v2

    override fun matchesItem(item: Any): Boolean {
        return item is PlanDetailV2
    }

    override fun bindViewHolder(holder: BaseViewHolder, item: Any, position: Int) {
        // The cast holds for bindings made by inflateBinding.
        val holder1 = holder as BaseViewHolder.BindingHolder<GuidelineTextBinding>

        val item1 = item as PlanDetailV2
        // Null data leaves every text as a previous bind set it.
        item1.data?.let { data ->
            holder1.binding.apply {
                thirdText.text = data.title.localize()
                data.subtitle?.let {
                    firstText.visibility = View.VISIBLE
                    firstText.text = it.localize()
                } ?: run {
                    firstText.visibility = View.GONE
                }
                data.detail?.let {
                    secondText.visibility = View.VISIBLE
                    secondText.text = it.localize()
                    // enabled only picks the detail's color; both branches set a color, so a
                    // recycled view never keeps the old one.
                    if (data.enabled) {
                        secondText.setTextColor(ContextCompat.getColor(root.context, R.color.circlesPrimary))
                    } else {
                        secondText.setTextColor(ContextCompat.getColor(root.context, R.color.circlesBG_05))
                    }
                } ?: run {
                    secondText.visibility = View.GONE
                }
            }
        }
    }

    override fun inflateBinding(view: View): ViewBinding {
        return GuidelineTextBinding.bind(view)
    }
}
