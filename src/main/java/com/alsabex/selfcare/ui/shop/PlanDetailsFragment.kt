/*
 * Shows a refreshable list of widgets for the "plan-details" screen, loaded through QuiltViewModel
 * with optional type and location query parameters. onRefresh builds the parameter map and chooses
 * between two view-model load calls, while onViewCreated wires the adapter, observes the state
 * LiveData and subscribes to the error and action streams. A DashboardPagerViewModel shared with
 * the host also drives the spinner and supplies a location value that triggers a reload when it
 * changes. The Rx subscriptions live in viewDisposables and are cleared in onDestroyView.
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
import androidx.core.view.isVisible
import com.alsabex.quilt.adapter.createQuiltAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.v2.quiltV2.viewmodel.DashboardPagerViewModel
import com.alsabex.selfcare.v2.quiltV2.viewmodel.QuiltViewModel
import app.databinding.FragmentShopBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.QuiltViewModel2

class PlanDetailsFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        const val DEFAULT_ZERO = 0
    }

    private lateinit var binding: FragmentShopBinding
    private val viewModel by viewModel<QuiltViewModel>()
    private val dashboardViewModel by sharedViewModel<DashboardPagerViewModel>()
    private lateinit var adapter: MultiTypeAdapter
    /**
     * Set only when the host context implements ActionListener; otherwise it stays null and
     * dispatched actions are dropped.
     */
    private var listener: ActionListener? = null
    private var type: String? = null
    /**
     * Filled either from the shared userName LiveData or from the parent ShopParentFragment's
     * stored city.
     */
    private var location: String? = null
    private val viewDisposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? ActionListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentShopBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onAfterToolbarSetup() {
        // The type is read before the refresh so the first request already carries it.
        arguments = argumentsOrEmpty
        type = arguments?.getString("type", null)
        onRefresh()
    }

    override fun onRefresh() {
        // Any call that comes before onCreateView has inflated the binding is ignored.
        if (!::binding.isInitialized) return
        val data = binding

        data.refreshLayout.isRefreshing = true
        mutableMapOf<String, String>().apply {
            type?.let {
                put("type", it)
            }

            // Fall back to the city stored by the parent shop screen
            if (location == null) {
                val parentFragment = parentFragment
                // A blank city is treated as absent, so location stays null and the lookup is
                // retried on the next refresh.
                location = (parentFragment as? ShopParentFragment)?.persistentPreferences?.userLocationCity?.takeIf {
                    !it.isBlank()
                }
            }
            location?.let { put("loc", it) }
        }.let { map ->
            if (map.isEmpty()) {
                viewModel.getData2("plan-details", false)
            } else {
                viewModel.getApiDataWithParams("plan-details", false, emptyMap(), map)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onRefresh()

        dashboardViewModel.isRefreshing.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = it
        }
        dashboardViewModel.userName.observe(viewLifecycleOwner) {
            // An empty string becomes null, so the next refresh falls back to the parent's stored
            // city.
            if (location != it) {
                location = it.takeIf(String::isNotEmpty)
                onRefresh()
            }
        }
        with(binding) {
            refreshLayout.setOnRefreshListener { onRefresh() }
            adapter = createQuiltAdapter(viewModel)

            recycler.layoutManager = LinearLayoutManager(recycler.context)
            recycler.adapter = adapter

            // Any state other than Ok only stops the spinner and leaves the visible layouts
            // unchanged.
            viewModel.stateLiveData.observe(viewLifecycleOwner) {
                refreshLayout.isRefreshing = false
                when(it) {
                    is QuiltViewModel2.ViewState.Ok -> {
                        // Only the top padding is reset; left, right and bottom keep their current
                        // values.
                        dataLayout.setPadding(dataLayout.paddingLeft, DEFAULT_ZERO, dataLayout.paddingRight, dataLayout.paddingBottom)
                        errorLayout.isVisible = false
                        dataLayout.isVisible = true
                        adapter.updateData(it.response.widgetList)
                    }
                    else -> Unit
                }
            }
            // A failed load hides the data list and shows the error layout.
            val errorSubscription = viewModel.errorSubject.subscribe {
                refreshLayout.isRefreshing = false
                dataLayout.isVisible = false
                errorLayout.isVisible = true
            }
            val actionsSubscription = viewModel.actions.subscribe {
                listener?.dispatch(it)
            }
            // clear() in onDestroyView disposes these subscriptions but keeps the container
            // usable, so a recreated view can add new ones.
            viewDisposables.addAll(errorSubscription, actionsSubscription)
        }
    }

    override fun onDestroyView() {
        viewDisposables.clear()
        super.onDestroyView()
    }

    override fun getScreenName() = "PlanDetailsFragment"

    override fun getLinkUrl() = "PlanDetailsFragment"
}
