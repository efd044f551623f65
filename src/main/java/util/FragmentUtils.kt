/*
 * A fragment counts as active only when the activity is non-null and not finishing, and the
 * fragment is added and not detached. Any one failing check gives false.
 */
package util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

object FragmentUtils {
    /**
     * True while the fragment is added to a live activity.
     */
    @JvmStatic
    fun isFragmentActive(activity: FragmentActivity?, fragment: Fragment): Boolean =
        activity != null && !activity.isFinishing && fragment.isAdded && !fragment.isDetached
}
