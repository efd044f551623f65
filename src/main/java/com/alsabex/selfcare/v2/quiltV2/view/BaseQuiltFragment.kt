/*
 * Hosts a quilt page: it binds the layout's loader, list and two view stubs into a holder, then
 * fills the list through a multi-type adapter built from the shared view model. The view model's
 * action stream is passed on to the host's listener, and its count stream drives smooth scrolls.
 * Both subscriptions are held in one composite disposable that is cleared with the view. A
 * ShowPage event first binds the page's sections and then hands its widget list to the adapter.
 * The nested page fragment reads a page id from its arguments and asks the view model for that
 * page on refresh.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ProgressBar
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import com.alsabex.quilt.adapter.createQuiltAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.action.ActionListener
import refresh.PageRefreshListener
import io.reactivex.disposables.CompositeDisposable
import app.ui.adapter.MultiTypeAdapter
import app.binding.ProgressRecyclerHolder
import addon.sections.StubSectionN as StubSection
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.selfcare.ui.fragment.BaseFragment2
import com.alsabex.selfcare.v2.quiltV2.viewmodel.BaseQuiltVM as BaseQuiltViewModel
import com.alsabex.selfcare.v2.quiltV2.viewmodel.BaseQuiltVM.Event2
import com.alsabex.selfcare.v2.quiltV2.viewmodel.BaseQuiltVM.Navigation
import org.koin.androidx.viewmodel.ext.android.viewModel
import pk.com.onic.R
import java.util.HashMap
import androidx.viewbinding.ViewBindings

abstract class BaseQuiltFragment : BaseFragment2() {

    companion object {
        const val INITIAL_POSITION = 0
    }

    final override fun getLayoutResId() = R.layout.fragment_quiltv2

    lateinit var binding: ProgressRecyclerHolder

    val quiltViewModel: BaseQuiltViewModel by viewModel()
    private val disposables = CompositeDisposable()
    private lateinit var quiltAdapter: MultiTypeAdapter
    private var listener: ActionListener? = null

    override fun bindViews(view: View) {
        // Views are looked up one by one; the first one that is missing is reported by its ID.
        var missingId = R.id.loading
        val loading = ViewBindings.findChildViewById(view, R.id.loading) as ProgressBar?
        if (loading != null) {
            missingId = R.id.rv
            val rv = ViewBindings.findChildViewById(view, R.id.rv) as RecyclerView?
            if (rv != null) {
                missingId = R.id.stubBottomSticky
                val stubBottomSticky = ViewBindings.findChildViewById(view, R.id.stubBottomSticky) as ViewStub?
                if (stubBottomSticky != null) {
                    missingId = R.id.stubTreasure
                    val stubTreasure = ViewBindings.findChildViewById(view, R.id.stubTreasure) as ViewStub?
                    if (stubTreasure != null) {
                        // The root view is cast to ConstraintLayout, so a layout with any other
                        // root type fails here with a cast error.
                        binding = ProgressRecyclerHolder(
                            view as ConstraintLayout,
                            loading,
                            rv,
                            stubBottomSticky,
                            stubTreasure
                        )
                        quiltAdapter = createQuiltAdapter(quiltViewModel)
                        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
                        binding.recyclerView.adapter = quiltAdapter

                        // Each action is forwarded to the host; when the host is not an
                        // ActionListener, listener is null and the action is dropped.
                        disposables.add(
                            quiltViewModel.actions.subscribe {
                                listener?.dispatch(it)
                            }
                        )

                        // Each count value is a vertical pixel distance, eased in and out over 200
                        // ms; for example, 300 scrolls down 300 px and -300 scrolls back up.
                        disposables.add(
                            quiltViewModel.count.subscribe {
                                binding.recyclerView.smoothScrollBy(
                                    0,
                                    it,
                                    AccelerateDecelerateInterpolator(),
                                    200
                                )
                            }
                        )

                        // Both result listeners are tied to this fragment's lifecycle, so the
                        // fragment manager removes them once the fragment is destroyed.
                        parentFragmentManager.setFragmentResultListener(
                            "x-refresh-page", this,
                            PageRefreshListener(this@BaseQuiltFragment)
                        )

                        parentFragmentManager.setFragmentResultListener(
                            "show-loader",
                            this
                        ) { _, _ ->
                            showLoadingDialog()
                        }
                        // Returning here skips the throw below, which is reached only when a
                        // lookup found nothing.
                        return
                    }
                }
            }
        }
        // missingId holds the last ID tried, which is the first view that was not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Only Navigation.ShowPage is handled; any other event type is ignored.
     */
    override fun <T> handleEvent(data: T) {
        when (data) {
            is Navigation.ShowPage -> {
                // Sections are handled before the adapter update; a stub section shows a stub
                // titled by its header, or an empty title when the header or title is null.
                data.page.pageWidgets.forEach { sec ->
                    when (sec) {
                        is StubSection -> showStub(sec.header?.title.orEmpty())
                        else -> sec.bindView(requireView(), listener)
                    }
                }
                quiltAdapter.updateData(data.page.widgetList)
                ClevertapUtils.trackQuiltPage(data.page)
            }
        }
    }

    override fun viewModelInstance() = quiltViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a host that is not an ActionListener leaves listener null instead of
        // throwing.
        listener = context as? ActionListener
    }

    override fun onDestroyView() {
        // clear() disposes the current subscriptions but keeps the container usable, so a
        // recreated view can add new ones in bindViews.
        disposables.clear()
        super.onDestroyView()
    }

    class QuiltPageFragment : BaseQuiltFragment() {

        private lateinit var quiltPageID: String
        private var quiltPageParams: HashMap<String, String>? = null

        override fun readArguments() {
            // A missing page id fails at once with an exception instead of leaving the lateinit
            // unset.
            quiltPageID = arguments?.getString("x-quilt-page-id")
                ?: throw Exception("quilt page id is required")
            // The params are optional; they stay null when absent or when the stored value is not
            // a HashMap.
            quiltPageParams =
                arguments?.getSerializable("x-quilt-page-params") as? HashMap<String, String>
        }

        override fun onRefresh() {
            // Every refresh requests the same page id and params that were read from the
            // arguments.
            quiltViewModel.handleAction(Event2.PageEvent(quiltPageID, quiltPageParams))
        }
    }

}
