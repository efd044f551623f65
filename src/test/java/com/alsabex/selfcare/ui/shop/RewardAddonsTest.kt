/*
 * Opens the add-ons-for-reward sheet directly with a reward id in its arguments, taps a listed
 * add-on, and checks that the purchase sheet opens for it with a loaded price.
 */
package com.alsabex.selfcare.ui.shop

import android.os.Bundle
import com.alsabex.selfcare.AppDriver.mainScreen
import com.alsabex.selfcare.AppDriver.texts
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.ui.shop.ShopDriver.shown
import com.alsabex.selfcare.ui.shop.ShopDriver.textView
import com.alsabex.selfcare.v2.quiltV2.view.AddOnsForPromotionBottomSheetFragment
import com.alsabex.selfcare.v2.quiltV2.view.ProductPurchaseBottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** P8: redeeming a reward opens the add-ons it can be used on; picking one opens its purchase sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class RewardAddonsTest {

    @Test
    fun userPicksAnAddonForAReward() {
        val main = mainScreen("3001234567")
        // As the rewards list's redeem button opens it for a reward.
        AddOnsForPromotionBottomSheetFragment().apply {
            // The arguments are set before show, so they are in place when the fragment is created
            // and reads them.
            arguments = Bundle().apply { putString("PromotionDetailFragmentBundleRewardsUri", "RWD-DATA-BONUS") }
        }.show(main.supportFragmentManager, "AddOnsForPromotionBottomSheetFragment")
        val sheet = shown(main, AddOnsForPromotionBottomSheetFragment::class.java)!!
        textView({ sheet.requireView() }, "Social 2GB · Rs 150.00")!!.performClick()
        println("[shop] reward add-ons: " + texts(sheet.requireView()))
        val purchase = shown(main, ProductPurchaseBottomSheetDialog::class.java)!!
        // The purchase sheet's title is the add-on name alone, without the price part shown on the
        // list row.
        assertEquals("Social 2GB", purchase.binding.titleText.text.toString())
        // Waiting for priceInfo shows the sheet loaded a price for the chosen add-on.
        waitFor { purchase.viewModel.priceInfo.value }!!
    }
}
