/*
 * Handles clicks on MainActivity's bottom bar. When an item is selected, it first swaps the icons,
 * then updates the toolbar, reports analytics, sets the feature level and navigates, all through
 * state held by the activity. Reselecting the profile tab while the profile fragment is visible
 * stops after the icon swap. The scroll offset it reports is the bar's x position paired with the
 * height of the container above the bar.
 */
package app.main.support

import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import app.analytics.AnalyticsTracker
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.selfcare.ui.profile.IntlProfileFragment
import com.alsabex.selfcare.v2.main.MainActivity
import com.alsabex.selfcare.v2.main.menu.view.BottomNav
import pk.com.onic.R

class BottomNavListener(
    val activity: MainActivity,
    val nav: BottomNav
) : BottomNav.MenuClickListener {
    override fun getScrollOffset(): Pair<Float, Float> {
        // This is the part of main_container not covered by the bar. For example, a container 1920
        // high with a bar 168 high gives 1752, which is returned as the second value.
        val height =
            activity.findViewById<RelativeLayout>(R.id.main_container).height - nav.height
        return Pair(nav.x, height.toFloat())
    }

    /**
     * Every icon in the bar (the flags may leave some tabs out) is reset to its inactive drawable
     * first, then only the chosen item gets its active icon.
     */
    override fun onItemSelected(item: BottomNav.BottomMenuItem, uri: Bundle?) {
        // The selection is recorded before the early return below, so reselecting the profile tab
        // still updates it.
        activity.selectedMenuItem = item.itemId
        activity.bottomNavigationView.menu.findItem(R.id.home_menu_item)
            ?.setIcon(R.drawable.ic_home)
        activity.bottomNavigationView.menu.findItem(R.id.explore_menu_item)
            ?.setIcon(R.drawable.ic_explore)
        activity.bottomNavigationView.menu.findItem(R.id.shop_menu_item)
            ?.setIcon(R.drawable.ic_add_button_big)
        activity.bottomNavigationView.menu.findItem(R.id.reward_menu_item)
            ?.setIcon(R.drawable.ic_reward)
        activity.bottomNavigationView.menu.findItem(R.id.profile_menu_item)
            ?.setIcon(R.drawable.ic_profile)
        // This call has no safe call, unlike the resets above, so item.itemId must exist in the
        // menu.
        activity.bottomNavigationView.menu.findItem(item.itemId)
            .setIcon(item.iconActiveImage)
        val fragments = activity.supportFragmentManager.fragments

        val containsProfileFragment =
            fragments.any { it !== null && it.isVisible && it is IntlProfileFragment }

        // When the profile tab is chosen while its fragment is already showing, the toolbar,
        // analytics, feature level and navigation are all left unchanged.
        if (containsProfileFragment && item.itemId == R.id.profile_menu_item) {
            return
        }
        activity.findViewById<TextView>(R.id.toolbar_header_text).text = item.title
        activity.toolbarController.selectMenuItem(item.itemId, item.title, item.toolbarActionsLayout)

        AnalyticsTracker.report(item.widgetId, ViewIdentifierType.uuid, null, UserAction.CLICK, null)
        activity.updatePointsVisibility()
        activity.featureManager.setLevel(item.itemId)

        // If navigationController is null, nothing navigates, but the toolbar, analytics and
        // feature level above have already been updated. The uri bundle is passed as the screen's
        // arguments.
        activity.navigationController?.navigateTo(
            item.itemId,
            addToStack = true,
            args = uri
        )
    }

}
