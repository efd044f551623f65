/*
 * Fragment-result listener that only refreshes the telco header; the key and bundle are ignored.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import android.os.Bundle

class TelcoRefreshCallback(
    private val fragment: DashboardPagerFragment
) : Function2<String, Bundle, Unit> {

    override fun invoke(key: String, value: Bundle) {
        fragment.updateTelcoHeader()
    }
}
