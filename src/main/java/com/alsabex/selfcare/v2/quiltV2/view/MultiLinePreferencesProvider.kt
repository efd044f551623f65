/*
 * Supplies a MultiLinePreferences instance on each call by passing the stored component callbacks
 * to d0.c_2.A and requesting that class from the result.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import android.content.ComponentCallbacks

import app.credentials.MultiLinePreferences

class MultiLinePreferencesProvider(
    private val callbacks: ComponentCallbacks
) : () -> MultiLinePreferences {

    override fun invoke(): MultiLinePreferences {
        return d0.c_2.A(callbacks).a(MultiLinePreferences::class, null, null)
    }
}
