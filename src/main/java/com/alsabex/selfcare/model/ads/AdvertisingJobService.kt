/*
 * Background work that uploads the device advertising ID only when it differs from the last value
 * saved locally. Each run first compares the injected User-Agent with the saved one, and on a
 * change resets the local state and may register with CleverTap. The upload uses one of two
 * UserServiceApi calls, chosen by a login flag, and runs blocking on the work thread.
 */
package com.alsabex.selfcare.model.ads

import android.content.Intent
import advertising.AdvertisingPreferences
import app.flags.LoginFlags
import app.login.model.DeviceMeta
import app.network2.UserServiceApi
import androidx.navigation.AppContextHolder as AppContext
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.selfcare.data.local.user.UserPreferences
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import logging.Logger2
import androidx.core.app.JobIntentService
import io.reactivex.Observable
import login.DeviceInfoProvider
import preferences2.Category
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named
import preferences.CategoryProxyHandler
import preferences.SharedPreferencesStore
import java.lang.reflect.Proxy

class AdvertisingJobService : JobIntentService() {

    /**
     * These dependencies are resolved from Koin lazily, on first use inside onHandleWork.
     */
    private val adRepository by lazy { getKoin().get<UserServiceApi>() }

    private val billingConfig by lazy { get<DeviceInfoProvider>() }

    private val userPreferences by lazy { get<UserPreferences>() }
    private val categories: LoginFlags

    init {
        val category = LoginFlags::class.java.getAnnotation(Category::class.java)
        require(category != null && LoginFlags::class.java.isInterface) {
            "Class ${LoginFlags::class.java} is not an interface or lacks @Category annotation"
        }
        categories = Proxy.newProxyInstance(
            AppContext.context.classLoader,
            arrayOf(LoginFlags::class.java),
            CategoryProxyHandler(
                SharedPreferencesStore(
                    AppContext.context,
                    category
                ), LoginFlags::class.java.simpleName
            )
        ) as LoginFlags
    }

    /**
     * Resolved eagerly at construction from the Koin definition qualified "User-Agent".
     */
    private val userAgent: String = get<String>(named("User-Agent"))

    override fun onHandleWork(intent: Intent) {
        val context = applicationContext
        val pref = AdvertisingPreferences(this)
        var advertisingId: String? = null
        try {
            // Any exception leaves advertisingId null, which skips the upload below.
            advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(context).id
        } catch (e: Exception) {
        }

        val lastInstalledUserAgent =
            userPreferences.preferences().getString("user_agent", "")

        // A missing, empty or case-insensitively different saved agent counts as a change.
        if (lastInstalledUserAgent.isNullOrEmpty() || !lastInstalledUserAgent.equals(
                userAgent,
                ignoreCase = true
            )
        ) {
            userPreferences.putString("user_agent", userAgent, false)
            // Clearing the saved ID makes the comparison below treat any non-empty ID as new,
            // forcing an upload.
            pref.putString("advertising_id_key", "", false)
            // Registration runs only when CleverTap's private prefs lack a true
            // fcm_token_registered flag.
            if (context.getSharedPreferences("clevertap", MODE_PRIVATE)
                    .getBoolean("fcm_token_registered", false).not()
            ) {
                ClevertapUtils.register()
            }
        }

        Logger2.log("Advertising ID onHandleWork")
        advertisingId?.let {
            if (advertisingId != pref.preferences()
                    .getString("advertising_id_key", "")
            ) {
                Logger2.log("Advertising ID task started")
                try {
                    // In the LoginV4 branch, updateDevices is called and Observable.just(Any())
                    // supplies what blockingSubscribe waits on; otherwise updateDevice also sends
                    // the provider's device id.
                    val updateObservable = if (categories.isLoginV4Enabled()) {
                        adRepository.updateDevices(
                            DeviceMeta(
                                advertisementId = advertisingId
                            )
                        )
                        Observable.just(Any())
                    } else {
                        adRepository.updateDevice(
                            billingConfig.deviceId(),
                            DeviceMeta(
                                advertisementId = advertisingId
                            )
                        )
                    }
                    // Blocks until the observable terminates, so the ID is saved only afterwards.
                    updateObservable.blockingSubscribe()
                    Logger2.log("Successfully updated Advertising ID as $advertisingId")
                    pref.putString("advertising_id_key", advertisingId, false)
                } catch (e: Exception) {
                    // An exception thrown before the save leaves the stored ID unchanged, so a
                    // later run tries again.
                    Logger2.log("Failed to update Advertising ID")
                }
            }
        }
    }

    companion object
}
