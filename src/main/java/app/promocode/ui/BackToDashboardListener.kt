/*
 * On confirm, calls popAllFragments on the fragment's activity. That activity is cast to
 * LegacyDashboardActivity, so any other host makes the cast throw.
 */
package app.promocode.ui

import com.alsabex.selfcare.v2.dashboard.promocode.PromoRewardsFragment
import com.alsabex.selfcare.v2.dialogs.CommonDialog
import com.alsabex.selfcare.v2.main.LegacyDashboardActivity

class BackToDashboardListener(private val fragment: PromoRewardsFragment): CommonDialog.OnConfirmListener {
    override fun onConfirm() {
        (fragment.activity as LegacyDashboardActivity).popAllFragments()
    }
}
