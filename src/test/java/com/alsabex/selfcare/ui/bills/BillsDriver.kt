package com.alsabex.selfcare.ui.bills

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.AppDriver.find
import com.alsabex.selfcare.AppDriver.mainScreen
import com.alsabex.selfcare.AppDriver.texts
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.v2.main.MainActivity
import stubserver.Bills

/** The bills area's test steps: the bills screen as a signed-in user opens it (deep link `bills`). */
object BillsDriver {

    val bills: Bills get() = Bills.of(TestAmApplication.server)

    /** Signs in, opens the bills deep link and waits until the timeline has its rows. */
    fun billsScreen(number: String = "3001234567"): Pair<MainActivity, IntlBillFragment> {
        val main = mainScreen(number)
        main.openDeepLink("bills", null, null)
        val fragment = waitFor { find(main, IntlBillFragment::class.java)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }!!
        return main to fragment
    }

    fun list(fragment: IntlBillFragment): RecyclerView = fragment.binding!!.recyclerView

    /** Every text the list shows, as the user scrolls through it. */
    fun screenTexts(fragment: IntlBillFragment): List<String> {
        val list = list(fragment)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return texts(list)
    }

    /** The view with this id in the list's row that shows the given text. */
    fun <T : View> inRowWith(fragment: IntlBillFragment, text: String, id: Int): T {
        screenTexts(fragment)
        val list = list(fragment)
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            if (texts(row).any { it.contains(text) }) row.findViewById<T>(id)?.let { return it }
        }
        throw AssertionError("no row with '$text' and view ${list.resources.getResourceEntryName(id)}")
    }
}
