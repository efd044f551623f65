/*
 * Opens the roaming countries screen for a signed-in subscriber and checks the list the server
 * sends. First come the top countries under a top_countries header, then all countries once the
 * see-all button at the list's end is tapped. A second test searches, opens a country and checks
 * that its rates fragment shows the server's rates, with the country as its title. countries() is
 * shared setup that returns the activity, the screen and its list once United Arab Emirates is
 * shown.
 */
package com.alsabex.selfcare.v2.settings.view

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.AppDriver.find
import com.alsabex.selfcare.AppDriver.mainScreen
import com.alsabex.selfcare.AppDriver.texts
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.v2.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pk.com.onic.R
import roaming.ui.RoamingRatesFragment

/** O1, O2: the roaming country list from the server (top countries, then all), and the rates of a country. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class RoamingRatesTest {

    private fun countries(): Triple<MainActivity, View, RecyclerView> {
        val main = mainScreen("3001234567")
        main.newFragmentWithArguments(5003, true, null)
        val screen = waitFor { find(main, RoamingCountriesFragment::class.java) }!!.requireView()
        val list = screen.findViewById<RecyclerView>(R.id.rvCountries)
        // Waits until a top country is shown, so the list has loaded before anything is checked.
        waitFor { texts(list).takeIf { "United Arab Emirates" in it } }
        return Triple(main, screen, list)
    }

    @Test
    fun countryListShowsTopCountriesThenAll() {
        val (_, _, list) = countries()
        val top = texts(list)
        assertTrue(top.toString(), top.containsAll(listOf("top_countries", "United Arab Emirates", "+971", "Saudi Arabia")))
        // Turkey is not among the top countries, so its absence shows only the top part is listed.
        assertFalse("Turkey" in top)

        // A RecyclerView only creates rows near what is on screen, and the see-all button is the
        // last row, so the list is scrolled to it first.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor { list.findViewById<View>(R.id.btnSeeAll) }!!.performClick()
        // Scrolled again because the full list is longer; the header's absence afterwards shows
        // the list switched to all countries.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        val all = waitFor { texts(list).takeIf { "Turkey" in it } }
        assertTrue(all.toString(), all != null && "top_countries" !in all)
    }

    @Test
    fun countryOpensItsRatesFromTheServer() {
        val (main, screen, list) = countries()
        screen.findViewById<EditText>(R.id.etSearch).setText("tur")
        // Only rows attached to the list are searched; singleOrNull gives null for zero matches or
        // several, so the wait goes on until the search leaves exactly one Turkey row.
        val row = waitFor { (0 until list.childCount).map { list.getChildAt(it) }
            .singleOrNull { it.findViewById<TextView>(R.id.tvCountryName)?.text == "Turkey" } }!!
        row.performClick()

        val rates = waitFor { find(main, RoamingRatesFragment::class.java) }!!
        val shown = waitFor { texts(rates.requireView()).takeIf { "Rs 240/min" in it } }
        assertTrue(shown.toString(), shown != null && shown.containsAll(listOf("Calls to Pakistan", "Data", "Rs 580/MB")))
        assertEquals("Turkey", rates.title?.toString())
    }
}
