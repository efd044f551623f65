/*
 * Delegate adapter that shows a TitleCard's localized title in a single text view using the plan
 * section header layout.
 */
package app.quilt.tiles

import app.ui.adapter.BaseViewHolder
import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding.LinearTextBinding
import app.cards.TitleCard
import app.ui.adapter.BaseViewHolder.BindingHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.localize
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class PlanSectionHeaderAdapter(val requestManager: QuiltViewModel2) :
    ViewBindingDelegateAdapter() {

    /**
     * The casts in onBindViewHolder throw for any item this check rejects.
     */
    override fun matchesItem(item: Any) = item is TitleCard
    override fun onBindViewHolder(
        holder: BaseViewHolder,
        item: Any,
        position: Int,
    ) {
        holder as BindingHolder<LinearTextBinding>
        item as TitleCard
        // When data is null the text view keeps whatever an earlier bind set.
        item.data?.let { data ->
            holder.binding.text.text = data.title.localize()
        }
    }

    override fun inflateBinding(view: View): ViewBinding {
        return LinearTextBinding.bind(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.quilt_comp_plan_section_header
    }
}
