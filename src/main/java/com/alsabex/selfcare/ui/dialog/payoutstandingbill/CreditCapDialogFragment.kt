/*
 * Shows a bottom sheet that loads the user's outstanding credit-cap amount and pays it. The view
 * model's creditCap live data fills in the amount and enables the pay button. The companion's
 * static click handler starts the payment through the view model's bills repository and pushes the
 * outcome into payResults or errorSubject. The fragment subscribes to both subjects. Either one
 * closes the sheet and dispatches a popup action to the host, and a payment result also sends the
 * dashboard a refresh request.
 */
package com.alsabex.selfcare.ui.dialog.payoutstandingbill

import io.reactivex.disposables.CompositeDisposable
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import app.adapters.SelectionClickListener
import app.api.action.ActionListener
import app.dialog.BaseBottomSheetFragment
import app.quilt.tiles.ActionClickListener
import app.ui.PriceFormatter
import com.alsabex.api.model.common.Action
import com.alsabex.commonui.views.LoadingTextView
import com.alsabex.localization.getString
import errors.ErrorHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import pk.com.onic.R

/**
 * Bottom sheet for a credit-cap payment (dashboard popup "payment_popup" of type credit_cap): shows
 * the outstanding credit-cap amount and pays it on the call-to-action. The backend's answer is
 * shown as it comes, a refused payment included.
 */
class CreditCapDialogFragment : BaseBottomSheetFragment() {

    /**
     * Public because the companion's click handler reaches the repository and the subjects through
     * the fragment.
     */
    val viewModel: CreditCapViewModel by viewModel()
    private var listener: ActionListener? = null
    private val viewDisposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host isn't an ActionListener. The popups after an error or a payment are
        // then dropped, but the sheet still closes.
        listener = context as? ActionListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.bottom_sheet_pay_outstanding_bill_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.dialog_title)?.text = getString("paynow_dashboard_credit_cap_dialog_title")
        view.findViewById<TextView>(R.id.dialog_description)?.text = getString("payment_immediate_info")
        view.findViewById<ImageView>(R.id.dismiss_btn)?.setOnClickListener(SelectionClickListener(this, 1))
        val cta = view.findViewById<LoadingTextView>(R.id.dialog_cta)
        cta?.setText(getString("pay_now_confirmation_button_title"))
        cta?.setOnClickListener(ActionClickListener(this, cta, 4))
        // Stays disabled until the credit cap arrives, so no payment can start before an amount is
        // shown.
        cta?.isEnabled = false

        // Each emission replaces the spinner with the content and shows the amount with two
        // decimals. It enables paying only when payment is required, so a later emission with
        // paymentRequired false disables the button again.
        viewModel.creditCap.observe(viewLifecycleOwner, Observer { creditCap ->
            view.findViewById<ProgressBar>(R.id.dialog_progress)?.visibility = View.GONE
            view.findViewById<ConstraintLayout>(R.id.dialog_content_container)?.visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.dialog_total_cost)?.text =
                PriceFormatter.formatPriceWithDecimals(creditCap.outstandingAmount, true, 2)
            cta?.isEnabled = creditCap.paymentRequired
        })
        // Every error pushed to the subject closes the sheet. It then shows a popup whose title
        // and text come from the converted service exception, and whose button carries a quit
        // action.
        viewDisposables.add(viewModel.errorSubject.subscribe { error ->
            dismiss()
            val exception = ErrorHandler.toServiceException(error, context)
            listener?.dispatch(Action("popup", Action.Data(popup = Action.Popup(
                button = Action.Button(null, Action("quit", null)),
                title = exception.title,
                description = exception.message))))
        })
        // The backend response becomes the popup whatever its outcome. The empty fragment result
        // under the dashboard refresh key is sent after the popup is dispatched.
        viewDisposables.add(viewModel.payResults.subscribe { response ->
            dismiss()
            listener?.dispatch(Action("popup", response.toActionData(requireContext())))
            activity?.supportFragmentManager?.setFragmentResult("dashboard-refresh-all-page", bundleOf())
        })
        // The load starts last, after the observer and both subscriptions are in place.
        viewModel.onRefreshData()
    }

    override fun onDestroyView() {
        // Disposes only the view's subscriptions. The payment request is held by the view model's
        // disposables and is not cancelled here.
        viewDisposables.clear()
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** The pay button: starts the credit-cap payment and keeps the sheet open until it answers. */
        @JvmStatic
        fun onLoadingTextClick(fragment: CreditCapDialogFragment, button: LoadingTextView, view: View) {
            val viewModel = fragment.viewModel
            // Held by the view model's disposables rather than by viewDisposables, so leaving the
            // view does not cancel the payment.
            viewModel.disposables.add(
                viewModel.billsRepository.payCreditCapBill()
                    .subscribe({ viewModel.payResults.onNext(it) }, { viewModel.errorSubject.onNext(it) })
            )
            button.startLoadingAnimation(view.context, true)
            // Back presses and outside taps no longer close the sheet. From here on, only the
            // result or error handler dismisses it.
            fragment.isCancelable = false
        }
    }
}
