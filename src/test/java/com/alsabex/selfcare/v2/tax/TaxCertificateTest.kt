package com.alsabex.selfcare.v2.tax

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
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pk.com.onic.R

/** B12: the tax certificates of the account, one a year; one is emailed, one downloaded. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class TaxCertificateTest {

    @Before
    fun freshBackend() = BillsDriver.bills.reset()

    @Test
    fun certificatesAreListedEmailedAndDownloaded() {
        val sent = bills.emails().size
        val main = signedIn()
        main.openDeepLink("tax-certificate", null, null)
        val fragment = waitFor { find(main, TaxCertificateFragment::class.java) }!!
        val list = waitFor { fragment.requireView().findViewById<RecyclerView>(R.id.faq_list).takeIf { (it.adapter?.itemCount ?: 0) > 0 } }!!
        val shown = texts(layOut(list))
        assertEquals(listOf("Tax certificate", "2024", "Tax certificate", "2025"), shown)

        inRowWith<View>(list, "2025", R.id.ivEmailCertificate).performClick()
        assertTrue(dialogTexts(main, "Certificate sent").contains("Your tax certificate is on its way to ayesha@example.com."))
        val mail = waitFor { bills.emails().drop(sent).firstOrNull() }!!
        assertEquals("tax", mail.get("kind").asString)
        assertEquals("2025", mail.get("year").asString)

        inRowWith<View>(list, "2024", R.id.ivDownloadCertificate).performClick()
        dialogTexts(main, "Certificate saved to Downloads")
    }
}
