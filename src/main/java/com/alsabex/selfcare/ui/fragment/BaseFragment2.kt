/*
 * Gives screens a common frame: a toolbar, a pull-to-refresh container whose content stub is
 * filled from the subclass layout, and an error panel inflated only when needed. Subclasses answer
 * many overlapping hooks, and each layout or flag query combines all of its aliases. The frame is
 * inflated in onCreateView and the content stub in onViewCreated. After that, a ResultViewModel's
 * result live data drives the spinner and the error panel, and delivers each value to every event
 * hook. Loading starts when the view is created, or at the first resume for a lazy screen.
 */
package com.alsabex.selfcare.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.databinding.SwipeRefreshBindingBase
import app.support.ui.BindingInflateListener
import app.support.ui.FragmentInflateListener
import app.support.ui.SwipeRefreshListener
import app.viewmodel.ResultViewModel
import databinding.ErrorStateBinding
import pk.com.onic.R

/**
 * Fragment base over layout fragment_base_layout_v2: a toolbar, a swipe-to-refresh container whose
 * content stub is inflated from the subclass layout, and an error stub. The view model's results
 * are handed to the event hooks, loading and failures are shown by the base. Subclasses name the
 * same hooks in several ways; every name is called.
 */
abstract class BaseFragment2 : BaseFragment() {

    companion object {
        const val TAG = 0
    }

    /**
     * These are four aliases for the content layout. onViewCreated uses the first non-zero one, in
     * this order.
     */
    open val layoutId: Int get() = 0
    open val layoutRes: Int get() = 0
    open fun layoutResId(): Int = 0
    open fun getLayoutResId(): Int = 0

    /**
     * The toolbar shows only when the screen is not full screen and all three toolbar flags are
     * true.
     */
    open val isFullScreen: Boolean get() = false
    open val showToolbar: Boolean get() = true
    open val toolbarEnabled: Boolean get() = true
    open fun hasToolbar(): Boolean = true
    /**
     * The back arrow appears only when both back flags are true.
     */
    open val showBackArrow: Boolean get() = true
    open fun hasBackButton(): Boolean = true
    open val showProgress: Boolean get() = true
    open val lazyLoad: Boolean get() = false
    /**
     * Swipe-to-refresh is enabled only when all three of these flags are true.
     */
    open val isRefreshable: Boolean get() = true
    open val isRefreshEnabled: Boolean get() = true
    open fun isSwipeEnabled(): Boolean = true
    open val hasPagination: Boolean get() = false
    open val showsEmptyState: Boolean get() = false
    open fun isLinkUrlAvailable(): Boolean = false

    /**
     * Set in onCreateView. The title setter checks isInitialized because it may run before then.
     */
    lateinit var baseBinding: SwipeRefreshBindingBase

    /**
     * showError reads it right after inflating the error stub, whose inflate listener is given
     * this fragment. While it is null, the error calls skip it.
     */
    @JvmField
    var errorBinding: ErrorStateBinding? = null

    /**
     * Kept in the field so that a title set before the view exists is applied in onViewCreated.
     */
    var title: CharSequence? = null
        set(value) {
            field = value
            if (::baseBinding.isInitialized) baseBinding.toolbarBinding.titleText.text = value
        }

    /**
     * Only a ResultViewModel is observed. Any other view model, or null, leaves result handling to
     * the subclass.
     */
    open fun getViewModel(): ViewModel? = viewModelInstance()

    open fun viewModelInstance(): ViewModel? = null

    override fun getLinkUrl(): String? = null

    override fun getScreenName(): String = javaClass.simpleName

    open fun readArguments() {}

    /**
     * Runs on the inflated content layout.
     */
    open fun initViews(view: View) {
        // Binding runs before setup, and setup before the one-argument onViewCreated. That
        // overload is separate from the framework's two-argument one.
        bindViews(view)
        setupViews(view)
        onViewCreated(view)
    }

    open fun bindViews(view: View) {}
    open fun setupViews(view: View) {}
    open fun onViewCreated(view: View) {}

