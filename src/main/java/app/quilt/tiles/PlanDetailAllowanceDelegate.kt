/*
 * Binds an InfoTileCard as an allowance row: a localized title next to an info icon that is loaded
 * through imageLoader.theme. The icon's click goes to PlanAllowanceClickListener, which reaches
 * imageLoader back through this delegate.
 */
package app.quilt.tiles

import android.view.View
import app.binding.ConstraintImageLabelBinding
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.localize
import com.alsabex.quilt.repo.model.components.InfoTileCard
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class PlanDetailAllowanceDelegate(val imageLoader: QuiltViewModel2) : ViewBindingDelegateAdapter() {
    override fun getLayoutId() = R.layout.quilt_comp_plan_detail_allowance

    override fun matchesItem(item: Any) = item is InfoTileCard

    override fun inflateBinding(view: View) = ConstraintImageLabelBinding.bind(view)

    override fun bind(holder: BaseViewHolder, item: Any, position: Int) {
        val tileItem = item as InfoTileCard

        with(holder.binding as ConstraintImageLabelBinding) {
            // When data is null, nothing is bound.
            tileItem.data?.let { allowance ->
                textView.text = allowance.title.localize()
                imageLoader.theme
                    .load(allowance.infoIcon.iconUrl)
                    .into(imageView)
                // A new listener is built on each bind, so it holds the allowance of the item now
                // shown.
                imageView.setOnClickListener(PlanAllowanceClickListener(this@PlanDetailAllowanceDelegate, allowance))
            }

        }
    }
}
