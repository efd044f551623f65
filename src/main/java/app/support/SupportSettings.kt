/*
 * Supplies support settings through SupportSettingsApi: the enabled flag is read from FeatureFlags
 * on each access, the registration token from notification preferences and the account key from
 * AppConfig. A token is kept only in memory. When no FeatureFlags is passed, a reflective proxy
 * backed by shared preferences is built at construction.
 */
package app.support

import androidx.navigation.AppContextHolder
import preferences2.Category
import config.AppConfig
import device.NotificationPreferences
import preferences.CategoryProxyHandler
import preferences.FeatureFlags
import preferences.SharedPreferencesStore
import supportapi.SupportSettingsApi
import java.lang.reflect.Proxy

internal class SupportSettings(
    private val appConfig: AppConfig,
    private val notificationPreferences: NotificationPreferences,
    private val featureFlags : FeatureFlags = featureFlagsProxy()
) : SupportSettingsApi {
    /**
     * Lives only in this instance, starting null and lost with it.
     */
    private var mCachedToken: String? = null

    override val isSupportEnabled: Boolean get() = featureFlags.isZendeskTranscript()

    override val registrationToken: String
        get() = notificationPreferences.registrationToken

    override fun getCachedToken(): String? {
        return mCachedToken
    }

    override fun getZendeskAccountKey(): String {
        return appConfig.zenAccKey
    }

    override fun setCachedToken(token: String?) {
        mCachedToken = token
    }

}

// Creates a FeatureFlags proxy whose values come from the preferences named by its @Category annotation.
private inline fun featureFlagsProxy(): FeatureFlags {
    val type = FeatureFlags::class.java
    val category = type.getAnnotation(Category::class.java)
    // require throws IllegalArgumentException when FeatureFlags is not an interface or lacks
    // @Category, since Proxy can implement only interfaces and the store needs the category.
    require(type.isInterface && category != null) {
        "Class $type is not an interface or lacks @Category annotation"
    }
    return Proxy.newProxyInstance(
        AppContextHolder.context.classLoader,
        arrayOf<Class<*>>(type),
        CategoryProxyHandler(SharedPreferencesStore(AppContextHolder.context, category), type.simpleName)
    ) as FeatureFlags
}
