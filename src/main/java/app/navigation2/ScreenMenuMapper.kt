/*
 * Converts between Screen values and MenuItems ids in both directions, covering the same five
 * screens each way.
 */
package app.navigation2

import com.alsabex.selfcare.v2.main.menu.data.MenuItems
import com.alsabex.selfcare.v2.main.navigation.data.Screen
import navigation.ScreenIdMapper

class ScreenMenuMapper : ScreenIdMapper {
    override fun toId(screen: Screen): Int {
        return when (screen) {
            Screen.HOME -> MenuItems.HOME_ITEM.itemId
            Screen.PROFILE -> MenuItems.PROFILE_ITEM.itemId
            Screen.EXPLORE -> MenuItems.EXPLORE_ITEM.itemId
            Screen.SHOP -> MenuItems.SHOP_ITEM.itemId
            Screen.REWARDS -> MenuItems.REWARDS_ITEM.itemId
            else -> -1
        }
    }

    override fun toScreen(id: Int): Screen? {
        // An id that matches no MenuItems entry gives null; the inner when has no else branch, so
        // it must list every MenuItems entry to compile.
        return MenuItems.values().find { it.itemId == id }?.let {
            when (it) {
                MenuItems.HOME_ITEM -> Screen.HOME
                MenuItems.PROFILE_ITEM -> Screen.PROFILE
                MenuItems.EXPLORE_ITEM -> Screen.EXPLORE
                MenuItems.SHOP_ITEM -> Screen.SHOP
                MenuItems.REWARDS_ITEM -> Screen.REWARDS
            }
        }
    }
}
