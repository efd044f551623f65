/*
 * Hosts a settings screen in which the view model's Rx streams drive the UI. Its events turn into
 * progress visibility, rendering through one of two strategies on a shared renderer, dialogs,
 * toasts, tracking calls and navigation through the host activity. Host callbacks are captured in
 * onAttach, strategies and the renderer are built in onCreate, views are bound in onViewCreated,
 * and both subscriptions live from onStart until onStop clears them. Dialogs and screens opened
 * with this fragment as target report back through onActivityResult, whose request codes pick the
 * follow-up step.
 */
package com.alsabex.selfcare.v2.settings.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResultListener
import bundles.emptyBundle
import com.alsabex.localization.getString
import com.alsabex.localization.localize
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.v2.dialogs.CommonDialog
import com.alsabex.selfcare.v2.settings.strategy.LegacyRenderStrategy
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel
import errors.asError
import errors.toDisplayError
import errors.raiseError
import app.settings3.SettingsActionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import app.api.action.ActionListener
import logging.Logger
import app.navigation.FragmentFactory
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pk.com.onic.R
import settings.SettingsRenderer
import settings.SettingsStrategyImpl
import scopes.attach
import scopes.handlerScope
import app.settings.tracking.SettingsTracker
import app.ui.DrawableUtils
import app.ui.ErrorDialogs
import app.ui.PlaceholderRunnable
import app.ui.StubRunnable
import utils.showToast

class IntlSettingsFragment : BaseFragment() {

    /**
     * Receives the analytics calls made from this screen: page viewed, the two tracked widget
     * clicks and the analytics toggle.
     */
    private val settingsBridge by inject<SettingsTracker>()
    private val viewModel by viewModel<SettingsViewModel>()
    /**
     * Shared with legacyStrategy, so clearing it in onStop also drops any subscriptions that
     * strategy added to it.
     */
    private val disposables = CompositeDisposable()

    /**
     * Both host callbacks stay null when the activity does not implement the interface, and every
     * use goes through ?. so those calls are skipped.
     */
    private var activityListener: FragmentFactory? = null
    private var hostListener: ActionListener? = null

    private lateinit var progressBar: ProgressBar
    private lateinit var renderer: SettingsRenderer
    private lateinit var legacyStrategy: LegacyRenderStrategy
    private lateinit var quiltStrategy: SettingsStrategyImpl

    override fun getToolbarTitle(): String = getString("screen_settings")

    /**
     * Returns without showing anything if there is no fragment manager or the fragment is not
     * added. The target request code 1004 makes a RESULT_OK from this dialog clear all settings
     * and reload in onActivityResult.
     */
    fun showResetDialog() {
        val manager = fragmentManager ?: return
        if (!isAdded) return

        CommonDialog.make {
            title = getString("setting_reset_dialog_title")
            button = getString("roaming_toggle_popup_button")
            message = getString("setting_reset_dialog_message")
        }.apply {
            setTargetFragment(this@IntlSettingsFragment, 1004)
        }.show(manager, CommonDialog.TAG)
    }

    /**
     * Looks up by CommonDialog.TAG, the same tag used by the message and error dialogs shown in
     * onStart, so whichever dialog currently holds that tag is dismissed.
     */
    fun dismissResetDialog() {
        val df = fragmentManager?.findFragmentByTag(CommonDialog.TAG) as DialogFragment?
        df?.dismiss()
    }

