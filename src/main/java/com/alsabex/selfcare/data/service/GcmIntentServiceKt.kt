/*
 * Abstract JobIntentService base that gives subclasses lazily injected Koin dependencies for
 * analytics, credentials, multi-line, user and app-setting preferences. Each dependency is
 * resolved on first access rather than at service creation.
 */
package com.alsabex.selfcare.data.service

import com.alsabex.selfcare.data.local.user.UserPreferences
import androidx.core.app.JobIntentService
import app.handler.Analytics2
import org.koin.android.ext.android.inject
import device.AppSettingPref as AppSettings
import app.credentials.CredentialsPreferences
import app.credentials.MultiLinePreferences

abstract class GcmIntentServiceKt : JobIntentService() {

    val analytics: Analytics2 by inject()

    val credentialsPreferences: CredentialsPreferences by inject()

    val multiLinePreferences: MultiLinePreferences by inject()

    val userPreferences: UserPreferences by inject()

    val appSettings: AppSettings by inject()
}
