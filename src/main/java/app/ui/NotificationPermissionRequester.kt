/*
 * Requests the Android 13 notification permission through an activity-result launcher and routes
 * the outcome to caller callbacks. The constructor builds a preferences-backed flags object whose
 * answers gate every request. register must be called on the activity before either request
 * method, which otherwise reports failure. The rationale variant returns early when the permission
 * is already granted, and hands off to the caller's rationale callback when the system or a flag
 * asks for it.
 */
package app.ui

import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.alsabex.selfcare.util.PermissionRequester
import app.flags.PermissionSettings as PermissionUseFlags
import androidx.navigation.AppContextHolder
import preferences.CategoryProxyHandler
import preferences.SharedPreferencesStore
import preferences2.Category
import java.lang.reflect.Proxy

class NotificationPermissionRequester : PermissionRequester {
    // ActivityResultLauncher for requesting notification permission
    private var requestPermissionLauncher: ActivityResultLauncher<String>? = null
    /**
     * Set to the latest request's callbacks just before each launch; a later request overwrites
     * them.
     */
    var onSuccessCallback: (() -> Unit)? = null
    var onFailureCallback: (() -> Unit)? = null
    private val permissionFlags: PermissionUseFlags

    init {
        // The flags interface is backed by a proxy over the preferences category named in its annotation
        val category: Category? = PermissionUseFlags::class.java.getAnnotation(Category::class.java)
        if (!PermissionUseFlags::class.java.isInterface || category == null) {
            throw IllegalArgumentException(
                "Class ${PermissionUseFlags::class.java} is not an interface or lacks @Category annotation")
        }
        // AppContextHolder.context must be set before this class is constructed.
        val classLoader = AppContextHolder.context.classLoader
        val store = SharedPreferencesStore(AppContextHolder.context, category)
        permissionFlags = Proxy.newProxyInstance(
            classLoader,
            arrayOf(PermissionUseFlags::class.java),
            CategoryProxyHandler(store, PermissionUseFlags::class.java.simpleName)
        ) as PermissionUseFlags
    }

    /**
     * Registers the permission launcher; the activity must call this before it is started.
     */
    fun register(activity: ComponentActivity) {
        // Until this runs the launcher stays null, and both request methods invoke onFailure
        // immediately.
        requestPermissionLauncher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission(), ResultCallback(this) as ActivityResultCallback<Boolean>)
    }

    override fun requestPermission(activity: ComponentActivity, onSuccess: () -> Unit, onFailure: () -> Unit) {
        // Below Android 13, or when the asked flag is false, nothing happens and neither callback
        // runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && permissionFlags.isNotificationPermissionAsked()) {
            requestPermissionLauncher?.let {
                onSuccessCallback  = onSuccess
                onFailureCallback = onFailure
                // No launch options are passed; the result goes to the ResultCallback registered
                // in register.
                it.launch(android.Manifest.permission.POST_NOTIFICATIONS, null)
            } ?: onFailure.invoke()
        }
    }

    override fun requestPermissionWithRationale(
        activity: ComponentActivity,
        onShowRationale: () -> Unit,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        // Uses the same version and flag gate as requestPermission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && permissionFlags.isNotificationPermissionAsked()) {
            // An already granted permission returns silently without calling any callback.
            if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.POST_NOTIFICATIONS) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                // If the permission is denied, show rationale or request the permission again
                if (activity.shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)
                    || permissionFlags.isRationaleAlwaysShown()) {
                    // Only onShowRationale runs here; the success and failure callbacks are not
                    // stored, so any later request is left to the caller.
                    onShowRationale.invoke()
                } else {
                    requestPermissionLauncher?.let {
                        onSuccessCallback  = onSuccess
                        onFailureCallback = onFailure
                        it.launch(android.Manifest.permission.POST_NOTIFICATIONS, null)
                    } ?: onFailure.invoke()
                }
            }
        }
    }
}
