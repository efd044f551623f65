/*
 * Runs the loyalty onboarding end to end. A guest start loads config, then the feature flag and
 * two remote config entries enable loyalty and supply two tutorial slides. The toolbar's points
 * item on the main screen opens the onboarding dialog. The test pages to the last slide and taps
 * its button. It then checks the launched page's URL and that the onboarding controller no longer
 * asks to be shown.
 */
package app.loyalty3

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.loyalty.OnboardingController
import com.alsabex.selfcare.AppDriver.guestIntro
import com.alsabex.selfcare.AppDriver.mainScreen
import com.alsabex.selfcare.AppDriver.nextActivity
import com.alsabex.selfcare.AppDriver.setFlag
import com.alsabex.selfcare.AppDriver.setRemoteConfig
import com.alsabex.selfcare.AppDriver.texts
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pk.com.onic.R

/** R7: the toolbar's points opens the loyalty onboarding; its last slide starts the loyalty page and onboarding is done. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class LoyaltyOnboardingTest {

    @Test
    fun pointsOpenTheOnboardingWhoseLastSlideOpensTheLoyaltyPage() {
        guestIntro()
        setFlag("loyalty_enabled", true)
        setRemoteConfig("loyalty_RC", """{"enabled":true,"loyalty_url":{"production":"https://localhost/loyalty","preProd":"https://localhost/loyalty"}}""")
        // Slide images point at the local server's port, so the dialog's animations load from it.
        val art = "https://localhost:${TestAmApplication.server.port()}/loyalty/animations"
        setRemoteConfig(
            "loyalty_flash_info",
            """{"loyalty_tutorial":[{"image":"$art/earn.json","title":"loyalty_tutorial_earn","subtitle":"loyalty_tutorial_earn_desc"},""" +
                """{"image":"$art/spend.json","title":"loyalty_tutorial_spend","subtitle":"loyalty_tutorial_spend_desc"}]}"""
        )
        val main = mainScreen()
        main.findViewById<View>(R.id.toolbar_point_item).performClick()

        val dialog = waitFor { main.supportFragmentManager.findFragmentByTag("LoyaltyFragment") as? LoyaltyDialogFragment }!!
        val pager = dialog.requireView().findViewById<ViewPager2>(R.id.description)
        assertTrue(waitFor { texts(pager).takeIf { "Earn points" in it } } != null)
        val start = dialog.requireView().findViewById<View>(R.id.loyalty_completion_button)
        // The completion button stays hidden on the first slide. It shows only once the pager
        // reaches index 1, the last of the two slides.
        assertFalse(start.isShown)
        pager.currentItem = 1
        assertEquals("Start earning", waitFor { (start as android.widget.TextView).takeIf { it.isShown }?.text?.toString() })

        start.performClick()
        // Query parameters are cut off with substringBefore('?'), so only the base URL from
        // loyalty_RC is compared.
        assertEquals("https://localhost/loyalty", nextActivity(main)?.getStringExtra("x-url")?.substringBefore('?'))
        assertFalse(KoinJavaComponent.get<OnboardingController>(OnboardingController::class.java).shouldShow())
    }
}
