package com.alsabex.selfcare.core.di

import android.util.Log
import bi.FirebaseApp
import com.alsabex.selfcare.data.local.application.AppInstrumentationRCProvider
import com.google.android.gms.tasks.Tasks
import com.google.firebase.concurrent.FirebaseExecutors
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import fg.FetchContinuations
import hn.XmlUtils
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import lk.ApplyConfigSettingsTask
import lk.RemoteConfig
import lk.RemoteConfigComponent
import lk.RemoteConfigSettings
import mk.FetchConfigContinuation
import app.webview.CallbackAdapter
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import pk.com.onic.R
import app.provider.RemoteConfigProvider
import z1.DefaultsContinuations

val firebaseModule = module {
    single {
        // 12 hours gives 43200 seconds between fetches.
        val minimumFetchIntervalInSeconds = TimeUnit.HOURS.toSeconds(12)
        val builder = RemoteConfigSettings.Builder()
        // A negative interval is rejected before it reaches the settings.
        if (minimumFetchIntervalInSeconds < 0) {
            throw IllegalArgumentException(
                "Minimum interval between fetches has to be a non-negative number. " +
                    "$minimumFetchIntervalInSeconds is an invalid argument"
            )
        }
        builder.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds
        RemoteConfigSettings(builder, null)
    }

    single {
        val context = androidContext()
        val firebaseApp = FirebaseApp.getInstance()
        // Fails here if the default app was deleted, before any component lookup.
        firebaseApp.checkNotDeleted()
        val remoteConfig: RemoteConfig = firebaseApp.components
            .get(RemoteConfigComponent::class.java)
            .forNamespace("firebase")

        val settings = get<RemoteConfigSettings>()
        // Settings are applied on the config executor, so they are not yet in effect when this
        // returns.
        Tasks.call(remoteConfig.executor, ApplyConfigSettingsTask(remoteConfig, settings))

        val defaultsMap = XmlUtils.readDefaults(
            context,
            R.xml.remote_config_defaults
        ) as HashMap<String, Any>

        val variantDefaultsMap = XmlUtils.readDefaults(
            context,
            R.xml.remote_config_defaults_variant
        )

        // Variant defaults override base defaults that share a key.
        defaultsMap.putAll(variantDefaultsMap)

        // every default value is stored as its string form
        val stringDefaults = HashMap<String, String>()
        for ((key, value) in defaultsMap) {
            // Byte arrays are decoded as text in the platform charset instead of taking their
            // array toString.
            if (value is ByteArray) {
                stringDefaults[key] = String(value, Charset.defaultCharset())
                continue
            }
            stringDefaults[key] = value.toString()
        }

        // If the defaults cannot become JSON, no defaults are stored and the config still builds.
        val defaultsContainer = try {
            val containerBuilder = ConfigContainer.newBuilder()
            containerBuilder.a = JSONObject(stringDefaults as Map<*, *>)
            containerBuilder.build()
        } catch (e: JSONException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
            Tasks.forResult<Void>(null)
            null
        }
        if (defaultsContainer != null) {
            remoteConfig.defaultConfigsCache.put(defaultsContainer)
                .onSuccessTask(FirebaseExecutors.directExecutor(), DefaultsContinuations.ignoreResult)
        }

        val fetchHandler = remoteConfig.fetchHandler
        // Falls back to the handler's built-in interval when no interval was saved.
        val minimumFetchInterval = fetchHandler.h.a.getLong(
            "minimum_fetch_interval_in_seconds",
            ConfigFetchHandler.j
        )
        // A copy, so the fetch-type header does not leak into the handler's shared headers.
        val fetchHeaders = HashMap(fetchHandler.i)
        fetchHeaders["X-Firebase-RC-Fetch-Type"] = ConfigFetchHandler.FetchType.BASE.value + "/1"
        // Fetch and activate run in the background; the config is returned before they finish.
        fetchHandler.f.b()
            .continueWithTask(fetchHandler.c, FetchConfigContinuation(fetchHandler, minimumFetchInterval, fetchHeaders))
            .onSuccessTask(FirebaseExecutors.directExecutor(), FetchContinuations.ignoreResult)
            .onSuccessTask(remoteConfig.executor, CallbackAdapter(remoteConfig, 6))
            .addOnCompleteListener(
                FirebaseRemoteConfigListener(this)
            )
        // Callers may see defaults until the first fetch completes.
        remoteConfig
    }

    single<RemoteConfigProvider> {
        AppInstrumentationRCProvider()
    }
}
