/*
 * Rebinds a full-width plan card when one of its plan groups is selected, handing the holder's
 * binding, the group and the card back to the delegate.
 */
package app.quilt.tiles

import app.binding.PlanCardFullWidthBinding
import app.ui.adapter.BaseViewHolder
import com.alsabex.quilt.repo.model.components.PlanGroupComponent
import com.alsabex.quilt.repo.model.components.TilePlanCardFullWidth

class TileActionListener(val presenter: TilePlanCardFullWidthDelegate,
                         val holder: BaseViewHolder.BindingHolder<PlanCardFullWidthBinding>,
                         val planCard: TilePlanCardFullWidth) : ComponentCallback {
    override fun onComponentSelected(planGroup: PlanGroupComponent) {
        // A group without an action keeps the card's current action. The action is copied before
        // the rebind, so the rebind sees it.
        planGroup.action?.let { planCard.action = it }
        presenter.bindLongTermGroup(holder.binding,planGroup,planCard)
    }

}
