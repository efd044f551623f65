/*
 * Shows the FAQ sections of one category as an expandable list and routes the user from it to
 * articles, the contact-us page or a new ticket. onViewCreated binds the views, sets localized
 * text, builds the adapter, asks the activity-shared FaqViewModel to load sections and then
 * subscribes to the model's streams. Those streams drive the progress bar, the list contents,
 * expand and collapse, error dialogs and fragment transactions in help_root_container. The
 * adapter's mutable items list is shared between the state handler, which replaces it, and the
 * expand handler, which edits it in place. Subscriptions are made only after every lateinit view
 * and string is set, because the handlers read them.
 */
package com.alsabex.selfcare.v2.faq.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.SelectionClickListener
import app.credentials.CredentialsPreferences
import help.HelpTracker
import app.listeners4.ScreenActionConsumer
import logging.Logger2 as Logger
import app.navigation.FragmentFactory
import app.quilt.tiles.ClickDispatcher
import app.quilt.tiles.ViewClickAdapter
import io.reactivex.disposables.CompositeDisposable
import app.utils.ColorParser
import com.alsabex.localization.getString
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.v2.dialogs.CommonDialog
import com.alsabex.selfcare.v2.faq.viewmodel.FaqViewModel
import faq.ExpandableAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pk.com.onic.R
import views2.ViewAnimations

