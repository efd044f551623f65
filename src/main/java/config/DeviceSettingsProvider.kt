/*
 * Exposes two read-only strings; implementations decide where they come from.
 */
package config

/**
 * The device's language tag (e.g. "en-CL") and time-zone id that the requests carry.
 */
interface DeviceSettingsProvider {
    val languageTag: String
    val timeZoneId: String
}
