/*
 * Boolean observer that reloads the dashboard through onRefresh only when given true; false is
 * ignored.
 */
package com.alsabex.selfcare.v2.quiltV2.view

class RefreshOnFlagCallback(
    private val fragment: DashboardPagerFragment
) : Function1<Boolean, Unit> {

    override fun invoke(shouldRefresh: Boolean) {
        if (shouldRefresh) {
            fragment.onRefresh()
        }
    }
}
