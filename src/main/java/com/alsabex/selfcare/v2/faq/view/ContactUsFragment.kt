/*
 * Shows a contact-us list and routes taps on its rows. The header, the return-button text and the
 * rows come from a FaqViewModel shared with the activity, and each tap leads to navigation, action
 * dispatch, chat or tracking. onViewCreated binds the views, observes the view model's LiveData
 * with the view lifecycle and subscribes to its click stream. Both onResume and pull-to-refresh
 * ask the view model to reload. The host activity supplies navigation and action handling through
 * onAttach, but only if it implements FragmentFactory or ActionListener.
 */
package com.alsabex.selfcare.v2.faq.view

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alsabex.localization.getString
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.v2.dialogs.CommonDialog
import com.alsabex.selfcare.v2.faq.viewmodel.FaqViewModel
import com.alsabex.selfcare.v2.widgets.AdapterTransformer
import faq.ContactUsAdapter
import io.reactivex.disposables.CompositeDisposable
import app.api.action.ActionListener
import app.navigation.FragmentFactory
import extensions.openChat
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pk.com.onic.R
import rx.plusAssign
import util.FragmentUtils
import tracking.ContactUsTracker
import app.analytics.EventTracker

class ContactUsFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Stays null when the host activity does not implement FragmentFactory; every use goes through
     * ?., so navigation taps then do nothing.
     */
    private var navigator: FragmentFactory? = null
    var actionHandler: ActionListener? = null
    /**
     * sharedViewModel scopes the instance to the activity, so its card data and click stream are
     * shared with other fragments of the same activity.
     */
    val viewModel by sharedViewModel<FaqViewModel>()

    private val tracker by inject<ContactUsTracker>()

    private lateinit var contactUsAdapter: ContactUsAdapter
    private lateinit var localErrorTitle: String
    private lateinit var localErrorDesc: String
    private lateinit var rvList: RecyclerView
    private lateinit var pbProgress: ProgressBar
    private lateinit var tvHeader: TextView
    private lateinit var btnReturn: Button
    private lateinit var swipeContainer: SwipeRefreshLayout

    private val disposables = CompositeDisposable()
    /**
     * Kept apart from the composite so onDestroyView can stop click handling without disposing
     * everything else.
     */
    private var contactClicksDisposable: Disposable? = null

    companion object {
        private const val LIVE_CHAT_BUTTON_TAPPED_EVENT = "contactUsliveChatButtonTapped"

        /**
         * The bundle becomes the fragment arguments; the default null leaves arguments unset.
         */
        fun newInstance(bundle: Bundle? = null) =
            ContactUsFragment().apply {
                arguments = bundle
            }
    }

    override fun getToolbarTitle(): String {
        return getString("faq_contact_us_header")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentFactory) navigator = context
        if (context is ActionListener) actionHandler = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_contact_us, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvHeader = view.findViewById(R.id.header_text)
        rvList = view.findViewById(R.id.contact_us_list)
        pbProgress = view.findViewById(R.id.progress_bar)
        btnReturn = view.findViewById(R.id.btn_return)
        swipeContainer = view.findViewById(R.id.swipe_container)
        // The adapter and the error strings are assigned before the observers below are
        // registered, because those callbacks write to these lateinit fields.
        contactUsAdapter = ContactUsAdapter(viewModel)
        localErrorDesc = getString("dialog_error_message_unknown")
        localErrorTitle = getString("error")

        rvList.adapter = contactUsAdapter
        rvList.setLayoutManager(
                androidx.recyclerview.widget.LinearLayoutManager(rvList.context, LinearLayoutManager.VERTICAL, false))

        btnReturn.setOnClickListener {
            activity!!.onBackPressed()
        }

        swipeContainer.setOnRefreshListener(this)
        swipeContainer.setColorSchemeResources(R.color.colorPrimary)

        // Only the non-null parts of each card overwrite the views, so a null header keeps
        // whatever text is already shown; the rows reach the adapter through AdapterTransformer on
        // every emission.
        viewModel.contactUsCard
            .observe(viewLifecycleOwner, Observer { supportCard ->
                supportCard.headerTitle?.let { tvHeader.text = it }
                supportCard.footerLabel?.let { btnReturn.text = it.title }

                supportCard.otherItems?.let { otherItems ->
                    Observable.just(otherItems)
                        .compose(AdapterTransformer(contactUsAdapter))
                        .subscribe()
                }
            })

        viewModel.progressVisibility
            .observe(viewLifecycleOwner, Observer {
                it?.let { pbProgress.visibility = it }
            })

        // Only a true value opens the dialog; false emissions are ignored.
        viewModel.showErrorDialog
            .observe(viewLifecycleOwner, Observer {
                val shouldDisplay: Boolean = it
                if (shouldDisplay) {
                    CommonDialog.make {
                        title = localErrorTitle
                        description = localErrorDesc
                        closeText = getString("close")
                    }.show(parentFragmentManager, CommonDialog.TAG)
                }
            })

        // A null item is skipped, and any title other than the four matched below leads to no
        // action.
        disposables += viewModel.contactItemClicks.subscribe {
            if (it != null) {
                when (it.title) {
                    "voicemail" -> {
                        // 2018 identifies the voicemail screen
                        navigator?.newFragment(2018, false)
                        tracker.trackVoicemailTapped()
                    }
                    "email" -> {
                        (context as? ActionListener)?.dispatch(it.action, null)
                        tracker.trackEmailTapped()
                    }
                    "whatsapp" -> {
                        actionHandler?.dispatch(it.action)
                    }
                    "live_chat" -> {
                        openUrl("Help - Live Chat")
                        if (!TextUtils.isEmpty(LIVE_CHAT_BUTTON_TAPPED_EVENT) && FragmentUtils.isFragmentActive(activity, this)) {
                            EventTracker.trackEvent(LIVE_CHAT_BUTTON_TAPPED_EVENT, null, null, null, 0)
                        }
                        // Actions of a type other than zendesk are dispatched; otherwise the chat opens on the item's topic
                        when {
                            // For example, type "zendesk" with subtitle "Billing" opens chat on
                            // "Billing", the same type with a null subtitle opens "General", and a
                            // type such as "url" is dispatched instead.
                            it.action?.type == null || it.action?.type == "zendesk" -> {
                                it.subtitle?.let { topic ->
                                    navigator?.openChat(topic, listOf(getString(R.string.contactus_page_id)), HashMap())
                                } ?: navigator?.openChat("General", listOf(getString(R.string.contactus_page_id)), HashMap())
                            }
                            else -> {
                                actionHandler?.dispatch(it.action, null)
                            }
                        }
                    }
                }
            }
        }.also { contactClicksDisposable = it }

        tracker.trackScreenOpened()
    }

    override fun onRefresh() {
        // The swipe spinner is stopped at once, and the progress bar driven by progressVisibility
        // shows the loading state instead.
        swipeContainer.isRefreshing = false
        viewModel.loadContactUs()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from another screen fetches the contact data
        // again.
        onRefresh()
    }

    override fun getScreenName(): String = "ContactUsFragment"

    override fun getLinkUrl(): String = "ContactUsFragment"

    override fun onDestroyView() {
        // This disposable was also added to disposables; disposing it here stops click handling
        // while no view exists, and the next onViewCreated subscribes anew.
        contactClicksDisposable?.dispose()
        contactClicksDisposable = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Runs after onDestroyView and ends any subscriptions still held in the composite for this
        // fragment instance.
        disposables.dispose()
        super.onDestroy()
    }
}
