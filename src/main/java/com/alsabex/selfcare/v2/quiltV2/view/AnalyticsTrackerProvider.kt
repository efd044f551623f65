/*
 * Supplies an AnalyticsTracker on each call by passing the component callbacks given at
 * construction to d0.c_2.A and requesting AnalyticsTracker::class from the result.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import android.content.ComponentCallbacks

import analytics3.AnalyticsTracker

class AnalyticsTrackerProvider(
    private val callbacks: ComponentCallbacks
) : () -> AnalyticsTracker {

    override fun invoke(): AnalyticsTracker {
        return d0.c_2.A(callbacks).a(AnalyticsTracker::class, null, null)
    }
}
