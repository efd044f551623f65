/*
 * Runs the bills screen on top of BillsViewModel. onCreateView inflates the list layout, registers
 * the view model on the fragment lifecycle and starts the first bill load. onViewCreated then
 * binds each view-model LiveData to a handler, and many handlers are shared adapter classes that
 * get this fragment and a number. It also puts a BillsAdapter into a vertical RecyclerView.
 * Results from launched screens come back through onActivityResult and mostly reload bills or show
 * an error. onAttach picks up the host callbacks first, because the adapter captures them in
 * onViewCreated.
 */
package com.alsabex.selfcare.ui.bills

import app.api.action.ActionListener
import app.adapters.DispatchObserver as BillsHistoryObserver
import app.adapters.IntlBillActionObserver
import app.bills.analytics.BillsTracking
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners5.FragmentCallbacks as CarrierBillingDialogObserver
import view.listener.DispatchingObserver as StartTimeObserver
import com.alsabex.api.model.common.Action
import com.alsabex.api.retrofit.exception.GeneralServiceException
import com.alsabex.localization.getString
import com.alsabex.selfcare.data.local.user.UserPreferences
import com.alsabex.selfcare.ui.dialog.CustomDialog
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.v2.dialogs.CommonDialog
import app.databinding.ListBaseBinding
import app.listeners2.MultiListener as PaymentItemUpdateObserver
import app.help.CompositeCallback as CarrierBillingActionObserver
import app.callbacks.CallbackAdapter as BillIdObserver
import app.webview.CallbackAdapter as BillFileObserver
import app.navigation.FragmentFactory
import view.listener.FragmentObserver as EmailRequestObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.remoteconfig.AuidLinkingConfig
import app.remoteconfig.RemoteConfigProxy
import app.support.ui.LiveDataObserver as CreditCapStateObserver
import app.ui.ErrorDialogs
import app.ui.CallbackDispatcher as OutstandingPaymentObserver
import com.alsabex.selfcare.ui.bills.FragmentEventObserver as UiStateObserver
import com.alsabex.selfcare.ui.bills.BillEventObserver as BillDateRangeObserver

class IntlBillFragment : BaseFragment() {

    /**
     * The Koin viewModel() delegate resolves this lazily, so every use after the fragment is
     * attached reads the same instance.
     */
    val viewModel: BillsViewModel by viewModel()
    /**
     * Stays null until onViewCreated builds it with an empty list.
     */
    @JvmField var adapter: BillsAdapter? = null

    val tracker: BillsTracking by inject()
    val userPreferences: UserPreferences by inject()
    /**
     * Both texts are set in onViewCreated and read only in the auto-debit failure path of
     * onActivityResult; reading them before onViewCreated has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var genericErrorTitle: String
    private lateinit var genericErrorMessage: String

    /**
     * Built once, on first use in openLinkingPage.
     */
    val remoteConfig: AuidLinkingConfig by lazy {
        RemoteConfigProxy.create(AuidLinkingConfig::class.java)
    }

    override fun getScreenName(): String = "IntlBillFragment"

    override fun getToolbarTitle(): String? = getString("onboarding_bills")
    override fun getLinkUrl(): String = "IntlBillFragment"

    fun toggleCarrierBilling(request: Any) {
        viewModel.toggleCarrierBilling(request)
    }

