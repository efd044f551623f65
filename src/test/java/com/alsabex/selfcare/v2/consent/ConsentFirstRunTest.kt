/*
 * Runs the splash on a first start with the consent flag on, and walks the consent fragment's two
 * pages, terms and then privacy policy, using its one primary button. The first test accepts both,
 * then checks that the intro is started and that the consent preference is stored as off. The
 * second turns skipping off and checks that the button stays disabled until each page is scrolled
 * to its end.
 */
package com.alsabex.selfcare.v2.consent

import android.content.Context
import android.webkit.WebView
import com.alsabex.selfcare.AppDriver.find
import com.alsabex.selfcare.AppDriver.nextActivity
import com.alsabex.selfcare.AppDriver.online
import com.alsabex.selfcare.AppDriver.setFlag
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.ui.activity.HomeIntroScreen
import com.alsabex.selfcare.v2.splash.SplashActivity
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

/** J3: on the first run with the consent flag on, the splash shows the terms; accepting them goes on to the intro. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class ConsentFirstRunTest {

    @Test
    fun acceptingTheTermsOnFirstRunIsRememberedAndOpensTheIntro() {
        // online and the flags are set before the splash is built, so it sees them when it starts.
        online()
        setFlag("consent_enabled", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val consent = waitFor { find(splash, ConsentWebviewFragment::class.java) }!!
        val page = consent.requireView().findViewById<WebView>(R.id.wvContent)
        val accept = consent.requireView().findViewById<android.view.View>(R.id.btnPrimary)
        // The first page is the terms, whose URL comes from the app's own string resource.
        assertEquals(splash.getString(R.string.terms_and_condition_url), shadowOf(page).lastLoadedUrl)

        accept.performClick()
        assertEquals(splash.getString(R.string.privacy_policy_url), shadowOf(page).lastLoadedUrl)
        // No activity has been started after the first accept; only the second accept leaves the
        // consent step.
        assertEquals(null, shadowOf(splash).peekNextStartedActivity())
        accept.performClick()

        assertEquals(HomeIntroScreen::class.java.name, nextActivity(splash)?.component?.className)
        val prefs = splash.getSharedPreferences("persistentPreferences", Context.MODE_PRIVATE)
        // The read defaults to true, so false proves the acceptance was saved.
        assertFalse(prefs.getBoolean("show_consent_screen", true))
    }

    @Test
    fun withoutSkippingEachPageMustBeReadToTheEndBeforeContinuing() {
        online()
        setFlag("consent_enabled", true)
        setFlag("consent_skip_enabled", false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val consent = waitFor { find(splash, ConsentWebviewFragment::class.java) }!!
        val page = consent.requireView().findViewById<WebView>(R.id.wvContent)
        val accept = consent.requireView().findViewById<android.view.View>(R.id.btnPrimary)

        for (url in listOf(R.string.terms_and_condition_url, R.string.privacy_policy_url)) {
            assertEquals(splash.getString(url), shadowOf(page).lastLoadedUrl)
            assertFalse("not read yet", accept.isEnabled)
            // Scrolls by the view's height plus one pixel, past the visible area; the assertions
            // require the button to be enabled only after this.
            page.scrollBy(0, page.height + 1)
            assertTrue("read to the end", accept.isEnabled)
            // Accepting the terms loads the privacy policy for the next round, and accepting that
            // ends the loop.
            accept.performClick()
        }
        assertEquals(HomeIntroScreen::class.java.name, nextActivity(splash)?.component?.className)
    }
}
