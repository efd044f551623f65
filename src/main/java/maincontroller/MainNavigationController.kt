/*
 * Only the dashboard and shop tabs must be BaseFragment; profile and rewards can be any Fragment.
 */
package maincontroller

import androidx.fragment.app.Fragment
import com.alsabex.selfcare.ui.fragment.BaseFragment

/**
 * The tab fragments a bottom-navigation controller keeps, one per main screen.
 */
interface MainNavigationController {
    val dashboardFragment: BaseFragment
    val profileFragment: Fragment
    val shopFragment: BaseFragment
    val rewardsFragment: Fragment
}
