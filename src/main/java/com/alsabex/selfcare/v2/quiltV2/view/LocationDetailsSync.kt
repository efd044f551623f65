package com.alsabex.selfcare.v2.quiltV2.view

import android.location.Geocoder
import android.location.Location
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pk.com.onic.R

/**
 * This calls the blocking Geocoder.getFromLocation, so it must run off the main thread; UI updates
 * are switched back to Main.
 */
suspend fun getLocationDetailsSync(fragment: DashboardPagerFragment, location: Location) {
    try {
        // Check if the fragment is still added before using requireContext()
        if (!fragment.isAdded) {
            // Handle the case where the fragment is no longer attached
            return
        }

        val geocoder = Geocoder(fragment.requireContext(), Locale.getDefault())
        // At most one result is requested, and the result may be null or empty.
        val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
        if (!addresses.isNullOrEmpty()) {
            withContext(Dispatchers.Main) {
                // The fragment can detach while the lookup blocks, so attachment is checked again
                // after the switch to Main.
                if (!fragment.isAdded) {
                    // Handle the case where the fragment is no longer attached
                    return@withContext
                }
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
            }
        } else {
            // Update the UI on the main thread
            withContext(Dispatchers.Main) {
                // Hiding the swipe refresh layout on the main thread
                if (!fragment.isAdded) {
                    // Handle the case where the fragment is no longer attached
                    return@withContext
                }
                fragment.layoutSwipe?.isRefreshing = false
                // An empty result ends the refresh and loading state without saving anything.
                fragment.viewModel.loading.postValue(false)
            }
        }
    } catch (e: IOException) {
        // An IOException from the network or the geocoder service falls back to saving the raw
        // location.
        withContext(Dispatchers.Main) {
            // Check if the fragment is still added before using fragment
            if (!fragment.isAdded) {
                // Handle the case where the fragment is no longer attached
                return@withContext
            }

            fragment.saveLocation(location)
        }
    }
}
