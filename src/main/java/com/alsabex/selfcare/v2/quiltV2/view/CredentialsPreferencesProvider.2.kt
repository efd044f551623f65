package com.alsabex.selfcare.v2.quiltV2.view

import android.content.ComponentCallbacks

import app.credentials.CredentialsPreferences

class CredentialsPreferencesProvider(
    private val callbacks: ComponentCallbacks
) : () -> CredentialsPreferences {

    /**
     * It resolves on every invoke; no instance is kept between calls.
     */
    override fun invoke(): CredentialsPreferences {
        return d0.c_2.A(callbacks).a(CredentialsPreferences::class, null, null)
    }
}
