/*
 * Shows a list of widgets loaded from the "addon-details" endpoint through the quilt view model,
 * with pull-to-refresh and an error view. onRefresh builds the "type" and "loc" query params and
 * picks a plain or parameterised request. stateLiveData fills the adapter, errorSubject swaps in
 * the error layout, and actions go to the host ActionListener. onRefresh does nothing until
 * onCreateView has set the binding, so the call from onAfterToolbarSetup only fetches if the view
 * already exists. The Rx subscriptions live in viewDisposables and are cleared with the view.
 */
package com.alsabex.selfcare.ui.shop

import io.reactivex.disposables.CompositeDisposable
import app.api.action.ActionListener
import app.ui.adapter.MultiTypeAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alsabex.quilt.adapter.createQuiltAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.v2.quiltV2.viewmodel.DashboardPagerViewModel
import com.alsabex.selfcare.v2.quiltV2.viewmodel.QuiltViewModel
import app.databinding.FragmentShopBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.QuiltViewModel2.ViewState

class AddonDetailsFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private lateinit var binding: FragmentShopBinding
    private var listener: ActionListener? = null
    private lateinit var adapter: MultiTypeAdapter
    private var type: String? = null
    /**
     * Sent as the "loc" param. It is filled from the parent's stored city only while null, and
     * replaced whenever the dashboard's userName changes.
     */
    private var location: String? = null

    private val quiltViewModel: Lazy<QuiltViewModel> = viewModel()
    private val dashboardViewModel by sharedViewModel<DashboardPagerViewModel>()
    private val viewDisposables = CompositeDisposable()

    override fun onAfterToolbarSetup() {
        // The fallback bundle is stored as this fragment's own arguments, so later reads of
        // arguments see the parent's values too.
        arguments = obtainArguments()
        type = arguments?.getString("type", null)
        onRefresh()
    }

    fun getQuiltViewModel(): QuiltViewModel = quiltViewModel.value

    /** The page's arguments, or the shop's when the page was given none. */
    private fun obtainArguments(): Bundle? = arguments ?: parentFragment?.arguments

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? ActionListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentShopBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onRefresh() {
        // The binding is only assigned in onCreateView, so an earlier refresh is skipped rather
        // than touching an uninitialised lateinit.
        if (this::binding.isInitialized) {
            binding.apply {
                refreshLayout.isRefreshing = true
                val params = mutableMapOf<String, String>()
                type?.let {
                    params["type"] = it
                }

                // A location already set, such as one taken from userName, wins over the parent's
                // city. A blank city leaves location null.
                if (location == null) {
                    when (val parent = parentFragment) {
                        is ShopParentFragment -> {
                            parent.persistentPreferences.userLocationCity.let {cityName ->
                                if (!cityName.isBlank()) location = cityName
                            }
                        }
                    }
                }

                location?.let {
                    params["loc"] = it
                }

                // Only send a query when there are params for it
                if (params.isEmpty()) {
                    getQuiltViewModel().getData2("addon-details", false)
                } else {
                    getQuiltViewModel().getApiDataWithParams("addon-details", false, emptyMap(), params)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding now exists, so this refresh actually fires a request.
        onRefresh()

        dashboardViewModel.isRefreshing.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = it
        }

        // Example: if userName becomes "" while location is "Cairo", location becomes null and a
        // refresh runs, which then falls back to the parent's city again.
        dashboardViewModel.userName.observe(viewLifecycleOwner) { username ->
            if (location != username) {
                location = if (username.isEmpty()) null else username
                onRefresh()
            }
        }

        binding.apply {
            refreshLayout.setOnRefreshListener(this@AddonDetailsFragment)

            adapter = createQuiltAdapter(getQuiltViewModel())
            recycler.layoutManager = LinearLayoutManager(recycler.context)
            recycler.adapter = adapter

            getQuiltViewModel().stateLiveData.observe(viewLifecycleOwner) { state ->
                refreshLayout.isRefreshing = false
                if (state is ViewState.Ok) {
                    // Only the top padding is reset to zero; the other sides keep their values.
                    dataLayout.setPadding(dataLayout.paddingLeft, 0, dataLayout.paddingRight, dataLayout.paddingBottom)
                    errorLayout.visibility = View.GONE
                    dataLayout.visibility = View.VISIBLE

                    adapter.updateData(state.response.widgetList)
                }
            }

            // These subscriptions are not tied to viewLifecycleOwner, so they are disposed in
            // onDestroyView.
            val errorSubscription = getQuiltViewModel().errorSubject.subscribe {
                refreshLayout.isRefreshing = false
                dataLayout.visibility = View.GONE
                errorLayout.visibility = View.VISIBLE
            }

            // Actions are dropped when the host context is not an ActionListener.
            val actionSubscription = getQuiltViewModel().actions.subscribe { action ->
                listener?.dispatch(action)
            }
            viewDisposables.addAll(errorSubscription, actionSubscription)
        }
    }

    override fun onDestroyView() {
        // clear, unlike dispose, leaves the composite usable, so a recreated view can add fresh
        // subscriptions.
        viewDisposables.clear()
        super.onDestroyView()
    }

    override fun getScreenName() = "AddonDetailsFragment"

    override fun getLinkUrl(): String? = "AddonDetailsFragment"
}
