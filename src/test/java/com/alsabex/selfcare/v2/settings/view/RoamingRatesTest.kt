package com.alsabex.selfcare.v2.settings.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.AppDriver.find
import com.alsabex.selfcare.AppDriver.mainScreen
import com.alsabex.selfcare.AppDriver.texts
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import org.junit.Assert.assertEquals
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

    private fun countries(): Pair<com.alsabex.selfcare.v2.main.MainActivity, RecyclerView> {
        val main = mainScreen("3001234567")
        main.newFragmentWithArguments(5003, true, null)
        val screen = waitFor { find(main, RoamingCountriesFragment::class.java) }!!
        return main to screen.requireView().findViewById(R.id.rvCountries)
    }

    @Test
    fun countryListShowsTopCountriesThenAll() {
        val (_, list) = countries()
        val top = waitFor { texts(list).takeIf { "United Arab Emirates" in it } }!!
        assertTrue(top.containsAll(listOf("Top countries", "Saudi Arabia", "+971")))
        assertTrue("Turkey" !in top)

        waitFor { list.findViewById<View>(R.id.btnSeeAll) }!!.performClick()
        val all = waitFor { texts(list).takeIf { "Turkey" in it } }!!
        assertTrue(all.containsAll(listOf("United Kingdom", "United Arab Emirates")))
    }

    @Test
    fun countryOpensItsRatesFromTheServer() {
        val (main, list) = countries()
        waitFor { list.findViewById<View>(R.id.btnSeeAll) }!!.performClick()
        val row = waitFor { (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tvCountryName)?.text == "Turkey" } }!!
        row.performClick()

        val rates = waitFor { find(main, RoamingRatesFragment::class.java) }!!
        val shown = waitFor { texts(rates.requireView()).takeIf { "Rs 240/min" in it } }!!
        assertTrue(shown.containsAll(listOf("Calls to Pakistan", "Data", "Rs 580/MB")))
        assertEquals("Turkey", rates.title?.toString())
    }
}
