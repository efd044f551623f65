/*
 * Shows a subscription page, built from widget sections, as a full-width dialog. newInstance puts
 * the subscription action into the arguments, and onViewCreated reads it back and asks
 * QuiltViewModel to load the page. The fragment observes stateLiveData: an Ok state feeds the
 * widget list to a quilt adapter and binds each BaseSection to the view. Actions from the view
 * model go to the ActionListener taken from the host context in onAttach. A
 * "subscription-detail-fragment-refresh" result on the activity's fragment manager reloads the
 * page.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alsabex.quilt.adapter.createQuiltAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.action.ActionListener
import analytics3.AnalyticsTracker
import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.v2.quiltV2.viewmodel.QuiltViewModel
import app.databinding.LoadingStateBinding
import app.dialog.CommonDialogFragment
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pk.com.onic.R
import app.credentials.CredentialsPreferences
import rx.plusAssign
import addon.sections.BaseSection
import viewmodel.QuiltViewModel2 as QuiltState
import androidx.viewbinding.ViewBindings

class SubscriptionDetailFragment : CommonDialogFragment() {

    /**
     * Set in onCreateView and read in onViewCreated for the close click, so it is never touched
     * before the view exists.
     */
    private lateinit var binding: LoadingStateBinding
    /**
     * Assigned at the start of onViewCreated, before loadSubscription makes it visible.
     */
    private lateinit var loadingView: ProgressBar

    private val viewModel: QuiltViewModel by viewModel()
    /**
     * Assigned only from an Ok state, just before renderPageWidgets reads it.
     */
    private lateinit var pageWidgets: List<BaseSection>
    private val disposables = CompositeDisposable()
    private val analyticsTracker: AnalyticsTracker by inject()
    private val credentialsPreferences: CredentialsPreferences by inject()
    /**
     * Null when the host context does not implement ActionListener; view-model actions are then
     * dropped, and sections are bound with null.
     */
    private var actionListener : ActionListener? = null
    
    /**
     * Shows the spinner, then requests the page by pageID with the action's params. If params is
     * null nothing is requested, and the spinner stays until a state emission hides it.
     */
    private fun loadSubscription(subscriptionData: Action.OTTSubscriptionAction) {
        loadingView.visibility = View.VISIBLE
        subscriptionData.params?.let {
            viewModel.getDataParam(
                subscriptionData.pageID,
                true,
                it
            )
        }
    }

    /**
     * Uses requireView, which throws without a view; it is only reached from the observer tied to
     * viewLifecycleOwner.
     */
    private fun renderPageWidgets() {
        for (widget in pageWidgets) {
            widget.bindView(requireView(), actionListener)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        actionListener = context as? ActionListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View {
        val rootView = inflater.inflate(
            R.layout.fragment_subscription_detail,
            container,
            false
        )
        // Tracks the id being looked up so a missing view can be reported by name
        var missingId = R.id.llHeader
        // Each step sets missingId before its lookup, so the exception names the first absent
        // view; if loading is missing, for example, missingId is R.id.loading when the chain falls
        // through.
        val llHeader: LinearLayout? = ViewBindings.findChildViewById(rootView, R.id.llHeader)
        if (llHeader != null) {
            missingId = R.id.loading
            val loading: ProgressBar? = ViewBindings.findChildViewById(rootView, R.id.loading)
            if (loading != null) {
                missingId = R.id.loyalty_close_button
                val closeButton: ImageView? = ViewBindings.findChildViewById(rootView, R.id.loyalty_close_button)
                if (closeButton != null) {
                    missingId = R.id.recycler
                    val recycler: RecyclerView? = ViewBindings.findChildViewById(rootView, R.id.recycler)
                    if (recycler != null) {
                        missingId = R.id.stubBottomSticky
                        val stubBottomSticky: ViewStub? = ViewBindings.findChildViewById(rootView, R.id.stubBottomSticky)
                        if (stubBottomSticky != null) {
                            missingId = R.id.stubTreasure
                            val stubTreasure: ViewStub? = ViewBindings.findChildViewById(rootView, R.id.stubTreasure)
                            if (stubTreasure != null) {
                                missingId = R.id.tvPageTitle
                                val tvPageTitle: TextView? = ViewBindings.findChildViewById(rootView, R.id.tvPageTitle)
                                if (tvPageTitle != null) {
                                    this.binding = LoadingStateBinding(
                                        rootView as ConstraintLayout,
                                        llHeader,
                                        loading,
                                        closeButton,
                                        recycler,
                                        stubBottomSticky,
                                        stubTreasure,
                                        tvPageTitle
                                    )

                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment is not shown as a dialog, and then no sizing is
        // applied.
        dialog?.let {
            // Full screen width in pixels and match-parent height, on a white window background.
            val width = requireContext().resources.displayMetrics.widthPixels
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            it.window?.setLayout(width, height)
            it.window?.setBackgroundDrawableResource(android.R.color.white)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadingView = view.findViewById(R.id.loading)
        super.onViewCreated(view, savedInstanceState)

        // The double-bang throws if the "subscription_data" argument is absent, so the fragment
        // must be built through newInstance.
        val subscriptionData by lazy {
            arguments?.getParcelable<Action.OTTSubscriptionAction>("subscription_data")!!
        }

        loadSubscription(subscriptionData)

        binding.imageView.setOnClickListener {
            dismiss()
        }

        //RecyclerView setup
        val adapter = createQuiltAdapter(viewModel)
        // Nested scrolling is disabled on the list.
        with(view.findViewById<RecyclerView>(R.id.recycler)) {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            this.isNestedScrollingEnabled = false
        }

        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            state?.let {
                // Non-Ok states leave the list unchanged but still hide the spinner below.
                if (state is QuiltState.ViewState.Ok) {
                    val response = state.response
                    pageWidgets = response.pageWidgets
                    adapter.updateData(response.widgetList)
                    renderPageWidgets()
                }
                loadingView.visibility = View.GONE
                val subscription = subscriptionData
                // Registered again on each emission; a listener with the same key replaces the
                // earlier one, and it is removed with the view lifecycle.
                requireActivity().supportFragmentManager.setFragmentResultListener("subscription-detail-fragment-refresh", viewLifecycleOwner) { _, _ ->
                    // Reload the subscription page
                    loadSubscription(subscription)
                }
            }
        }
        // The subscription is cleared in onDestroyView, so actions stop reaching the listener once
        // the view is gone.
        disposables += viewModel.actions.subscribe { action ->
            actionListener?.dispatch(action)
        }
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        /**
         * The key must match the one read in onViewCreated.
         */
        fun newInstance(subscriptionData: Action.OTTSubscriptionAction): SubscriptionDetailFragment {
            val fragment = SubscriptionDetailFragment()
            val bundle = Bundle().apply {
                putParcelable("subscription_data", subscriptionData)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
