/*
 * Supplies a LoginPreference on each call by passing the stored component callbacks to d0.c_2.A
 * and requesting LoginPreference::class from the result.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import android.content.ComponentCallbacks

import l6.LoginPreference

class LoginPreferenceProvider(
    private val callbacks: ComponentCallbacks
) : () -> LoginPreference {

    override fun invoke(): LoginPreference {
        return d0.c_2.A(callbacks).a(LoginPreference::class, null, null)
    }
}
