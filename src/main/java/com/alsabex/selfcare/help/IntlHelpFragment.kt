/*
 * Shows the help tab as a two-column list fed by HelpViewModel: its sections LiveData fills the
 * adapter, its progress LiveData drives the spinner, and its actions stream is dispatched to the
 * host activity. Row taps either open screens through the host's FragmentFactory or push actions
 * into that same stream, so every action reaches the host along one path. View subscriptions live
 * in disposables and are cleared when the view goes.
 */
package com.alsabex.selfcare.help

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.action.ActionListener
import app.help.HelpAdapter
import app.help.HelpListLayoutAnimationRunnable
import app.help.HelpSpanSizeLookup
import app.navigation.FragmentFactory
import com.alsabex.localization.getString
import com.alsabex.selfcare.help.data.HelpResponse
import com.alsabex.selfcare.model.HelpContactUsItem
import com.alsabex.selfcare.model.HelpFeaturedItems
import com.alsabex.selfcare.model.HelpHeaderItem
import com.alsabex.selfcare.model.HelpSearchItem
import com.alsabex.selfcare.model.HelpSettingsItem
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.ui.fragment.TroubleshootingGuideFragment
import help.HelpTracker
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pk.com.onic.R

/**
 * Help tab (screen 1005): search, top FAQs, featured topics, contact us and other help rows from
 * the help content call; taps dispatch the row's action to the host.
 */
class IntlHelpFragment : BaseFragment() {

    companion object {
        @JvmField
        var placeholderId = 0
        const val DEFAULT_INDEX = 0
        const val initTrigger = 0
    }

    private val viewModel by viewModel<HelpViewModel>()
    private val tracker by inject<HelpTracker>()

    @JvmField
    val disposables = CompositeDisposable()
    lateinit var helpSettingsList: RecyclerView
    @JvmField
    var progressBar: ProgressBar? = null
    lateinit var twHelpAdapter: HelpAdapter

    private var actionListener: ActionListener? = null
    private var fragmentFactory: FragmentFactory? = null

    override fun getToolbarTitle(): String = getString("screen_help")

    override fun getScreenName(): String = "IntlHelpFragment"

    override fun getLinkUrl(): String = "IntlHelpFragment"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both are optional casts of the host; if it implements neither, taps that rely on them do
        // nothing.
        actionListener = context as? ActionListener
        fragmentFactory = context as? FragmentFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observes the fragment lifecycle, not the view's, so it is added once per fragment
        // instance.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.intl_layout_help, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        helpSettingsList = view.findViewById(R.id.rvHelpSettingsList)
        progressBar = view.findViewById(R.id.pbProgress)
        twHelpAdapter = HelpAdapter { item, _ -> onItemClick(item) }
        // HelpSpanSizeLookup, given this fragment, decides how many of the two columns each row
        // takes.
        helpSettingsList.layoutManager = GridLayoutManager(view.context, 2).apply {
            spanSizeLookup = HelpSpanSizeLookup(this@IntlHelpFragment)
        }
        helpSettingsList.adapter = twHelpAdapter

        // The LiveData value is used directly as a View visibility constant.
        viewModel.progressVisibility.observe(viewLifecycleOwner, Observer { progressBar?.visibility = it })
        viewModel.sections.observe(viewLifecycleOwner, Observer { list ->
            if (list != null) {
                disposables.add(Observable.just(list)
                    .doOnNext {
                        twHelpAdapter.items = it
                        twHelpAdapter.notifyDataSetChanged()
                    }
                    .doOnComplete(HelpListLayoutAnimationRunnable(this))
                    .subscribe())
            }
        })
        // Subscribed per view creation; disposables.clear in onDestroyView keeps a recreated view
        // from dispatching each action twice.
        disposables.add(viewModel.actions.observeOn(AndroidSchedulers.mainThread()).subscribe { actionListener?.dispatch(it) })
        tracker.onHelpPageLoaded()
    }

    private fun onItemClick(item: Any) {
        // Each row type has its own tap; other types, such as dynamic FAQs and support headers, do
        // nothing. The numbers passed to newFragment are ids handed to the host's factory.
        when (item) {
            is HelpSearchItem -> {
                tracker.onSearchClicked()
                fragmentFactory?.newFragment(2053, true)
            }
            is HelpHeaderItem -> if (item.isAction) fragmentFactory?.newFragment(20002, true)
            is HelpFeaturedItems -> item.item.action?.let { viewModel.actions.onNext(it) }
            is HelpSettingsItem ->
                if (item.item.itemId == "troubleshooting_guide") showTroubleshootingGuide()
                else item.item.action?.let { viewModel.actions.onNext(it) }
            is HelpContactUsItem -> {
                tracker.onContactUsClicked()
                // Contact us prefers the row's own action and asks the factory for a screen only
                // when it has none.
                item.action?.let { viewModel.actions.onNext(it) } ?: fragmentFactory?.newFragment(20001, true)
            }
            is HelpResponse.Item -> item.action?.let { viewModel.actions.onNext(it) }
        }
    }

    /** The troubleshooting guide opens over the help tab, like the help center's screens. */
    private fun showTroubleshootingGuide() {
        // Added, not replaced, into help_root_container, with TAG3 as both tag and back-stack
        // name, so Back pops it. requireActivity throws if the fragment is detached.
        requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.help_root_container, TroubleshootingGuideFragment(), TroubleshootingGuideFragment.TAG3)
            .addToBackStack(TroubleshootingGuideFragment.TAG3)
            .commit()
    }

    override fun onDestroyView() {
        // clear, not dispose, so the same container can take new subscriptions when the view is
        // created again.
        disposables.clear()
        super.onDestroyView()
    }
}
