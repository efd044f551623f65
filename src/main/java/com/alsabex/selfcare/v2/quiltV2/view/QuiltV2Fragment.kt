/*
 * Shows a server-driven list of widgets whose content comes from the API path passed in the
 * fragment's arguments. Loading starts in onCreateView, and the list is wired to the view model in
 * onViewCreated. State updates from QuiltViewModel reach the adapter through QuiltStateObserver,
 * and actions from the view model go to the host's ActionListener. updateScrollState finds a
 * widget by tag, expands it when its adapter allows it, and schedules a delayed scroll that onStop
 * cancels.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import io.reactivex.disposables.CompositeDisposable
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.action.ActionListener
import quilt.widget.SelectionListener as ExpandableWidgetAdapter
import app.ui.adapter.MultiTypeAdapter as QuiltAdapter
import com.alsabex.quilt.adapter.createQuiltAdapter
import addon.sections.BaseSection as AbsQuiltWidget
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.v2.quiltV2.viewmodel.DashboardPagerViewModel
import com.alsabex.selfcare.v2.quiltV2.viewmodel.QuiltViewModel
import app.cards.ExpandableCard as ExpandableComponent
import dashboard.error.DashboardErrorDialog
import app.dashboard.listeners.QuiltStateObserver
import app.dashboard.listeners.RecyclerScrollRunnable
import app.dashboard.listeners.ScrollToPositionRunnable
import tags.SectionTag as WidgetTag
import pk.com.onic.R
import app.prefs.PersistentPrefs
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment that displays QuiltV2 content.
 */
class QuiltV2Fragment : BaseFragment(), SwipeRefreshLayout.OnChildScrollUpCallback {

    /**
     * Koin scopes quiltViewModel to this fragment, while dashboardPagerViewModel is shared with
     * the host activity.
     */
    private val quiltViewModel: QuiltViewModel by viewModel()
    val dashboardPagerViewModel :DashboardPagerViewModel by sharedViewModel()
    
    /**
     * Set before the lookup in updateScrollState, so it holds the requested tag even when no
     * widget matches it.
     */
    var currentTag: String? = null

    lateinit var recyclerView: RecyclerView

    /**
     * Stays null when the host does not implement ActionListener, and every dispatch below is then
     * skipped.
     */
    var callback: ActionListener?= null
    var analyticsTracker: DashboardErrorDialog? = null

    lateinit var apiPath: String

     /**
      * Holds the most recent delayed scroll so that onStop can remove it from the view's queue.
      */
     var pendingScrollTask: Runnable? = null
    private val viewDisposables = CompositeDisposable()

    override fun getScreenName(): String {
        return QuiltV2Fragment::class.java.simpleName
    }

    override fun getLinkUrl(): String =
        QuiltV2Fragment::class.java.simpleName

    lateinit var persistentPreferences: PersistentPrefs

    companion object{
        const val DEFAULT_POSITION = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as? ActionListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
           // apiPath and persistentPreferences must both be set before loadQuilt, which reads
           // them. A missing "x-api-path" argument throws here.
           apiPath = requireArguments().getString("x-api-path")!!
           persistentPreferences = PersistentPrefs(requireContext())
           // Loading starts before the view exists, and results reach the list only through
           // stateLiveData, which is observed in onViewCreated.
           loadQuilt(false)
           val view =inflater.inflate(R.layout.fragment_quiltv2, container, false)
           recyclerView = view.findViewById(R.id.rv)
           return view
       }

    override fun onStop() {
        super.onStop()
        recyclerView.removeCallbacks(pendingScrollTask)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter =  createQuiltAdapter( quiltViewModel)
        recyclerView.setHasFixedSize(true)
        recyclerView.setItemViewCacheSize(20)
        // With no item animator, adapter updates are applied without change animations.
        recyclerView.itemAnimator= null
       val layoutManager= LinearLayoutManager(context)
        layoutManager.isItemPrefetchEnabled = true
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed, even
        // though the fragment lives on.
        quiltViewModel.stateLiveData.observe(viewLifecycleOwner, QuiltStateObserver(this,adapter))


        val actionsSubscription = quiltViewModel.actions.subscribe {
            // The when has only an else branch, so every action is forwarded unchanged.
            when(it){
                else->{
                    callback?.dispatch(it)
                }
            }
        }

        val countSubscription = quiltViewModel.count.subscribe {
            // Each count emission posts a scroll runnable that runs after the current layout pass
            // instead of inside the subscription.
            recyclerView.post(RecyclerScrollRunnable(this,it))
        }
        viewDisposables.addAll(actionsSubscription, countSubscription)


    }

    override fun onDestroyView() {
        // clear() leaves the CompositeDisposable usable, so the next onViewCreated can add new
        // subscriptions to it.
        viewDisposables.clear()
        super.onDestroyView()
    }

    override fun canChildScrollUp(layout: SwipeRefreshLayout, child: View?): Boolean {
        // Returns true only when the list can still scroll up, and false when the layout
        // manager is null.
        val  lm = recyclerView.layoutManager as LinearLayoutManager?
        return lm != null && recyclerView.canScrollVertically(-1);
    }



    fun loadQuilt(dialog: Boolean) {

        val searchQuery = this.persistentPreferences.userLocationCity

        // With a saved city, for example "Lahore", the request carries "loc" to "Lahore" in its
        // second map. An empty city uses getData2 with no extra parameter.
        if (searchQuery.isNotEmpty()) {
            quiltViewModel.getApiDataWithParams( apiPath!!, dialog, mapOf(), mapOf(Pair("loc", searchQuery)))
        } else {
            quiltViewModel.getData2( apiPath!!, dialog)
        }
    }

    /**
     * Finds the widget with the given tag, expands its header components when its adapter
     * supports it, and scrolls to it.
     */
    fun updateScrollState(tag: String) {

        currentTag = tag
        val adapter = recyclerView.adapter as QuiltAdapter
        // Widgets without a tag never match. When nothing matches, indexOfFirst gives -1 and the
        // method does nothing more.
        val position = adapter.adapterState.data.indexOfFirst { it is AbsQuiltWidget && it.tag?.let { t -> t.value == tag } ?: false }
        if (position != -1) {
            val item = adapter.adapterState.data[position] as AbsQuiltWidget
            // The data index is converted to an adapter index before the adapters list is read.
            val adapterPosition = adapter.adapterState.getAdapterIndex(position)
             val foundAdapter = adapter.adapterState.adapters[adapterPosition]
            // Header components are expanded only for expandable adapters, but both branches still
            // scroll.
            if (foundAdapter is ExpandableWidgetAdapter) {
                item.header?.components?.filterIsInstance<ExpandableComponent>()?.forEach {
                    it.data?.isExpanded = true
                }
               foundAdapter.onVisibilityChanged( true , true )

                scrollCallback(item.tag, position)
            }
            else  scrollCallback(item.tag, position)
        }
    }
    private fun scrollCallback(c: WidgetTag?, position: Int) {
        val task = ScrollToPositionRunnable(this,position)
        // The scroll runs 300 ms later, and the task is stored so onStop can cancel it.
        recyclerView.postDelayed(task,300)
        pendingScrollTask=task
        // A null tag dispatches a null action.
        callback?.dispatch(c?.action)
    }
}
