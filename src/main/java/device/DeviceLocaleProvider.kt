/*
 * Supplies device settings: a language tag built from the default locale's language plus the given
 * region, and the default time-zone ID.
 */
package device

import config.DeviceSettingsProvider
import java.util.Locale
import java.util.TimeZone

class DeviceLocaleProvider(
    private val region: String,
) : DeviceSettingsProvider {
    override val languageTag: String
        get() = "${Locale.getDefault().toLanguageTag().split("-")[0]}-${region.uppercase()}"
    override val timeZoneId: String get() = TimeZone.getDefault().id
}
