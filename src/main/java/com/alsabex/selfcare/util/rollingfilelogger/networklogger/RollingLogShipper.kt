/*
 * Builds, on first access, one JSON object of common attributes: the app version, the device
 * manufacturer and model, the SDK level, the release name and the stored user identifier. The
 * device fields are read from Build when the shipper is constructed. The user id is read from
 * credPrefs only when common is first touched.
 */
package com.alsabex.selfcare.util.rollingfilelogger.networklogger

import android.os.Build
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import config.AppConfig
import logging.Logger2 as Logger
import app.credentials.CredentialsPreferences

@Instrumented
class RollingLogShipper(
    rollingTree: Logger.Tree,
    private val credPrefs: CredentialsPreferences,
    inAppConfig: AppConfig
) {
    companion object {
        const val ATTR_USER_ID = "userIdentifier"
        const val ATTR_APP_VERSION = "app_version"
        const val ATTR_MODEL = "model"
    }

    private val appVersion: String = "1.36.3_ONIC"

    private val manufacturer = Build.MANUFACTURER
    private val model = Build.MODEL
    private val sdkVersion: Int = Build.VERSION.SDK_INT
    private val releaseVersion = Build.VERSION.RELEASE
    val common by lazy {
        JsonObject().apply {
            addProperty(ATTR_APP_VERSION, appVersion)
            addProperty("manufacturer", manufacturer)
            addProperty(ATTR_MODEL, model)
            addProperty("version", sdkVersion)
            addProperty("version_release", releaseVersion)
            // Because common is lazy, the user id is captured at first access, and a later change
            // in credPrefs does not reach this object.
            addProperty(ATTR_USER_ID, credPrefs.getUserId())
        }
    }
}
