/*
 * Answers AppDeviceDataProvider queries using fixed strings, the configured business unit key, a
 * device UUID and an application label that is read once at construction.
 */
package app.inapp

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import app.core.DeviceIdProvider
import app.provider.AppDeviceDataProvider
import com.alsabex.selfcare.AmApplication
import config.AppConfig

class AppInfo(
    private val context: Context,
    inAppConfig: AppConfig
) : AppDeviceDataProvider {

    private val businessUnitKey = inAppConfig.BUSINESS_UNIT_KEY

    private val applicationLabel: String

    init {
        // The label lookup uses AmApplication.context, not the constructor's context, which only
        // getOsVersion uses.
        val context = AmApplication.context
        var applicationInfo: ApplicationInfo? = null
        try {
            applicationInfo = context.packageManager.getApplicationInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            // the label falls back to "(unknown)"
        }
        // If getApplicationInfo threw NameNotFoundException, applicationInfo stays null and the
        // label becomes "(unknown)".
        applicationLabel = (applicationInfo?.let { context.packageManager.getApplicationLabel(it) }
            ?: "(unknown)") as String
    }

    override fun getDeviceId(): String = "MobApp_Disc_V1"

    /**
     * Each call asks DeviceIdProvider again, passing the constructor's context and a fixed key.
     */
    override fun getOsVersion(): String =
        DeviceIdProvider.getDeviceUuid(context, "example.brandx")

    override fun getAppBuild(): String = "1.36.3_BRANDX"

    override fun getPlatform(): String = businessUnitKey

    override fun getDeviceModel(): String = applicationLabel

    override fun getLocale(): String = "brandx"
}
