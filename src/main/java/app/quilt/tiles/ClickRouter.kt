/*
 * Handles clicks for several lists, dialogs and fragments through one View.OnClickListener.
 * routeId picks a branch, and that branch casts target and payload to the types it expects, so
 * each caller must pass the pair that matches its route or the cast throws ClassCastException.
 * Routes 0, 1, 2 and 4 hand an action on, 3 scrolls a nested list, 5 to 7 act on dialogs and
 * fragments, and any other number is taken as a roaming-country row click.
 */
package app.quilt.tiles

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.action.ActionListener
import app.binding.TripleCardBinding
import app.cards.NotificationCard
import app.cards.SimNavCard
import app.databinding.ScheduleFormBinding
import app.ui.adapter.BaseViewHolder
import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.ui.dialog.CurrentBillPayDialog
import com.alsabex.selfcare.v2.dashboard.reward.RewardsDetailFragment
import com.alsabex.selfcare.v2.quiltV2.view.ProductPurchaseBottomSheetDialog
import com.alsabex.selfcare.v2.settings.view.RoamingCountriesAdapter
import com.alsabex.selfcare.v2.shop.util.ConsentTracker
import java.util.Objects
import kotlin.jvm.internal.Ref

// Shared click listener for several screens; routeId selects which handler runs.
class ClickRouter(
    private val target: Any?,
    private val payload: Any?,
    private val routeId: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (routeId) {
            0 -> (target as LastTileDelegate).imageLoader.handleAction(payload as Action)
            1 -> (target as ImageActionRightDelegate).imageLoader.handleAction(payload as Action)
            2 -> (target as NavTileDelegate).eventHandler.handleAction((payload as SimNavCard).action)
            3 -> {
                // scrolls the list back by one item unless it is already at the start
                val layoutManager = (target as RecyclerView).layoutManager as? LinearLayoutManager
                // The position comes from target's layout manager, but the scroll runs on the list
                // inside payload's binding. With first visible item 3 it scrolls to 2, and with 0
                // nothing happens. A layout manager that is not a LinearLayoutManager also leaves
                // the list alone.
                layoutManager?.findFirstVisibleItemPosition()?.takeIf { it != 0 }?.let { position ->
                    (payload as BaseViewHolder.BindingHolder<*>).binding
                        .let { it as TripleCardBinding }
                        .recyclerList.smoothScrollToPosition(position - 1)
                }
            }
            // A null target skips the dispatch without error.
            4 -> (target as ActionListener?)?.dispatch((payload as NotificationCard).action, null)

            5 -> CurrentBillPayDialog.onPayClick(target as CurrentBillPayDialog, payload as Ref.ObjectRef<*>, view)

            6 -> {
                val fragment = target as RewardsDetailFragment
                val url = payload as String
                // Throws NullPointerException before any intent is built if the fragment returns
                // no view model.
                Objects.requireNonNull(fragment.getViewModel())
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = if (url.startsWith("http://") || url.startsWith("https://")) {
                        Uri.parse(url) } else Uri.parse("https://$url")
                }
                fragment.startActivity(intent)
            }

            7 ->{
                val dialog = target as ProductPurchaseBottomSheetDialog
                val scheduleForm = payload as ScheduleFormBinding
                
                val newState =
                    if (scheduleForm.cbPaymentConsent.isChecked)
                        ConsentTracker.UserConsentState.Approved
                    else ConsentTracker.UserConsentState.Denied

                // The !! throws if no consent tracker is set. The new state is stored before
                // consentChanged is read below.
                dialog.purchaseState.consentTracker!!.setUserConsentState(newState)
                if (dialog.purchaseState.consentChanged) {
                    dialog.startPurchase(dialog.purchaseState.pendingPurchase())
                }
            }

            else -> {
                val adapter = target as RoamingCountriesAdapter
                val vh = payload as RoamingCountriesAdapter.CountryViewHolder
                // Reached by every routeId outside 0 to 7. A null selectedCountry throws here, and
                // a null onItemClick skips the call.
                adapter.onItemClick?.invoke(vh.selectedCountry!!, vh.bindingAdapterPosition)
            }
        }
    }
}
