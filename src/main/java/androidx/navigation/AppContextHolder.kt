/*
 * Process-wide Context holder; reading context before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package androidx.navigation

import android.content.Context

/**
 * The application context the feature-flag proxies open their preference stores with.
 * AmApplication sets it first thing in onCreate.
 */
object AppContextHolder {
    @JvmStatic
    lateinit var context: Context
}
