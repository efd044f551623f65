/*
 * Scans a QR or Code 39 barcode with the camera and returns its text to the calling activity.
 * onCreate sets the scanner's decoder to those two formats, starts continuous decoding into the
 * shared callback and asks for camera permission if it is missing. The preview resumes in onResume
 * and after a granted permission, and pauses in onPause. The first new, non-null text beeps, shows
 * the frame, sets RESULT_OK and finishes the activity.
 */
package com.alsabex.selfcare.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.alsabex.localization.getString
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import app.dialog.ActionClickListener
import app.listeners3.BarCodePermissionClickListener
import pk.com.onic.R
import app.ui.ArrayUtils

@Instrumented
class BarCodeCaptureActivity : AppCompatActivity(), TraceFieldInterface {
    private lateinit var barcodeView: DecoratedBarcodeView
    private lateinit var  beepManager: BeepManager
    /**
     * Text of the last accepted scan. A result equal to it is ignored, so the same code is not
     * handled twice.
     */
    private var lastResult = ""

    /**
     * Ties the permission request in onCreate to its answer in onRequestPermissionsResult.
     */
    val cameraRequestCode = 10201

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("BarCodeCaptureActivity")
        TraceMachine.enterMethod(null, "BarCodeCaptureActivity#onCreate", null)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.continuous_scan)
        barcodeView = findViewById<View>(R.id.barcode_scanner) as DecoratedBarcodeView

        findViewById<ImageView>(R.id.imgClose).setOnClickListener { finish() }
        val formats =
            listOf(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39)
        val scannerView: BarcodeView? =
            barcodeView.barcodeView
        scannerView?.decoderFactory =
            DefaultDecoderFactory(formats)
        // The intent is applied after the decoder factory is set. Continuous decoding then keeps
        // calling callback with each result.
        barcodeView.initializeFromIntent(intent)
        barcodeView.decodeContinuous(callback)
        beepManager = BeepManager(this)
        if (ContextCompat.checkSelfPermission(      this, Manifest.permission.CAMERA
            )
            != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.CAMERA),
                cameraRequestCode
            )
        }
        TraceMachine.exitMethod()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The scanner view gets the key first, and the activity handles it only when the view
        // returns false.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        barcodeView.barcodeView.pause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == cameraRequestCode){
            // When ArrayUtils.isAllZero accepts grantResults, the preview resumes here, since
            // PERMISSION_GRANTED is 0. Otherwise a dialog reports that camera access is off.
            if (ArrayUtils.isAllZero(grantResults))
                barcodeView.barcodeView.resume()
            else {
                val title = getString("read_camera_permission_disabled")
                val confirm = getString("yes")
                val cancel = getString("no")
                // The dialog can be dismissed. Its yes button goes to
                // BarCodePermissionClickListener and its no button to ActionClickListener.
                MaterialAlertDialogBuilder(this, 0).apply {
                    setCancelable(true)
                    setTitle(title)
                    setPositiveButton(confirm, BarCodePermissionClickListener(this@BarCodeCaptureActivity, this@BarCodeCaptureActivity, 0))
                    setNegativeButton(cancel, ActionClickListener(this@BarCodeCaptureActivity, 1))
                }.create().show()
            }
        }else
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        barcodeView.barcodeView.resume()
    }

    /**
     * These take a View, the form used for click handlers, and only pause or resume the preview.
     */
    fun pause(view: View) {
        barcodeView.barcodeView.pause()
    }

    fun resume(view: View) {
        barcodeView.barcodeView.resume()
    }

    /**
     * Requests one decode, delivered to the same callback as continuous scanning.
     */
    fun triggerScan(view: View) {
        barcodeView.decodeSingle(callback)
    }

    private val callback: BarcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            // A null text or a repeat is dropped before any beep or result.
            if (result.text == null || result.text == lastResult) {
                return
            }

            // Prevent duplicate scans
            lastResult = result.text
            // Beeps only when BeepManager has beeping enabled.
            synchronized(beepManager) {
                if(beepManager.isBeepEnabled)
                    beepManager.playBeepSound()
            }
            val imageView = findViewById<View>(R.id.barcodePreview) as ImageView
            // The captured frame is drawn with its detected points in yellow just before the
            // activity closes.
            val barcode = result.getBitmapWithResultPoints(Color.YELLOW)
            imageView.setImageBitmap(barcode)
            val intent = Intent()
            // The caller reads the text from the barcode_result extra when it gets RESULT_OK.
            intent.putExtra("barcode_result", lastResult)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
    }


    override fun _nr_setTrace(p0: Trace?) {}

    companion object {
        const val NO_VALUE = 0
        const val initMarker = 0
    }

    override fun onStart() {
        super.onStart()
        // The New Relic state monitor is told when this activity starts and stops.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
