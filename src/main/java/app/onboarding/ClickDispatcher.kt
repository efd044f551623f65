/*
 * Routes one click to one of several screens or dialogs, chosen by an integer mode fixed at
 * construction. Each branch casts the stored target to the type its mode expects, so a mismatched
 * pair throws ClassCastException on the first click. Modes 0 to 5 are matched explicitly, and any
 * other value is treated as the chat rating dialog.
 */
package app.onboarding

import android.view.View
import app.dashboard.listeners.DashboardDialogFragment
import app.listeners3.OutstandingBillFilter
import app.telsadex.TelsaDexDialogFragment
import zendesk.chat.Chat
import com.alsabex.api.model.common.Action
import com.alsabex.commonui.fragments.onboarding.OnboardingFragment
import com.alsabex.fbrc.data.ButtonActions
import com.alsabex.localization.localize
import com.alsabex.selfcare.ui.activity.BaseFragmentActivity
import com.alsabex.selfcare.ui.bills.BillsAdapter
import com.alsabex.selfcare.ui.fragment.OfflineRoamingMenuFragment
import com.alsabex.selfcare.v2.dialogs.CommonDialog
import com.alsabex.selfcare.v2.quiltV2.view.ProductPurchaseBottomSheetDialog
import com.alsabex.selfcare.v2.quiltV2.viewmodel.ProductBottomSheetViewModel
import com.google.android.material.chip.Chip
import androidx.core.os.bundleOf
import zendesk.chat.ChatRating

// Shared click listener: mode selects the kind of target and the action to run on it.
class ClickDispatcher(target: Any, mode: Int) : View.OnClickListener {

  private val target = target
  private val mode = mode

  override fun onClick(view: View) {
    when (mode) {
      0 -> {
        (target as OnboardingFragment)
        // The bare cast on the line above smart-casts the private val target for this branch, so
        // its members resolve without a local variable.
        target.handleAction(ButtonActions.BACK)
        return
      }
      1 -> {
        (target as BillsAdapter)
        // Setting selectedBill to null clears the selection for anything that observes it.
        target.billsViewModel.selectedBill.value = null
        return
      }
      2 -> {
        (target as OfflineRoamingMenuFragment)
        target.listener?.newFragment(14003, false)
        return
      }
      3 -> {
        (target as CommonDialog)
        target.listener?.also {
          val baseFragmentActivity = (it as OutstandingBillFilter).activity as BaseFragmentActivity
          // The update version is saved under skip_version. The !! throws if appUpdateInfo is
          // null, and the cast of the listener throws if it is not an OutstandingBillFilter.
          baseFragmentActivity.appSettingPref.save("skip_version", baseFragmentActivity.remoteConfig.appUpdateInfo!!.version)
        }
        // The result is sent before the dismiss check, so it goes out even when the dialog stays
        // open.
        target.sendResult(0)
        // dismiss() commits a transaction, which throws after the state is saved, so in that case
        // the dialog is left showing.
        if (!target.parentFragmentManager.isStateSaved) {
          target.dismiss()
        }
        return
      }
      4 -> {
        (target as DashboardDialogFragment)
        // If the argument is missing or is not an Action, nothing is dispatched and no refresh
        // result is set, but the dismiss below still runs.
        val action = (target.arguments?.getSerializable("x_pos_action") as? Action)
        action?.let {
          target.listener?.dispatch(it, target.arguments?.getBundle("x_bundle"))
          target.requireActivity().supportFragmentManager.setFragmentResult(
            "RefreshProfileFragment",
            bundleOf("RefreshProfileFragment" to true)
          )
        }

        // A null fragmentManager makes this comparison false, so the dialog is not dismissed.
        if (target.fragmentManager?.isStateSaved == false) {
          target.dismiss()
        }
        return
      }
      5 -> {
        (target as ProductPurchaseBottomSheetDialog)
        // The promo code is removed only on the first load; the code to remove is taken from the
        // clicked chip's text.
        if (target.viewModel.isFirstLoad) {
          target.viewModel.handleAction(
            ProductBottomSheetViewModel.ProductAction.RemovePromoCodes(promoCodes = listOf((view as Chip).text.localize()))
          )
        }
        return
      }
      else -> {
        (target as TelsaDexDialogFragment)
        // A rating is sent only if one option is selected. If good is selected, good wins even
        // when bad is also selected.
        if (target.isGoodSelected() || target.badBtnView.isSelected) {
          Chat.INSTANCE.providers().chatProvider().sendChatRating(
            if (target.isGoodSelected()) ChatRating.GOOD else ChatRating.BAD,
            null
          )
        }

        // A null or empty comment is not sent.
        target.commentImptView.text?.toString()?.let {
          if (it.isNotEmpty()) {
            Chat.INSTANCE.providers().chatProvider().sendChatComment(it, null)
          }
        }
        // Unlike branches 3 and 4, this branch dismisses even after the state is saved.
        target.dismissAllowingStateLoss()
        return
      }
    }
  }
}
