/*
 * Connects the navigation controller to MainActivity. Going back to home finishes the activity and
 * returns true, readiness follows activity.isAlive(), and navigating to a screen selects the
 * bottom-bar item at the controller's index for that screen.
 */
package app.main.support

import com.alsabex.selfcare.v2.main.MainActivity
import com.alsabex.selfcare.v2.main.navigation.controller.BaseFragmentNavigationController
import com.alsabex.selfcare.v2.main.navigation.data.Screen

class MainNavigationHost(val activity: MainActivity) :
    BaseFragmentNavigationController.NavigationHost {
    override fun popBackToHome(): Boolean {
        activity.finish()
        return true
    }

    override fun isNavigationReady() = activity.isAlive()

    override fun navigateTo(screen: Screen) {
        activity.bottomNavigationView.selectItem(activity.navigationController?.indexOf(screen), null)
    }
}
