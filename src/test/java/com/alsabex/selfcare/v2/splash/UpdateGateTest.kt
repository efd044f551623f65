/*
 * Publishes remote config values before the app starts and checks how the splash and the intro
 * screen react. A maintenance banner replaces the logo, keeps the splash from moving on and opens
 * its action link when tapped. An update entry with priority 1 shows a dialog with no skip button
 * that cannot be cancelled. With priority 2 the update can be skipped, and the skipped version is
 * stored so that a fresh intro screen shows no dialog. With LazyApplication on, Robolectric
 * creates the application on first use rather than before each test.
 */
package com.alsabex.selfcare.v2.splash

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.alsabex.localization.getString
import com.alsabex.selfcare.AppDriver.guestIntro
import com.alsabex.selfcare.AppDriver.online
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.ui.activity.HomeIntroScreen
import com.alsabex.selfcare.v2.dialogs.CommonDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import pk.com.onic.R

/**
 * J4: what a tester publishes in the remote config before the app starts: a maintenance banner stops the splash,
 * a newer app version brings up the update dialog on the intro screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
@LazyApplication(LazyLoad.ON)
class UpdateGateTest {

    @After
    fun unpublish() {
        // As an @After method this runs even when a test fails, so both keys are reset before the
        // next test.
        FirebaseRemoteConfig.publish("maintenance_banner", null)
        FirebaseRemoteConfig.publish("app_update_info", null)
    }

    /**
     * The cast gives null while no fragment has that tag, so this waits for the intro screen's
     * common dialog and its view.
     */
    private fun updateDialog(intro: HomeIntroScreen): View =
        waitFor { (intro.supportFragmentManager.findFragmentByTag(CommonDialog.TAG) as CommonDialog?)?.view }!!

    @Test
    fun maintenanceBannerStopsTheSplashAndOpensItsLink() {
        FirebaseRemoteConfig.publish("maintenance_banner",
            """{"enabled":true,"image":"https://operator.example/maintenance.png","action_url":"https://operator.example/status"}""")
        online()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        // Waits until the banner is visible, since the config is read after setup returns.
        val banner = waitFor { splash.findViewById<View>(R.id.ivMaintenanceBanner).takeIf { it.visibility == View.VISIBLE } }!!
        assertEquals(View.GONE, splash.findViewById<View>(R.id.imgLogo).visibility)
        // Waits the full three seconds for a started activity; null means the splash never moved
        // on.
        assertNull("the splash goes nowhere", waitFor(3000) { shadowOf(splash).nextStartedActivity })

        banner.performClick()
        // The tap starts an ACTION_VIEW intent for the banner's action_url, not for its image
        // address.
        val link = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals(Uri.parse("https://operator.example/status"), link.data)
    }

    @Test
    fun aForcedUpdateOffersOnlyTheUpgradeWhichOpensTheStore() {
        FirebaseRemoteConfig.publish("app_update_info",
            """{"enabled":true,"version":53,"priority":1,"store_url":"https://operator.example/store"}""")
        val intro = guestIntro()

        val dialog = updateDialog(intro)
        assertEquals(getString("force_update_title"), dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        // With priority 1 the negative button is hidden and the dialog cannot be cancelled, so the
        // upgrade is the only way forward.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.btnNegative).visibility)
        assertFalse((intro.supportFragmentManager.findFragmentByTag(CommonDialog.TAG) as CommonDialog).isCancelable)

        dialog.findViewById<View>(R.id.btnPositive).performClick()
        val store = shadowOf(intro).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("https://operator.example/store"), store.data)
    }

    @Test
    fun anOptionalUpdateCanBeSkippedAndIsNotOfferedAgain() {
        FirebaseRemoteConfig.publish("app_update_info",
            """{"enabled":true,"version":53,"priority":2,"store_url":"https://operator.example/store"}""")
        val intro = guestIntro()

        val skip = updateDialog(intro).findViewById<TextView>(R.id.btnNegative)
        assertEquals(getString("skip_this_upgrade"), skip.text.toString())
        skip.performClick()
        // Version 53 is stored under skip_version in app_setting_pref; if nothing were written,
        // the default 0 would fail the check.
        assertEquals(53, intro.getSharedPreferences("app_setting_pref", 0).getInt("skip_version", 0))

        // A new intro screen with the same remote config shows no dialog within two seconds,
        // because version 53 is recorded as skipped.
        val again = Robolectric.buildActivity(HomeIntroScreen::class.java).setup().get()
        assertNull(waitFor(2000) { again.supportFragmentManager.findFragmentByTag(CommonDialog.TAG) })
    }
}