    /**
     * Every hook receives each delivered value, in the order deliver calls them.
     */
    open fun <T> handleEvent(data: T) {}
    open fun <T> onEvent(event: T) {}
    open fun <T> handleAction(action: T) {}
    open fun <T> loadReport(result: T) {}
    open fun <T> handleResult(result: T?) {}
    open fun <T> onItemsChanged(list: T) {}
    open fun <T> onContentViewReady(result: T) {}

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setToolbarTitle(title: String?) = setTitle(title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the arguments are read once per fragment instance.
        readArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        baseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_base_layout_v2, container, false)
        // On the stub itself: the content layout is bound once, by the screen (the proxy would bind it first).
        baseBinding.stubContainer.viewStub?.setOnInflateListener(FragmentInflateListener(this))
        baseBinding.stubErrorContainer.setOnInflateListener(BindingInflateListener(this))
        baseBinding.swipeRefresh.setOnRefreshListener(SwipeRefreshListener(this))
        // Evaluated once, at view creation; later changes to these flags don't reach the
        // container.
        baseBinding.swipeRefresh.isEnabled = isRefreshable && isRefreshEnabled && isSwipeEnabled()
        baseBinding.toolbarBinding.root.isVisible =
            !isFullScreen && showToolbar && toolbarEnabled && hasToolbar()
        return baseBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click listener is set even when no arrow is shown.
        baseBinding.toolbarBinding.toolbar.apply {
            if (showBackArrow && hasBackButton()) setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
            setNavigationOnClickListener { onToolbarNavigationClick() }
        }
        baseBinding.toolbarBinding.titleText.text = title
        // The proxy's stub is null once inflated, so the content layout is inflated at most once
        // per binding.
        baseBinding.stubContainer.viewStub?.let {
            // When none of the four hooks is overridden, first finds no non-zero id and throws
            // NoSuchElementException.
            it.layoutResource = listOf(layoutId, layoutRes, layoutResId(), getLayoutResId()).first { id -> id != 0 }
            it.inflate()
        }
        (getViewModel() as? ResultViewModel<*>)?.result?.observe(viewLifecycleOwner, Observer { onResult(it) })
        // An eager screen loads as soon as its view exists; a lazy one waits for onResume.
        if (!lazyLoad) onRefresh()
    }

    /** A lazily loaded screen loads when it is first shown to the user. */
    private var lazyLoaded = false

    override fun onResume() {
        super.onResume()
        // The flag belongs to the fragment rather than the view, so a lazy screen loads once per
        // instance even when its view is recreated.
        if (lazyLoad && !lazyLoaded) {
            lazyLoaded = true
            onRefresh()
        }
    }

    private fun onResult(result: ResultViewModel.Result2) {
        // Only a Loading result with showProgress turns the spinner on. Every other result turns
        // it off, even one the when below ignores.
        baseBinding.swipeRefresh.isRefreshing = result is ResultViewModel.Result2.Loading && showProgress
        // Data and Success both hide the error and deliver their payload. A Failure shows its
        // message with no title and leaves the current content in place.
        when (result) {
            is ResultViewModel.Result2.Data<*> -> {
                hideError()
                deliver(result.value)
            }
            is ResultViewModel.Result2.Success<*> -> {
                hideError()
                deliver(result.data)
            }
            is ResultViewModel.Result2.Failure -> showError(null, result.error.message)
            else -> {}
        }
    }

    private fun deliver(value: Any?) {
        // A subclass that overrides several of these hooks gets the same value several times,
        // always in this fixed order.
        handleEvent(value)
        onEvent(value)
        handleAction(value)
        loadReport(value)
        handleResult(value)
        onItemsChanged(value)
        onContentViewReady(value)
    }

    /**
     * Shows the error panel over the content; its button refreshes the screen.
     */
    fun showError(title: String?, description: String?) {
        // Inflated on the first error only; later calls reuse the same panel.
        baseBinding.stubErrorContainer.viewStub?.let {
            it.layoutResource = R.layout.error_state
            it.inflate()
        }
        errorBinding?.let {
            it.root.isVisible = true
            it.tvTitle.text = title
            it.tvDescription.text = description
            // The button reloads the screen. The panel stays visible until a Data or Success
            // result hides it.
            it.btnRefresh.setOnClickListener { onRefresh() }
        }
    }

    fun hideError() {
        errorBinding?.root?.isVisible = false
    }

    /**
     * Shows a page that has no content yet, with its title.
     */
    fun showStub(title: String) {
        showError(title, null)
        // Uses the same panel as an error, but with no description and no refresh button.
        errorBinding?.btnRefresh?.isVisible = false
    }

    fun showLoadingDialog() {
        // Turns on only the spinner; the next result decides whether it keeps spinning.
        baseBinding.swipeRefresh.isRefreshing = true
    }
}
