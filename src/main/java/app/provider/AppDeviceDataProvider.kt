/*
 * Declares six getters for device and app details, each returning a String.
 */
package app.provider

interface AppDeviceDataProvider {
    fun getDeviceId(): String
    fun getOsVersion(): String
    fun getAppBuild(): String
    fun getPlatform(): String
    fun getDeviceModel(): String
    fun getLocale(): String
}
