/*
 * Opens the offline roaming menu inside the main activity, taps its setup entry, and checks that
 * the help fragment shows its header and the setup steps. The last wait lets calls still under way
 * finish before the test ends.
 */
package com.alsabex.selfcare.ui.fragment

import android.view.View
import com.alsabex.selfcare.AppDriver.find
import com.alsabex.selfcare.AppDriver.mainScreen
import com.alsabex.selfcare.AppDriver.texts
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pk.com.onic.R

/** O3: the offline roaming help: from its menu, the setup steps for each phone platform. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class OfflineRoamingTest {

    @Test
    fun menuOpensTheSetupSteps() {
        // Signs in as the subscriber without opening any screen first.
        val main = mainScreen("3001234567")
        // The argument 5001 is passed as it stands; after the call the test only waits for the
        // menu fragment.
        main.newFragmentWithArguments(5001, true, null)
        val menu = waitFor { find(main, OfflineRoamingMenuFragment::class.java) }!!
        // The setup entry is found by its id in the menu's view, not by its text.
        menu.requireView().findViewById<View>(R.id.offlineRoamingMenuSetup).performClick()

        val help = waitFor { find(main, OfflineRoamingHelpFragment::class.java) }!!
        // The help's texts are read again until some appear, so the check below does not run on an
        // empty screen.
        val shown = waitFor { texts(help.requireView()).takeIf { it.isNotEmpty() } }!!
        assertTrue(shown.toString(), shown.containsAll(listOf(
            "offline_roaming_network_help_header",
            "Follow these steps to pick a network, or skip to the last step.",
            "offline_roaming_help_android_header_1",
            "offline_roaming_help_android_description_4",
        )))
        // The main screen's start-up calls still under way end with this app, not in the next test's.
        waitFor(5000) { null }
    }
}
