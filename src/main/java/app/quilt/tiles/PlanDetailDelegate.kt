/*
 * Binds LabelTile items into a three-text layout. The title goes to the third text and the detail
 * to the second. The optional label title goes to the first text, which is hidden when the label
 * title is absent.
 */
package app.quilt.tiles

import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding.ConstraintTextTripleBinding
import app.cards.LabelTile
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.BaseViewHolder.BindingHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import viewmodel.QuiltViewModel2 as QuiltViewModel
import com.alsabex.localization.localize
import pk.com.onic.R

class PlanDetailDelegate(private val imageLoader: QuiltViewModel) :
    ViewBindingDelegateAdapter() {
    override fun getLayoutId(): Int = R.layout.quilt_comp_plan_detail_minimal

    override fun matchesItem(item: Any): Boolean {
        return item is LabelTile
    }

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        with(holder as BindingHolder<ConstraintTextTripleBinding>) {
            val model = (item as LabelTile).data
            // When data is null, no view is touched and a recycled view keeps its old texts.
            model?.apply {
                binding.thirdText.text = title.localize()
                // A null detail sets null text, which clears what a recycled view showed.
                binding.secondText.text = detail?.localize()
                // The let block sets the text and yields VISIBLE. A null labelTitle makes the
                // elvis yield GONE, so visibility is set either way.
                binding.firstText.visibility = labelTitle?.let {
                    binding.firstText.text = it.localize()
                    View.VISIBLE
                } ?: View.GONE
            }
        }
    }

    override fun inflateBinding(view: View): ViewBinding {
        return ConstraintTextTripleBinding.bind(view)
    }
}