    /**
     * Routes results by request code. Auto-debit (1905) has three outcomes: 1906 reloads the
     * bills, 1907 shows an error and 1908 asks the view model for the carrier billing dialog.
     * Payment (2000) and credit cap (7717) reload only on RESULT_OK. Any other request code goes
     * to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            IntlBillFragment.AUTO_DEBIT_REQUEST_CODE -> when (resultCode) {
                IntlBillFragment.AUTO_DEBIT_RESULT_SUCCESS -> {
                    viewModel.loadBills()
                }
                IntlBillFragment.AUTO_DEBIT_RESULT_FAILED -> {
                    // If the result has no Intent or no extras, the failure is dropped without any
                    // dialog.
                    data?.extras?.let { intent ->
                        val ex = intent.getSerializable(IntlBillFragment.EXTRA_RESULT_THROWABLE) as? GeneralServiceException
                        if (ex != null) {
                            // Nothing is shown when the host activity does not implement
                            // ActionListener.
                            errorCallback?.let {
                                // Builds a popup action with the exception's title and message and
                                // one button whose action is "quit".
                                it.dispatch(Action("popup", Action.Data(popup = Action.Popup(
                                        Action.Button(null, Action("quit", null)),
                                        title = ex.title,
                                        description = ex.message))), null)
                            }
                        } else {
                            // Bundle.getString with a default returns the generic text when the
                            // key is absent or holds null.
                            val title = intent.getString(
                                    IntlBillFragment.EXTRA_RESULT_FAILURE_TITLE,
                                    genericErrorTitle)
                            val message = intent.getString(
                                    IntlBillFragment.EXTRA_RESULT_FAILURE_MESSAGE, genericErrorMessage)
                            // The dialog is skipped when the fragment is no longer attached to a
                            // context.
                            context?.let {
                                CustomDialog.DialogConfig().apply {
                                    this.title = title
                                    this.description = message
                                }.launch(it)
                            }
                        }
                    }
                }
                IntlBillFragment.AUTO_DEBIT_RESULT_DROPPED -> {
                    viewModel.showCarrierBillingDialog()
                }
            }
            IntlBillFragment.REQUEST_PAYMENT -> {
                // Any other result, such as RESULT_CANCELED, leaves the list as it is.
                if (resultCode == RESULT_OK) {
                    viewModel.loadBills()
                }
            }
            IntlBillFragment.REQUEST_CREDIT_CAP -> {
                if (resultCode == RESULT_OK) {
                    viewModel.loadBills()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Stores the host activity under each callback interface it implements; if it implements
     * neither, both fields stay null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentFactory) {
            listener = context
        }
        if (context is ActionListener) {
            errorCallback = context
        }
    }


    @JvmField var binding: ListBaseBinding? = null
    @JvmField var listener: FragmentFactory? = null
    @JvmField var errorCallback: ActionListener? = null

    /** Whether the view exists, so that events may show dialogs. */
    fun isUiReady(): Boolean = isAdded && view != null

    /**
     * LifecycleRegistry ignores adding an observer it already holds, so recreating the view does
     * not register the view model twice. Every call here starts a new bill load.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        lifecycle.addObserver(viewModel)
        binding = ListBaseBinding.inflate(inflater, null, false)
        viewModel.loadBills()
        return binding?.root
    }

    /**
     * Counts pauses and is never reset. For example: the view is created, the first resume sees 0
     * and skips the reload, a pause makes it 1, and every later resume reloads.
     */
    private var pauseCount = 0

    override fun onPause() {
        super.onPause()
        pauseCount++
    }

