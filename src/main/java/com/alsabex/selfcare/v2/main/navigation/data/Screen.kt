/*
 * Lists the app's top-level screens, each holding a fixed string tag that names a fragment class.
 */
package com.alsabex.selfcare.v2.main.navigation.data

enum class Screen(val tag: String) {
    HOME("DashboardPagerFragment"),
    PROFILE("IntlProfileFragment"),
    EXPLORE("ExploreFragment"),
    SHOP("ShopParentFragment"),
    REWARDS("RewardsFragment")
}
