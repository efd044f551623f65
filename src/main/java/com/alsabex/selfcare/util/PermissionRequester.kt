/*
 * Lets a screen check whether it may write to public Downloads. Default bodies mean an implementer
 * only overrides the methods it uses.
 */
package com.alsabex.selfcare.util

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat

/**
 * A screen that writes files to the public Downloads folder. From Android 10 that needs no
 * permission; before, the storage permission must already be held.
 */
interface PermissionRequester {
    /**
     * The default never calls onShowRationale and never shows a request dialog.
     */
    fun requestStoragePermission(
        activity: ComponentActivity,
        onShowRationale: () -> Unit,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        // Exactly one callback runs. Success comes from Android 10 on, or below it when the write
        // permission is already granted; otherwise failure runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
            PackageManager.PERMISSION_GRANTED
        ) onSuccess() else onFailure()
    }

    /** A runtime permission the screen asks for itself (MainActivity: notifications). */
    fun requestPermission(activity: ComponentActivity, onSuccess: () -> Unit = {}, onFailure: () -> Unit = {}) {}

    /**
     * As with requestPermission, the default body runs none of its callbacks unless it is
     * overridden.
     */
    fun requestPermissionWithRationale(
        activity: ComponentActivity,
        onShowRationale: () -> Unit = {},
        onSuccess: () -> Unit = {},
        onFailure: () -> Unit = {}
    ) {}
}
