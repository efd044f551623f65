/*
 * Shows a bottom sheet that lists reward add-on products for one promotion as quilt widgets. When
 * the view is created, it asks QuiltViewModel for "reward-products" data keyed by the reward URI
 * in the arguments. Successful results go to a quilt RecyclerView adapter, and the loading stream
 * shows or hides a progress bar. The sheet starts collapsed at a small peek height and expands
 * once any state arrives. Actions from the view model go to the host context's ActionListener,
 * while this class's own routing methods defer to the activity as an ActionRouter.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import app.api.action.ActionListener
import com.alsabex.quilt.adapter.createQuiltAdapter
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.v2.quiltV2.viewmodel.QuiltViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.analytics.clevertap.CleverTapActionHandler as Controller
import viewmodel.QuiltViewModel2 as QuiltDelegate
import app.dialog.BaseBottomSheetFragment
import logging.Logger2
import org.koin.androidx.viewmodel.ext.android.viewModel
import pk.com.onic.R
import id.ActionRouter
import java.net.URLEncoder

class AddOnsForPromotionBottomSheetFragment : BaseBottomSheetFragment(), ActionListener, ActionRouter {

    /**
     * Set from the fragment arguments in onCreateView, and empty when the argument is missing.
     */
    private lateinit var rewardsUri: String
    private val viewModel by viewModel<QuiltViewModel>()
    /**
     * Always true, so the progress bar starts visible until isLoading reports otherwise.
     */
    private val showLoading = true

    private var bottomSheetDialog: BottomSheetDialog? = null

    private var actionHandler: ActionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host context does not implement ActionListener, and then view-model
        // actions are dropped.
        actionHandler = context as? ActionListener
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Kept so the sheet behavior can be reached in onViewCreated and in the state observer.
        bottomSheetDialog = dialog as BottomSheetDialog
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rewardsUri = arguments?.getString("PromotionDetailFragmentBundleRewardsUri") ?: ""
        viewModel.getApiDataWithParams(
            "reward-products",
            true,
            mutableMapOf<String, String>(),
            mapOf("rewardUri" to URLEncoder.encode(rewardsUri, "UTF-8"))
        )

        return inflater.inflate(R.layout.rewards_addons_quilt_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val behavior = bottomSheetDialog?.behavior
        // Collapsed at the increment_5 peek height while the data loads.
        behavior?.let { bottomSheetBehavior ->
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            bottomSheetBehavior.setPeekHeight(resources.getDimensionPixelSize(R.dimen.increment_5), false)
        }

        val adapter = createQuiltAdapter(viewModel)
        view.findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = LinearLayoutManager(context)
            setAdapter(adapter)
            isNestedScrollingEnabled = false
        }

        view.findViewById<ProgressBar>(R.id.loading).visibility =
            if (showLoading) View.VISIBLE else View.GONE

        with(viewModel) {
            // Runs for every state, including null and non-Ok ones. Only Ok replaces the adapter
            // data, but the sheet always expands with zero peek height, and each emission
            // registers another hide-on-collapse callback.
            stateLiveData.observe(viewLifecycleOwner) {
                if (it != null) {
                    if (it is QuiltDelegate.ViewState.Ok) {
                        adapter.updateData(it.response.widgetList)
                    }
                }
                val sheetBehavior = bottomSheetDialog?.behavior
                sheetBehavior?.let { bottomSheetBehavior ->
                    bottomSheetBehavior.setPeekHeight(0, true)
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    bottomSheetBehavior.addBottomSheetCallback(
                        SheetHideOnCollapseCallback(
                            bottomSheetBehavior
                        )
                    )
                }
            }
            isLoading.observe(viewLifecycleOwner) {
                view.findViewById<ProgressBar>(R.id.loading).visibility =
                    if (it) View.VISIBLE else View.GONE
            }
            val actionsSubscription = actions.subscribe {
                actionHandler?.dispatch(it)
            }
            // Disposes the action subscription when the view is destroyed, so actions stop
            // reaching the host once the view is gone.
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) actionsSubscription.dispose()
            })
        }
    }

    /**
     * Both routing methods require the hosting activity to implement ActionRouter, or the cast
     * throws.
     */
    override fun registerActionController(controller: Controller, lifecycleOwner: LifecycleOwner?) {
        (requireActivity() as ActionRouter).registerActionController(controller, lifecycleOwner)
    }

    override fun findController(action: Action?, exclude: ActionListener?): ActionListener? {
        return (requireActivity() as ActionRouter).findController(action, exclude)
    }

    override fun dispatch(action: Action?, options: Bundle?) {
        // Acts only when the action, its type and its data are all non-null. If no controller
        // matches, the type is logged instead.
        action?.let {
            it.type?.let { actionType ->
                it.data?.let { actionData ->
                    val router = findController(action, null)
                    router?.dispatch(action, options) ?: kotlin.run {
                        Logger2.log("Unable to handle action: $actionType")
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
