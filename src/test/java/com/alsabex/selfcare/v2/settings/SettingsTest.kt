/*
 * Runs the settings screen end to end against the server's per-subscriber settings. Each test
 * reseeds the server, signs in through openSettings and acts on rows found by their exact text. It
 * then reads the server's telco settings or user preferences to see the result. The helpers build
 * on one another: shown waits for a text, tile turns that text into its list row, flip taps the
 * row's switch, and dialogTexts reads the common dialog. findText and tileOf are shared with the
 * other settings tests.
 */
package com.alsabex.selfcare.v2.settings

import androidx.appcompat.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.AppDriver.find
import com.alsabex.selfcare.AppDriver.guestIntro
import com.alsabex.selfcare.AppDriver.mainScreen
import com.alsabex.selfcare.AppDriver.texts
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.v2.dialogs.CommonDialog
import com.alsabex.selfcare.v2.main.MainActivity
import com.alsabex.selfcare.v2.settings.view.IntlSettingsFragment
import com.alsabex.selfcare.ui.fragment.AboutFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pk.com.onic.R
import stubserver.Settings

/** S1–S4: the settings screen from the app's start, against the stand-in server's settings of the subscriber. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class, qualifiers = "h2000dp")
class SettingsTest {

    private val server get() = Settings.of(TestAmApplication.server)

    @Before
    fun seed() = server.reseed()

    /** Reloads still on their way are shown before the app ends (they would land in the next test), then the seed is back. */
    @After
    fun settle() {
        waitFor(2000) { null }
        server.reseed()
    }

    /** The app starts (its texts load at the splash), the subscriber signs in and opens settings. */
    private fun openSettings(number: String = "3001234567"): Pair<MainActivity, IntlSettingsFragment> {
        guestIntro()
        val main = mainScreen(number)
        main.newFragmentWithArguments(1007, true, null)
        return main to waitFor { find(main, IntlSettingsFragment::class.java) }!!
    }

    /**
     * Returns every text on the screen once the wanted one is among them, or fails listing what
     * was seen.
     */
    private fun shown(fragment: IntlSettingsFragment, text: String): List<String> =
        waitFor { texts(fragment.requireView()).takeIf { text in it } }
            ?: error("'$text' not shown: " + texts(fragment.requireView()))

    /** The tile of a settings list that shows this text. */
    private fun tile(fragment: IntlSettingsFragment, text: String): View {
        // Waiting first means findText is only reached once the row is bound, so the non-null
        // assertion below holds.
        shown(fragment, text)
        return tileOf(findText(fragment.requireView(), text)!!)
    }

    companion object {
        /**
         * Searches depth-first in child order and needs the whole text to match, so the first of
         * two equal labels wins and a partial text never matches.
         */
        fun findText(v: View, text: String): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), text) }
            else -> null
        }

        /** The row of a list (a tile inside a section, or a section) that holds this view. */
        fun tileOf(view: View): View {
            var v = view
            // Climbs until the parent is a direct child of a RecyclerView, never stopping at the
            // rvData list, so a tile inside a section's list is returned rather than the section;
            // a section header returns its section. If no ancestor qualifies, the cast fails past
            // the root.
            while ((v.parent as View).parent !is RecyclerView || (v.parent as View).id == R.id.rvData) v = v.parent as View
            return v.parent as View
        }
    }

    private fun flip(fragment: IntlSettingsFragment, text: String) {
        val switch = tile(fragment, text).findViewById<SwitchCompat>(R.id.swToggle)
        switch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        switch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    /**
     * Reads the dialog registered under CommonDialog.TAG once its view exists.
     */
    private fun dialogTexts(main: MainActivity): List<String> =
        waitFor { (main.supportFragmentManager.findFragmentByTag(CommonDialog.TAG) as DialogFragment?)?.view?.let(::texts) }!!

    @Test
    fun settingsScreenShowsTheSubscribersSettings() {
        val (_, settings) = openSettings()
        val seen = shown(settings, "Auto boost")
        assertTrue(seen.containsAll(listOf("Roaming", "Notifications and privacy", "English", "Urdu", "Reset settings", "About")))
        // roaming is off on this line, so its cap and alert are not offered
        assertTrue("Spending cap" !in seen)
    }

    @Test
    fun turningRoamingOnThenChangingItsCap() {
        val (main, settings) = openSettings()
        flip(settings, "Roaming")
        // Roaming must be on at the server for SIN-1001 before the cap row, which appears only
        // with roaming on, is used.
        assertEquals("on", waitFor { server.telcoSetting("SIN-1001", "roaming").takeIf { it == "on" } })

        tile(settings, "5000").performClick()
        assertTrue("Roaming cap updated" in dialogTexts(main))
        // Read once, without waiting, after the confirmation dialog has appeared.
        assertEquals("5000", server.telcoSetting("SIN-1001", "roaming_cap"))
    }

    @Test
    fun changingTheAppLanguageReloadsTheScreenInIt() {
        val (main, settings) = openSettings()
        tile(settings, "Urdu").performClick()
        assertTrue("Your app language has been changed" in dialogTexts(main))
        // the screen is loaded again in the new language, and the app's own texts are reloaded in it too
        shown(settings, "آٹو بوسٹ")
        // This checks the app's own localisation lookup by key, not the screen.
        assertEquals("ترتیبات", com.alsabex.localization.getString("screen_settings"))
        // The new language is stored on the server for u-1001 as ur_pk.
        assertEquals("ur_pk", server.pref("u-1001", "language"))
    }

    @Test
    fun resetClearsTheLocalSettingsAfterConfirming() {
        val guide = RuntimeEnvironment.getApplication().getSharedPreferences("user_guide", Context.MODE_PRIVATE)
        // commit writes synchronously, so the flag is stored before the app starts.
        guide.edit().putBoolean("usage_guide_seen", true).commit()
        val (main, settings) = openSettings()
        tile(settings, "Reset settings").performClick()
        val dialog = waitFor { main.supportFragmentManager.findFragmentByTag(CommonDialog.TAG) as DialogFragment? }!!
        waitFor { dialog.view }!!.findViewById<View>(R.id.btnPositive).performClick()
        // Reset has to leave the user_guide file empty, so the seeded flag being gone shows it
        // ran.
        assertTrue(waitFor { guide.all.isEmpty().takeIf { it } }!!)
    }

    @Test
    fun autoBoostIsTurnedOnOnlyAfterConfirming() {
        val (_, settings) = openSettings()
        flip(settings, "Auto boost")
        val confirm = waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog() as AlertDialog? }!!
        // While the confirmation is open the server still holds 0, so flipping the switch alone
        // sends nothing.
        assertEquals("0", server.pref("u-1001", "autoboost_limit"))
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("1", waitFor { server.pref("u-1001", "autoboost_limit").takeIf { it == "1" } })
        assertTrue(waitFor { tile(settings, "Auto boost").findViewById<SwitchCompat>(R.id.swToggle).isChecked.takeIf { it } }!!)
    }

    @Test
    fun whenTheSettingsPageFailsTheListStillLeadsToAbout() {
        // Set before the screen opens, so the very first page load already fails; the About row
        // must still be offered.
        server.settingsPageDown = true
        val (main, settings) = openSettings()
        tile(settings, "About").performClick()
        assertTrue(waitFor { find(main, AboutFragment::class.java) } != null)
    }

    @Test
    fun aRoamingCapIsRefusedOnceRoamingIsOff() {
        val (main, settings) = openSettings()
        flip(settings, "Roaming")
        shown(settings, "5000")
        // meanwhile roaming is turned off on the line elsewhere (customer care), before the cap is chosen
        server.setTelcoSetting("SIN-1001", "roaming", "off")
        tile(settings, "5000").performClick()
        assertTrue("Roaming is off on this line" in dialogTexts(main))
        // The cap stays at 2000, its value before the click, because the change was refused.
        assertEquals("2000", server.telcoSetting("SIN-1001", "roaming_cap"))
    }
}