class SectionsFragment: BaseFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
        const val initTrigger = 0
    }

    /**
     * Stays null when the host context does not implement FragmentFactory; createTicket events are
     * then ignored.
     */
    private var navigationListener : FragmentFactory? = null
    private lateinit var sectionsList: RecyclerView
    private lateinit var progressBar: ProgressBar
    private lateinit var btnCantFind: Button
    private lateinit var binding: ViewDataBinding
    private lateinit var flFooter:View
    private lateinit var btnContactUs: Button
    private lateinit var sectionsAdapter: ExpandableAdapter
    private lateinit var searchBar:View

    private lateinit var localErrorTitle:String
    private lateinit var localErrorDesc:String


    /**
     * Koin's sharedViewModel scopes the model to the host activity, so other fragments there see
     * the same streams and state.
     */
    val viewModel: FaqViewModel by sharedViewModel()
    private val disposables = CompositeDisposable()
    /**
     * Both injections are lazy: nothing is resolved until .value is first read.
     */
    private val userInfoLazy = inject<CredentialsPreferences>()
    private val analyticsLazy = inject<HelpTracker>()

    override fun getToolbarTitle() = getString("faq_sections_header")

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigationListener = context as? FragmentFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sections, container, false)
        binding.setLifecycleOwner(this)
        binding.setVariable(2, viewModel)
        return binding.root
    }

    override fun onDestroyView() {
        // clear disposes what the composite holds but leaves it open for the subscriptions made
        // again when the view is recreated.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sectionsList = view.findViewById(R.id.faq_sec_list)
        progressBar = view.findViewById(R.id.progress_bar)
        btnCantFind = view.findViewById(R.id.btn_cant_find)
        flFooter = view.findViewById(R.id.flFooter)
        btnContactUs = view.findViewById(R.id.contact_us_button)
        btnCantFind.setOnClickListener(ViewClickAdapter(this, 7))
        /* -------- Localization -------- */
        val searchView = view.findViewById<TextView>(R.id.search)
        searchView.text = getString("search")
        // Search is hidden when isNonCircles is true, but its click listener is still attached
        // below.
        if (userInfoLazy.value.isNonCircles) {
            searchView.visibility = View.GONE
        } else {
            searchView.visibility = View.VISIBLE
        }
        searchBar = searchView
        val txtHeader = view.findViewById<TextView>(R.id.header_text)
        txtHeader.text = getString("faq_sections_list_header")
        btnContactUs.text = getString("faq_help_button_text")
        btnCantFind.text = getString("faq_help_row_text")
        localErrorDesc = getString("dialog_error_message_unknown")
        localErrorTitle = getString("error")
        /* -------- Localization END -------- */
        sectionsAdapter = ExpandableAdapter(mutableListOf(), viewModel)
        sectionsList.adapter = sectionsAdapter
        sectionsList.layoutManager = LinearLayoutManager(sectionsList.context, RecyclerView.VERTICAL, false)
        // No arguments means no load. A missing category_id key makes getLong return 0, so
        // sections are requested for id 0.
        arguments?.let { args ->
            args.getLong("category_id").let {
                viewModel.loadSections(it)
            }
        }
        btnContactUs.setOnClickListener(ClickDispatcher(this, 8))
        searchBar.setOnClickListener(SelectionClickListener(this, 3))
        observeProgress()
        observeSectionClick()
        observeOpenArticle()
        observeDeflect()
        observeCreateTicket()
        observeState()
        observeCreateBtn()

        // Reported each time the view is created, not once per fragment instance.
        analyticsLazy.value.onSectionLoaded()
    }

    private fun observeOpenArticle() {
        ColorParser.add(disposables, viewModel.openArticle.subscribe { article ->
            if (activity == null || !isActivityAlive()) return@subscribe
            val bundle = Bundle()
            bundle.putLong("article_id", article.articleId)
            bundle.putParcelable("article_detail_key", article.zdArticle)
            val articleHtmlFragment = ArticleHtmlFragment()
            articleHtmlFragment.arguments = bundle
            activity?.supportFragmentManager?.let {
                val fragT = it.beginTransaction()
                // add keeps this list under the article, and the back-stack entry lets Back return
                // to the list.
                fragT.add(R.id.help_root_container,
                    articleHtmlFragment,
                    "ArticleHtmlFragment")
                fragT.addToBackStack("ArticleHtmlFragment")
                fragT.commit()
            }
        })
    }

    private fun observeSectionClick() {
        ColorParser.add(disposables, viewModel.sectionClick.subscribe(ScreenActionConsumer({ _ ->
            showContactUs()
        }, 12)))
    }

    private fun observeProgress() {
        val progressLiveData = viewModel.progressVisibility
        progressLiveData.observe(viewLifecycleOwner, Observer { t ->
            t?.let {
                updateProgress(it)
            }
        })
        // Toggles a section: collapses it when expanded, otherwise inserts its items right after it
        ColorParser.add(disposables, viewModel.expandSection.subscribe { valuePair ->
            valuePair?.let {
                // First is the header's adapter position and second is its child rows. Expanding
                // header 2 with 3 children puts them at positions 3 to 5 and grows a 5-row list to
                // 8.
                val startPosition = it.first
                val itemsToInsert = it.second
                val originalSize = sectionsAdapter.items.size
                if (sectionsAdapter.items[startPosition].isExpanded) {
                    // removeAll drops every row equal to any child, wherever it sits. The removed
                    // range is reported from startPosition + 1, which assumes the children still
                    // follow their header as expansion placed them.
                    sectionsAdapter.items.removeAll(itemsToInsert)
                    sectionsAdapter.items[startPosition].isExpanded = false
                    sectionsAdapter.notifyItemRangeRemoved(startPosition + 1, itemsToInsert.size)
                    sectionsAdapter.notifyItemRangeChanged(startPosition, originalSize - itemsToInsert.size)
                } else {
                    sectionsAdapter.items.addAll(startPosition + 1, itemsToInsert)
                    sectionsAdapter.items[startPosition].isExpanded = true
                    // The header is rebound so it can show its new expanded flag before the
                    // inserted rows are announced.
                    sectionsAdapter.notifyItemChanged(startPosition)
                    sectionsAdapter.notifyItemRangeInserted(startPosition + 1, itemsToInsert.size)
                    val endPosition = itemsToInsert.size + startPosition
                    sectionsAdapter.notifyItemRangeChanged(endPosition, originalSize)
                }

            }
        })
    }

    private fun updateProgress(decision: Int) {
        // The value is written straight to visibility, so it must be View.VISIBLE, INVISIBLE or
        // GONE.
        progressBar.visibility = decision
    }

    private fun observeDeflect() {
        ColorParser.add(disposables, viewModel.error.subscribe { show ->
            if (show) {
                val title = localErrorTitle
                val desc = localErrorDesc
                // No dialog appears when the fragment has no manager. Title and message come from
                // the strings read in onViewCreated.
                fragmentManager?.let {
                    val errorDialog = CommonDialog.make {
                        this.title = title
                        this.message = desc
                        this.buttonText = getString("close")
                    }
                    errorDialog.show(it, CommonDialog.TAG)
                }
            }
        })
    }

    private fun observeCreateTicket() {
        ColorParser.add(disposables, viewModel.createTicket.subscribe { id ->
            navigationListener?.newFragment(id, false)
        })
    }

    private fun observeState() {
        ColorParser.add(disposables, viewModel.state.subscribe { data ->
            if (!isResumed) return@subscribe
            when (data) {
                is FaqViewModel.UiState.Loaded -> {
                    ViewAnimations.setVisibilityAnimated(btnContactUs, false)
                    ViewAnimations.setVisibilityAnimated(flFooter, true)
                    val sections = data.list
                    // The whole list is replaced, so every expanded section and its inserted
                    // children are discarded.
                    sectionsAdapter.items.clear()
                    sectionsAdapter.items.addAll(sections)
                    sectionsAdapter.notifyDataSetChanged()
                }
                is FaqViewModel.UiState.Empty -> {
                    // An Empty state shows the contact button only when the list has no rows. Once
                    // rows are loaded, they stay shown.
                    if (sectionsAdapter.itemCount == 0) {
                        ViewAnimations.setVisibilityAnimated(btnContactUs, true)
                        ViewAnimations.setVisibilityAnimated(flFooter, false)
                    } else {
                        Logger.d("Not showing button, data populated")
                    }
                }
            }

        })
    }

    private fun observeCreateBtn() {
        ColorParser.add(disposables, viewModel.contactUsClick.subscribe { data ->
            data?.let {
                val newFragment = ContactUsFragment.newInstance()
                activity?.supportFragmentManager?.let {
                    val fragT = it.beginTransaction()
                    fragT.add(R.id.help_root_container, newFragment, "ContactUsFragment")
                    fragT.addToBackStack("ContactUsFragment")
                    fragT.commit()
                }
            }
        })
    }

    /**
     * The "can't find" row: this list gives way to the contact-us page.
     */
    fun closeScreen() {
        // The event goes through the shared model, so observeSectionClick opens the page. Any
        // other subscriber to sectionClick receives it too.
        viewModel.sectionClick.onNext(Unit)
    }

    fun showContactUs() {
        val newFragment = ContactUsFragment()
        newFragment.arguments = null
        activity?.supportFragmentManager?.let {
            val fragT = it.beginTransaction()
            // replace removes this fragment's view from the container. The back-stack entry brings
            // it back on Back.
            fragT.replace(R.id.help_root_container, newFragment, "ContactUsFragment")
            fragT.addToBackStack("ContactUsFragment")
            fragT.commit()
        }
    }


    /**
     * Both overrides return the same fixed name.
     */
    override fun getScreenName() = "SectionsFragment"

    override fun getLinkUrl() = "SectionsFragment"

}
