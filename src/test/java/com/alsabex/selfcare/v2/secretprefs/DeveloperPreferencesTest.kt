/*
 * Drives the hidden developer preference screen the way an activity start would. The test builds
 * and sets up the activity, waits for its preference fragment and taps the skip-terms switch in
 * the feature flag category. It reads the stored value back from the basic_prefs file, then uses
 * the screen's reset menu item and checks both the stored value and the switch. Keys on the screen
 * carry no prefix, while the stored keys start with basic_prefs_, so each name is used where it
 * belongs.
 */
package com.alsabex.selfcare.v2.secretprefs

import android.content.Context
import androidx.preference.SwitchPreferenceCompat
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pk.com.onic.R

/** S8: the hidden developer preferences, started as the host starts an activity, switch a feature flag and reset it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class DeveloperPreferencesTest {

    @Test
    fun aFeatureFlagIsSwitchedOffOnTheDeveloperScreen() {
        val screenController = Robolectric.buildActivity(PreferenceActivity::class.java).setup()
        val activity = screenController.get()
        // The fragment is added after setup returns, so its preference screen may not exist at
        // first and is awaited.
        val screen = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<PreferenceFragment>().firstOrNull()?.preferenceScreen }!!
        // The category is picked by position, the third entry on the screen, so adding anything
        // above it changes what this finds.
        val flags = screen.getPreference(2) as androidx.preference.PreferenceCategory
        assertEquals("Feature Flags", flags.title)
        val skipTerms = flags.findPreference<SwitchPreferenceCompat>("consent_skip_enabled")!!
        assertEquals("User can skip TnC without scrolling down to the end", skipTerms.title)

        skipTerms.performClick()
        val stored = RuntimeEnvironment.getApplication().getSharedPreferences("basic_prefs", Context.MODE_PRIVATE)
        // The default passed is true, so reading false can only come from a false that the click
        // wrote.
        assertFalse(stored.getBoolean("basic_prefs_consent_skip_enabled", true))

        // the screen's reset brings every flag of the category back to its default
        shadowOf(activity).clickMenuItem(R.id.menu_reset)
        // The default is false this time, so true shows the reset wrote the flag back rather than
        // just removing it.
        assertTrue(stored.getBoolean("basic_prefs_consent_skip_enabled", false))
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<PreferenceFragment>().first()
        assertTrue(fragment.findPreference<SwitchPreferenceCompat>("consent_skip_enabled")!!.isChecked)
        // the developer leaves the screen (it tells the app's state monitor it has stopped)
        screenController.pause().stop().destroy()
    }
}
