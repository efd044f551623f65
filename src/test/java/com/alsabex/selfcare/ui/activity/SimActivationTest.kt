/*
 * Runs SIM activation from the sign-in screen, with a remote config pointing the activation page
 * at the application's server. The page's WebView client, asked for the loadBarcode URL, starts
 * the barcode scanner for a result. cameraSees then posts a decoded QR result to the scanner's
 * handler, and the scanner finishes. Its result code and intent are handed back to
 * SimActivationActivity under the request code it used. The activity then loads a /sim URL
 * carrying the scanned code as iccid.
 */
package com.alsabex.selfcare.ui.activity

import android.net.Uri
import android.os.Handler
import android.os.Message
import android.view.View
import android.webkit.WebViewClient
import com.alsabex.selfcare.AppDriver.find
import com.alsabex.selfcare.AppDriver.nextActivity
import com.alsabex.selfcare.AppDriver.setFlag
import com.alsabex.selfcare.AppDriver.setRemoteConfig
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.v2.login.LoginRegistrationActivity
import com.alsabex.selfcare.v2.login.LoginSignupMVVMFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.SourceData
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import pk.com.onic.R

/** X2: SIM activation from the sign-in screen: the activation page asks for a scan, the scanned SIM code goes back to the page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class SimActivationTest {

    /** The camera, a device: it hands the scanner's decoder this code, as a decoded preview frame. */
    private fun cameraSees(scanner: BarcodeView, code: String) {
        // An NV21 frame holds 12 bits per pixel, so a 64 by 48 preview needs 64 * 48 * 3 / 2 =
        // 4608 bytes.
        val frame = SourceData(ByteArray(64 * 48 * 3 / 2), 64, 48, android.graphics.ImageFormat.NV21, 0)
        // The crop covers the whole frame.
        frame.cropRect = android.graphics.Rect(0, 0, 64, 48)
        val result = BarcodeResult(Result(code, null, null, BarcodeFormat.QR_CODE), frame)
        // resultHandler is not public, so reflection reads it; posting there takes the path a
        // decode result from the camera takes.
        val handler = BarcodeView::class.java.getDeclaredField("resultHandler").apply { isAccessible = true }.get(scanner) as Handler
        // zxing_decode_succeeded is the message id carrying the BarcodeResult as its object.
        Message.obtain(handler, com.google.zxing.client.android.R.id.zxing_decode_succeeded, result).sendToTarget()
        waitFor { true }
    }

    @Test
    fun scannedSimCodeGoesToTheActivationPage() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the device plays the scanner's beep
        val server = "https://localhost:${TestAmApplication.server.port()}"
        // The remote config enables the flow and gives the page URL under the server's origin.
        setRemoteConfig("activate_sim_flow_v2", """{"enabled":true,"activate_sim_url":"$server/web/sim-activation"}""")
        setFlag("login_email", false)
        val login = Robolectric.buildActivity(LoginRegistrationActivity::class.java).setup().get()
        val form = waitFor { find(login, LoginSignupMVVMFragment::class.java) }!!
        form.requireView().findViewById<View>(R.id.btnActivateSim).performClick()

        // The activity is built from the intent the sign-in screen started, so it gets that
        // intent's extras.
        val sim = Robolectric.buildActivity(SimActivationActivity::class.java, nextActivity(login)).setup().get()
        val page = shadowOf(sim.wvContent).lastLoadedUrl
        // Clearing the query compares only scheme, host and path, whatever parameters the app
        // appended.
        assertEquals("$server/web/sim-activation", Uri.parse(page).buildUpon().clearQuery().build().toString())
        // The page is fetched from the server directly to check the content served at that URL.
        assertTrue(URL(page).readText().contains("Scan the QR code"))

        // The page's Scan link asks for the scanner.
        val client: WebViewClient = shadowOf(sim.wvContent).webViewClient
        // Calling shouldInterceptRequest with the loadBarcode URL is how the page's Scan link
        // reaches the app, which then starts the scanner.
        client.shouldInterceptRequest(sim.wvContent, "$server/web/loadBarcode")
        // The scanner is started for a result, so its request code is kept for the hand-back
        // below.
        val scan = shadowOf(sim).nextStartedActivityForResult
        val scanning = Robolectric.buildActivity(BarCodeCaptureActivity::class.java, scan.intent).setup()
        val scanner = scanning.get()
        cameraSees(scanner.findViewById<DecoratedBarcodeView>(R.id.barcode_scanner).barcodeView, "8992300000000000017")
        // A successful decode finishes the scanner.
        assertTrue(scanner.isFinishing)
        scanning.pause().stop().destroy() // the finished scanner goes away and lets go of the camera

        // The platform hands the scanner's result back to the page that asked for it.
        sim.onActivityResult(scan.requestCode, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        // After the result, the activation page is loaded again with the scanned code.
        val activation = Uri.parse(shadowOf(sim.wvContent).lastLoadedUrl)
        // Repeated slashes are collapsed, so a base ending in a slash still compares as /sim.
        assertEquals("/sim", activation.path?.replace(Regex("/+"), "/"))
        assertEquals("8992300000000000017", activation.getQueryParameter("iccid"))
    }
}
