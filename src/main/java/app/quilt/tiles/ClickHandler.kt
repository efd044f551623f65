/*
 * Routes a click to one handler, chosen by the numeric id given at construction, so one listener
 * type serves banners, plan cards, bill toggles, a full-screen image dialog, reward items, OTP
 * entry and video tiles. Each branch casts owner and argument to the types its id expects, so a
 * mismatched pair only fails, with ClassCastException, when the view is clicked.
 */
package app.quilt.tiles

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import app.analytics.EventTracker
import com.alsabex.api.model.common.Action
import com.alsabex.api.model.shop.ProductPopup
import com.alsabex.selfcare.data.repository.model.ActiveRewardResponse
import com.alsabex.selfcare.ui.bills.BillsAdapter
import com.alsabex.selfcare.v2.dashboard.reward.adapter.ActiveRewardListAdapter
import com.alsabex.selfcare.v2.login.OTPFragmentV2
import app.bills.BillsAUServiceItem
import app.fullscreen.FullImageDialog
import app.ui.viewholder.BannerViewHolder
import logging.Logger
import viewmodel.QuiltViewModel2
import kotlin.jvm.internal.Ref

/**
 * Click listener shared by several views: [eventId] picks what a click does,
 * [owner] and [argument] are the objects that work is done on.
 */
class ClickHandler(owner:Any, argument:Any, eId: Int):View.OnClickListener {
    val owner= owner
    val argument = argument
    /**
     * Only ids 0 to 7 have branches of their own, and any other value, negatives included, reaches
     * the video play/pause branch.
     */
    val eventId = eId

    /**
     * Shortcut for the loyalty banner that fixes the id at 2.
     */
    constructor(action: Action, owner: MultimediaTileDelegate) : this(owner, action, 2)

    override fun onClick(view: View?) {
        when(eventId){
            // Ids 0 and 1 both hand the action to the owning view model.
            0->(owner as QuiltViewModel2).handleAction((argument as Action))
            1->(owner as QuiltViewModel2).handleAction((argument as Action))
            2->{
                val action = argument as Action
                val bannerOwner = owner as MultimediaTileDelegate
                val name = action.type
                Logger.tag("AnalyticsManagerCommon").log("trackLoyaltyBannerClicked: name=$name")
                val bundle = Bundle().apply {
                    putString("banner_name", "loyalty_discover_banner")
                    putString("device_type","Android")
                }
                EventTracker.trackEvent(
                    "loyalty_discover_banner",
                    "Loyalty",
                    "Loyalty Discovery Banner Click",
                    name,
                    bundle
                )
                // The log line and the analytics event come first, so the click is tracked before
                // the view model acts on it.
                bannerOwner.viewModel.handleAction(action)
            }
            3->(owner as TilePlanCardFullWidthDelegate).requestManager.handleAction(((argument as ProductPopup.ExploreDeal).action))
            4->{
                val adapter = owner as BillsAdapter
                val item = argument as BillsAUServiceItem
                // Publishes the service's action to the bills view model, and then the switch's
                // checked state is flipped by hand.
                adapter.billsViewModel.carrierBillingAction.value = item.auServices.action
                val toggle = view as SwitchCompat
                toggle.isChecked = !toggle.isChecked
            }
            5->{
                val fullImageDialog = owner as FullImageDialog
                val dialog = argument as Dialog
                fullImageDialog.actionListener?.dispatch(fullImageDialog.fullScreenBanner?.clickableAction, null)
                // The dialog is dismissed only after the action is dispatched.
                dialog.dismiss()
            }
            6->(owner as ActiveRewardListAdapter).onItemClick.invoke(
                (argument as ActiveRewardResponse.RewardListItem.RewardData).reward,
                ActiveRewardListAdapter.ClickType.REDEEM
            )
            7->{
                (owner as OTPFragmentV2).submitOtp(argument as String)
            }
            else->{
                // The owner is a shared mutable Boolean holder whose element says whether the
                // video is playing now.
                val isPlaying = owner as  Ref.BooleanRef

                (argument as BannerViewHolder).let {
                    if(isPlaying.element){
                        it.binding.videoView.pause()
                    }else{
                        it.binding.videoView.start()
                    }

                }

                // The flag is flipped after the call, so a playing video (true) is paused and the
                // flag reads false on the next click.
                isPlaying.element = !isPlaying.element
            }
        }
    }

}