    override fun onResume() {
        super.onResume()
        // Reload the bills when coming back to a screen that was paused before
        if (pauseCount > 0) {
            viewModel.loadBills()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These texts are loaded before the observers are attached.
        genericErrorTitle = getString("dialog_error_title")
        genericErrorMessage = getString("dialog_error_message_unknown")
        // Every binding uses viewLifecycleOwner, so it is removed when the view is destroyed. Some
        // adapter classes serve more than one stream with different numbers; this one gets 0 here
        // and 1 for errorEvent.
        viewModel.billsHistory.observe(viewLifecycleOwner, BillsHistoryObserver(this, 0))

        viewModel.carrierBillingDialogShown.observe(viewLifecycleOwner, CarrierBillingDialogObserver(this, 1))

        viewModel.emailRequestState.observe(viewLifecycleOwner, EmailRequestObserver(this, 1))

        viewModel.startTime.observe(viewLifecycleOwner, StartTimeObserver(this, 1))

        viewModel.outstandingPaymentState.observe(viewLifecycleOwner, OutstandingPaymentObserver(this, 0))

        viewModel.carrierBillingAction.observe(viewLifecycleOwner, CarrierBillingActionObserver(this, 1))

        viewModel.errorEvent.observe(viewLifecycleOwner, BillsHistoryObserver(this, 1))

        viewModel.uiState.observe(viewLifecycleOwner, UiStateObserver(this, 0))

        viewModel.billId.observe(viewLifecycleOwner, BillIdObserver(this, 1))

        viewModel.billDateRange.observe(viewLifecycleOwner, BillDateRangeObserver(this, 1))

        // Null values are ignored. A value of 0 shows the success dialog, but only while the
        // activity is alive. Any other value, for example 1, shows the resend failure dialog.
        viewModel.emailSentVisibility.observe(viewLifecycleOwner, Observer<Int?> {
            it?.let { res ->
                if (res == 0) {
                    if (isActivityAlive) {
                        CommonDialog.make {
                            title = getString("resnd_bill_success_dialog_title")
                            message = getString("resend_bill_success_message")
                            positiveText = getString("okay")
                        }.show(parentFragmentManager, CommonDialog.TAG)
                    }
                } else {
                    // requireActivity throws if the fragment is detached when the value arrives.
                    ErrorDialogs.createWithActions(requireActivity(),
                            getString("resnd_bill_dialog_title"),
                            getString("resend_bill_failed_message"), {}, null, getString("ok"),
                            "").show()
                }
            }
        })

        viewModel.outstandingAmount.observe(viewLifecycleOwner, BillIdObserver(this, 0))

        viewModel.bills.observe(viewLifecycleOwner, BillDateRangeObserver(this, 0))

        viewModel.billFile.observe(viewLifecycleOwner, BillFileObserver(this, 4))

        viewModel.autoDebitAction.observe(viewLifecycleOwner, IntlBillActionObserver(this))

        viewModel.creditCapState.observe(viewLifecycleOwner, CreditCapStateObserver(this, 3))

        viewModel.billsPaymentItemUpdate.observe(viewLifecycleOwner, PaymentItemUpdateObserver(this, 4))

        // The value is passed straight to setVisibility, so it must be one of the View visibility
        // constants.
        viewModel.progressVisibility.observe(viewLifecycleOwner, Observer<Int> {
            binding?.progressBar?.setVisibility(it)
        })

        // Captures errorCallback and listener as they are at this moment; they are set only in
        // onAttach.
        adapter = BillsAdapter(emptyList(), requireActivity(), viewModel, errorCallback, listener, tracker)
        binding?.run {
            recyclerView.run {
                // Uses the application context, so the layout manager holds no reference to the
                // activity.
                layoutManager = LinearLayoutManager(requireActivity().applicationContext, RecyclerView.VERTICAL, false)
            }
            recyclerView.adapter = adapter
        }

        // Records a screen view each time the view is created.
        tracker.trackView()
    }

    /**
     * Opens the AUID linking page (remote config "auid_linking", the address for the selected
     * server) in the app's web view, signed in.
     */
    fun openLinkingPage() {
        // Does nothing when the remote config has no linking entry.
        val endPoint = remoteConfig.auidLinking?.auidUrl ?: return
        // Reads the stored server choice, with 0 as the default. Only a value equal to the PREPROD
        // ordinal picks the preProd address; every other value falls to production.
        val selectedServer = requireContext().getSharedPreferences("system", Context.MODE_PRIVATE).getInt("selected_server", 0)
        val url = when (selectedServer) {
            com.alsabex.selfcare.ui.widget.ServerOption.ServerType.PREPROD.ordinal -> endPoint.preProd
            else -> endPoint.production
        }
        // Targets the web view activity by class-name string, so a renamed class is not caught at
        // compile time.
        startActivity(Intent().setClassName(requireContext(), "com.alsabex.selfcare.util.webview.WebViewActivity")
            .putExtra("x-url", url)
            .putExtra("x-use-xauth", true))
    }

    companion object {
        const val ZERO = 0
        const val `$r8$clinit` = 0
        private const val REQUEST_PAYMENT = 2000
        private const val REQUEST_CREDIT_CAP = 7717
        private const val AUTO_DEBIT_REQUEST_CODE = 1905
        private const val AUTO_DEBIT_RESULT_SUCCESS = 1906
        private const val AUTO_DEBIT_RESULT_FAILED = 1907
        private const val AUTO_DEBIT_RESULT_DROPPED = 1908
        private const val EXTRA_RESULT_THROWABLE = "result_throwable"
        private const val EXTRA_RESULT_FAILURE_TITLE = "result_failure_title"
        private const val EXTRA_RESULT_FAILURE_MESSAGE = "result_failure_message"

        @JvmStatic
        fun doCreditCapPayment(fragment: IntlBillFragment) {
            fragment.viewModel.doCreditCapPayment()
        }
    }
}
