/*
 * Reads the notification inbox's list as a user would, by scrolling row after row until a row with
 * the wanted title is shown. list waits for the inbox fragment and returns its RecyclerView; row
 * and rowTexts look for rows in it.
 */
package com.alsabex.selfcare.ui.notification

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.AppDriver.find
import com.alsabex.selfcare.AppDriver.texts
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.v2.main.MainActivity
import pk.com.onic.R

/** The notification inbox as a user reads it: scrolling through the list. */
object InboxDriver {

    /**
     * Waits for the inbox fragment to exist, then returns its list by id.
     */
    fun list(main: MainActivity): RecyclerView =
        waitFor { find(main, NotificationFragment::class.java) }!!.requireView().findViewById(R.id.rvData)

    /** The row with this title, scrolled into sight; null if the inbox never shows it. */
    fun row(list: RecyclerView, title: String): View? = waitFor {
        (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
            list.scrollToPosition(position)
            // Scrolling first makes the layout manager create that position's view;
            // findViewByPosition gives null for a position it has not laid out.
            list.layoutManager?.findViewByPosition(position)
                ?.takeIf { it.findViewById<TextView>(R.id.notification_title)?.text == title }
        }
    }

    /** Every text of the row with this title. */
    fun rowTexts(list: RecyclerView, title: String): List<String> = row(list, title)?.let { texts(it) }.orEmpty()
}
