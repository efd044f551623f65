package com.alsabex.selfcare.v2.splash

import com.alsabex.selfcare.AppDriver.online
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.ui.activity.HomeIntroScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J2: the splash loads the global config and the localisation from the server, then opens the guest intro. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class SplashRouteTest {

    @Test
    fun splashLoadsConfigAndTextsThenOpensTheIntroForAGuest() {
        online()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor { shadowOf(splash).peekNextStartedActivity() }

        assertTrue(splash.viewModel.configFetched && splash.viewModel.localizationSuccessful)
        // peekNextStartedActivity above leaves the intent in place, so nextStartedActivity here
        // still returns it.
        assertEquals(HomeIntroScreen::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }
}
