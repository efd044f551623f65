/*
 * Fixed table of the five bottom-navigation entries. Each entry ties a menu item id, a title key,
 * normal and active icons, a widget id and a toolbar layout together. The order field gives the
 * position from 0 to 4, and all five entries use the same toolbar layout.
 */
package com.alsabex.selfcare.v2.main.menu.data

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import pk.com.onic.R

/**
 * itemId, the icons and menuLayoutRes hold generated R constants checked by the annotations, while
 * titleId and widgetId are plain strings kept exactly as written.
 */
enum class MenuItems(
    val order: Int,
    @IdRes val itemId: Int,
    val titleId: String,
    @DrawableRes val iconImage: Int,
    @DrawableRes val iconActiveImage: Int,
    val widgetId: String,
    @LayoutRes val menuLayoutRes: Int
) {
    /**
     * Order 0 places this entry first; the later entries count up one by one.
     */
    HOME_ITEM(
        order = 0,
        itemId = R.id.home_menu_item,
        titleId = "home_bottom_navigation_item",
        iconImage = R.drawable.ic_home,
        iconActiveImage = R.drawable.ic_home_active,
        widgetId = "72d5ecf1-6155-46e6-8b58-5864cb5f308f",
        menuLayoutRes = R.layout.toolbar_menu_standard
    ),
    EXPLORE_ITEM(
        order = 1,
        itemId = R.id.explore_menu_item,
        titleId = "explore_bottom_navigation_item",
        iconImage = R.drawable.ic_explore,
        iconActiveImage = R.drawable.ic_explore_active,
        widgetId = "f896b996-3686-11ee-be56-0242ac120002",
        menuLayoutRes = R.layout.toolbar_menu_standard
    ),
    SHOP_ITEM(
        order = 2,
        itemId = R.id.shop_menu_item,
        titleId = "",
        iconImage = R.drawable.ic_shop,
        iconActiveImage = R.drawable.ic_buy,
        widgetId = "BDzemg5w-531A-UuHL-7BFP-jKq9ArJTnFQS",
        menuLayoutRes = R.layout.toolbar_menu_standard
    ),
    REWARDS_ITEM(
        order = 3,
        itemId = R.id.reward_menu_item,
        titleId = "rewards_bottom_navigation_item",
        iconImage = R.drawable.ic_reward,
        iconActiveImage = R.drawable.ic_reward_active,
        widgetId = "63d5146d-4b8c-2890-0416-a737dfc44f65",
        menuLayoutRes = R.layout.toolbar_menu_standard
    ),
    PROFILE_ITEM(
        order = 4,
        itemId = R.id.profile_menu_item,
        titleId = "profile_bottom_navigation_item_new",
        iconImage = R.drawable.ic_profile,
        iconActiveImage = R.drawable.ic_profile_active,
        widgetId = "886268ec-158f-42c5-8ee8-c69ce9a879b5",
        menuLayoutRes = R.layout.toolbar_menu_standard
    )
}
