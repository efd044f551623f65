/*
 * Stores the caller's callbacks, and the launcher registered earlier calls whichever pair is
 * current when the system result returns. Each request overwrites the stored pair.
 */
package ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks for the storage permission a download to the public Downloads folder needs before Android
 * 10. The launcher must be registered while the activity is created.
 */
class StoragePermissionHelper {
    private var launcher: ActivityResultLauncher<String>? = null
    private var onSuccess: () -> Unit = {}
    private var onFailure: () -> Unit = {}

    fun registerForActivityResult(activity: ComponentActivity) {
        // Must run before requestPermission; otherwise the launcher is null and requests fail at
        // once.
        launcher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) onSuccess() else onFailure()
        }
    }

    fun requestPermission(
        activity: ComponentActivity,
        onShowRationale: () -> Unit,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        // On Q or later, or when the permission is already granted, success runs immediately and
        // the launcher is not used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
        ) {
            onSuccess()
            return
        }
        // The rationale callback runs before the request is launched, not instead of it.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) onShowRationale()
        // Stored before launch so that the result reaches this request's handlers.
        this.onSuccess = onSuccess
        this.onFailure = onFailure
        // With no registered launcher, failure is reported right away.
        launcher?.launch(permission) ?: onFailure()
    }
}
