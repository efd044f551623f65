/*
 * Shows a user data breakdown inside a bottom sheet dialog fragment. onAttach reads the type
 * argument. onCreateView binds the views by hand and starts the view model request with that type.
 * onViewCreated wires the adapter, the loading, state and error observers, and the sheet behavior.
 * The sheet opens collapsed at a small peek height. On each state emission it is expanded with a
 * zero peek height, and a callback is added that hides it once collapsed.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.alsabex.quilt.adapter.createQuiltAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.BaseBottomSheetFragment
import app.binding.ProgressRecyclerHolder
import com.alsabex.selfcare.v2.quiltV2.viewmodel.QuiltViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import dialogs.BottomSheetDialogResetListener
import extensions.dialogEventDispatcher
import app.api.action.ActionListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import pk.com.onic.R
import viewmodel.QuiltViewModel2.ViewState
import androidx.viewbinding.ViewBindings

class UserDataBreakDownBottomSheetFragment : BaseBottomSheetFragment(){


    /**
     * Set in onAttach from the "type" argument. A missing argument gives the text "null", because
     * toString on a null String? returns "null".
     */
    lateinit var type: String

    /**
     * Assigned only when every required child view is found in onCreateView. onViewCreated reads
     * it for the recycler.
     */
    lateinit var binding: ProgressRecyclerHolder

    /**
     * Null when the host context does not implement ActionListener.
     */
    var listener: ActionListener? = null

    private val viewModel by viewModel<QuiltViewModel>()

    companion object {
        const val DEFAULT_INDEX = 0
    }


    /**
     * Kept from onCreateDialog so onViewCreated and the state observer can reach its behavior.
     */
    var bottomSheetDialog: BottomSheetDialog? = null

    override fun getTheme(): Int = R.style.BottomSheetDialog


    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? ActionListener
        type = arguments?.getString("type").toString()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        bottomSheetDialog = dialog as BottomSheetDialog
        return dialog
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.user_data_breakdown_quilt_fragment, container, false)
        // bind the required child views; the first one missing is reported below
        var missingId = R.id.loading
        // missingId is advanced before each lookup. A layout lacking the recycler therefore fails
        // naming R.id.recycler, even though the two earlier lookups passed.
        val loading = ViewBindings.findChildViewById(root, R.id.loading) as ProgressBar?
        if (loading != null) {
            missingId = R.id.planUsageErrorLayout
            val errorLayout = ViewBindings.findChildViewById(root, R.id.planUsageErrorLayout) as LinearLayout?
            if (errorLayout != null) {
                missingId = R.id.recycler
                val recycler = ViewBindings.findChildViewById(root, R.id.recycler) as RecyclerView?
                if (recycler != null) {
                    missingId = R.id.userDataBreakdownLayout
                    val breakdownLayout = ViewBindings.findChildViewById(root, R.id.userDataBreakdownLayout) as NestedScrollView?
                    if (breakdownLayout != null) {
                        binding = ProgressRecyclerHolder(root as MaterialCardView, loading, errorLayout, recycler, breakdownLayout)
                        // The request starts here, before the observers in onViewCreated exist.
                        // LiveData still hands its latest value to an observer added later.
                        viewModel.getApiDataWithParams("user-data-breakdown", true, emptyMap(), hashMapOf("type" to type))
                        return binding.rootView as View
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form of the ID, which goes into the
        // exception message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialogEventDispatcher().registerActionController(BottomSheetDialogResetListener({ dismiss() }, dialogEventDispatcher()), this)
        (bottomSheetDialog as? BottomSheetDialog)?.behavior?.let { behavior ->
            behavior.state = 4
            // The sheet opens collapsed, from the state 4 set just above, at the increment_5 peek
            // height. false applies the height without animation.
            behavior.setPeekHeight(resources.getDimensionPixelSize(R.dimen.increment_5), false)
        }

        val adapter = createQuiltAdapter(viewModel)
        binding.recyclerView.apply {
            val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            layoutManager = linearLayoutManager
            this.adapter = adapter
            this.isNestedScrollingEnabled = false
        }

        // Runs for each state emission. Only Ok supplies widgets, but the sheet reshaping below
        // happens whatever the state is.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Ok -> {
                    adapter.updateData(state.response.widgetList)
                }
                else -> {
                }
            }

            // expand the sheet once data arrives and hide it when it gets collapsed
            (bottomSheetDialog as? BottomSheetDialog)?.behavior?.let { behavior ->
                behavior.setPeekHeight(0, true)
                // 3 is STATE_EXPANDED. With the peek height now 0, the callback added next turns
                // any collapse into a hide. Each emission adds another such callback.
                behavior.state = 3
                val onCollapseListener = SheetHideOnCollapseListener(behavior)
                behavior.addBottomSheetCallback(onCollapseListener)
            }
        }



        // Toggles the progress bar found by ID rather than through binding.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            view.findViewById<ProgressBar>(R.id.loading).let { loading ->
                loading.visibility = if(isLoading) View.VISIBLE else View.GONE
            }
        }

        // On any error signal the planUsageLayout view is hidden and the error layout shown.
        // Nothing here reverses this on a later success.
        val errorSubscription = viewModel.errorSubject.subscribe {
            view.findViewById<NestedScrollView>(R.id.planUsageLayout).apply {
                visibility = View.GONE
            }
            view.findViewById<LinearLayout>(R.id.planUsageErrorLayout).apply {
                visibility = View.VISIBLE
            }
        }
        // The subscription sits outside LiveData's lifecycle handling, so it is disposed when the
        // view lifecycle reaches ON_DESTROY.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) errorSubscription.dispose()
        })

    }

}
