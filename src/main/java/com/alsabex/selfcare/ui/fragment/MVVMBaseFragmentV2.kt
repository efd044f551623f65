/*
 * Wraps a subclass's layout in a shared frame that holds a toolbar, pull-to-refresh, a loading
 * overlay, an offline banner and an error area, and drives that frame from an ActionViewModel's
 * state. onCreateView builds the frame around the subclass content. onViewCreated then observes
 * the view model and calls initViews, which runs setupViews and then onViewCreated2. Success data
 * passes through onDataLoaded and handleResult to updateSuccess and onUiEvent. Errors become a
 * dialog, an inline error page or the offline banner, and errorDialog keeps at most one dialog
 * open until onActivityResult clears it.
 */
package com.alsabex.selfcare.ui.fragment

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.alsabex.api.retrofit.exception.GeneralServiceException
import com.alsabex.api.retrofit.exception.MappedServiceException
import com.alsabex.localization.getString
import com.alsabex.selfcare.ui.widget.SwipeToRefresh
import com.alsabex.selfcare.v2.dialogs.CommonDialog
import app.errors2.toMappedException
import app.errors2.unknownError
import errors.ErrorHandler
import pk.com.onic.R
import retrofit2.HttpException
import app.viewmodel.ActionViewModel
import app.ui.UiUtils
import app.listeners3.MultiActionClickListener
import java.net.UnknownHostException

abstract class MVVMBaseFragmentV2 : BaseFragment() {

    /**
     * Each state names the string resource the offline banner shows, and updateOfflineBanner picks
     * one from a code.
     */
    enum class BannerState(val resId: Int) {
        REFRESH(R.string.data_loading_error_no_internet_message_banner_retry),
        TRY_LATER(R.string.data_loading_error_no_internet_message_banner_no_retry),
        NOT_REFRESH(R.string.data_loading_error_no_internet_message_banner_no_internet),
    }

    /**
     * Subclasses must override layoutId or getLayoutResId, because onCreateView inflates this id
     * as the content and the default 0 names no layout.
     */
    open val layoutId: Int get() = 0

    open fun getLayoutResId(): Int = layoutId

    /**
     * Gets the data of each success state; by default it hands it to updateSuccess and onUiEvent.
     */
    open fun <T> handleResult(result: T) {
        updateSuccess(result)
        onUiEvent(result)
    }

    open fun <T> updateSuccess(state: T) {}

    open fun <T> onUiEvent(event: T) {}

    /**
     * The observer in onViewCreated sends success data through here.
     */
    fun <T> onDataLoaded(data: T) = handleResult(data)

    /**
     * Overriding this without calling super skips both setupViews and onViewCreated2.
     */
    open fun initViews(view: View, savedInstanceState: Bundle?) {
        setupViews(view, savedInstanceState)
        onViewCreated2(view, savedInstanceState)
    }

    open fun setupViews(view: View, savedInstanceState: Bundle?) {}

    open fun onViewCreated2(view: View, savedInstanceState: Bundle?) {}

    abstract fun getViewModel(): ActionViewModel<*, *>

    /**
     * The class name also serves as the screen name through getScreenName.
     */
    open fun getFragmentName(): String = javaClass.simpleName

    override fun getScreenName(): String = getFragmentName()

    override fun getLinkUrl(): String? = null

