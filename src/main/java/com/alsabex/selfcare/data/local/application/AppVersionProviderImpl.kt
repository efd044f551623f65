/*
 * Implements SessionStore with a fixed version name and a version code read from the installed
 * package through the Context.
 */
package com.alsabex.selfcare.data.local.application

import android.content.Context
import android.content.pm.PackageManager
import preferences2.Category
import session.SessionStore
import preferences.FeatureFlags
import preferences.SharedPreferencesStore

class AppVersionProviderImpl(private val context: Context) : SessionStore {
    private val featureFlagDataStore = lazy {
        SharedPreferencesStore(context, FeatureFlags::class.java.getAnnotation(Category::class.java))
    }

    // Version name up to the first '-'
    override val versionName: String
        get() = "1.36.3_DEMO".split("-".toRegex())[0]

    override val versionCode: Int
        get() = try {
            // Flags 0 ask for the package's basic info, which is enough to carry versionCode.
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            // A missing package becomes an unchecked exception, so reading versionCode throws
            // instead of giving a default.
            throw RuntimeException("Could not get package name: $e")
        }

}
