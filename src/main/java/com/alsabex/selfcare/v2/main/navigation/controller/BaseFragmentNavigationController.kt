/*
 * Drives the main screen's bottom-tab navigation on one FragmentManager. It builds the bottom menu
 * from enum items, gated by local preference flags and remote config, and maps menu ids to Screen
 * values. It switches tabs by showing one tagged fragment in root_container and hiding the rest. A
 * fragment or back stack entry whose name matches a Screen tag counts as a tab, and anything else
 * as a screen opened over the tabs; onReset, navigateTo with clearStack and isAtRoot all rely on
 * that split. Subclasses must also implement MainNavigationController, because navigateTo casts to
 * it to reach the tab fragments.
 */
package com.alsabex.selfcare.v2.main.navigation.controller

import android.content.ComponentCallbacks
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import preferences2.Category
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.v2.explore.ExploreFragment
import com.alsabex.selfcare.v2.main.menu.data.MenuItems
import com.alsabex.selfcare.v2.main.menu.view.BottomNav
import com.alsabex.selfcare.v2.main.navigation.data.Screen
import crash.CrashReporter
import java.lang.reflect.Proxy
import maincontroller.MainNavigationController
import navigation.ScreenIdMapper
import app.nav.menu.BottomNavigator
import pk.com.onic.R
import preferences.CategoryProxyHandler
import preferences.FeatureFlags
import preferences.SharedPreferencesStore
import app.remoteconfig.ExploreConfig
import app.remoteconfig.OttRcFlag
import app.remoteconfig.RemoteConfigProxy
import app.remoteconfig.RewardRcFlag
import app.ui.UiUtils

