/*
 * Goes from the guest intro to the main screen and opens settings, then taps the About row and
 * checks the version and legal texts shown. It then follows the third-party software link to the
 * licence fragment and checks that it names a library and its licence. Each new fragment is
 * awaited with waitFor, because it is added after the click returns.
 */
package com.alsabex.selfcare.v2.settings

import android.widget.TextView
import com.alsabex.selfcare.AppDriver.find
import com.alsabex.selfcare.AppDriver.guestIntro
import com.alsabex.selfcare.AppDriver.mainScreen
import com.alsabex.selfcare.AppDriver.texts
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.ui.fragment.AboutFragment
import com.alsabex.selfcare.ui.fragment.AboutSoftwareLicenseFragment
import com.alsabex.selfcare.v2.settings.view.IntlSettingsFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pk.com.onic.R

/** S5: About from the settings screen, and from it the software licences. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class, qualifiers = "h2000dp")
class AboutTest {

    @Test
    fun aboutShowsTheVersionAndLeadsToTheLicences() {
        guestIntro()
        val main = mainScreen()
        main.newFragmentWithArguments(1007, true, null)
        val settings = waitFor { find(main, IntlSettingsFragment::class.java) }!!
        val list = settings.requireView()
        // About is matched by its exact text, and the click goes to the whole row found by tileOf,
        // not to the label.
        val aboutRow = waitFor { SettingsTest.findText(list, "About") }!!
        SettingsTest.tileOf(aboutRow).performClick()

        val about = waitFor { find(main, AboutFragment::class.java) }!!
        val seen = texts(about.requireView())
        // The list of seen texts is the failure message, so a failed check shows what the screen
        // actually held.
        assertTrue(seen.toString(), seen.containsAll(listOf("Version 1.36.3_ONIC", "Terms and conditions", "Privacy policy")))
        about.requireView().findViewById<TextView>(R.id.third_party_software_text).also {
            assertTrue(it.text.toString() == "Third-party software")
        }.performClick()

        val licences = waitFor { find(main, AboutSoftwareLicenseFragment::class.java) }!!
        val text = licences.requireView().findViewById<TextView>(R.id.fragment_about_softwarelicense_text).text.toString()
        assertTrue(text.contains("Retrofit") && text.contains("Apache License"))
        waitFor(2000) { null } // the settings page underneath settles before the app ends
    }
}
