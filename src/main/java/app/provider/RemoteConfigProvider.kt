/*
 * Declares one boolean check for whether a remote feature is enabled.
 */
package app.provider

interface RemoteConfigProvider {
    fun isRemoteFeatureEnabled(): Boolean
}
