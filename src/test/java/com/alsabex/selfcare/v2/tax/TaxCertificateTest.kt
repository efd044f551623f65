/*
 * Checks the tax certificate screen, opened by deep link, against the shared bills backend. The
 * test waits for the list to fill, then emails the 2026 certificate and finds the mail among the
 * backend's new emails. It then downloads the certificate. Downloads is registered under the media
 * authority and answers every insert with entry 7, and the output stream registered at that same
 * uri receives the PDF the app writes.
 */
package com.alsabex.selfcare.v2.tax

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.AppDriver.find
import com.alsabex.selfcare.AppDriver.texts
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.ui.bills.BillsDriver
import com.alsabex.selfcare.ui.bills.BillsDriver.bills
import com.alsabex.selfcare.ui.bills.BillsDriver.dialogTexts
import com.alsabex.selfcare.ui.bills.BillsDriver.inRowWith
import com.alsabex.selfcare.ui.bills.BillsDriver.layOut
import com.alsabex.selfcare.ui.bills.BillsDriver.signedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import pk.com.onic.R

/** B12: the tax certificates of the account, one a year; one is emailed, one downloaded. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class TaxCertificateTest {

    /**
     * The backend object outlives single tests, so it is reset first; its email list and data
     * would otherwise carry over from earlier tests.
     */
    @Before
    fun freshBackend() = BillsDriver.bills.reset()

    @Test
    fun certificatesAreListedEmailedAndDownloaded() {
        // Emails already recorded are counted, so drop(sent) sees only the mail this test causes.
        val sent = bills.emails().size
        val main = signedIn()
        main.openDeepLink("tax-certificate", null, null)
        val fragment = waitFor { find(main, TaxCertificateFragment::class.java) }!!
        // The list fills after loading, so this waits until the adapter holds items.
        val list = waitFor { fragment.requireView().findViewById<RecyclerView>(R.id.faq_list).takeIf { (it.adapter?.itemCount ?: 0) > 0 } }!!
        val shown = texts(layOut(list))
        assertEquals(listOf("Tax certificate", "2025", "Tax certificate", "2026"), shown)

        inRowWith<View>(list, "2026", R.id.ivEmailCertificate).performClick()
        assertTrue(dialogTexts(main, "Certificate sent").contains("Your tax certificate is on its way to ayesha@example.com."))
        val mail = waitFor { bills.emails().drop(sent).firstOrNull() }!!
        assertEquals("tax", mail.get("kind").asString)
        assertEquals("2026", mail.get("year").asString)

        // The device's Downloads collection (a stand-in for the media provider) keeps what the app writes.
        val saved = ByteArrayOutputStream()
        Robolectric.setupContentProvider(Downloads::class.java, MediaStore.AUTHORITY)
        // Registered before the click, at the uri that insert returns, so the app's writes land in
        // saved.
        shadowOf(main.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Downloads.EXTERNAL_CONTENT_URI}/7"), saved)
        inRowWith<View>(list, "2026", R.id.ivDownloadCertificate).performClick()
        dialogTexts(main, "Certificate saved to Downloads")
        // ISO-8859-1 turns each byte into one char, so the binary PDF decodes without loss and its
        // text operators can be searched.
        val pdf = saved.toString(Charsets.ISO_8859_1.name())
        assertTrue(pdf.startsWith("%PDF-1.4"))
        assertTrue(pdf, pdf.contains("(Tax certificate 2026) Tj") && pdf.contains("(Bills paid in 2026: Rs 4648.00) Tj"))
    }
}

/** The device's media provider as far as the app uses it: a new Downloads entry is entry 7. */
class Downloads : ContentProvider() {
    override fun onCreate() = true
    /**
     * Ignores the values and answers every insert with entry 7.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = Uri.parse("$uri/7")
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun getType(uri: Uri): String? = null
}
