/*
 * Shows the FAQ category list and routes user actions through a view model shared with the
 * activity. onViewCreated binds the views and subscribes to the view model's Rx streams for list
 * state, category picks, errors and contact requests, each of which updates the list, opens a
 * dialog or pushes a fragment onto the back stack. onResume and pull-to-refresh both call
 * fetchCategories, and the results arrive only through the categoriesState subscription.
 * onDestroyView clears every subscription, so each new view subscribes again.
 */
package com.alsabex.selfcare.v2.faq.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alsabex.localization.getString
import com.alsabex.selfcare.ui.bills.FragmentEventObserver
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.v2.dialogs.CommonDialog
import com.alsabex.selfcare.v2.faq.viewmodel.FaqViewModel
import app.credentials.CredentialsPreferences
import faq.CategoriesAdapter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import lists.addDividerDecoration
import app.navigation.FragmentFactory
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pk.com.onic.R
import timber.log.Timber
import help.HelpTracker
import views.visibleElseGone

class CategoriesFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * sharedViewModel scopes the instance to the host activity, so other fragments in that
     * activity get the same FaqViewModel and its streams.
     */
    private val viewModelLazy: Lazy<FaqViewModel> = sharedViewModel()

    companion object

    val viewModel get() = viewModelLazy.value

    override fun getScreenName(): String = "CategoriesFragmentV2"

    /**
     * clear() rather than dispose() is used in onDestroyView, which leaves this container usable
     * for the subscriptions added when the view is created again.
     */
    private val disposables = CompositeDisposable()
    lateinit var list: RecyclerView
    lateinit var swipeContainer: SwipeRefreshLayout
    lateinit var progressBar: ProgressBar
    lateinit var categoriesAdapter: CategoriesAdapter
    lateinit var searchBar: View
    lateinit var btnContactUs: Button
    /**
     * Set in onAttach; stays null when the attaching context does not implement FragmentFactory.
     */
    @JvmField var host: FragmentFactory? = null
    override fun getLinkUrl(): String = "CategoriesFragmentV2"

    override fun getToolbarTitle(): String = getString("faq_contact_us_header")

    /**
     * Filled in onViewCreated before errorEvents is subscribed, so the error dialog can always
     * read them.
     */
    private lateinit var localErrorDesc: String
    private lateinit var localErrorTitle: String

    /**
     * Both are Lazy handles from Koin; the dependency is resolved on the first .value access.
     */
    private val settingsLazy = inject<CredentialsPreferences>()
    private val syncManagerLazy = inject<HelpTracker>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        host = context as? FragmentFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_categories, container, false)
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from SectionsFragment or ContactUsFragment reloads
        // the list; since the state subscription drops updates while not resumed, this also
        // refreshes anything missed in the meantime.
        viewModel.fetchCategories()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        localErrorDesc = getString("dialog_error_message_unknown")
        localErrorTitle = getString("error")

        list = view.findViewById(R.id.faq_cat_list)
        progressBar = view.findViewById(R.id.progress_bar)
        swipeContainer = view.findViewById(R.id.swipe_container)
        btnContactUs = view.findViewById(R.id.contact_us_button)
        searchBar = view.findViewById(R.id.search)

        // The search entry is removed from layout entirely when isNonCircles is true, so its click
        // listener can never fire.
        searchBar.visibility = if(settingsLazy.value.isNonCircles) View.GONE else View.VISIBLE

        // The adapter starts with an empty list that the Loaded branch fills; itemCount stays 0
        // until the first Loaded state.
        categoriesAdapter = CategoriesAdapter(ArrayList(), viewModel)
        list.adapter = categoriesAdapter
        list.layoutManager = LinearLayoutManager(list.context, LinearLayoutManager.VERTICAL, false)
        list.addDividerDecoration()
        swipeContainer.setOnRefreshListener(this)
        swipeContainer.setColorSchemeResources(R.color.colorPrimary)

        btnContactUs.setOnClickListener {
            viewModel.contactUsClicked()
        }

        searchBar.setOnClickListener {
            viewModel.searchClicked()
        }

        viewModel.apply {
            // Observing with viewLifecycleOwner ties this observer to the view, so it stops
            // without going through disposables.
            events.observe(viewLifecycleOwner, FragmentEventObserver(this@CategoriesFragment, 1))

            // The result is added to disposables, so onDestroyView clears it along with the
            // view. The isResumed check keeps updates
            // from touching views while the fragment is not resumed.
            disposables += categoriesState.subscribe {
                if (isResumed) {
                    when(it) {
                        is FaqViewModel.State.Loaded -> {
                            btnContactUs.visibleElseGone = false
                            val cats = it.categories
                            // The adapter's list is replaced in place and then fully rebound; a
                            // Loaded state with no categories empties the list but still hides the
                            // button.
                            categoriesAdapter.items.apply {
                                clear()
                                addAll(cats)
                            }
                            categoriesAdapter.notifyDataSetChanged()
                        }
                        is FaqViewModel.State.Empty -> {
                            // The contact button is offered only while the list is empty
                            if(categoriesAdapter.itemCount == 0) {
                                btnContactUs.visibleElseGone = true
                            }
                            else {
                                Timber.d("Not showing button, data populated")
                            }
                        }
                    }
                }
            }

            // Null ids are ignored; otherwise the id travels to SectionsFragment as the
            // category_id argument.
            disposables += categorySelected.subscribe { nullableLong ->
                nullableLong?.let {
                    val sFrag = SectionsFragment()
                    val arguments = Bundle()
                    arguments.putLong("category_id", it)
                    sFrag.arguments = arguments
                    // activity is null once the fragment is detached, and then the navigation is
                    // skipped.
                    activity?.let {
                        val transaction = it.supportFragmentManager.beginTransaction()
                        // add, not replace, keeps this fragment in place under the new one, and
                        // Back pops the transaction to show it again.
                        transaction.add(R.id.help_root_container, sFrag, "SectionsFragment")
                        transaction.addToBackStack("SectionsFragment")
                        transaction.commit()
                    }
                }
            }

            // The error's content is not read; any non-null event shows the same generic title and
            // message, and no dialog appears when fragmentManager is null.
            disposables += errorEvents.subscribe {
                it?.let {
                    fragmentManager?.let { manager ->
                        CommonDialog.make {
                            title = localErrorTitle
                            message = localErrorDesc
                            closeButton = getString("close")
                        }.show(manager, CommonDialog.TAG)
                    }
                }
            }

            // Any non-null event pushes a new ContactUsFragment into the same container, so
            // repeated events stack repeated copies on the back stack.
            disposables += contactUsEvents.subscribe {
                it?.let {
                    val contactUsFragment = ContactUsFragment.newInstance()
                    val transaction = activity?.supportFragmentManager?.beginTransaction()
                    transaction?.apply {
                        add(R.id.help_root_container, contactUsFragment, "ContactUsFragment")
                        addToBackStack("ContactUsFragment")
                        commit()
                    }
                }
            }

            // Called once per view creation, after all subscriptions are in place.
            syncManagerLazy.value.onCategoryLoaded()
        }

    }

    override fun onRefresh() {
        // The spinner is cleared at once, not when data arrives; the outcome is shown later
        // through the Loaded or Empty branch.
        swipeContainer.isRefreshing = false
        viewModel.fetchCategories()
    }
}
