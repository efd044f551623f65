/*
 * Shows a bill history list taken from the fragment arguments and turns the view model's LiveData
 * events into dialogs, downloads and navigation. Observers are registered in onCreate, before any
 * view exists, so each one reaches the layout through the nullable binding, which is filled later
 * in onCreateView. The list adapter is given the same view model and the host's callbacks, so row
 * actions can push values that these observers then handle.
 */
package com.alsabex.selfcare.ui.bills

import app.adapters.BillHistoryAdapter as BillsAdapter
import app.bills.analytics.BillsTracking
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.alsabex.localization.getString
import com.alsabex.selfcare.ui.dialog.CustomDialog
import com.alsabex.selfcare.ui.dialog.DialogHelper
import com.alsabex.selfcare.ui.dialog.PayOutstandingBillsDialog
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.v2.dialogs.CommonDialog
import app.databinding.ProgressListBaseBinding as LayoutBillHistoryBinding
import app.navigation.FragmentFactory
import app.api.action.ActionListener
import app.bills.analytics.BillsTracking as ExceptionLogger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pk.com.onic.R
import app.ui.AppHelpers
import app.ui.DialogFactory as MessageDialogs

class IntlBillHistoryFragment : BaseFragment() {

    /**
     * TAG2 serves both as the screen name and as the tag attached to recorded exceptions.
     */
    companion object{
        val TAG2: String = IntlBillHistoryFragment::class.java.simpleName
    }

    private val viewModel: BillsViewModel by viewModel()
    /**
     * Stays null until onCreateView runs, which is why every access uses safe calls.
     */
    private var binding : LayoutBillHistoryBinding? = null
    /**
     * Set in onAttach only when the host implements the interface; otherwise it stays null and the
     * adapter receives null.
     */
    private var billCallbacks: FragmentFactory?=null
    private var activityCallbacks: ActionListener?=null
    private val logger: ExceptionLogger by inject()
    private val tracker: BillsTracking by inject()

    override fun getScreenName(): String {
        return TAG2
    }

    override fun getToolbarTitle(): String {
        return getString("bill_history_fragment_title")
    }

    override fun getLinkUrl(): String {
        return "Bill History"
    }

    /**
     * The host is checked against each interface separately, so it may supply either one, both or
     * neither.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentFactory) {
            billCallbacks = context
        }

        if(context is ActionListener) {
            activityCallbacks = context
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The value is passed straight to visibility, so it must be a View visibility constant.
        viewModel.progressVisibility.observe(this) {
            binding?.progress?.visibility = it
        }

        // The two halves of the pair act independently: a true first value shows the generic error
        // dialog, and a non-null second value is recorded, so (true, exception) does both.
        viewModel.errorEvent.observe(this) {
            if(it?.first == true)
                DialogHelper.showErrorDialog(appContext, getString("dialog_error_message_unknown"))
            if(it?.second != null)
                logger.trackExceptionRecord(TAG2, it.second!!)
        }

        // Only a non-null, non-empty id starts a download; the downloaded file comes back through
        // billFile.
        viewModel.billId.observe(this) {
            if (!it.isNullOrEmpty()){
                viewModel.downloadBillPdf()
            }
        }
        // Each emitted range opens a confirmation dialog that cannot be dismissed, so the user
        // must choose. "Yes" passes that same range to resendBill, and "no" does nothing.
        viewModel.billDateRange.observe(this) {
            if (isActivityAlive) {
                val config = CustomDialog.DialogConfig().apply {
                    title = getString("resnd_bill_dialog_title")
                    description = getString("resnd_bill_dialog_message")
                    iconResId = R.color.ncl_toolbar_bg_color
                    textColor = R.color.ncl_textColorPrimary
                    iconResId2 = R.drawable.ic_close_dark
                    primaryButtonText = getString("yes")
                    secondaryButtonText = getString("no")

                    dismissible = false
                    primaryAction = Runnable {
                        viewModel.resendBill(it)
                    }
                    secondaryAction2 = Runnable {}
                }
                config.launch(context)
            }

        }

        // Only ErrorState is handled; a null title or message falls back to a localized default.
        viewModel.uiState.observe(this, { state ->
            when(state){
                is BillsViewModel.UiState.ErrorState -> {
                    // Show error dialog with state.message and state.title
                    CommonDialog.make {
                        title = state.title ?: getString("oops")
                        message = state.message ?: getString("data_loading_error_message_title")
                        buttonText = getString("close")

                    }.show(parentFragmentManager, CommonDialog.TAG)
                }
                else -> {}
            }
        })
        // A value of 0 shows the success message and any other non-null value shows the failure
        // message.
        viewModel.emailSentVisibility.observe(this) {
            if (it != null) {
                if(it == 0)
                    MessageDialogs.createWithMessage(requireActivity(),getString("resnd_bill_dialog_title"), getString("resend_bill_success_message")).show()
                else
                    MessageDialogs.createWithMessage(requireActivity(),getString("resnd_bill_dialog_title"),getString("resend_bill_failed_message")).show()
            }
        }

        // Any non-null value opens the outstanding bills screen, whose result returns to this
        // fragment under request code 7717.
        viewModel.bills.observe(this) {
            if (it != null) {
                val intent = Intent(getActivity(),PayOutstandingBillsDialog::class.java)
                intent.putExtra("register_listener",true)
                startActivityForResult(intent,7717)
            }
        }

        // The helper receives the file's format, contents and id, and always uses the fixed name
        // "bill_file.pdf".
        viewModel.billFile.observe(this) { file ->
            if (file != null) {
                AppHelpers.openBillPdf(requireActivity(),file.fileFormat, file.file,
                    "bill_file.pdf",file.id)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        binding = LayoutBillHistoryBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments or a "bill_history" list, the RecyclerView gets no layout manager or
        // adapter, so nothing is shown.
        val args = arguments
        if (args != null){
            val parcelables = args.getParcelableArrayList<BillsTimelineResponse.Bills>("bill_history")
            if (parcelables != null){
                // The bills are copied into a read-only list before the adapter receives them.
                val bills =  parcelables.toList()
                val billsAdapter = BillsAdapter(bills,requireActivity(),viewModel,billCallbacks,true,tracker)

                val layoutManager= LinearLayoutManager(context)
                binding?.list?.layoutManager = layoutManager

                // Adds a divider line between vertically stacked rows.
                val dividerItemDecoration = DividerItemDecoration(context,DividerItemDecoration.VERTICAL)
                binding?.list?.addItemDecoration(dividerItemDecoration)

                binding?.list?.adapter = billsAdapter
            }
        }
    }
}
