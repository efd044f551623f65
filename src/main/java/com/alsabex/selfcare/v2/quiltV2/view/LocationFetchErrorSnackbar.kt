/*
 * Stops the dashboard's refresh indicator and shows a short snackbar reporting a failed location
 * fetch, whose retry action is a ViewClickListener built from the fragment and location.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import android.location.Location
import app.dashboard.listeners.ViewClickListener
import com.alsabex.localization.getString
import com.google.android.material.snackbar.Snackbar

class LocationFetchErrorSnackbar(
    private val fragment: DashboardPagerFragment,
    private val location: Location
) {
    fun show() {
        // requireView throws if the fragment has no view, so show must run while the view exists.
        with(fragment) {
            swipeRefreshLayout?.isRefreshing = false
            // postValue hands the value to the main thread, so this also works off it.
            viewModel.isRefreshing.postValue(false)
            Snackbar.make(
                requireView(),
                getString("location_fetch_error"),
                Snackbar.LENGTH_SHORT
            ).apply {
                setAction(
                    getString("location_fetch_try_again"),
                    ViewClickListener(this@with, location, 0)
                )
            }.show()
        }
    }
}
