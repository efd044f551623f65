/*
 * Shows the user's plan usage as a bottom sheet of quilt widgets and handles the actions those
 * widgets send. The plan details are requested in onCreateView, and each Ok state from
 * quiltViewModel fills the RecyclerView adapter and expands the sheet. Widget actions go to the
 * host's ActionListener first, and may then open the cut-off dialog or the OTT subscription
 * details, or close the sheet. Results from productViewModel about auto-renewal become success or
 * error dialogs, and those texts read subscriptionCutOff, which is set only when a cut-off action
 * arrives.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.action.ActionListener
import analytics.ActionTracker
import app.dialog.BaseBottomSheetFragment
import com.alsabex.api.model.subscription.SubscriptionCutOff
import com.alsabex.localization.getString as localizedString
import com.alsabex.localization.localize
import com.alsabex.selfcare.v2.dialogs.CommonDialog
import com.alsabex.selfcare.v2.quiltV2.viewmodel.ProductBottomSheetViewModel
import com.alsabex.selfcare.v2.quiltV2.viewmodel.QuiltViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.credentials.CredentialsPreferences
import app.dialog2.CutOffTimeDialogFragment
import app.dialog2.SubscriptionCutOffHolder
import errors.ErrorMapper
import handlers.DismissCallback
import id.ActionRouter
import app.dashboard.listeners.PlanUsageCallback
import app.dashboard.listeners.PlanUsageDismissListener
import app.mapping.LoadingController
import logging.Logger
import scopes.attach
import scopes.handlerScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pk.com.onic.R
import app.viewmodel.ResultViewModel
import app.ui.DrawableUtils.getDrawable as drawable
import com.alsabex.quilt.adapter.createQuiltAdapter
import viewmodel.QuiltViewModel2

class PlanUsageBottomSheetFragment : BaseBottomSheetFragment() {

    /**
     * Not private, unlike the other view models.
     */
    val productViewModel: ProductBottomSheetViewModel by viewModel()
    private val quiltViewModel: QuiltViewModel by viewModel()

    private val analytics: ActionTracker by inject()
    private val loadingController: LoadingController by inject()
    private val userSession: CredentialsPreferences by inject()

    override fun getTheme(): Int = R.style.BottomSheetDialog

    /**
     * Both hosts come from onAttach through safe casts, so each stays null when the host Activity
     * does not implement that interface.
     */
    private var actionHandler: ActionListener? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var shellHost: ActionRouter? = null
    /**
     * Set only inside the actions subscription, from an action that carries cut-off data. A
     * PaymentPending or AutoRenewalDisabled result arriving before any such action reads it
     * uninitialised and throws.
     */
    private lateinit var subscriptionCutOff: SubscriptionCutOff

    override fun onAttach(context: Context) {
        super.onAttach(context)
        actionHandler = context as? ActionListener
        shellHost = context as? ActionRouter
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Kept so onViewCreated and the state observer can change peek height and state through
        // the sheet's behavior.
        bottomSheetDialog = dialog as BottomSheetDialog?
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Result events become dialogs. Any Data result uses the generic success texts unless its
        // value is one of the two product events below. Results other than Data and Failure are
        // ignored.
        productViewModel.result.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultViewModel.Result2.Data<*> -> {
                    var title = localizedString("success")
                    var subtitle = localizedString("addon_unsubscribe_success")
                    when(result.value){
                        is ProductBottomSheetViewModel.ProductEvent.PaymentPending ->{
                            title = localizedString("subscribe_success_title")
                            val message = localizedString("subscribe_success_message")
                            // Replaces each literal "%s" with the localised product title. For
                            // example, "Subscribed to %s" with title "Plan X" becomes "Subscribed
                            // to Plan X".
                            subtitle = message.replace("%s", subscriptionCutOff.productTitle.localize())

                            analytics.trackClick(R.string.myplan_auto_renew_click, mapOf("device_type" to "Android",
                                "screen_name" to "myplan_auto_renew_click",
                                "event_name" to localizedString("enable_auto_renewal"),
                                "customer_id" to userSession.getUserId(),
                                "active_plan_name" to subscriptionCutOff.productTitle
                            ))

                        }
                        is ProductBottomSheetViewModel.ProductEvent.AutoRenewalDisabled ->{
                            title = localizedString("unsubscribe_success_title")
                            // The message is built as space, main message, blank line,
                            // sub-message, space, before the placeholder is filled.
                            val message = StringBuilder().append(' ').append(localizedString("unsubscribe_success_message"))
                                .append(" \n\n ").append(localizedString("unsubscribe_success_sub_message"))
                                .append(' ')
                            // Here the placeholder is the literal "$s", escaped in the source, and
                            // it is replaced with the localised cut-off date, not the title.
                            subtitle =  message.toString().replace("\$s", subscriptionCutOff.date.localize())

                            analytics.trackClick(R.string.myplan_auto_renew_click, mapOf("device_type" to "Android",
                                "screen_name" to "myplan_auto_renew_click",
                                "event_name" to localizedString("disable_auto_renewal"),
                                "customer_id" to userSession.getUserId(),
                                "active_plan_name" to subscriptionCutOff.productTitle
                            ))
                        }
                    }

                    // Success dialogs keep dismissOnConfirm at its default of false.
                    showCommonDialog(title,subtitle,R.drawable.ic_popup_checked)
                }
                is ResultViewModel.Result2.Failure -> {
                    // When the mapper returns no dialog state, only a log line is written and no
                    // dialog is shown.
                    val dialogState = ErrorMapper.map(result.error)
                    if (dialogState != null) {
                        val stateErrorMapping = dialogState.resolveBackendError()
                        showCommonDialog(
                            title = localizedString(stateErrorMapping.title),
                            subtitle = localizedString(stateErrorMapping.description),
                            image = R.drawable.ic_popup_crossed,
                            dismissOnConfirm = true
                        )

                    } else Logger.e("Unknown dialog error state")
                }
                else -> {}

            }
        }
        // Called each time the view is created, with the same page key that the OTT refresh
        // listener uses later.
        quiltViewModel.getData("user-plan-details",true)
        return inflater.inflate(R.layout.plan_usage_quilt_fragment, container, false)
    }

    override fun onDestroy() {
        // The saved quilt position goes back to the first item when the sheet goes away.
        loadingController.savePosition(0)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registers a DismissCallback that calls dismiss() on this sheet, attached through
        // handlerScope and tied to this fragment.
        handlerScope.attach(DismissCallback({ dismiss() }, handlerScope), this)

        bottomSheetDialog?.behavior?.apply {
            // Until data arrives, the sheet sits collapsed at a fixed peek height.
            state = BottomSheetBehavior.STATE_COLLAPSED
            peekHeight = resources.getDimensionPixelSize(R.dimen.dimen_390)
        }

        val quiltAdapter = createQuiltAdapter(quiltViewModel)
        view.findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = quiltAdapter
            // Nested scrolling is turned off for the list.
            isNestedScrollingEnabled = false
        }

        quiltViewModel.stateLiveData.observe(
            viewLifecycleOwner
        ) {
            // Only an Ok state fills the adapter and hides the loading view. Other states leave
            // both as they are.
            when (it) {
                is QuiltViewModel2.ViewState.Ok -> {
                    quiltAdapter.updateData(it.response.widgetList)
                    view.findViewById<View>(R.id.loading).visibility = View.GONE
                }
                else ->{}
            }
            // This block runs on every state emission, including non-Ok ones. It sets the peek
            // height to 0, expands the sheet and adds one more SheetHideOnCollapseLoggingCallback.
            bottomSheetDialog?.behavior?.apply {
                setPeekHeight(0, true)

                state = BottomSheetBehavior.STATE_EXPANDED

                addBottomSheetCallback(SheetHideOnCollapseLoggingCallback(this))
            }
        }

        // Any error emission swaps the usage layout for the error layout. Nothing in this fragment
        // swaps them back.
        val errorSubscription = quiltViewModel.errorSubject.subscribe {
            view.findViewById<NestedScrollView>(R.id.planUsageLayout).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.planUsageErrorLayout).visibility = View.VISIBLE
        }


        // Each action is dispatched to the host first. The checks below then run independently, so
        // one action can trigger several of them.
        val actionsSubscription = quiltViewModel.actions.subscribe {
            actionHandler?.dispatch(it)

            // An action carrying subscription cut-off data opens the cut-off dialog.
            it.data?.subscriptionCutOff?.let { subscriptionCutOff ->
                this.subscriptionCutOff = subscriptionCutOff
                // The cut-off values are copied into Bundle arguments for the dialog under its
                // common-dialog keys, and the FAQ data is added too.
                val data = SubscriptionCutOffHolder().apply {
                    cutOff = subscriptionCutOff
                }
                CutOffTimeDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString("common-dialog-title", data.cutOff?.title)
                        putString("common-dialog-message", data.cutOff?.subtitle)
                        putString("common-dialog-positive-btn-text", data.cutOff?.positiveButtonText)
                        putString("common-dialog-negative-btn-text", data.cutOff?.negativeButtonText)
                        putSerializable("common-dialog-data", data.cutOff)
                        putSerializable("faq-data", data.cutOff?.faq)
                    }
                    dialogListener = null

                    // The callback receives this fragment and the same cut-off instance that was
                    // just stored in the field.
                    dialogListener = PlanUsageCallback(
                        this@PlanUsageBottomSheetFragment,
                        subscriptionCutOff
                    )
                }.show(parentFragmentManager, CommonDialog.TAG)

            }

            /*
            An OTT subscription action opens the subscription details fragment
             */
            if (it.type == "ott_subscription_action") {
                // Nothing opens without an attached Activity, but the analytics below still runs.
                activity?.let { hostActivity ->
                    it.data?.ottSubscriptionAction?.let { ottAction ->
                        SubscriptionDetailFragment.newInstance(ottAction)
                            .show(hostActivity.supportFragmentManager, "SubscriptionDetailFragment")
                    }

                    // Listen for refresh requests from the child fragment
                    parentFragmentManager.setFragmentResultListener(
                        "bottom-sheet-fragment-refresh",
                        viewLifecycleOwner
                    ) { _, _ ->
                        quiltViewModel.getData("user-plan-details",true)
                    }
                }
                // Activated subscriptions are tracked as "view more" and all others as
                // "pre-activate". Both branches force-unwrap pageTitle and the "prod_id" param, so
                // each must be present or tracking throws.
                if(it.data?.ottSubscriptionAction?.isActivated == true) {
                    analytics.trackButtonClick(
                        R.string.myplan_view_more_click,
                        mapOf(
                            "device_type" to "Android",
                            "screen_name" to "myplan_view_more_click",
                            "customer_id" to userSession.getUserId(),
                            "active_plan_name" to it.data?.ottSubscriptionAction?.pageTitle!!,
                            "active_plan_id" to it.data?.ottSubscriptionAction?.params?.get("prod_id")!!
                        )
                    )
                } else{
                    analytics.trackButtonClick(
                        R.string.myplan_pre_activate_click,
                        mapOf(
                            "device_type" to "Android",
                            "screen_name" to "myplan_pre_activate_click",
                            "customer_id" to userSession.getUserId(),
                            "active_plan_name" to it.data?.ottSubscriptionAction?.pageTitle!!,
                            "active_plan_id" to it.data?.ottSubscriptionAction?.params?.get("prod_id")!!
                        )
                    )
                }
            }

            // Inside this lambda, "it" is the page ID string, not the action.
            it.data?.quiltNav?.pageID?.let {
                if (it == "product-details") {
                    dismiss()
                }
            }

            // Any deep link whose text contains "rewards" closes the sheet.
            if (it.data?.deepLink?.link?.contains("rewards") == true) {
                dismiss()
            }


        }


        // Both Rx subscriptions live only as long as the view and are disposed when the view
        // lifecycle reaches ON_DESTROY.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                errorSubscription.dispose()
                actionsSubscription.dispose()
            }
        })

        // A true auto-renewal value closes the sheet; false does nothing.
        productViewModel.autoRenewal.observe(viewLifecycleOwner) { success ->
            if (success) dismiss()
        }

        // Logged each time the view is created.
        analytics.trackViewLoaded(
            "dashboard-entry",
            R.string.view_plan_usage,
            mapOf("event_name" to "active_plans_subscription_click", "value" to "dashboard-entry")
        )
    }

    /**
     * Shows a CommonDialog on the parent fragment manager. Only failures set dismissOnConfirm to
     * true, and that value goes to PlanUsageDismissListener along with this fragment.
     */
    private fun showCommonDialog(
        title:String,
        subtitle:String,
        image:Int,
        positiveButtonText:String?=null,
        dismissOnConfirm:Boolean=false){
        CommonDialog.builder.make {
            this.title = title
            this.subtitle = subtitle
            this.image = drawable(image)
            // Without a positive button text the field stays null. A given text is localised
            // first.
            this.positiveButtonText = positiveButtonText?.localize()
        }.apply {
            listener = PlanUsageDismissListener(dismissOnConfirm, this@PlanUsageBottomSheetFragment)
        }.show(parentFragmentManager, CommonDialog.TAG)
    }

    companion object

}
