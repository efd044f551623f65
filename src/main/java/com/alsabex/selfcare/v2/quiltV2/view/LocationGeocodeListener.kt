/*
 * Receives the result of an asynchronous reverse-geocoding request for one location and passes it
 * back to the dashboard fragment. A non-empty result saves the first address and reports the
 * location-offers analytics event with the city and coordinates. An empty result stops the
 * swipe-refresh spinner and clears the loading flag. An error saves the raw location instead.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import android.location.Address
import android.location.Geocoder
import android.location.Location
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pk.com.onic.R

class LocationGeocodeListener(
    val fragment: DashboardPagerFragment,
    val location: Location,
) : Geocoder.GeocodeListener {
    override fun onError(errorMessage: String?) {
        // The callback can arrive after the fragment has been detached, so each path returns early
        // rather than touching it.
        if (!fragment.isAdded) {
            // Handle the scenario where the fragment is not added
            return
        }

        fragment.saveLocation(location)
    }

    override fun onGeocode(addresses: MutableList<Address>) {
        if (!fragment.isAdded) {
            // Handle the scenario where the fragment is not added
            return
        }

        if (addresses.isNotEmpty()) {
            fragment.saveAddress(addresses[0])
            val gtmMap = hashMapOf(
                "device_type" to "Android",
                "screen_name" to "app_enable_location_based_offers",
                "location" to fragment.persistentPreferences.userLocationCity,
                "latitude" to location.latitude.toString(),
                "longitude" to location.longitude.toString(),
            )
            fragment.viewModel.analyticsTracker.sendPurchase(
                R.string.app_enable_location_based_offers,
                gtmMap,
            )
        } else {
            // This work is launched on the main dispatcher because it changes a view. The
            // attachment check is repeated because the coroutine may run later.
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                if (!fragment.isAdded) {
                    // Handle the scenario where the fragment is not added
                    return@launch
                }

                fragment.layoutSwipe?.isRefreshing = false
                fragment.viewModel.loading.postValue(false)
            }
        }
    }
}
