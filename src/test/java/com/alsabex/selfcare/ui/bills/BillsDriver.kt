/*
 * Holds the steps the bills tests share: starting the app and signing in, opening the bills
 * timeline, finding and tapping views by the text the user reads, and reading dialogs, popups and
 * alerts. Most finders lay a view out first, because RecyclerViews and unmeasured views under
 * Robolectric do not create or place their rows by themselves. Activities the app starts are only
 * recorded by Robolectric; opened builds them from their intents, and finishWithResult hands a
 * result back to the caller. The waits rely on AppDriver.waitFor, and each block here yields null
 * until its condition holds.
 */
package com.alsabex.selfcare.ui.bills

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.AppDriver.find
import com.alsabex.selfcare.AppDriver.mainScreen
import com.alsabex.selfcare.AppDriver.nextActivity
import com.alsabex.selfcare.AppDriver.online
import com.alsabex.selfcare.AppDriver.texts
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.v2.main.MainActivity
import com.alsabex.selfcare.v2.quiltV2.view.QuiltV2Fragment
import com.alsabex.selfcare.v2.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.Bills

/** The bills area's test steps: the app started, a subscriber signed in, the bills screen opened by its deep link. */
object BillsDriver {

    /**
     * A getter, so every use asks Bills.of for the backend of the application's current test
     * server.
     */
    val bills: Bills get() = Bills.of(TestAmApplication.server)

    /** The app starts (the splash stores the global config: currency, date formats), then the user signs in. */
    fun signedIn(number: String = "3001234567"): MainActivity {
        // online comes before the splash, so that the splash's calls reach the server.
        online()
        // The splash is set up in full, and then the activity it starts is followed.
        nextActivity(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        // The main screen is reached with the subscriber number passed in; the default number is
        // the one the bills tests read as u-1001.
        return mainScreen(number)
    }

    /** Signs in, opens the bills deep link and waits until the timeline has its rows. */
    fun billsScreen(number: String = "3001234567"): Pair<MainActivity, IntlBillFragment> {
        val main = signedIn(number)
        // The three nulls leave the deep link's optional arguments empty.
        main.openDeepLink("bills", null, null)
        // Returns only once the bills fragment exists and its adapter has rows; the !! turns a
        // wait that never succeeds into a failure here.
        return main to waitFor { find(main, IntlBillFragment::class.java)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }!!
    }

    /** Lays the list out tall enough for every row, as the user scrolls through it. */
    fun <V : View> layOut(view: V): V {
        // Measured exactly at 1080 by 20000 pixels; the large height lets a RecyclerView bind
        // every row of a timeline rather than only the rows of one screen.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 20000)
        return view
    }

    /** The shown text view under this view whose text is exactly the given one. */
    fun withText(view: View, text: String): View? {
        // A hidden view ends the search under it, so text inside gone or invisible layouts is
        // never matched.
        if (view.visibility != View.VISIBLE) return null
        // The match needs equal text; a text view showing "Pay now today" does not match "Pay
        // now".
        if (view is android.widget.TextView && view.text.toString() == text) return view
        // Depth first, in child order, so the first matching view wins when a text appears twice.
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) withText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the text the user reads on the screen (laid out first). */
    fun tap(root: View, text: String) {
        // Laying out first creates the rows; otherwise a RecyclerView may hold no children to
        // search.
        layOut(root)
        (withText(root, text) ?: throw AssertionError("'$text' not shown in ${texts(root)}")).performClick()
    }

    /** Taps the Home tab's tile that shows [text], once the dashboard's quilt page shows it. */
    fun tapDashboardTile(main: MainActivity, text: String) =
        waitFor { find(main, QuiltV2Fragment::class.java)?.view?.let { withText(layOut(it), text) } }!!.performClick()

    /**
     * Reads the whole timeline's texts after laying its list out at full height.
     */
    fun screenTexts(fragment: IntlBillFragment): List<String> = texts(layOut(fragment.binding!!.recyclerView))

    /** The view with this id in the (nested) list row that shows the given text. */
    fun <T : View> inRowWith(list: RecyclerView, text: String, id: Int): T {
        // The rows come from the layout, so rows past the 20000-pixel height are not seen.
        layOut(list)
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            // A row qualifies if any of its texts contains the given one, so a part of a line is
            // enough.
            if (texts(row).any { it.contains(text) }) {
                // A row that holds a list of its own (past bills): look in its rows first.
                val inner = findList(row)
                // When the text sits in a row of the inner list, the search goes into that list,
                // so the view comes from the inner row and not from its outer row.
                if (inner != null && texts(layOut(inner)).any { it.contains(text) }) return inRowWith(inner, text, id)
                // If the matching row lacks a view with this id, the search goes on to later rows.
                row.findViewById<T>(id)?.let { return it }
            }
        }
        // Names the id by its resource entry so a failure shows which view was looked for.
        throw AssertionError("no row with '$text' and view ${list.resources.getResourceEntryName(id)}")
    }

