/*
 * Reacts to the location-based-offers toggle: on asks for fine location permission, while off
 * clears the stored city, reloads the dashboard and logs the opt-out.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import android.Manifest
import com.alsabex.selfcare.v2.quiltV2.viewmodel.DashboardPagerViewModel
import pk.com.onic.R

class LocationPermissionCallback(
    private val fragment: DashboardPagerFragment,
    private val model: DashboardPagerViewModel
) : Function1<Boolean, Unit> {

    override fun invoke(isOn: Boolean) {
        if (isOn) {
            // Only the request starts here; its result goes to the fragment's launcher.
            fragment.locationPermissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
        } else {
            fragment.swipeRefresh?.isRefreshing = true
            fragment.persistentPreferences.remove("user_location_city")
            fragment.onRefresh()
            model.analyticsEvent.sendPurchase(R.string.app_disable_location_based_offers, mapOf("device_type" to "Android", "screen_name" to "app_disable_location_based_offers", "location" to fragment.persistentPreferences.userLocationCity))
            // postValue delivers the empty name on the main thread later, not immediately.
            fragment.sharedViewModel.userName.postValue("")
        }
    }
}
