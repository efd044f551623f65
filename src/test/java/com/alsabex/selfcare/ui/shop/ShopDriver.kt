/*
 * Shared steps for the shop tests: signing in and reaching the add-ons tab, finding views by their
 * exact text, letting the main looper's clock run, and paying for an add-on by wallet.
 * Robolectric's shadows set the network state, capture started activities and move the clock,
 * while the Shop server is read for the payment's transaction and poll count. The helpers must run
 * in order: sheetFor sets the polling config before it opens the sheet, payWithWallet needs that
 * sheet, and dialogTitled then advances time so the app polls again.
 */
package com.alsabex.selfcare.ui.shop

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alsabex.selfcare.AppDriver.find
import com.alsabex.selfcare.AppDriver.mainScreen
import com.alsabex.selfcare.AppDriver.setRemoteConfig
import com.alsabex.selfcare.AppDriver.texts
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.v2.dashboard.paymentOption.PaymentConfirmationActivity
import com.alsabex.selfcare.v2.dashboard.paymentOption.PaymentMethodDialog
import com.alsabex.selfcare.v2.dialogs.CommonDialog
import com.alsabex.selfcare.v2.main.MainActivity
import com.alsabex.selfcare.v2.quiltV2.view.ProductPurchaseBottomSheetDialog
import com.google.android.material.tabs.TabLayout
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import pk.com.onic.R
import stubserver.Shop

/** The shop area's steps as a user takes them. */
object ShopDriver {

    /** The phone is on Wi-Fi (the purchase button checks the network's transport). */
    fun onWifi() {
        // Sets capabilities with internet and Wi-Fi transport on the active network of the
        // shadowed ConnectivityManager. Code asking for that network's capabilities then sees a
        // Wi-Fi connection.
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Signs in and opens the shop tab's add-ons page. */
    fun addonsPage(number: String = "3001234567"): Pair<MainActivity, AddonDetailsFragment> {
        val main = mainScreen(number)
        onWifi()
        main.findViewById<View>(R.id.shop_menu_item).performClick()
        val shop = waitFor { find(main, ShopParentFragment::class.java) }!!
        ((shop.requireView() as ViewGroup).getChildAt(0) as TabLayout).getTabAt(1)!!.select()
        return main to waitFor { find(main, AddonDetailsFragment::class.java) }!!
    }

    /** The view under [root] that shows exactly this text, once it shows. */
    fun textView(root: () -> View, text: String): View? =
        waitFor { all(root()).firstOrNull { (it as? TextView)?.text?.toString() == text } }

    /**
     * Returns v and all its descendants in pre-order. textView searches this list afresh on every
     * try, because its root is a lambda that is read again each time.
     */
    fun all(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** Lets the app's timers run for this long (a polling delay), as time passes for a user. */
    fun letTimePass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds))

    /**
     * Waits until a fragment of cls is attached to main, and gives null if it never shows.
     */
    fun <T : Fragment> shown(main: MainActivity, cls: Class<T>): T? = waitFor { find(main, cls) }

    /** Opens the add-on's purchase sheet from the shop tab's add-ons (a wallet payment's status is asked for every 5 s). */
    fun sheetFor(product: String): Pair<MainActivity, ProductPurchaseBottomSheetDialog> {
        val (main, page) = addonsPage()
        // This is set after sign-in and before the sheet opens, so the payment started from that
        // sheet uses the 5 s delay.
        setRemoteConfig("onetime_payment_polling_timeout", """{"easypaisa":{"polling_delay":5,"polling_count":0}}""")
        println("[shop] add-ons: " + texts(page.requireView()))
        textView({ page.requireView() }, product)!!.performClick()
        val sheet = shown(main, ProductPurchaseBottomSheetDialog::class.java)!!
        // Callers read the price right away, so the sheet is returned only once priceInfo has a
        // value.
        waitFor { sheet.viewModel.priceInfo.value }!!
        return main to sheet
    }

    /** Picks the wallet in the payment methods and confirms the wallet's number; the sheet then pays with it. */
    fun payWithWallet(main: MainActivity, sheet: ProductPurchaseBottomSheetDialog): String {
        sheet.binding.layoutPaymentMethod.performClick()
        val methods = shown(main, PaymentMethodDialog::class.java)!!
        println("[shop] methods: " + texts(methods.requireView()))
        // Taps the first method row, the wallet, which starts the wallet confirmation screen for a
        // result.
        waitFor { methods.requireView().findViewById<android.view.View>(R.id.itemRowClickContainer) }!!.performClick()
        val confirm = shadowOf(main).nextStartedActivityForResult
        // Robolectric only records a started activity, so this one is built from the captured
        // intent, and its result is fed back to main below.
        val wallet = Robolectric.buildActivity(PaymentConfirmationActivity::class.java, confirm.intent).setup().get()
        println("[shop] wallet: " + texts(wallet.window.decorView))
        wallet.findViewById<EditText>(R.id.etAccountNum).setText("03451234567")
        wallet.findViewById<android.view.View>(R.id.buttonPayNow).performClick()
        // The clock moves one second before the wallet screen's result intent is waited for and
        // delivered to main as RESULT_OK.
        letTimePass(1)
        shadowOf(main).receiveResult(confirm.intent, Activity.RESULT_OK, waitFor { shadowOf(wallet).resultIntent }!!)
        waitFor { sheet.selectedPaymentOption }!!
        // drop(earlier) below then sees only payments made after this tap. For example, with 3
        // earlier transactions, the 4th onward belong to this test.
        val earlier = Shop.transactions().size // the stand-in's payments of earlier tests in this JVM
        sheet.binding.purchaseButton.performClick()
        // Returns the newest new transaction once the app has asked for its status at least once,
        // so callers always start from one poll.
        return waitFor { Shop.transactions().drop(earlier).lastOrNull()?.takeIf { Shop.polls(it) >= 1 } }!!
    }

    /** The dialog showing this title, once the app has asked again after its polling delay. */
    fun dialogTitled(main: MainActivity, title: String, timePasses: Boolean = true) = waitFor {
        // Each try moves the clock 1 s, so a 5 s polling delay is crossed after about five tries.
        // With timePasses false the clock stays put and the app cannot poll again.
        if (timePasses) letTimePass(1)
        // A dialog matches when the first text in its view equals the title exactly.
        main.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().mapNotNull { it.view }
            .firstOrNull { texts(it).firstOrNull() == title }
    }!!
}