    /**
     * Finds the first RecyclerView under the view, depth first; a view that is itself a
     * RecyclerView is returned.
     */
    private fun findList(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findList(view.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * The finder on the bills timeline's own list.
     */
    fun <T : View> inBills(fragment: IntlBillFragment, text: String, id: Int): T = inRowWith(fragment.binding!!.recyclerView, text, id)

    /** The activity the app starts next (for a result or not), created from its intent as Android would. */
    fun <A : Activity> opened(from: FragmentActivity, cls: Class<A>): Pair<A, Intent> {
        // A start for a result is looked at first and a plain start only if there is none; each
        // call takes the intent from Robolectric's record, so one of another class is dropped.
        val intent = waitFor {
            (shadowOf(from).nextStartedActivityForResult?.intent ?: shadowOf(from).nextStartedActivity)
                ?.takeIf { it.component?.className == cls.name }
        } ?: throw AssertionError("${cls.simpleName} was not started")
        // The activity is built from the very intent the app sent and set up, so it is created,
        // started and resumed with its extras.
        return Robolectric.buildActivity(cls, intent).setup().get() to intent
    }

    /** An activity started for a result finishes: its caller receives the result. */
    fun finishWithResult(from: FragmentActivity, started: Intent, child: Activity) {
        val result = shadowOf(child)
        // The result goes back with the same intent, so the caller's onActivityResult sees the
        // request it made.
        shadowOf(from).receiveResult(started, result.resultCode, result.resultIntent)
    }

    /** The texts of the app's popup (DashboardDialogFragment), once it shows. */
    fun popupTexts(main: MainActivity): List<String> =
        waitFor { main.supportFragmentManager.findFragmentByTag("DashboardDialogFragment")?.view?.let { texts(it) } } ?: emptyList()

    /** The texts of every dialog fragment the activity shows (bottom sheets, common dialogs), once one shows [text]. */
    fun dialogTexts(activity: FragmentActivity, text: String): List<String> =
        waitFor {
            // Texts of all dialog fragments are merged, so the given text may come from any of
            // them; the failure message lists every fragment with its texts.
            activity.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>()
                .flatMap { f -> f.view?.let { texts(layOut(it)) }.orEmpty() }.takeIf { t -> t.any { it.contains(text) } }
        } ?: throw AssertionError("no dialog shows '$text': " + activity.supportFragmentManager.fragments.map { "${it.javaClass.simpleName}${it.view?.let { v -> texts(v) }}" })

    /** The texts of the plain dialog (an alert) the app shows with [text]. */
    fun alertTexts(text: String): List<String> =
        waitFor {
            // Only dialogs still showing count, so an alert dismissed earlier cannot satisfy the
            // wait.
            org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }
                .map { texts(it.window!!.decorView) }.firstOrNull { t -> t.any { it.contains(text) } }
        } ?: throw AssertionError("no dialog shows '$text'")
}
