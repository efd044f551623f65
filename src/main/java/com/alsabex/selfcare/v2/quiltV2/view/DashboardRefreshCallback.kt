/*
 * Callback that ignores its key and bundle and simply asks the dashboard fragment to refresh.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import android.os.Bundle

class DashboardRefreshCallback(private val fragment: DashboardPagerFragment) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        fragment.onRefresh()
    }
}
