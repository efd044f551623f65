/*
 * Reports whether instrumentation is enabled by reading InstrumentationConfig through
 * RemoteConfigProxy.
 */
package com.alsabex.selfcare.data.local.application

import app.provider.RemoteConfigProvider
import app.remoteconfig.InstrumentationConfig
import app.remoteconfig.RemoteConfigProxy

class AppInstrumentationRCProvider : RemoteConfigProvider {
    /**
     * The proxy is created on the first check, then reused.
     */
    val remoteConfig = lazy { RemoteConfigProxy.create(InstrumentationConfig::class.java) }
    override fun isRemoteFeatureEnabled(): Boolean =
        remoteConfig.value.isInstrumentationEnabled
}
