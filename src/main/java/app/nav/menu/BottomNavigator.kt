/*
 * A contract for a bottom menu navigator. It builds the menu items and maps screens to positions
 * and back. It switches to a position and creates screen fragments. It also manages the back
 * stack, root state, reset and refresh.
 */
package app.nav.menu

import android.content.Context
import android.os.Bundle
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.v2.main.menu.view.BottomNav
import com.alsabex.selfcare.v2.main.navigation.data.Screen

interface BottomNavigator {
    fun createMenuItems(context: Context): List<BottomNav.BottomMenuItem>
    fun hasScreen(tag: String?): Boolean
    fun indexOf(screen: Screen): Int
    fun screenAt(position: Int): Screen?
    fun navigateTo(position: Int,
                   addToStack: Boolean = true,
                   args: Bundle? = null): Boolean
    fun canNavigate(tag: String?): Boolean
    fun createFragment(screen: Screen): BaseFragment?
    fun clearBackStack()
    fun isAtRoot(): Boolean
    fun onReset()
    fun refresh()
}
