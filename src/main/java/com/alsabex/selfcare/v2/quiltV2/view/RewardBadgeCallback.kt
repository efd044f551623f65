package com.alsabex.selfcare.v2.quiltV2.view

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alsabex.localization.getString
import com.alsabex.selfcare.v2.main.MainActivity
import com.alsabex.selfcare.v2.quiltV2.viewmodel.DashboardPagerViewModel
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.mapping.LoadingController
import pk.com.onic.R

/**
 * Stops the refresh indicator, reloads the loyalty points and shows the unseen-rewards
 * badge on the Rewards tab when the locally stored count is above zero.
 */
class RewardBadgeCallback(
    private val fragment: DashboardPagerFragment,
    private val model: DashboardPagerViewModel
) : Function1<Int?, Unit> {

    /**
     * The incoming value is ignored; the badge count comes from local preferences instead.
     */
    override fun invoke(value: Int?) {
        fragment.swipeRefreshLayout?.isRefreshing = false
        model.loadLoyaltyPoints(model.credentialPreferences.getUserId())
        GlobalScope.launch(block = RefreshLocationBlock())

        // Read the locally tracked unseen count from LoadingController
        val localUnseenCount = fragment.context?.let {
            // A missing key reads as -1, so it falls under the zero check and no badge is drawn.
            LoadingController(it).let { controller ->
                controller.getPreferences().getInt(controller.key, -1)
            }
        }

        // Re-add the badge on top of Rewards if there are unseen rewards
        if (localUnseenCount != null && localUnseenCount > 0) {
            // Without a MainActivity host there is no bottom navigation to badge, so nothing is
            // drawn.
            val mainActivity = fragment.activity as? MainActivity ?: return
            val bnv = mainActivity.bottomNavigationView
            
            val menuView = bnv.getChildAt(0) as? BottomNavigationMenuView
            val rewardsNavItem = menuView?.let {
                val menu = bnv.menu
                // Menu items and item views share an index, so the menu position of the Rewards
                // item selects its view.
                for (i in 0 until menu.size()) {
                    if (menu.getItem(i).itemId == R.id.reward_menu_item) {
                        return@let it.getChildAt(i)
                    }
                }
                // This is thrown inside let, so a menu without the Rewards item ends the callback
                // with an exception instead of skipping the badge.
                throw IllegalArgumentException("Menu item with ID ${R.id.reward_menu_item} not found in BottomNavigationView")
            } as? BottomNavigationItemView

            // Remove existing badge to prevent stacking visuals if triggered multiple times
            rewardsNavItem?.findViewById<FrameLayout>(R.id.customBadgeContainer)?.let {
                // Each call rebuilds the badge, so an earlier container with the same id is
                // removed first to keep only one on the item.
                rewardsNavItem.removeView(it)
            }

            // 1. Create a container to hold BOTH the background and the text
            val badgeContainer = FrameLayout(mainActivity).apply {
                id = R.id.customBadgeContainer
                // Sizes here are raw pixels, not dp, so the badge appears smaller on denser
                // screens.
                layoutParams = FrameLayout.LayoutParams(122, 82).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                }
            }

            // 2. Add the Background ImageView 
            val bgImage = ImageView(mainActivity).apply {
                layoutParams = FrameLayout.LayoutParams(122, 82).apply {
                    gravity = Gravity.CENTER
                }
                setImageDrawable(ContextCompat.getDrawable(mainActivity, R.drawable.ic_rewards_badge_bg))
            }
            badgeContainer.addView(bgImage)

            // 3. Add the Text View with the count and the localized "new" label
            val unseenText = TextView(mainActivity).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                    // The 10 px bottom margin lifts the text slightly above the centre of the
                    // background.
                    bottomMargin = 10 
                }
                setPadding(1, 2, 1, 2)
                // For a count of 3 this reads "3 " followed by the localized "new" label.
                text = "${localUnseenCount} ${getString("new")}"
                setTextColor(ContextCompat.getColor(mainActivity, R.color.white))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                gravity = Gravity.CENTER
            }
            badgeContainer.addView(unseenText)

            // If the Rewards view was not a BottomNavigationItemView, the badge is built but never
            // attached.
            rewardsNavItem?.addView(badgeContainer)
        }
    }
}