abstract class BaseFragmentNavigationController(
    componentCallbacks: ComponentCallbacks, val fragmentManager: FragmentManager,
    private val host: NavigationHost,
    private val screenMapper: ScreenIdMapper
) : BottomNavigator {
    /**
     * The tab last passed to showFragment, which uses it to skip a repeated switch and to clear
     * the old tab's visibility hints.
     */
    private var currentFragment: Fragment? = null

    /**
     * Default arguments for a newly created ExploreFragment; navigateTo merges Explore args into
     * this same bundle, so an arg named SHOW_TOOLBAR overrides the false set here.
     */
    protected val toolbarArgs: Bundle = Bundle().apply {
        putBoolean("SHOW_TOOLBAR", false)
    }

    /**
     * Sorts ascending by order; sortedWith is stable, so two items with the same order keep their
     * enum declaration order.
     */
    private class MenuItemComparator : Comparator<MenuItems> {
        override fun compare(menuItem1: MenuItems, menuItem2: MenuItems): Int {
            return compareValues(menuItem1.order, menuItem2.order)
        }
    }

    interface NavigationHost {
        fun navigateTo(screen: Screen)
        fun popBackToHome(): Boolean
        fun isNavigationReady(): Boolean
    }

    // Feature flags are served by a proxy backed by the preferences of the @Category
    val featureFlags: FeatureFlags = run {
        // Construction fails with IllegalArgumentException unless FeatureFlags is an interface
        // carrying @Category, because the proxy needs both.
        val category = FeatureFlags::class.java.getAnnotation(Category::class.java)
        require(FeatureFlags::class.java.isInterface && category != null) {
            "Class ${FeatureFlags::class.java} is not an interface or lacks @Category annotation"
        }
        // AppContextHolder.context must already be set when this controller is built, since the
        // proxy is created eagerly.
        val classLoader = androidx.navigation.AppContextHolder.context.classLoader
        val context = androidx.navigation.AppContextHolder.context
        Proxy.newProxyInstance(
            classLoader,
            arrayOf(FeatureFlags::class.java),
            CategoryProxyHandler(SharedPreferencesStore(context, category), FeatureFlags::class.java.simpleName)
        ) as FeatureFlags
    }

    /**
     * Remote config proxies are created on first use, in practice the first createMenuItems call.
     */
    private val exploreFeature by lazy { RemoteConfigProxy.create(ExploreConfig::class.java) }
    private val shopFeature by lazy { RemoteConfigProxy.create(OttRcFlag::class.java) }
    private val rewardsFeature by lazy { RemoteConfigProxy.create(RewardRcFlag::class.java) }

    override fun indexOf(screen: Screen): Int = screenMapper.toId(screen)

    override fun createMenuItems(context: Context): List<BottomNav.BottomMenuItem> {
        val menuList = mutableListOf<BottomNav.BottomMenuItem>()
        // The when is an expression, so it must cover every MenuItems value; a new item needs a
        // branch here. Optional tabs need both the local flag and the remote flag to be true.
        val products =
            MenuItems.values().filter { item ->
                when (item) {
                    MenuItems.HOME_ITEM, MenuItems.PROFILE_ITEM -> true
                    MenuItems.REWARDS_ITEM -> featureFlags.isRewardEnabled() && rewardsFeature.isRewardRcEnabled
                    MenuItems.EXPLORE_ITEM -> featureFlags.isExploreDataEnabled() && exploreFeature.isExploreDataEnabled
                    MenuItems.SHOP_ITEM -> featureFlags.isOttEnabled() && shopFeature.isOttRcEnabled
                }
            }.sortedWith(MenuItemComparator())
        products.forEach {
            menuList.add(
                BottomNav.BottomMenuItem(
                    it.order,
                    it.itemId,
                    it.titleId,
                    it.iconImage,
                    it.iconActiveImage,
                    it.widgetId,
                    R.layout.toolbar_menu_v2
                )
            )
        }
        return menuList
    }

    /**
     * Only returns a fragment already registered under the screen's tag, or null; nothing is
     * created here.
     */
    override fun createFragment(screen: Screen): BaseFragment? {
        return fragmentManager.findFragmentByTag(screen.tag) as? BaseFragment
    }

    override fun onReset() {
        // Walks the back stack from the top and pops overlay entries until it reaches an entry
        // named after a Screen. It stops as soon as state is saved, because popping after that
        // throws.
        var backStackEntryIndex = fragmentManager.backStackEntryCount - 1
        while (backStackEntryIndex >= 0 && !fragmentManager.isStateSaved) {
            if (hasScreen(fragmentManager.getBackStackEntryAt(backStackEntryIndex).name)) {
                break
            }
            fragmentManager.popBackStack()
            backStackEntryIndex--
        }
    }

    /**
     * Removes every screen opened over the tabs; the tabs themselves stay.
     */
    override fun clearBackStack() {
        // Popping after state is saved throws IllegalStateException, so the call is skipped then.
        if (!fragmentManager.isStateSaved && fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun hasScreen(tag: String?): Boolean {
        for (screen in Screen.values()) {
            if (screen.tag == tag) return true
        }

        return false
    }

    override fun navigateTo(id: Int, clearStack: Boolean, args: Bundle?): Boolean {
        val screen = screenMapper.toScreen(id)
        // Returns false without side effects for an unknown id or while the host is not ready.
        if (!host.isNavigationReady() || screen == null) return false

        if (clearStack) {
            // Removes every fragment that is not a tab, keeping Glide's request manager fragment.
            // commitNow makes the removal complete before a tab is shown below.
            val fragments = fragmentManager.fragments
            val transaction = fragmentManager.beginTransaction()
            fragments
                .filter { !hasScreen(it.tag) }
                .filter { it !is SupportRequestManagerFragment }
                .forEach { transaction.remove(it) }

            if (fragmentManager.isStateSaved) {
                transaction.commitNowAllowingStateLoss()
            } else {
                transaction.commitNow()
            }
        }

        val controller = this as MainNavigationController
        return when (screen) {
            Screen.HOME -> {
                args?.let {
                    try {
                        controller.dashboardFragment.argumentsOrEmpty.run {
                            // An empty Bundle.EMPTY cannot be written to, so putAll on it would
                            // throw; a new Bundle takes its place.
                            if (this === Bundle.EMPTY) {
                                // if there is no any argument, let replace with fresh one
                                Bundle()
                            } else {
                                this
                            }
                        }.apply {
                            putAll(args)
                        }.also {
                            controller.dashboardFragment.params = it
                        }
                        controller.dashboardFragment.onAfterToolbarSetup()
                    } catch (e: Exception) {
                        // A failure while updating the dashboard is only logged, and the HOME tab
                        // is still shown.
                        CrashReporter.getInstance().logException(e)
                    }
                }
                showFragment(Screen.HOME.tag, controller.dashboardFragment)
            }

            Screen.EXPLORE -> {
                if (args != null) {
                    toolbarArgs.putAll(args)
                }

                // An existing Explore fragment only gets the new exploreParams; a new one also
                // receives toolbarArgs as its arguments.
                val exploreFragment = fragmentManager.findFragmentByTag(Screen.EXPLORE.tag) as? ExploreFragment
                (exploreFragment?.apply { exploreParams = args } ?: ExploreFragment().apply {
                    arguments = toolbarArgs
                    exploreParams = args
                }).let { showFragment(Screen.EXPLORE.tag, it) }
            }

            Screen.REWARDS -> showFragment("RewardsFragment", controller.rewardsFragment)

            Screen.PROFILE -> showFragment(Screen.PROFILE.tag, controller.profileFragment)

            Screen.SHOP -> {
                controller.shopFragment.apply {
                    this.params = args
                    onAfterToolbarSetup()
                }.let {
                    showFragment(Screen.SHOP.tag, it)
                }
            }
            else -> false
        }
    }

    /**
     * Both tags null gives false. Otherwise true only when tag equals the last added fragment's
     * tag and that fragment is visible.
     */
    override fun canNavigate(tag: String?): Boolean {
        val current = getCurrentTag()
        if (current == null && tag == null)
            return false

        val currentFragment = fragmentManager.findFragmentByTag(current)
        return tag == current
                && currentFragment?.isVisible ?: false
    }

    /**
     * When an overlay is on top, the top back stack entry's fragment gets one child entry popped
     * if it has any (true), or false if it has none. With no back stack the result is false.
     * Otherwise, including when no fragment matches the entry name, control reaches the HOME
     * handling, which returns true.
     */
    override fun isAtRoot(): Boolean {
        if (!hasScreen(getCurrentTag())) {
            val backStackEntryCount = fragmentManager.backStackEntryCount
            if (backStackEntryCount <= 0) {
                return false
            }
            val backStackName = fragmentManager.getBackStackEntryAt(backStackEntryCount - 1).name
            if (backStackName != null) {
                val childFragment = fragmentManager.findFragmentByTag(backStackName)
                if (childFragment != null) {
                    if (childFragment.childFragmentManager.backStackEntryCount > 0) {
                        childFragment.childFragmentManager.popBackStack()
                        return true
                    }
                    return false
                }
            }
        }

        val targetTag = Screen.HOME.tag
        // If HOME is already visible, the host pops back to it; otherwise the host navigates to
        // HOME.
        val targetFragment = fragmentManager.fragments.find {
            it.tag == targetTag && it.isVisible
        }

        if (targetFragment != null) {
            host.popBackToHome()
        } else {
            host.navigateTo(Screen.HOME)
        }

        return true
    }

    /**
     * Fragments are listed in the order they were added, so this is the most recently added
     * fragment, which need not be the visible one. Glide's helper fragment is ignored.
     */
    fun getCurrentTag(): String? {
        return fragmentManager.fragments
            .filterNot { it is SupportRequestManagerFragment }
            .lastOrNull()
            ?.tag
    }

    fun showFragment(tag: String, fragment: Fragment): Boolean {
        // Returns false when the tab is already current, so repeated taps do nothing.
        if (currentFragment?.tag == tag) return false

        currentFragment?.let {
            if (it.isAdded) {
                @Suppress("DEPRECATION")
                it.userVisibleHint = false
                it.setMenuVisibility(false)
            }
        }

        fragmentManager.beginTransaction().apply {
            // Adds the fragment only when no fragment holds the tag yet, so one fragment at most
            // exists per tag.
            if (fragmentManager.findFragmentByTag(tag) == null) {
                add(R.id.root_container, fragment, tag)
            }

            // fragments is read before the commit, so a fragment added in this transaction is not
            // in the list and stays shown as added.
            fragmentManager.fragments.forEach {
                if (it.tag == tag) {
                    show(it)
                } else {
                    hide(it)
                }
            }

            when (fragmentManager.isStateSaved) {
                true -> commitAllowingStateLoss()
                else -> commit()
            }
        }

        // commit is asynchronous, so a newly added fragment is usually not yet added here; only an
        // already attached tab gets its hints set now.
        if (fragment.isAdded) {
            @Suppress("DEPRECATION")
            fragment.userVisibleHint = true
            fragment.setMenuVisibility(true)

        }

        currentFragment = fragment
        // Locks the UI with a delay of 300 after every successful switch, keeping a new tap from
        // starting another transaction straight away.
        UiUtils.lockUiForDelay(300)

        return true
    }
}
