/*
 * Click handler for a plan allowance; a single click sends the allowance's info-icon action to the
 * delegate's QuiltViewModel2.
 */
package app.quilt.tiles

import android.view.View
import click.ClickableItem
import com.alsabex.quilt.repo.model.components.InfoTileCard

class PlanAllowanceClickListener(
    val delegate: PlanDetailAllowanceDelegate,
    val allowance: InfoTileCard.Data
) : ClickableItem() {

    override fun onSingleClick(v: View?) {
        delegate.imageLoader.handleAction(allowance.infoIcon.action)
    }
}
