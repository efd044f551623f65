/*
 * Parses the link into a Uri and starts the activity's Branch session with it; the nullable
 * callback is passed on as given.
 */
package deeplink

import android.app.Activity
import android.net.Uri
import io.branch.referral.Branch

/** Opens a Branch link (a link in the app's Branch scheme) in the Branch session of [activity]. */
object BranchLinks {

    @JvmStatic
    fun handleLink(activity: Activity, link: String, callback: Branch.BranchReferralInitListener?) {
        Branch.getInstance(activity).initSession(callback, Uri.parse(link), activity)
    }
}
