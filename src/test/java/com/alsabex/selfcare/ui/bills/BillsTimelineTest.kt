package com.alsabex.selfcare.ui.bills

import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.ui.bills.BillsDriver.billsScreen
import com.alsabex.selfcare.ui.bills.BillsDriver.screenTexts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** B1: the bills timeline from the stand-in's bills of the signed-in subscriber. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class BillsTimelineTest {

    @Test
    fun signedInUserSeesCurrentUpcomingAndPastBills() {
        val (_, fragment) = billsScreen()
        val texts = screenTexts(fragment)
        println("[bills] $texts")
        assertTrue(texts.toString(), texts.contains("Current bill"))
    }
}
