package com.alsabex.selfcare.ui.shop

import android.app.Activity
import android.widget.EditText
import com.alsabex.selfcare.AppDriver.setRemoteConfig
import com.alsabex.selfcare.AppDriver.texts
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.ui.shop.ShopDriver.addonsPage
import com.alsabex.selfcare.ui.shop.ShopDriver.shown
import com.alsabex.selfcare.ui.shop.ShopDriver.textView
import com.alsabex.selfcare.ui.shop.ShopDriver.letTimePass
import com.alsabex.selfcare.v2.dashboard.paymentOption.PaymentConfirmationActivity
import com.alsabex.selfcare.v2.dashboard.paymentOption.PaymentMethodDialog
import com.alsabex.selfcare.v2.dialogs.CommonDialog
import com.alsabex.selfcare.v2.quiltV2.view.ProductPurchaseBottomSheetDialog
import org.junit.Assert.assertEquals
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

    @Test
    fun userBuysAnAddonWithAPromoCodeAndPaysWithTheWallet() {
        val (main, page) = addonsPage()
        setRemoteConfig("onetime_payment_polling_timeout", """{"easypaisa":{"polling_delay":5,"polling_count":0}}""")
        println("[shop] add-ons: " + texts(page.requireView()))
        textView({ page.requireView() }, "5GB Weekly Data · Rs 300.00")!!.performClick()

        val sheet = shown(main, ProductPurchaseBottomSheetDialog::class.java)!!
        waitFor { sheet.viewModel.priceInfo.value }
        println("[shop] sheet: " + texts(sheet.requireView()))
        sheet.binding.etPromoCode.setText("SAVE10")
        sheet.binding.btnApplyPromo.performClick()
        waitFor { sheet.viewModel.priceInfo.value?.discountedPrice?.amount?.takeIf { it == 270.0 } }!!
        println("[shop] with promo: " + texts(sheet.requireView()))

        sheet.binding.layoutPaymentMethod.performClick()
        val methods = shown(main, PaymentMethodDialog::class.java)!!
        println("[shop] methods: " + texts(methods.requireView()))
        waitFor { methods.requireView().findViewById<android.view.View>(R.id.itemRowClickContainer) }!!.performClick()
        val confirm = shadowOf(main).nextStartedActivityForResult
        val wallet = Robolectric.buildActivity(PaymentConfirmationActivity::class.java, confirm.intent).setup().get()
        println("[shop] wallet: " + texts(wallet.window.decorView))
        wallet.findViewById<EditText>(R.id.etAccountNum).setText("03451234567")
        wallet.findViewById<android.view.View>(R.id.buttonPayNow).performClick()
        letTimePass(1)
        val result = waitFor { shadowOf(wallet).resultIntent }!!
        shadowOf(main).receiveResult(confirm.intent, Activity.RESULT_OK, result)
        waitFor { sheet.selectedPaymentOption }!!

        sheet.binding.purchaseButton.performClick()
        val transaction = waitFor { Shop.transactions().lastOrNull() }!!
        waitFor { sheet.viewModel.processing.value?.takeIf { it } }
        Shop.markPaid(transaction)
        letTimePass(6)
        val done = waitFor { main.supportFragmentManager.findFragmentByTag(CommonDialog.TAG)?.view }!!
        println("[shop] done: " + texts(done))
        assertTrue(Shop.addons("SIN-1001").contains("5GB Weekly Data"))
    }
}