    /**
     * Shows the toolbar's back arrow, which goes back.
     */
    var navIcon = false
        set(value) {
            field = value
            // The setter touches vToolbar, so set it only after onCreateView has run.
            vToolbar.navigationIcon = if (value) ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_back_black_24dp) else null
            // The back listener is registered even when the icon is removed.
            vToolbar.setNavigationOnClickListener { closeFragment() }
        }

    /**
     * Keeps the content below the toolbar.
     */
    var padIt = false

    /**
     * Set while the first load is still to come.
     */
    var pendingLoading = false

    /**
     * Example: 500 gives REFRESH, 404 or -1 give TRY_LATER, and -2 or 302 give NOT_REFRESH.
     */
    fun updateOfflineBanner(code: Int) {

        //Initialize state
        val banner = when {
            code == 500 -> BannerState.REFRESH
            code in 400 until 500 -> BannerState.TRY_LATER
            code == -1 -> BannerState.TRY_LATER
            else -> BannerState.NOT_REFRESH
        }

        vOfflineBanner.text = getString(banner.resId)
    }

    /**
     * For general errors a dialog takes precedence over useInlineErrors, and when both flags are
     * false the offline banner is shown instead.
     */
    var showErrorsAsDialog = false
    var errorDialog: DialogFragment? = null

    var useInlineErrors = true

    /**
     * Child fragments of this type observe their parent's value, so visibility hints flow down
     * nested levels.
     */
    val userVisibility = MutableLiveData<Boolean>()

    /**
     * All of these are assigned in onCreateView, so reading any of them earlier throws.
     */
    lateinit var vToolbar: Toolbar
    lateinit var vSwipeToRefresh: SwipeToRefresh
    lateinit var lOffline: ConstraintLayout
    lateinit var vOfflineBanner: TextView
    /**
     * This may start as a ViewStub and is replaced by the inflated view on the first inline error.
     */
    lateinit var lError: View
    lateinit var vErrorImage: ImageView
    lateinit var vErrorTittle: TextView
    lateinit var vErrorMessage: TextView
    lateinit var vErrorDescription: TextView
    lateinit var lLoading: RelativeLayout

    fun handleError(error: Throwable?) {
        // Nothing is shown or hidden while the fragment is not attached.
        if (!isAdded) return

        // A null error clears both the offline banner and the error page, and the state observer
        // passes null before loading and success.
        if (error == null) {
            lOffline.visibility = View.GONE
            lError.visibility = View.GONE

        } else if (error is MappedServiceException) showErrorAlert(error)

        else if (error is HttpException) showErrorAlert(
            error.toMappedException() ?: unknownError
        )

        else {

            // Mapped and HTTP errors always go to a dialog above, and only other throwables reach
            // the three display modes after mapping here.
            val gse = toGeneralError(error)

            when {
                showErrorsAsDialog -> {
                    // While a dialog is already open, a new error is dropped rather than queued.
                    if (errorDialog == null) {
                        fragmentManager?.let { manager ->
                            var nMessage = gse.description
                            // The description is preferred, and the message is used when the
                            // description is null or empty.
                            if (nMessage.isNullOrEmpty()) nMessage = gse.message

                            val dialog = CommonDialog.make {
                                title = gse.title ?: getString("error")
                                message = nMessage

                                // meta becomes the button label only when it is a String.
                                buttonText = gse.meta as? String
                                    ?: getString("ok")
                            }

                            // This is the same request code onActivityResult checks before it
                            // dismisses the dialog and clears errorDialog.
                            dialog.setTargetFragment(this, 57005)
                            // With isCancelable false, back presses and outside touches do not
                            // close the dialog.
                            dialog.isCancelable = false
                            errorDialog = dialog
                            dialog.show(manager, CommonDialog.TAG)
                        }
                    }
                }
                useInlineErrors -> {
                    //If its stubbed inflate the view here
                    val errorStub = lError
                    // The first inline error inflates the stub and keeps the inflated view, and
                    // later errors just make it visible again.
                    if (errorStub is ViewStub) lError = errorStub.inflate()
                    else errorStub.visibility = View.VISIBLE

                    // The child views are looked up again on each error, so they always belong to
                    // the current lError.
                    vErrorImage = lError.findViewById(R.id.error_image_view)
                    vErrorTittle = lError.findViewById(R.id.error_text_view)
                    vErrorMessage = lError.findViewById(R.id.error_text_view_body)
                    vErrorDescription = lError.findViewById(R.id.error_text_view_footer)

                    // Retry runs the last action again; its loading state hides the error layout.
                    lError.findViewById<TextView>(R.id.fragment_base_layout_refresh)
                        .setOnClickListener(MultiActionClickListener(this, 3))

                    // The image loads only when a URL is present, a failed load shows the fallback
                    // drawable, and with no URL the previous image stays.
                    gse.imageUrl?.let {

                        Glide.with(vErrorImage)
                            .asDrawable()
                            .load(it)
                            .error(R.drawable.ic_loading_error_page_image)
                            .into(vErrorImage)
                    }

                    vErrorTittle.text = gse.title
                    vErrorMessage.text = gse.message
                    vErrorDescription.text = gse.description
                }

                else -> {
                    lOffline.visibility = View.VISIBLE

                    // UnknownHostException passes -2, which maps to NOT_REFRESH, while any other
                    // error passes -1, which maps to TRY_LATER.
                    if (error is UnknownHostException) updateOfflineBanner(-2)
                    else updateOfflineBanner(-1)
                }
            }

        }
    }

    fun showErrorAlert(exception: MappedServiceException) {
        // This follows the same single-dialog rule as handleError, so mapped errors are dropped
        // while errorDialog is set.
        if (errorDialog != null) return

        val resourceHolder = exception.resolveBackendError()
        // When fragmentManager is null, nothing is shown and errorDialog stays null.
        fragmentManager?.let { manager ->
            val dialog = CommonDialog.make {
                title = getString(resourceHolder.titleKey)
                message = getString(resourceHolder.messageKey)
                buttonText = getString("lbl_got_it")
            }

            dialog.setTargetFragment(this, 57005)
            dialog.isCancelable = false
            errorDialog = dialog
            dialog.show(manager, CommonDialog.TAG)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Republishing the hint lets child fragments observing this LiveData receive the same
        // value.
        userVisibility.value = isVisibleToUser
    }

    /**
     * isInline chooses between the swipe spinner and the full overlay, and hiding always clears
     * both, whichever one was shown.
     */
    fun setLoading(isLoading: Boolean = false, isInline: Boolean = false) {
        if (isLoading) {
            if (isInline) vSwipeToRefresh.isRefreshing = true
            else lLoading.visibility = View.VISIBLE
        } else {
            vSwipeToRefresh.isRefreshing = false
            lLoading.visibility = View.GONE
        }
    }

    override fun setToolbarVisible(isVisible: Boolean) {
        vToolbar.isVisible = isVisible
    }

    fun showLoading(isLoading: Boolean, isInline: Boolean = false) = setLoading(isLoading, isInline)

    fun showError(error: Throwable?) = handleError(error)

    /**
     * Map errors
     */

    open fun toGeneralError(error: Throwable): GeneralServiceException {
        return toServiceException(error)
    }

    open fun toServiceException(throwable: Throwable): GeneralServiceException {
        // requireContext throws if this runs while the fragment is detached.
        return ErrorHandler.toServiceException(throwable, requireContext())
    }

    /**
     * Activity lifecycle outcomes
     */

    @CallSuper
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the error dialog's request code together with RESULT_OK closes it, and every other
        // result goes to super.
        if (requestCode == 57005 && resultCode == RESULT_OK) {
            errorDialog?.dismiss()
            errorDialog = null
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    @CallSuper
    override fun onAttach(context: Context) {
        // A fragment nested inside another MVVMBaseFragmentV2 follows the parent's visibility for
        // its own lifetime and forwards each value to setUserVisibleHint.
        super.onAttach(context)
        (parentFragment as? MVVMBaseFragmentV2)?.userVisibility
            ?.observe(this) { isVisible -> setUserVisibleHint(isVisible) }
    }

    /**
     * Because this is final, subclasses supply content through getLayoutResId instead of
     * overriding it.
     */
    final override fun onCreateView(
        fragmentLayoutInflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = fragmentLayoutInflater.inflate(R.layout.fragment_base_mvvmv2, container, false)
        // The container is used only for layout params, and the content is attached to
        // content_container below.
        val content = fragmentLayoutInflater.inflate(getLayoutResId(), container, false)

        view.findViewById<FrameLayout>(R.id.content_container).addView(content)
        vToolbar = view.findViewById(R.id.toolbar)
        vSwipeToRefresh = view.findViewById(R.id.refresh_layout)
        lLoading = view.findViewById(R.id.progress_layout)
        lOffline = view.findViewById(R.id.rlOffline)
        vOfflineBanner = view.findViewById(R.id.fragment_base_layout_banner)
        lError = view.findViewById(R.id.error_layout)

        // Pull-to-refresh runs the last action again.
        vSwipeToRefresh.setOnRefreshListener { getViewModel().execute(true) }
        vSwipeToRefresh.setColorSchemeResources(R.color.colorPrimary)

        return view
    }

    /**
     * Because this is final, subclass hooks are initViews, setupViews and onViewCreated2.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Observes with viewLifecycleOwner so results stop arriving once the view is destroyed.
        // initViews runs after the observer is registered. Success data reaches handleResult.
        getViewModel().state.observe(viewLifecycleOwner) { viewState ->
            // The error is cleared and loading hidden before data is handed on.
            when (viewState) {
                ActionViewModel.ViewState.IdleState -> {
                    showLoading(false)
                    showError(null)
                }
                is ActionViewModel.ViewState.LoadingState -> {
                    // The keyboard is hidden each time a load starts.
                    UiUtils.hideKeyboard(view)
                    showError(null)
                    // The state's isLoading flag picks the inline swipe spinner when true and the
                    // full overlay when false.
                    showLoading(true, viewState.isLoading)
                }
                is ActionViewModel.ViewState.ErrorState -> {
                    // The error is shown before loading is hidden, so the spinner stops with the
                    // error already in place.
                    showError(viewState.error)
                    showLoading(false)
                }
                is ActionViewModel.ViewState.SuccessState<*> -> {
                    showError(null)
                    showLoading(false)
                    onDataLoaded(viewState.data)
                }
            }
        }
        initViews(view, savedInstanceState)
    }

    companion object {
        const val BASE_VALUE = 0
    }
}
