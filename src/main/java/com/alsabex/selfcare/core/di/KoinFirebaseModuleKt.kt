/*
 * Provides Firebase Remote Config through Koin. A shared settings single sets a 12-hour minimum
 * fetch interval. The Remote Config single applies those settings, loads merged defaults from two
 * XML resources, starts a fetch-and-activate and returns the instance. A separate single binds
 * RemoteConfigProvider.
 */
package com.alsabex.selfcare.core.di

import com.alsabex.selfcare.data.local.application.AppInstrumentationRCProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.concurrent.TimeUnit
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import utils.readRemoteConfigDefaults
import pk.com.onic.R
import app.provider.RemoteConfigProvider

val firebaseModule = module {
    single {
        val minimumFetchIntervalInSeconds = TimeUnit.HOURS.toSeconds(12)
        FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(minimumFetchIntervalInSeconds)
            .build()
    }

    single {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setConfigSettingsAsync(get<FirebaseRemoteConfigSettings>())
        val defaultsMap = HashMap<String, Any>(readRemoteConfigDefaults(androidContext(), R.xml.remote_config_defaults))
        // The variant file is copied in after the base map is built, so a key defined in both
        // files takes the variant value.
        defaultsMap.putAll(readRemoteConfigDefaults(androidContext(), R.xml.remote_config_defaults_variant))
        remoteConfig.setDefaultsAsync(defaultsMap)
        // The fetch runs asynchronously and the instance is returned without waiting for it.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(
                FirebaseRemoteConfigListener(this)
            )
        remoteConfig
    }

    single<RemoteConfigProvider> {
        AppInstrumentationRCProvider()
    }
}
