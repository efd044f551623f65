/*
 * Binds a Google sign-in provider whose token callback must be passed as a parameter at each
 * lookup.
 */
package com.alsabex.selfcare.core.di

import android.content.Context
import org.koin.dsl.module
import signin.GoogleSignInProvider as SnsSignInProvider
import signin.SignInProvider as SnsSignIn

val SNSSingInModule = module {
    factory<SnsSignIn> { (listener: SnsSignIn.TokenCallback) -> SnsSignInProvider(get<Context>(), listener) }
}
