/*
 * Suspending extension on DashboardPagerFragment that only calls onRefresh.
 */
package com.alsabex.selfcare.v2.quiltV2.view

suspend fun DashboardPagerFragment.saveUserLocationAndRefreshDashboard() {
    onRefresh()
}
