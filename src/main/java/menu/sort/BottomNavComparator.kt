/*
 * Orders bottom navigation menu items ascending by their order property, via compareValues.
 */
package menu.sort

import com.alsabex.selfcare.v2.main.menu.view.BottomNav
import java.util.Comparator

class BottomNavComparator : Comparator<BottomNav.BottomMenuItem> {
    override fun compare(o1: BottomNav.BottomMenuItem, o2: BottomNav.BottomMenuItem) =
        compareValues(o1.order, o2.order)
}
