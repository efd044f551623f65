/*
 * Extends WebChromeClient so pages in a WebView can pick files, optionally with a camera capture
 * choice, ask for geolocation, get camera or microphone access and open new windows. Callbacks
 * that the WebView hands over are kept in fileCallback, geoCallback with geoOrigin, and
 * pendingPermissionRequest. They wait there until the host activity forwards its results to
 * handleFileChooserResult (request code 48879) and handlePermissionsResult, which complete or drop
 * them. Launching the chooser is delegated to intentFileChooser, and runtime permission requests
 * go through activity, with code 123 for camera and 124 for audio.
 */
package com.alsabex.selfcare.util.webview

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Message
import android.provider.MediaStore
import android.provider.Settings
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import com.alsabex.localization.getString
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.dialog.SettingsClickListener
import java.io.File
import logging.Logger
import pk.com.onic.R
import utils.hasPermissions
import utils.showToast

class CirclesChromeClient(
    private val context: Context,
    private val cameraEnabled: Boolean,
    private val onRequestPermission: () -> Unit = {},
    private val activity: Activity? = null,
    private val intentFileChooser: (Intent, Array<String>) -> Unit
) : WebChromeClient() {

    // Callback from the latest onShowFileChooser. It must be answered once, with URIs or null, and
    // is set back to null afterwards so a stale callback is never answered twice.
    private var fileCallback: ValueCallback<Array<Uri>>? = null
    // Set to true when the user is sent to system location settings after a location result;
    // nothing in this class resets it.
    var awaitingLocationSettings: Boolean = false

    fun handleFileChooserResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // request code of the file chooser
        if (requestCode == 48879) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    Logger.log("Process attachment")
                    val clip = data?.clipData
                    val itemCount = clip?.itemCount ?: 0
                    // Several picks arrive in clipData. For example, three selected files give
                    // itemCount 3 and an array of their three URIs.
                    if (itemCount > 0) {
                        fileCallback?.onReceiveValue(Array(itemCount) { clip!!.getItemAt(it).uri })
                    } else {
                        // With no clip, a single pick comes in data.data. When the result carries
                        // no URI, as with a camera capture written to EXTRA_OUTPUT, cameraImageUri
                        // is used instead.
                        val uri = (data?.data ?: cameraImageUri)
                        if (uri != null) fileCallback?.onReceiveValue(arrayOf(uri))
                        else fileCallback?.onReceiveValue(null)
                    }
                } catch (ex: ClassCastException) {
                    // A failure while reading the result still answers the callback, with null.
                    Logger.logError(ex, "Fallback!")
                    fileCallback?.onReceiveValue(null)
                }
            } else {
                Logger.log("Result cancelled")
                // A cancelled chooser must still answer null so the page's file input is released.
                fileCallback?.onReceiveValue(null)
            }
            // Cleared in every branch so the next chooser starts fresh.
            fileCallback = null
        }
    }

    fun handlePermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // 126: location request, 124: microphone request
        if (requestCode == 126 && grantResults.isNotEmpty() && Manifest.permission.ACCESS_FINE_LOCATION in permissions) {
            // Reached when the results are non-empty and fine location was among the requested
            // permissions. If a provider is on, the stored prompt is answered for geoOrigin,
            // allowed and not retained.
            if(isLocationEnabled()) geoCallback?.invoke(geoOrigin, true, false)
            else {
                // If GPS and network providers are both off, the system location settings are
                // opened and the wait is flagged.
                awaitingLocationSettings = true
                context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }else if (requestCode == 124) {
            // An audio result only drops the parked web request; it is neither granted nor denied
            // here.
            pendingPermissionRequest = null
        }

        // PERMISSION_GRANTED is 0 and a denial is -1, so the sum is 0 only when all entries are
        // granted. For example, [0, -1] sums to -1, and any open file chooser is answered with
        // null whatever the request code.
        if (grantResults.isEmpty() || grantResults.sum() != PackageManager.PERMISSION_GRANTED) {
            fileCallback?.onReceiveValue(null)
            fileCallback = null
        }
    }

    // Content URI of the temp file last handed to the camera app, read back when the chooser
    // result has no data.
    private var cameraImageUri: Uri? = null

    // True when either the GPS or the network provider is on. Geolocation is granted to a page
    // only when this holds.
    fun isLocationEnabled(): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        var selectImageIntent: Intent

        // If the camera is enabled but not granted, this asks for it with code 123 and returns
        // false, so the WebView treats the chooser as not shown and the page has to try again.
        if (cameraEnabled && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            activity?.requestPermissions(arrayOf(Manifest.permission.CAMERA), 123)
            return false
        }

        if (filePathCallback == null) {
            return false
        }

        // Stored so handleFileChooserResult or a denied permission result can answer it later.
        fileCallback = filePathCallback

        selectImageIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            val mimeTypes = fileChooserParams?.acceptTypes?.filter { it.isNotEmpty() }?.toMutableList() ?: mutableListOf()
            if (mimeTypes.size <= 1) type = "*/*"
            else {
                putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toTypedArray())
                type = "*/*"
            }
            if (fileChooserParams?.mode == FileChooserParams.MODE_OPEN_MULTIPLE) {
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                type = "*/*"
            }
        }
        // Without the camera, the chooser is passed to intentFileChooser with no permissions to
        // request.
        if (!cameraEnabled) {
            with(Intent.createChooser(selectImageIntent, fileChooserParams?.title)) {
                intentFileChooser(this, arrayOf())
            }
        } else {
            val takeImageIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // The photo goes into a hidden temp folder under filesDir, created if missing, and
            // createTempFile gives each chooser a unique cam_*.jpg name.
            val file =
                File(context.filesDir, "/Circles/Images/.temp").apply { if (!exists()) mkdirs() }
            val photoFile = File.createTempFile("cam_", ".jpg", file)

            // The authority must match a FileProvider declaration whose paths cover this folder.
            cameraImageUri = FileProvider.getUriForFile(
                context,
                context.packageName + ".ui.profile.GenericFileProvider",
                photoFile
            )
            // The write grant lets the camera app save into the content URI.
            takeImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

            // To enable both camera and storage option
            with(Intent.createChooser(selectImageIntent, fileChooserParams?.title)) {
                putExtra(
                    Intent.EXTRA_INITIAL_INTENTS,
                    arrayOf(takeImageIntent)
                )
                // The chooser lists the camera intent next to the file picker, and the CAMERA
                // permission is passed along to intentFileChooser.
                intentFileChooser(this, arrayOf(Manifest.permission.CAMERA))
            }
        }

        // True tells the WebView that fileCallback will be answered later.
        return true
    }

    // Kept from the last geolocation prompt so handlePermissionsResult can answer it after a
    // runtime grant.
    var geoCallback: GeolocationPermissions.Callback? = null
    var geoOrigin: String? = null

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    ) {
        geoOrigin = origin
        geoCallback = callback

        // Already granted with a provider on: the origin is allowed at once, without being
        // retained.
        if (hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION) && isLocationEnabled()) {
            callback?.invoke(origin, true, false)
        } else {
            // Needs either activity or a context that is an Activity; otherwise the cast throws
            // ClassCastException.
            val apiLevel = (activity ?: context as Activity)
            // After an earlier denial, a dialog is shown whose OK button uses
            // SettingsClickListener. Otherwise the host's onRequestPermission is asked to request
            // location.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    apiLevel,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                MaterialAlertDialogBuilder(context, R.style.CommonActionDialogTheme).run {
                    setMessage(getString("read_phone_state_disabled"))
                    setPositiveButton(getString("ok"), SettingsClickListener(context, 1))
                    show()
                }
            } else {
                onRequestPermission()
            }
        }
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        // all require camera
        if (request?.resources?.contains(Manifest.permission.CAMERA) != true
            && request?.resources?.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE) != true) {

            // A request without camera or video is handled here only for audio, which needs both
            // RECORD_AUDIO and MODIFY_AUDIO_SETTINGS.
            if (request?.resources?.contains(Manifest.permission.RECORD_AUDIO) == true
                || request?.resources?.contains(PermissionRequest.RESOURCE_AUDIO_CAPTURE) == true) {

                val audioPermissionCheck = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.RECORD_AUDIO)
                val audioSettingsPermissionCheck =
                    ContextCompat.checkSelfPermission(context, Manifest.permission.MODIFY_AUDIO_SETTINGS)

                if (audioPermissionCheck != PackageManager.PERMISSION_GRANTED
                    || audioSettingsPermissionCheck != PackageManager.PERMISSION_GRANTED) {
                    // If either is missing, both are requested with code 124 and the request is
                    // parked; handlePermissionsResult later drops it.
                    activity
                        ?.requestPermissions(
                            arrayOf(Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.MODIFY_AUDIO_SETTINGS),
                            124
                        )
                    pendingPermissionRequest = request
                } else {
                    // Grants every resource the page asked for.
                    request?.grant(request.resources)
                }
            } else {
                // Any other resource falls to the default WebChromeClient handling, which denies
                // it.
                super.onPermissionRequest(request)
            }
            return
        }

        // Any request naming camera or video capture needs only CAMERA here; once it is granted,
        // every listed resource is granted, audio included.
        val cameraPermissionCheck = ContextCompat.checkSelfPermission(context,
            Manifest.permission.CAMERA)
        if (cameraPermissionCheck != PackageManager.PERMISSION_GRANTED) {
            // The request is parked until the camera result arrives; handlePermissionsResult does
            // not grant it.
            activity?.requestPermissions(arrayOf(Manifest.permission.CAMERA), 123)
            pendingPermissionRequest = request
        } else {
            request?.grant(request.resources)
        }
    }

    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message
    ): Boolean {

        // UNKNOWN_TYPE covers windows that do not come from a tapped link, such as those opened by
        // script. For a link, extra holds its URL.
        val result = view.hitTestResult
        val data = result.extra
        val type = result.type

        // Support javascript windows
        if (type == WebView.HitTestResult.UNKNOWN_TYPE) {
            // The child WebView is returned through WebViewTransport, and sendToTarget lets the
            // parent load the new window into it.
            val childWebView = WebView(view.context)
            with(childWebView.settings) {
                javaScriptEnabled = true
                pluginState = WebSettings.PluginState.ON
                setSupportMultipleWindows(true)
            }

            val childResult = resultMsg.obj as WebView.WebViewTransport
            childResult.webView = childWebView
            resultMsg.sendToTarget()

            // The child is not added to any layout here. Each URL it would load opens in a Custom
            // Tab, and returning true stops the child from loading it.
            childWebView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    val customTabs = CustomTabsIntent
                        .Builder()
                        .build()

                    return try {
                        customTabs.launchUrl(view.context, url.toUri())
                        true
                    } catch (e: ActivityNotFoundException) {
                        showToast(context, "No browser installed")
                        false
                    }
                }
            }
            return true
        }

        // Support other window types
        if (data?.isNotEmpty() == true) {
            val intent = Intent(Intent.ACTION_VIEW, data.toUri())
            val packageManager = view.context.packageManager
            return if (intent.resolveActivity(packageManager) == null) {
                showToast(view.context, "No browser installed")
                false
            } else {
                view.context.startActivity(intent)
                return false
            }
        }

        return false
    }

    companion object {
        /**
         * Kept in the companion, so a parked request outlives this client and is shared by every
         * instance.
         */
        var pendingPermissionRequest: PermissionRequest? = null
    }
}
