/*
 * Serves as one click listener for many screens: the integer kind picks the action and the type
 * that target is cast to when the click arrives. Kind 0 calls a callback; the other kinds finish
 * or dismiss a screen, go back, open payment options, pass selected promos to the host activity,
 * close a section, show all roaming countries or open an email confirmation dialog. The cast
 * happens only inside onClick, so a target that does not match its kind fails with
 * ClassCastException on its first click rather than at construction.
 */
package app.quilt.tiles

import android.view.View
import app.imagedialog.SetResultAndFinish
import app.functional.Callback0
import app.ui.UiUtils
import com.alsabex.selfcare.ui.activity.BarCodeCaptureActivity
import com.alsabex.selfcare.ui.bills.BillsAdapter
import com.alsabex.selfcare.menu.BillsEnum
import com.alsabex.selfcare.ui.dialog.CurrentBillPayDialog
import com.alsabex.selfcare.ui.fragment.BaseFragment2
import com.alsabex.selfcare.v2.consent.ConsentWebviewFragment
import com.alsabex.selfcare.v2.dashboard.promocode.PromoRewardsFragment
import com.alsabex.selfcare.v2.faq.view.SectionsFragment
import com.alsabex.selfcare.v2.quiltV2.view.dialog.MultiLineBottomSheetDialog
import com.alsabex.selfcare.v2.settings.view.RoamingCountriesAdapter
import com.alsabex.selfcare.v2.usagelogs.view.UsageLogsConfirmationFragment

/**
 * target and kind must be created together as a matching pair; nothing checks that they agree
 * before onClick runs.
 */
class ClickDispatcher(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 ->
                (target as Callback0<*>).invoke()

            1 -> {
                val a = target as BarCodeCaptureActivity

                val NO_VALUE = BarCodeCaptureActivity.NO_VALUE

                a.finish()
            }

            2 -> {
                val a = target as BillsAdapter

                val VIEW_TYPE = BillsEnum.PAYMENT_ITEM.ordinal

                a.billsViewModel.openPaymentOptions()
            }

            3 -> {
                val a = target as CurrentBillPayDialog

                val ZERO_CODE = CurrentBillPayDialog.ZERO_CODE

                // Finishing goes through runOnUiThread with a SetResultAndFinish that carries the
                // dialog and a fixed code.
                a.runOnUiThread(SetResultAndFinish(null, a, 1908))
            }

            4 -> {
                val a = target as BaseFragment2

                val TAG = BaseFragment2.TAG

                // Back is pressed only when the activity is present and not finishing and the
                // fragment is added; a null activity makes the first test false, so nothing
                // happens.
                if (a.activity?.isFinishing == false) {
                    if (a.isAdded) {
                        a.view?.let {
                            UiUtils.hideKeyboard(it)
                        }
                        a.requireActivity().onBackPressed()
                    }
                }
            }

            5 -> {
                val a = target as ConsentWebviewFragment

                val DEFAULT_ID = ConsentWebviewFragment.DEFAULT_ID

                a.handleClick()
            }

            6 -> {
                val a = target as PromoRewardsFragment

                val DEFAULT_OPTIONS = PromoRewardsFragment.DEFAULT_OPTIONS

                (a.activity as PromoRewardsFragment.PromoEventListener).onEvent(
                    a.multiPromoAdapter.items
                        .filter {
                            // Only adapter items marked selected are sent, and the host activity
                            // must implement PromoEventListener or the cast above fails.
                            it.isSelected
                        }
                )
            }

            8 -> {
                val a = target as SectionsFragment

                val DEFAULT_VALUE = SectionsFragment.DEFAULT_VALUE

                a.viewModel.onCloseClicked()
            }

            9 -> {
                val a = target as MultiLineBottomSheetDialog

                val Companion = MultiLineBottomSheetDialog.Companion

                a.dismiss()
            }

            10 -> {
                val a = target as RoamingCountriesAdapter

                val defaultType = RoamingCountriesAdapter.ViewTypes.FOOTER.ordinal

                a.setShowAll(true)
            }

            else -> {
                // Every kind not listed above ends here, such as 7, a negative value or anything
                // over 10.
                val a = target as UsageLogsConfirmationFragment

                UsageLogsConfirmationFragment.showEmailConfirmationDialog(a, view)
            }
        }
    }
}
