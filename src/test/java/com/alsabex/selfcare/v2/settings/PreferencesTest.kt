/*
 * Checks that two switches on the notifications and privacy page reach the server. The server's
 * settings are reseeded before and after each test. The test opens settings from the guest intro
 * and taps the row for that page. It flips each switch with a real tap and waits for user u-1001's
 * stored preference on the server to change. The analytics consent is also checked in the app's
 * own privacy shared preferences.
 */
package com.alsabex.selfcare.v2.settings

import android.content.Context
import android.view.MotionEvent
import androidx.appcompat.widget.SwitchCompat
import com.alsabex.selfcare.AppDriver.find
import com.alsabex.selfcare.AppDriver.guestIntro
import com.alsabex.selfcare.AppDriver.mainScreen
import com.alsabex.selfcare.AppDriver.texts
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.v2.quiltV2.view.BaseQuiltFragment
import com.alsabex.selfcare.v2.settings.view.IntlSettingsFragment
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pk.com.onic.R
import stubserver.Settings

/** S7: notification channels and the analytics consent are switched on the settings screen and kept by the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class, qualifiers = "h2000dp")
class PreferencesTest {

    /**
     * A getter, so each use wraps the test application's current server afresh instead of one
     * captured when the class was built.
     */
    private val server get() = Settings.of(TestAmApplication.server)

    @Before
    fun seed() = server.reseed()

    /** Reloads still on their way are shown before the app ends (they would land in the next test), then the seed is back. */
    @After
    fun settle() {
        waitFor(2000) { null }
        server.reseed()
    }

    @Test
    fun notificationAndAnalyticsChoicesReachTheServer() {
        guestIntro()
        val main = mainScreen()
        main.newFragmentWithArguments(1007, true, null)
        val settings = waitFor { find(main, IntlSettingsFragment::class.java) }!!
        SettingsTest.tileOf(waitFor { SettingsTest.findText(settings.requireView(), "Notifications and privacy") }!!).performClick()
        val page = waitFor { find(main, BaseQuiltFragment.QuiltPageFragment::class.java) }!!
        // Looks the switch up by its row's label on every call, so it finds the current view after
        // the page reloads; it is null while the label is not shown.
        fun switch(text: String): SwitchCompat? =
            SettingsTest.findText(page.requireView(), text)?.let { SettingsTest.tileOf(it).findViewById(R.id.swToggle) }
        fun flip(text: String) {
            // If the switch never appears, the error carries the page's texts.
            val switch = waitFor { switch(text) } ?: error(texts(page.requireView()).toString())
            // A down and an up at the same point make a tap that goes through the switch's own
            // touch handling, not a direct state change.
            switch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
            switch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        }

        flip("Push notifications")
        // takeIf makes the block null until the server holds false, so the check waits for the
        // request to land instead of reading too early.
        assertEquals("false", waitFor { server.pref("u-1001", "push").takeIf { it == "false" } })
        // the page is loaded again and shows the channel off
        assertEquals(false, waitFor { switch("Push notifications")?.isChecked?.takeIf { !it } })

        flip("Share app analytics")
        assertEquals("true", waitFor { server.pref("u-1001", "analytics_enabled").takeIf { it == "true" } })
        // the app keeps the consent it gave
        val privacy = main.getSharedPreferences("privacy", Context.MODE_PRIVATE)
        // The key is matched by its ending only, so any prefix before user_analytic_enabled still
        // matches; the value must be Boolean true.
        assertEquals(true, waitFor { privacy.all.entries.firstOrNull { it.key.endsWith("user_analytic_enabled") }?.value?.takeIf { it == true } })
    }
}
