/*
 * Hosts the main dashboard. onCreate builds the bottom navigation bar and the toolbar, then keeps
 * them up to date from DashboardPagerViewModel data (loyalty points, the selected telco line) and
 * from language changes. Actions from fragments and dialogs go through dispatch, which asks an
 * ActionTypeControllerDelegate for a matching controller. Screen commands go to the
 * BottomNavigator when it knows the screen, and to the inherited route builder otherwise.
 * Onboarding guides and the notification-permission request are chained from
 * showOnboardingIfNeeded, which runs on each onStart. The profile listener and the
 * foreground-notification receiver are registered in onStart and removed in onStop, so they only
 * act while the activity is started.
 */
package com.alsabex.selfcare.v2.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.navigation.AppContextHolder
import com.google.android.material.navigation.NavigationBarItemView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alsabex.api.model.common.Action
import com.alsabex.commonui.fragments.onboarding.OnboardingFragment
import com.alsabex.localization.LocalizationSdk
import com.alsabex.localization.getString
import com.alsabex.modules.login.api.model.user.TelcoInfo
import com.alsabex.selfcare.dashboard.telco.view.cards.CvsWebViewFragment
import com.alsabex.selfcare.util.PermissionRequester
import com.alsabex.selfcare.v2.dashboard.promocode.PromoRewardsFragment
import com.alsabex.selfcare.v2.dialogs.CommonDialog
import com.alsabex.selfcare.v2.main.menu.data.MenuItems
import com.alsabex.selfcare.v2.main.menu.view.BottomNav
import com.alsabex.selfcare.v2.main.navigation.data.Screen
import com.alsabex.selfcare.v2.main.onboarding.OnboardingViewModel
import com.alsabex.selfcare.v2.main.onboarding.view.OnboardingGuidesDialog
import com.alsabex.selfcare.v2.main.toolbar.ToolbarController
import com.alsabex.selfcare.v2.quiltV2.viewmodel.DashboardPagerViewModel
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import app.ui.NotificationPermissionRequester
import app.adapters.MultiClickListener
import app.main.support.ActivityBoundListener
import app.main.support.BottomNavListener
import app.main.support.MainNavigationHost
import app.main.support.PermissionDialogCallback
import app.navigation2.ScreenMenuMapper
import app.nav.menu.BottomNavigator
import app.loyalty.OnboardingController
import app.loyalty3.LoyaltyDialogFragment
import app.quilt.tiles.MainClickListener
import app.flags.QuiltSettings
import app.credentials.CredentialsPreferences
import app.remoteconfig.LoyaltyRcConfig
import app.remoteconfig.MultiLineConfig
import app.remoteconfig.RemoteConfigProxy
import app.api.action.ActionListener
import app.analytics.clevertap.CleverTapActionHandler as ActionController
import remoteconfig.LoyaltyData
import preferences.FeatureFlags
import preferences.preferences
import analytics3.AnalyticsTracker
import device.AppSettingPref
import config2.ForegroundNotification
import logging.Logger2
import id.ActionRouter
import utils.readRemoteConfigDefaults
import menu.sort.BottomNavComparator
import app.dashboard.nav.NavigationTarget
import onboarding.OnboardingRepository
import onboarding.OnboardingManager
import preferences.OnboardingPreferences
import dashboard.DashboardController
import dashboard.error.DashboardErrorDialog
import profile.ProfileManager
import app.notification.foreground.ForegroundNotificationDialog as ForegroundNotificationDialogFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pk.com.onic.R
import app.analytics.EventTracker

/**
 * Implements the callback interfaces of the onboarding, loyalty, promo and error fragments and
 * dialogs, so those screens report back to this activity through the overrides below.
 */