    /**
     * The result code is checked first, then the request code. For example, RESULT_OK with 1004
     * dismisses the dialog, clears all settings and reloads. RESULT_CANCELED only acts for 1007.
     * Any other result code dismisses the dialog whatever the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK ->
                when (requestCode) {
                    1001 -> dismissResetDialog()
                    // 1002 is the request code set on the fragment opened for the Close event, so
                    // an OK result from it reloads the data.
                    1002 -> viewModel.onRefreshData()
                    1004 -> {
                        dismissResetDialog()
                        viewModel.clearAllSettings()
                        viewModel.onRefreshData()
                    }
                    1005 -> {
                        dismissResetDialog()
                        // Opens the system app-details page for this app's own package, built as a
                        // "package" scheme URI.
                        startActivity(Intent().apply {
                            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            this.data = Uri.fromParts("package", requireContext().packageName, null)
                        })
                    }
                    1007 -> {
                        dismissResetDialog()
                        startActivity(Intent().apply {
                            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            this.data = Uri.fromParts("package", requireContext().packageName, null)
                        })
                    }
                }
            Activity.RESULT_CANCELED -> {
                when (requestCode) {
                    1007 -> {
                        dismissResetDialog()
                    }
                }
            }
            else -> dismissResetDialog()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast yields null rather than throwing when the host lacks the interface.
        activityListener = context as? FragmentFactory
        hostListener = context as? ActionListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model (which needs the fragment's saved state, so not before onCreate) is added
        // as a lifecycle observer so it receives this fragment's lifecycle callbacks from here on.
        lifecycle.addObserver(viewModel)
        // Strategies and renderer are created in onCreate so they exist before onViewCreated binds
        // views and before onStart renders events.
        legacyStrategy = LegacyRenderStrategy(viewModel, disposables)
        quiltStrategy = SettingsStrategyImpl(viewModel)
        renderer = SettingsRenderer()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.intl_layout_settings, container, false)
    }

    override fun onStart() {
        super.onStart()

        // Each action goes to the host with IS_FROM_SETTINGS set to true. With no observeOn, the
        // dispatch runs on whatever thread the actions stream emits on.
        disposables.add(viewModel.actions.subscribe {
            val args = Bundle().apply {
                putBoolean("IS_FROM_SETTINGS", true)
            }
            hostListener?.dispatch(it, args)
        })

        // Observed on the main thread because the handlers change views and show dialogs.
        disposables.add(viewModel.uiEvents.observeOn(AndroidSchedulers.mainThread()).subscribe {
            Logger.debug("onNext: ${it::class.java.simpleName}")
            when (it) {
                is SettingsViewModel.UiEvent.Idle -> {
                    // Idle shows the spinner. ShowItems and ShowQuilt hide it again once content
                    // is rendered.
                    progressBar.visibility = View.VISIBLE
                }
                is SettingsViewModel.UiEvent.Empty -> throw NullPointerException()
                is SettingsViewModel.UiEvent.Refreshing -> raiseError()
                is SettingsViewModel.UiEvent.ShowItems -> {
                    progressBar.visibility = View.GONE
                    // The strategy is swapped on the shared renderer before renderState, so each
                    // render uses the strategy that matches its event type.
                    renderer.strategy = legacyStrategy
                    renderer.renderState(it)
                }
                is SettingsViewModel.UiEvent.ShowQuilt -> {
                    progressBar.visibility = View.GONE
                    renderer.strategy = quiltStrategy
                    renderer.renderState(it)
                }
                is SettingsViewModel.UiEvent.ShowMessage -> {
                    // ask both pages listening for a refresh to reload
                    for (key in setOf("x-refresh-page", "setting-refresh-page")) {
                        // Empty result bundles are posted on the activity's fragment manager, so
                        // listeners registered there under either key run their reload.
                        activity?.supportFragmentManager?.setFragmentResult(key, emptyBundle())
                    }
                    CommonDialog.make {
                        title = getString(it.title)
                        message = getString(it.message)
                        icon = DrawableUtils.getDrawable(R.drawable.ic_popup_checked)
                    }.show(parentFragmentManager, CommonDialog.TAG)
                }
                is SettingsViewModel.UiEvent.LanguageChanged -> {
                    // Reloads data and rebuilds the toolbar so that the title from
                    // getString("screen_settings") reflects the new language.
                    viewModel.onRefreshData()
                    setupToolbar()
                }
                is SettingsViewModel.UiEvent.Navigate -> {
                    // Only types 3002 and 5003 are tracked. Navigation below happens for every
                    // type.
                    when (it.type) {
                        3002 -> settingsBridge.trackRatesWidgetClick()
                        5003 -> settingsBridge.trackAboutWidgetClick()
                    }
                    activityListener?.newFragmentWithArguments(it.type, false, it.args)
                }
                is SettingsViewModel.UiEvent.Loading -> hostListener?.dispatch(null)
                is SettingsViewModel.UiEvent.Dismiss -> viewModel.onRefreshData()
                is SettingsViewModel.UiEvent.Finish -> settingsBridge.trackAnalyticsToggled(false)
                is SettingsViewModel.UiEvent.Close -> activityListener?.newFragmentWithArguments(
                    0,
                    false,
                    null,
                )?.setTargetFragment(this, 1002)
                is SettingsViewModel.UiEvent.ShowToast -> showToast(requireContext(), getString(it.messageRes))
                is SettingsViewModel.UiEvent.ShowError -> {
                    // Converts the raw error into a display model whose title and localized
                    // message fill the dialog.
                    val error = it.error.asError(requireContext()).toDisplayError()
                    CommonDialog.make {
                        title = getString(error.title)
                        message = getString(error.message.localize())
                        icon = DrawableUtils.getDrawable(R.drawable.ic_popup_crossed)
                    }.show(parentFragmentManager, CommonDialog.TAG)
                }
                is SettingsViewModel.UiEvent.Confirm -> {
                    // The cancellable flag selects the "turning on" texts with StubRunnable as the
                    // cancel action. Otherwise the "turning off" texts are used with
                    // PlaceholderRunnable. Both variants run onConfirm on continue.
                    when {
                        it.cancellable -> ErrorDialogs.create(
                            context,
                            R.string.setting_turning_on_autoboost_title,
                            R.string.setting_turning_on_autoboost_message,
                            it.onConfirm,
                            StubRunnable(),
                            R.string.continue_,
                            R.string.cancel,
                        ).show()
                        else -> ErrorDialogs.create(
                            context,
                            R.string.setting_turning_off_autoboost_title,
                            R.string.setting_turning_off_autoboost_message,
                            it.onConfirm,
                            PlaceholderRunnable(),
                            R.string.continue_,
                            R.string.cancel,
                        ).show()
                    }
                }
            }
        })
    }

    override fun onStop() {
        super.onStop()
        // clear() rather than dispose() keeps the container usable, so onStart can add fresh
        // subscriptions after the fragment restarts.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the handler to this fragment through handlerScope. It routes reset requests to
        // showResetDialog and sends boost toggles, settings updates and language updates to the
        // view model.
        handlerScope.attach(
            SettingsActionHandler(
                { showResetDialog() },
                { viewModel.onBoostToggle(it) },
                { pref, target -> viewModel.onSettingsUpdate(pref, target) },
                { pref, target -> viewModel.onLanguageUpdate(pref, target) },
                handlerScope,
            ), this
        )

        // bind views
        progressBar = view.findViewById(R.id.settings_progress)
        // The renderer outlives the view because it is created in onCreate, so it is rebound to
        // each newly created view here.
        renderer.bindViews(view)

        settingsBridge.trackSettingsPageViewed()
        // Called after the progress bar and renderer are bound, so events arriving from onStart
        // onward find the views ready.
        viewModel.observeLanguageChanged()

        // Listens for one of the two keys posted on ShowMessage, so that event also reloads this
        // screen's data when the result reaches this fragment's manager.
        setFragmentResultListener("setting-refresh-page") { _, _ -> viewModel.onRefreshData() }
    }

    /**
     * The screen name and the link URL both return the same fixed string.
     */
    override fun getScreenName(): String = "IntlSettingsFragment"
    override fun getLinkUrl(): String = "IntlSettingsFragment"

    companion object {
        const val PLACEHOLDER_INT = 0
    }
}
