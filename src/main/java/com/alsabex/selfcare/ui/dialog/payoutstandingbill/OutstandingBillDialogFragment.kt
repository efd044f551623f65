/*
 * Shows a bottom sheet that offers to pay outstanding bills, with its texts and the payment ids
 * taken from the arguments bundle. A tap on the call-to-action runs onPayClick, which pays through
 * the view model's repository and routes the outcome to paySubject or errorSubject. Each view
 * subscribes to both subjects. On success the sheet dismisses, dispatches a popup action to the
 * host ActionListener and sets the "dashboard-refresh-all-page" fragment result. On failure it
 * dismisses and shows an error popup, or a toast when the host is not a listener.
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
import androidx.fragment.app.DialogFragment
import app.api.action.ActionListener
import app.dialog.BaseBottomSheetFragment
import com.alsabex.api.model.common.Action
import com.alsabex.commonui.views.LoadingTextView
import com.alsabex.localization.getString
import errors.ErrorHandler as ErrorMapper
import extensions.showToast as toast
import org.koin.androidx.viewmodel.ext.android.viewModel
import pk.com.onic.R
import androidx.core.os.bundleOf

class OutstandingBillDialogFragment : BaseBottomSheetFragment() {

    /**
     * Supplied by Koin's viewModel delegate for this fragment, so it survives view recreation
     * while the subscriptions made in onViewCreated are per view.
     */
    private val viewModel: PayOutstandingBillViewModel by viewModel()
    private var listener: ActionListener? = null
    private val viewDisposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host does not implement ActionListener; the error path then falls back to
        // a toast and the success popup is not dispatched.
        listener = context as? ActionListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DEFAULT_STYLE, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_pay_outstanding_bill_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each text comes from the arguments bundle; a missing bundle or key leaves that view's
        // text null.
        this.view?.findViewById<TextView>(R.id.dialog_title)?.apply {
            text = arguments?.getString("x_title")
        }
        this.view?.findViewById<TextView>(R.id.dialog_description)?.apply {
            text = arguments?.getString("x_description")
        }
        this.view?.findViewById<LoadingTextView>(R.id.dialog_cta)?.apply {
            setText(arguments?.getString("x_button_title"))
        }
        this.view?.findViewById<TextView>(R.id.dialog_total_cost)?.apply {
            text = arguments?.getString("x-price")
        }
        this.view?.findViewById<TextView>(R.id.dialog_disclaimer)?.apply {
            visibility = View.VISIBLE
            text = arguments?.getString("x_footer")
        }
        // The content is shown and the progress bar hidden at once, because nothing loads before
        // the pay tap.
        this.view?.findViewById<ConstraintLayout>(R.id.dialog_content_container)?.apply {
            visibility = View.VISIBLE
        }
        this.view?.findViewById<ProgressBar>(R.id.dialog_progress)?.apply {
            visibility = View.GONE
        }
        this.view?.findViewById<ImageView>(R.id.dismiss_btn)?.setOnClickListener { dismiss() }
        this.view?.findViewById<LoadingTextView>(R.id.dialog_cta)?.apply {
            // Passes this fragment and the button so the static onPayClick can reach the view
            // model and start the button's loading state.
            setOnClickListener { onPayClick(this@OutstandingBillDialogFragment, this, it) }
        }
        // These subscriptions are disposed in onDestroyView, so each view holds only its own pair
        // on the same subjects.
        val errorSubscription = viewModel.errorSubject.subscribe {
            dismiss()
            // The mapped error's title and message fill the popup, whose only button dispatches a
            // "quit" action.
            val error = ErrorMapper.toServiceException(it, requireContext())
            listener?.let {
                it.dispatch(Action("popup", Action.Data(popup = Action.Popup(
                    button = Action.Button(null, Action("quit", null)),
                    textButton = null,
                    description = error.message,
                    title = error.title,
                    imageUrl = null))))
            } ?: run {
                // Used only when no ActionListener is attached.
                requireContext().toast(getString("dialog_error_message_unknown"))
            }
        }
        val paySubscription = viewModel.paySubject.subscribe {
            dismiss()
            // toActionData builds the popup's data from the payment response.
            listener?.dispatch(Action("popup", it.toActionData(requireContext())))
            // Tells listeners on the activity's fragment manager that a payment completed; the
            // result bundle is empty.
            activity?.supportFragmentManager?.setFragmentResult("dashboard-refresh-all-page", bundleOf())
        }
        viewDisposables.addAll(errorSubscription, paySubscription)
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps viewDisposables usable, so the next view's subscriptions
        // can be added.
        viewDisposables.clear()
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_STYLE = DialogFragment.STYLE_NORMAL

        /** The call-to-action tap: pays the bills listed under "x_payment_ids". */
        @JvmStatic
        fun onPayClick(fragment: OutstandingBillDialogFragment, button: LoadingTextView, v: View) {
            fragment.viewModel.apply {
                val paymentIds = fragment.arguments?.getStringArrayList("x_payment_ids")
                // The request is held by the view model's disposables, so it outlives the view;
                // because paySubject and errorSubject are PublishSubjects, a result emitted while
                // no view is subscribed is lost.
                disposables.add(billsRepository.payBills(paymentIds)
                    .subscribe({ paySubject.onNext(it) }, { errorSubject.onNext(it) }))
            }
            // Showing the loading state and disabling cancel keep back presses and outside taps
            // from closing the sheet while paying; dismiss in either subscription closes it.
            button.startLoadingAnimation(button.context, true)
            fragment.isCancelable = false
        }
    }
}