@Instrumented
class MainActivity : LegacyDashboardActivity(), OnboardingFragment.OnboardingListener,
    LoyaltyDialogFragment.LoyaltyActionListener,
    ActionListener, ActionRouter, PermissionRequester,
    PromoRewardsFragment.PromoEventListener, DashboardErrorDialog.RetryListener {

    companion object {
        const val ZERO_CODE = 0
    }

    /**
     * Injected via Koin; onCreate wraps it in the OnboardingManager that decides whether guides
     * are shown.
     */
    val onboardingRepository by inject<OnboardingPreferences>()

    private val sessionPrefs by inject<CredentialsPreferences>()

    private val localizationSdk by inject<LocalizationSdk>()

    /**
     * Assigned in onCreate after setContentView, because it needs the inflated toolbar view; any
     * use before that throws UninitializedPropertyAccessException.
     */
    lateinit var toolbarController: ToolbarController

    /**
     * Created in onCreate; onStart reads it through showOnboardingIfNeeded, which is safe because
     * onStart always follows onCreate.
     */
    lateinit var onboardingController: OnboardingRepository
    /**
     * Replaced as a whole on each setupActionDelegate call; findController and
     * registerActionController both act on the current instance.
     */
    lateinit var actionDelegate: ActionTypeControllerDelegate
    /**
     * Stays nullable, so each caller falls back (empty menu, inherited visibility check, no reset)
     * when no navigator is set.
     */
    var navigationController: BottomNavigator? = null

    private lateinit var appToolbar: View
    lateinit var bottomNavigationView: BottomNav
    private val dashboardController by inject<DashboardController>()
    val featureManager by inject<AnalyticsTracker>()
    /**
     * Holds an OnboardingController despite its name; actionSelected marks it completed, and
     * setupActionDelegate hands it to DashboardActionHandler.
     */
    val analyticsTracker by inject<OnboardingController>()

    /**
     * Every PermissionRequester call of this activity is forwarded to this requester, which
     * onCreate registers with the activity.
     */
    private val permissionDelegate = NotificationPermissionRequester()
    /**
     * Gives the property getter its own JVM name so it does not clash with the explicit
     * getOnboardingViewModel() method.
     */
    @get:JvmName("onboardingViewModelDelegate")
    private val onboardingViewModel by viewModel<OnboardingViewModel>()
    private val dashboardPagerLazy by viewModel<DashboardPagerViewModel>()

    /**
     * Owned by this activity and disposed in onDestroy; it is also passed to
     * DashboardActionHandler, so that handler's subscriptions end with the activity.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * onBackPressed compares this with the rewards item to decide whether a RewardsFragment on top
     * is popped directly.
     */
    var selectedMenuItem = MenuItems.HOME_ITEM.itemId

    /**
     * Last line emitted by selectedTelcoLineData; updatePointsVisibility shows the multiline
     * chevron only when the Int is above 1.
     */
    var telcoLine: Pair<TelcoInfo, Int>? = null

    /**
     * Registered with mainHandler in onStart; a profile picture change queues a zero-delay task,
     * so the toolbar image reloads in a later step and not inside the callback.
     */
    private val mOnUiRefreshRequiredListener = object : ProfileManager.ProfileListener {
        override fun onProfilePictureUpdated() {
            postTaskDelayed(0L) {
                toolbarController.loadProfileImage(this@MainActivity)
            }
        }
    }
    /**
     * Registered in onStart with a filter for the same action string, so the check below also
     * drops anything else that arrives; an intent without the parcel shows nothing.
     */
    private val foregroundNotificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.run {
                val action = intent.action
                if (action == "pk.com.onicNotifAction") {
                    val foregroundNotification =
                        intent.getParcelableExtra<ForegroundNotification>("ForegroundNotification")
                    if (foregroundNotification != null) {
                        val args = Bundle()
                        args.putParcelable("ForegroundNotification", foregroundNotification)
                        val dialogFrag = ForegroundNotificationDialogFragment()
                        dialogFrag.arguments = args
                        dialogFrag.show(supportFragmentManager, "ForegroundNotificationDialogFragment")
                    }
                }
            }
        }
    }
    /**
     * Read once when the activity object is built; the multiline and loyalty checks below use this
     * instance.
     */
    val featureFlags2: FeatureFlags = preferences<FeatureFlags>()
    /**
     * Both remote-config proxies are created lazily on first access, so building the activity does
     * not touch remote config.
     */
    val remoteConfig2 by lazy { RemoteConfigProxy.create(LoyaltyRcConfig::class.java) }
    private val appConfig2 by lazy { RemoteConfigProxy.create(MultiLineConfig::class.java) }
    override fun registerActionController(controller: ActionController, owner: LifecycleOwner?) {
        actionDelegate.registerActionController(controller, owner)
    }

    /**
     * A tag the navigator owns is answered by canNavigate (the inner return leaves the function
     * directly); any other tag goes to the inherited check.
     */
    override fun isFragmentVisible(tag: String?): Boolean {
        return if(navigationController != null && navigationController?.hasScreen(tag)!!){
            return navigationController?.canNavigate(tag)!!
        }
        else{
            super.isFragmentVisible(tag)
        }

    }
    /**
     * Non-3024 commands reach the inherited builder with args and name passed as null, so only
     * cmd, addToStack and bundle take effect there.
     */
    override fun buildRouteFragment(
        cmd: Int,
        addToStack: Boolean,
        bundle: Bundle?,
        args: Map<String, View>?,
        name: String?
    ): Fragment? {
        // Command 3024 shows the revamped onboarding instead of building a fragment
        return if(cmd == 3024){
            showRevampedOnboardingDialog(true)
            // Tells the dashboard the onboarding step is done; returning null means the caller
            // gets no fragment for this command.
            dashboardController.onOnboardingDismissed()
            null
        }else{
            super.buildRouteFragment(cmd,addToStack,bundle,null,null)

        }
    }
    /**
     * Resets the navigator as well, so its own screen state matches the emptied fragment stack.
     */
    override fun popAllFragments() {
        super.popAllFragments()
        navigationController?.onReset()
    }

    /**
     * With telcoLine null nothing changes. Example: multiline flag on, acquisition config enabled
     * and second = 3 shows the chevron; with second = 1, or either switch off, it is gone.
     */
    fun updatePointsVisibility() {
        telcoLine?.run {
            val chevron = toolbarController.multilineChevron
            if (featureFlags2.isMultilineEnabled() && appConfig2.multiLineAcquisition?.isEnabled() == true && second > 1) {
                chevron.visibility = View.VISIBLE
            } else {
                chevron.visibility = View.GONE
            }
        }
    }

    /**
     * Exposes the lazily created view model to fragments, which then share this activity-scoped
     * instance.
     */
    fun getDashboardPagerViewModel(): DashboardPagerViewModel = dashboardPagerLazy

    /**
     * Recomputed on every read: the XML defaults are parsed again and the "loyalty_RC" JSON string
     * is fed to Gson. If the reader returns something other than a HashMap, the cast throws
     * ClassCastException.
     */
    val loyaltyConfig: LoyaltyData

        get() {
            val defaultConfig =
                readRemoteConfigDefaults(this, R.xml.remote_config_defaults) as HashMap<*, *>
            return Gson().fromJson(defaultConfig["loyalty_RC"] as String?, LoyaltyData::class.java)
        }

    val analyticsTracker2: OnboardingController
        get() = analyticsTracker

    /**
     * Onboarding is marked completed before the chosen action is dispatched.
     */
    override fun actionSelected(action: Action) {
        analyticsTracker2.markCompleted()
        dispatch(action)
    }

    fun getOnboardingViewModel(): OnboardingViewModel {
        return onboardingViewModel
    }

    /**
     * Hands the promo codes back to the caller as RESULT_OK and closes the activity. An event that
     * is not an ArrayList throws ClassCastException; a null event puts a null extra.
     */
    override fun onEvent(event: Any?) {
        setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putParcelableArrayListExtra("PromoCodes", event as ArrayList<out Parcelable>?)
            }
        )
        finish()
    }

    /**
     * The new delegate's list starts with DefaultActionController, then the given controllers in
     * order, and DashboardActionHandler is added last through registerActionController. The
     * delegate must be assigned before that call, since registerActionController reads
     * actionDelegate.
     */
    private fun setupActionDelegate(vararg controllers: ActionController) {
        val delegate = ActionTypeControllerDelegate()
        delegate.controllers.add(ActionTypeControllerDelegate.DefaultActionController(this))
        delegate.controllers.addAll(controllers)
        actionDelegate = delegate
        registerActionController(DashboardActionHandler(delegate, this, disposables, analyticsTracker), null)
    }

    /**
     * A null action, or one missing type or data, is dropped silently; a valid action with no
     * matching controller is only logged with its type.
     */
    override fun dispatch(action: Action?, bundle: Bundle?) {
        action?.takeIf { it.type != null && it.data != null }?.run {
            findController(action, null)?.dispatch(action, bundle)
                ?: Logger2.instance.error("Unable to handle action: ${action.type}")
        }
    }

    override fun clearBackStack() {
        navigationController?.clearBackStack()
    }

    /** A tap on the maintenance overlay (code -44001): the overlay closes and the dashboard pages load again. */
    override fun onRetry() {
        (supportFragmentManager.findFragmentByTag("DashboardErrorDialog") as? DashboardErrorDialog)?.dismissAllowingStateLoss()
        // Fragments listening for this result key reload all dashboard pages; the empty Bundle
        // only signals the event.
        supportFragmentManager.setFragmentResult("dashboard-refresh-all-page", Bundle())
    }

    /**
     * Walks the whole tree recursively: the root loses clipping only if it is a FrameLayout, and
     * every descendant ViewGroup loses it too, so children such as the 50dp shop icon are not cut
     * at their parents' edges.
     */
    private fun disableClipping(v: ViewGroup) {
        if (v is FrameLayout) {
            v.setClipChildren(false)
            v.setClipToPadding(false)
        }

        (0 until v.childCount).forEach { index ->
            v.getChildAt(index).let {
                if (it is ViewGroup) {
                    it.clipChildren = false
                    it.clipToPadding = false
                    disableClipping(it)
                }
            }
        }
    }

    fun clearNavigation(){
        navigationController?.clearBackStack()
    }

    override fun findController(action: Action?, defaultController: ActionListener?): ActionListener? {
        return actionDelegate.findController(action, defaultController)
    }

    /**
     * Sizes are given in dp and converted to pixels. Example at density 2.0: the shop icon becomes
     * 100×100 px with a 10 px top margin and no bottom padding, while other items get a 20 px top
     * margin and 50 px bottom padding. The icon's parent must use FrameLayout.LayoutParams, or the
     * cast throws.
     */
    private fun styleBottomNavItem(bottomMenu: BottomNav.BottomMenuItem) {
        val navBarItemView = bottomNavigationView.findViewById<NavigationBarItemView>(bottomMenu.itemId)
        val iconView = navBarItemView.findViewById<View>(R.id.navigation_bar_item_icon_view)
        val layoutParams = iconView.layoutParams as FrameLayout.LayoutParams
        if (bottomMenu.itemId == R.id.shop_menu_item) {
            layoutParams.width =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, resources.displayMetrics).toInt()
            layoutParams.height =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, resources.displayMetrics).toInt()
            layoutParams.topMargin =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics).toInt()
            layoutParams.bottomMargin =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, resources.displayMetrics).toInt()
            navBarItemView.updatePadding(
                bottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, resources.displayMetrics).toInt()
            )
        } else {
            layoutParams.topMargin =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()
            navBarItemView.updatePadding(
                bottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25f, resources.displayMetrics).toInt()
            )
        }
        // Assigning the changed params back makes the icon view lay out again with them.
        iconView.layoutParams = layoutParams
    }

    @Suppress("DEPRECATION")
    private fun showOnboardingIfNeeded() {
        // When the guides are shown, the permission request below is skipped for this round.
        var showGuides = false

        // Check guide preferences
        if (onboardingController.shouldShowOnboarding()) {
            // Marked before anything is displayed, so a later onStart does not queue the same
            // guides a second time.
            onboardingController.markOnboardingShown()
            val flags = preferences<QuiltSettings>()
            if (flags.isOnboardingV2Enabled()) {
                showRevampedOnboardingDialog(false)
            } else {
                // The legacy guides dialog is shown 300 ms later, with the pages taken from the
                // onboarding manager at that moment.
                postTaskDelayed(300) {
                    val list = onboardingController.getOnboardingPages()
                    val args = Bundle()
                    args.putParcelableArrayList("guides_list_key", list)
                    val dialogFrag = OnboardingGuidesDialog()
                    dialogFrag.arguments = args
                    dialogFrag.show(supportFragmentManager, "OnboardingDialog")
                }
            }
            showGuides = true
        }
        if (showGuides) return

        // Reached only when no guides are due. A success callback re-enters this method, so
        // onboarding is checked again before any further request.
        requestPermissionWithRationale(
            this,
            onShowRationale = {
                CommonDialog.make {
                    title = getString("rationale_notifications_title")
                    message = getString("rationale_notifications_message")
                    positiveButton = getString("rationale_notifications_positive_button")
                    negativeButton = getString("rationale_notifications_negative_button")
                }.apply {
                    // The dialog's button result is handled by PermissionDialogCallback bound to
                    // this activity.
                    setDialogListener(PermissionDialogCallback(this@MainActivity))
                }.show(supportFragmentManager, CommonDialog.TAG)
            },
            onSuccess = {
                showOnboardingIfNeeded()
            }
        )
    }

    /** Revamped Complete Onboarding */
    @SuppressLint("UseRequireInsteadOfGet")
    fun showRevampedOnboardingDialog(hideOnSkip: Boolean) {
        // The observer is added only while none is active, so repeated calls refresh the state
        // without stacking observers that would each open an OnboardingFragment. Each emission
        // opens a new fragment with the items, skip list and hideOnSkip flag. The casts throw if
        // those lists are not ArrayLists.
        getOnboardingViewModel().refresh(hideOnSkip)
        if (!getOnboardingViewModel().onboardingState.hasActiveObservers())
        getOnboardingViewModel().onboardingState.observe(
            this@MainActivity,
            {
                val bundle = Bundle()
                bundle.putParcelableArrayList("x-items", it.items as ArrayList<out Parcelable>)
                bundle.putParcelableArrayList("x-skip", it.onSkip as ArrayList<out Parcelable>)
                bundle.putBoolean("x-hide-onskip", it.hideOnSkip)
                OnboardingFragment().run {
                    arguments = bundle
                    show(supportFragmentManager, OnboardingFragment::class.java.simpleName)
                }
            }
        )
    }

    override fun onBackPressed() {
        // An open CvsWebViewFragment takes priority: the navigator's stack is cleared before the
        // default back handling runs.
        val topFrag = supportFragmentManager.findFragmentByTag("CvsWebViewFragment") is CvsWebViewFragment
        if(topFrag){
            navigationController?.clearBackStack()
            super.onBackPressed()
            return
        }
        val backStack = supportFragmentManager.fragments
        val topFragment = backStack.lastOrNull()
        // A RewardsFragment opened from a tab other than rewards is popped alone, so back returns
        // to the tab that opened it.
        if (topFragment?.tag == "RewardsFragment" && selectedMenuItem != R.id.reward_menu_item) {
            supportFragmentManager.popBackStack()
            return
        }
        // When the navigator is null or at its root, the press is consumed with no action, so back
        // alone does not close the dashboard.
        val backStackAvailable = navigationController?.isAtRoot()?.not() ?: false
        if (backStackAvailable && isAlive()) {
            super.onBackPressed()
        }
    }

    @Suppress("DEPRECATION")
    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionDelegate.register(this)
        setupActionDelegate()
        // The navigator is created before the layout, because building the bottom bar below reads
        // its menu items.
        navigationController = NavigationTarget(this, supportFragmentManager, ScreenMenuMapper(), MainNavigationHost(this))
        onboardingController = OnboardingManager(onboardingRepository, ActivityBoundListener(this))
        setContentView(R.layout.activity_main)
        appToolbar = findViewById<View>(R.id.app_toolbar)
        bottomNavigationView = findViewById<View>(R.id.bottomNavigationView) as BottomNav
        toolbarController = ToolbarController(appToolbar, this)
        // Builds a fresh delegate again, replacing the one from the earlier call together with any
        // controller registered on it in between.
        setupActionDelegate()
        bottomNavigationView.run {
            // A null navigator gives an empty list, which falls under the hidden case just below.
            val navigationItems = navigationController?.createMenuItems(this@MainActivity)
                ?: arrayListOf()
            // Hidden with fewer than two items.
            if (navigationItems.size < 2) {
                visibility = View.GONE
            }
            // Enabled unchecked items get the first color and enabled checked items get
            // colorPrimary.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked)
            )
            val colors = intArrayOf(
                ContextCompat.getColor(AppContextHolder.context, R.color.circlesPrimary_t60),
                ContextCompat.getColor(AppContextHolder.context, R.color.colorPrimary)
            )
            val myList = ColorStateList(states, colors)
            itemIconTintList = null
            setItemTextColor(myList)
            // Both lists are cleared first, so menuItems mirrors navigationItems exactly, in their
            // original order.
            menuItems.clear()
            menu.clear()
            menuItems.addAll(navigationItems)
            // Menu entries are added in comparator order while menuItems keeps the unsorted list;
            // the language refresh below matches titles to menu entries by item id.
            navigationItems.sortedWith(BottomNavComparator()).forEach {
                // Using the current menu size as the order keeps entries in the comparator's
                // sequence: 0, 1, 2 and so on.
                menu.add(Menu.NONE, it.itemId, menu.size(), getString(it.title))
                    .setIcon(it.icon)
            }
            setMenuClickListener(BottomNavListener(this@MainActivity, this))
            // Styles every item the flags left in the bar.
            navigationItems.forEach { styleBottomNavItem(it) }
            disableClipping(bottomNavigationView)
            // The home tab is selected first; a null index from a missing navigator is passed
            // through as is.
            selectItem(navigationController?.indexOf(Screen.HOME), null)
        }
        val statusColor = ContextCompat.getColor(this, R.color.circlesBG_01)
        // The light status bar flag draws dark icons on the light circlesBG_01 status color.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = statusColor
        // Runs only when the language was set; titles are re-resolved from menuItems by item id.
        localizationSdk.changeLanguageObservable.subscribe({ isSet ->
            if (isSet) {
                bottomNavigationView.run {
                    val bottomNavigationMenu = menu
                    for (index in 0 until bottomNavigationMenu.size()) {
                        val menuItem = bottomNavigationMenu.getItem(index)
                        menuItems.firstOrNull { it.itemId == menuItem.itemId }?.let {
                            menuItem.title = getString(it.title)
                        }
                    }
                }
                // Refresh view
                val profileItem = MenuItems.PROFILE_ITEM
                toolbarController.run {
                    // The toolbar header is re-resolved from the profile item's ids so it also
                    // follows the new language.
                    headerText.text = resolveTitle(profileItem.itemId, profileItem.titleId)
                }
            }
        }) { e -> Logger2.instance.exception(e) }.also {
            // Kept in the inherited activityDisposables, not in disposables, so onDestroy's
            // dispose call does not cover it.
            activityDisposables.add(it)
        }
        permissionDelegate.register(this)
        // Assigned here because onResume reads it, and onResume always runs after onCreate.
        appSettingPref = AppSettingPref.getInstance()
        // Points are written only while the toolbar's context is a live activity. Example: pts =
        // 120 shows "120 Pts".
        getDashboardPagerViewModel().loyaltyPoints.observe(this@MainActivity){
                pts ->
            toolbarController.run {
                val activity = context as? Activity
                if (activity == null || activity.isDestroyed || activity.isFinishing) {
                    return@run
                }
                actionContainer.findViewById<TextView>(R.id.tvPoint).text = "$pts Pts"
            }
        }

        // Each newly selected line updates the chevron and the line number, then asks the view
        // model for the points of that line's service instance.
        getDashboardPagerViewModel().selectedTelcoLineData.observe(this@MainActivity){
            telcoLine = it
            updatePointsVisibility()
            toolbarController.lineNumberView.text = it.first.phoneNo
            getDashboardPagerViewModel().getLoyaltyPoint(it.first.serviceInstanceNo)
        }

        // The points item shows only when both the loyalty feature flag and the loyalty
        // remote-config switch are on.
        toolbarController.actionContainer.findViewById<View>(R.id.toolbar_point_item).let { view ->
            view.visibility = if (featureFlags2.isLoyaltyEnabled() && remoteConfig2.isLoyaltyRcEnabled) View.VISIBLE else View.GONE

            view.setOnClickListener(MainClickListener(this, view, 7))
        }

        toolbarController.profileContainer.setOnClickListener(MultiClickListener(this, 4))
    }

    /**
     * Disposes this activity's subscriptions and clears the stored product id before the base
     * teardown.
     */
    override fun onDestroy() {
        disposables.dispose()
        sessionPrefs.setProductId(null)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Raises the stored skip version to the current version code when it is lower (stored 40,
        // current 42 gives 42), then checks for an app update.
        if (appSettingPref.skipVersion() < sessionStore.currentVersionCode())
            appSettingPref.putInt("skip_version", sessionStore.currentVersionCode())
        checkAppUpdate()
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so profile changes and foreground notifications only reach the UI
        // while the activity is started.
        analytics.dataManager().profileManager().registerListener(mOnUiRefreshRequiredListener, mainHandler)
        showOnboardingIfNeeded()
        LocalBroadcastManager.getInstance(this).registerReceiver(
            foregroundNotificationReceiver,
            IntentFilter("pk.com.onicNotifAction")
        )
    }

    override fun onStop() {
        // Profile listener and receiver are removed in the reverse of onStart's registration.
        analytics.dataManager().profileManager().unregisterListener(mOnUiRefreshRequiredListener)
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(foregroundNotificationReceiver)
    }

    /**
     * Called when the onboarding fragment finishes. It re-runs the onboarding/permission chain,
     * marks onboarding completed and clears the back stack. The !! on isFirstRegister throws if it
     * returns null; otherwise it picks the first-time or regular dashboard event.
     */
    override fun onFinished() {
        showOnboardingIfNeeded()
        onboardingController.markOnboardingCompleted()
        navigationController?.clearBackStack()
        if (sessionPrefs.isFirstRegister()!!)
            EventTracker.trackEvent("onDashboardLoadedFirstTime", null, null, null, 0)
        else
            EventTracker.trackEvent("onDashboardLoaded", null, null, null, 0)

    }

    override fun newFragmentWithArguments(
        cmd: Int,
        addToStack: Boolean,
        args: Bundle?
    ): Fragment? {
        // A command the navigator maps to a screen also selects that screen's tab; any other
        // command, 3024 included, goes to buildRouteFragment.
        val screen = navigationController?.screenAt(cmd)
        if (screen != null) {
            bottomNavigationView.selectItem(navigationController?.indexOf(screen), args)
            return navigationController?.createFragment(screen)
        }
        return buildRouteFragment(cmd, addToStack, args, null, null)
    }

    /**
     * Both request variants are forwarded to the requester registered in onCreate.
     */
    override fun requestPermission(activity: ComponentActivity, onSuccess: () -> Unit, onFailure: () -> Unit) {
        permissionDelegate.requestPermission(activity, onSuccess, onFailure)
    }

    override fun requestPermissionWithRationale(
        activity: ComponentActivity,
        onShowRationale: () -> Unit,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        permissionDelegate.requestPermissionWithRationale(activity, onShowRationale, onSuccess, onFailure)
    }

}
