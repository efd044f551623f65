/*
 * Drives an add-on purchase from start to end against the Shop test server. ShopDriver opens the
 * purchase sheet and pays by wallet, and the tests move the server's payment state and count its
 * status polls. The first test marks the transaction paid between the first and second poll, the
 * second leaves it unpaid, and the third links a wallet account and stops at the provider's web
 * page. Each test reads its outcome both from the app's dialogs and views and from the server's
 * own records.
 */
package com.alsabex.selfcare.ui.shop

import android.app.Activity
import com.alsabex.selfcare.AppDriver.texts
import com.alsabex.selfcare.AppDriver.guestIntro
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.ui.shop.ShopDriver.dialogTitled
import com.alsabex.selfcare.ui.shop.ShopDriver.payWithWallet
import com.alsabex.selfcare.ui.shop.ShopDriver.sheetFor
import com.alsabex.selfcare.ui.shop.ShopDriver.shown
import com.alsabex.selfcare.ui.shop.ShopDriver.textView
import com.alsabex.selfcare.v2.dashboard.paymentOption.PaymentConfirmationActivity
import com.alsabex.selfcare.v2.dashboard.paymentOption.PaymentMethodDialog
import com.alsabex.selfcare.v2.quiltV2.view.ProductPurchaseBottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pk.com.onic.R
import stubserver.Shop

/** P3, P4, P5: browse the shop's add-ons, buy one with a promo code, pay with a wallet; the payment is polled. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class BuyAddonTest {

    /**
     * Types the code into the sheet's promo field and taps apply. The result arrives later on the
     * sheet's view model, so callers wait on it.
     */
    private fun applyPromo(sheet: ProductPurchaseBottomSheetDialog, code: String) {
        sheet.binding.etPromoCode.setText(code)
        sheet.binding.btnApplyPromo.performClick()
    }

    @Test
    fun userBuysAnAddonWithAPromoCodeAndPaysWithTheWallet() {
        // Opening and finishing the intro before reaching the shop makes those texts available to
        // the dialogs that are matched by title below.
        guestIntro().finish() // the app's start loads the server's texts
        val (main, sheet) = sheetFor("5GB Weekly Data · Rs 300.00")
        println("[shop] sheet: " + texts(sheet.requireView()))
        applyPromo(sheet, "SAVE10")
        // With SAVE10 applied, the 300.00 price should reach 270.0. takeIf yields null for any
        // other amount, so the wait runs until the discounted amount lands, not just until the
        // first price is known.
        waitFor { sheet.viewModel.priceInfo.value?.discountedPrice?.amount?.takeIf { it == 270.0 } }!!
        println("[shop] with promo: " + texts(sheet.requireView()))

        val transaction = payWithWallet(main, sheet)
        // The first status answer is pending; the payer pays before the app asks again.
        println("[shop] processing: " + texts(dialogTitled(main, "Processing your payment", timePasses = false)))
        // The processing dialog was found with timePasses = false, so the app's 5 s delay has not
        // elapsed and only the second status request sees this change.
        Shop.markPaid(transaction)
        val done = dialogTitled(main, "Payment successful")
        println("[shop] done: " + texts(done))
        // There are exactly two polls: the pending one made inside payWithWallet, and the one
        // dialogTitled lets happen by advancing the clock in 1 s steps.
        assertEquals(2, Shop.polls(transaction))
        assertTrue(Shop.addons("SIN-1001").contains("5GB Weekly Data"))
        // The line's data now counts the add-on.
        main.newFragmentWithArguments(3202, true, android.os.Bundle().apply { putString("type", "data") })
        // The breakdown is reopened after the purchase to show whether the line's data now
        // includes the bought 5GB, listed as 5120 MB (5 × 1024).
        val breakdown = shown(main, com.alsabex.selfcare.v2.quiltV2.view.UserDataBreakDownBottomSheetFragment::class.java)!!
        textView({ breakdown.requireView() }, "Add-on data: 5GB Weekly Data 5120 MB")!!
    }

    @Test
    fun anUnknownPromoCodeGetsNoDiscountAndAnUnpaidPaymentFails() {
        val (main, sheet) = sheetFor("UAE Roaming Pass · Rs 1200.00")
        applyPromo(sheet, "NOSUCHCODE")
        // promoApplication turning true means the server answered the apply request, so the price
        // read next is the post-promo one; the unknown code leaves it at the full 1200.0.
        waitFor { sheet.viewModel.promoApplication.value?.takeIf { it } }!!
        assertEquals(1200.0, sheet.viewModel.priceInfo.value!!.discountedPrice!!.amount!!, 0.0)

        val transaction = payWithWallet(main, sheet)
        // Nothing is marked paid, so after its second status request the app shows an error
        // dialog, whose first text must equal this string exactly.
        val failed = dialogTitled(main, "dialog_error_title")
        println("[shop] unpaid: " + texts(failed))
        assertEquals(2, Shop.polls(transaction))
        // A failed payment must not add the roaming pass to the line.
        assertFalse(Shop.addons("SIN-1001").contains("UAE Roaming Pass"))
    }

    @Test
    fun userLinksTheWalletAccountAndPaysOnTheProviderPage() {
        val (main, sheet) = sheetFor("Social 2GB · Rs 150.00")
        // This is the same entry as payWithWallet, but the second of the two payment methods is
        // chosen: the one that links an account instead of typing a wallet number.
        sheet.binding.layoutPaymentMethod.performClick()
        val methods = shown(main, PaymentMethodDialog::class.java)!!
        // The list must hold both rows before row index 1 can be tapped.
        val rows = waitFor { methods.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvCardList).takeIf { it.childCount == 2 } }!!
        rows.getChildAt(1).findViewById<android.view.View>(R.id.itemRowClickContainer).performClick()
        val confirm = shadowOf(main).nextStartedActivityForResult
        // The confirmation screen is started for a result, so it is built by hand from the
        // captured intent, and its result is handed back to main with receiveResult.
        val link = Robolectric.buildActivity(PaymentConfirmationActivity::class.java, confirm.intent).setup().get()
        println("[shop] link: " + texts(link.window.decorView))
        link.findViewById<android.view.View>(R.id.buttonPayNow).performClick()
        shadowOf(main).receiveResult(confirm.intent, Activity.RESULT_OK, shadowOf(link).resultIntent)
        // Waiting for the sheet's selected option makes sure the returned result was applied
        // before the purchase button is tapped.
        waitFor { sheet.selectedPaymentOption }!!

        sheet.binding.purchaseButton.performClick()
        val webView = com.alsabex.selfcare.util.webview.WebViewActivity::class.java.name
        // Started activities are drained one by one until the web view activity appears; any
        // earlier starts in the queue are skipped.
        val page = waitFor { generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == webView } }!!
        val url = page.getStringExtra("x-url")!!
        println("[shop] provider page: $url")
        // The order reference is taken from the provider URL's query and looked up on the server,
        // where the order is still pending because the page is never completed.
        val order = android.net.Uri.parse(url).getQueryParameter("order_ref")!!
        assertTrue(url.contains("/payments/easypaisa/link?") && url.contains("payment_method_id=PM-EASYPAISA-LINK"))
        assertEquals("PAYMENT_PENDING", Shop.orderState(order))
    }
}
