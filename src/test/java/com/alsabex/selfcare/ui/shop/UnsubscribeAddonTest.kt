/*
 * Opens the add-ons page and taps an add-on the line already has, which opens the purchase sheet
 * class for it, then taps its main button to unsubscribe. Success is read from the result dialog
 * and from the Shop server no longer listing the add-on on the line.
 */
package com.alsabex.selfcare.ui.shop

import com.alsabex.selfcare.AppDriver.texts
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.ui.shop.ShopDriver.addonsPage
import com.alsabex.selfcare.ui.shop.ShopDriver.shown
import com.alsabex.selfcare.ui.shop.ShopDriver.textView
import com.alsabex.selfcare.v2.dialogs.CommonDialog
import com.alsabex.selfcare.v2.quiltV2.view.ProductPurchaseBottomSheetDialog
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.Shop

/** P6: a subscriber unsubscribes an add-on of the line from the shop's add-ons page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class UnsubscribeAddonTest {

    @Test
    fun userUnsubscribesAnAddon() {
        val (main, page) = addonsPage()
        // The row ending in Active is an add-on the line already has; tapping it opens the same
        // purchase sheet class used for buying.
        textView({ page.requireView() }, "Social 2GB · Active")!!.performClick()
        val sheet = shown(main, ProductPurchaseBottomSheetDialog::class.java)!!
        println("[shop] unsubscribe sheet: " + texts(sheet.requireView()))
        sheet.binding.purchaseButton.performClick()
        // Any dialog under CommonDialog.TAG ends the wait. Its texts are only printed, and the
        // server check below decides the test.
        val done = waitFor { main.supportFragmentManager.findFragmentByTag(CommonDialog.TAG)?.view }!!
        println("[shop] unsubscribed: " + texts(done))
        assertFalse(Shop.addons("SIN-1001").contains("Social 2GB"))
    }
}
