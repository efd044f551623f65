/*
 * Supplies the main-tab fragments and the tab-to-screen mapping for a fragment-based navigation
 * controller. Four tab fragments are created once, with the object, and each receives the same
 * toolbarArgs. screenAt turns a tab id into a Screen, and refresh reaches only the dashboard
 * fragment.
 */
package app.dashboard.nav

import android.content.ComponentCallbacks
import androidx.fragment.app.FragmentManager
import com.alsabex.selfcare.ui.profile.IntlProfileFragment
import com.alsabex.selfcare.ui.shop.ShopParentFragment
import com.alsabex.selfcare.v2.dashboard.reward.RewardFragment
import com.alsabex.selfcare.v2.main.navigation.controller.BaseFragmentNavigationController
import com.alsabex.selfcare.v2.main.navigation.data.Screen
import com.alsabex.selfcare.v2.quiltV2.view.DashboardPagerFragment
import navigation.ScreenIdMapper
import maincontroller.MainNavigationController

class NavigationTarget(
    context: ComponentCallbacks,
    fragmentMgr: FragmentManager,
    screenIdMapper: ScreenIdMapper,
    navigationHost: BaseFragmentNavigationController.NavigationHost
) : BaseFragmentNavigationController(
    context,
    fragmentMgr,
    navigationHost,
    screenIdMapper
), MainNavigationController {
    /**
     * Kotlin runs these property initializers after the base-class constructor, so toolbarArgs is
     * read once the base has been built. Each fragment instance lasts as long as this controller.
     */
    override val dashboardFragment = DashboardPagerFragment().apply {
        arguments = toolbarArgs
    }
    override val profileFragment = IntlProfileFragment().apply {
        arguments = toolbarArgs
    }
    override val shopFragment = ShopParentFragment().apply {
        arguments = toolbarArgs
    }
    /**
     * The rewards fragment gets toolbarArgs through its factory method rather than through an
     * arguments assignment.
     */
    override val rewardsFragment = RewardFragment.newInstance(toolbarArgs)

    /**
     * Exactly five ids are mapped, each to its own screen. Any other id, such as 1002, returns
     * null, so callers must handle a missing screen.
     */
    override fun screenAt(tabId: Int): Screen? {
        return when (tabId) {
            1001 -> Screen.HOME
            1016 -> Screen.PROFILE
            1020 -> Screen.EXPLORE
            1022 -> Screen.SHOP
            1023 -> Screen.REWARDS
            else -> null
        }
    }

    /**
     * Only the dashboard is told to refresh; the other tab fragments are not touched here.
     */
    override fun refresh() {
        dashboardFragment.onRefresh()
    }
}
