package com.alsabex.selfcare.v2.settings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.AppDriver.find
import com.alsabex.selfcare.AppDriver.guestIntro
import com.alsabex.selfcare.AppDriver.mainScreen
import com.alsabex.selfcare.AppDriver.texts
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.v2.main.MainActivity
import com.alsabex.selfcare.v2.settings.view.IntlSettingsFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pk.com.onic.R
import stubserver.Settings

/** S1–S4: the settings screen from the main screen, against the stand-in server's settings of the subscriber. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class SettingsTest {

    private val server get() = Settings.of(TestAmApplication.server)

    /** The app starts (its texts load at the splash), the subscriber signs in and opens settings. */
    private fun start(number: String = "3001234567"): MainActivity {
        guestIntro()
        return mainScreen(number)
    }

    private fun openSettings(main: MainActivity): IntlSettingsFragment {
        main.newFragmentWithArguments(1007, true, null)
        return waitFor { find(main, IntlSettingsFragment::class.java) }!!
    }

    private fun shown(fragment: IntlSettingsFragment, text: String): List<String>? =
        waitFor { texts(fragment.requireView()).takeIf { text in it } } ?: null.also { println("[settings] shown: " + texts(fragment.requireView())) }

    @Test
    fun settingsScreenShowsTheSubscribersSettings() {
        val settings = openSettings(start())
        val seen = shown(settings, "Auto boost")
        println("[settings] $seen")
        assertTrue(seen!!.containsAll(listOf("Roaming", "Push notifications", "Urdu", "Reset settings", "About")))
    }
}
