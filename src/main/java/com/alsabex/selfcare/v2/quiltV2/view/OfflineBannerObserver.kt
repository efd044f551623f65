/*
 * Observer that shows the offline banner when the value is true and sets it to GONE when false.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import android.view.View

class OfflineBannerObserver(private val fragment: DashboardPagerFragment) : (Boolean) -> Unit {
    override fun invoke(isOffline: Boolean) {
        fragment.rlOffline.visibility = if (isOffline) View.VISIBLE else View.GONE
    }
}
