/*
 * Signs in a subscriber with two lines, drives the line-selection list and checks which line
 * becomes active. logIn gives the next intent, which must be for the selection screen. The list is
 * laid out by hand so its rows exist, the second row is clicked, and continuing must start the
 * main screen and store that line's identifier in MultiLinePreferences.
 */
package com.alsabex.selfcare.v2.numberSelection

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.credentials.MultiLinePreferences
import com.alsabex.selfcare.AppDriver.find
import com.alsabex.selfcare.AppDriver.logIn
import com.alsabex.selfcare.AppDriver.nextActivity
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.v2.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pk.com.onic.R

/** J10: a subscriber with two lines logs in, picks the second line and continues to the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class LineSelectionTest {

    @Test
    fun twoLineSubscriberPicksTheSecondLineAndItBecomesTheActiveLine() {
        val selection = logIn("3217654321")!!
        assertEquals(LineSelectionActivity::class.java.name, selection.component?.className)

        val activity = Robolectric.buildActivity(LineSelectionActivity::class.java, selection).setup().get()
        val fragment = waitFor { find(activity, NumberSelectionFragment::class.java) }!!
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The list gets no size from a window here, so measuring it and laying it out at 1080 by
        // 1920 pixels creates the row views read below.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val rows = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.telcoNumberText) }
        assertEquals(listOf("3217654321", "3217654322"), rows.map { it.text.toString() })

        (rows[1].parent as android.view.View).performClick()
        fragment.requireView().findViewById<android.view.View>(R.id.bContinue).performClick()

        assertEquals(MainActivity::class.java.name, nextActivity(activity)?.component?.className)
        val lines = MultiLinePreferences(RuntimeEnvironment.getApplication())
        // SIN-2002 identifies the second line on the server.
        assertEquals("SIN-2002", lines.getSelectedLineIdentifier())
    }
}
