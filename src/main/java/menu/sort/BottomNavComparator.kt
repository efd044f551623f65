package menu.sort

import com.alsabex.selfcare.v2.main.menu.view.BottomNav
import util.FragmentUtils
import java.util.Comparator

class BottomNavComparator<T> : Comparator<BottomNav.BottomMenuItem> {
    /**
     * Orders bottom-nav items by their order field alone; ties compare as equal, so a stable sort
     * keeps their input order.
     */
    override fun compare(o1: BottomNav.BottomMenuItem, o2: BottomNav.BottomMenuItem) =
        FragmentUtils.compare(o1.order, o2.order)
}
