package navigation

import com.alsabex.selfcare.v2.main.navigation.data.Screen

/**
 * Maps screens to integer ids and back.
 */
interface ScreenIdMapper {
    fun toId(screen: Screen): Int
    fun toScreen(id: Int): Screen?
}
