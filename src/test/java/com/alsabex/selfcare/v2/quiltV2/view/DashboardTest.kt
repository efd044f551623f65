/*
 * Tests the main screen's bottom bar and the Home tab's quilt dashboard, whose content comes from
 * the test application's server for the signed-in line. Each test signs in through the guest
 * intro. It then uses shows to poll a fragment's texts for a marker, tap to click a visible text,
 * and flip to press a toggle's switch with touch events. Tests that change server or config state
 * do so through used, maintenance, preferences or published banners, and the @After method undoes
 * all of them so the next test meets the same server state. Some tests set the screen height with
 * qualifiers so that layout decides what is visible.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import android.content.Context
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alsabex.selfcare.AppDriver.find
import com.alsabex.selfcare.AppDriver.guestIntro
import com.alsabex.selfcare.AppDriver.mainScreenOnLine
import com.alsabex.selfcare.AppDriver.setFlag
import com.alsabex.selfcare.AppDriver.mainScreen
import com.alsabex.selfcare.AppDriver.texts
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.v2.main.ActionTypeControllerDelegate
import com.alsabex.selfcare.v2.main.DashboardActionHandler
import com.alsabex.selfcare.v2.main.MainActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dashboard.error.DashboardErrorDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pk.com.onic.R
import preferences.OnboardingPreferences
import stubserver.Dashboard

/** The main screen's tabs and the Home tab's quilt dashboard, built by the server from the line's plan state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class, qualifiers = "w400dp-h1600dp")
class DashboardTest {

    /**
     * A getter, so each access wraps the current server afresh.
     */
    private val server get() = Dashboard.of(TestAmApplication.server)
    /**
     * Data units added to SIN-1001 by a test; cleanup adds the negative to give them back, so it
     * must equal the value passed to useData.
     */
    private var used = 0

    /**
     * Runs after every test, even one that changed nothing; useData with -0 then leaves the data
     * as it was.
     */
    @After
    fun putTheServerBack() {
        server.useData("SIN-1001", -used)
        server.maintenance("dashboard_v3", false)
        server.resetPreferences("u-1001")
        FirebaseRemoteConfig.publish("dashboard_banner_list", null)
    }

    /** The user starts the app (the splash loads the texts) and signs in. */
    private fun signedIn(number: String = "3001234567"): MainActivity {
        // The guest intro is finished once passed, before the main screen opens for the number.
        guestIntro().finish()
        return mainScreen(number)
    }

    /** Waits until a shown fragment of this class shows the text; what it shows then. */
    private fun <T : Fragment> shows(main: MainActivity, cls: Class<T>, text: String): List<String>? =
        waitFor { find(main, cls)?.let { texts(it.requireView()) }?.takeIf { text in it } }

    private fun tap(main: MainActivity, cls: Class<out Fragment>, text: String) {
        val root = waitFor { find(main, cls)?.requireView() }!!
        // Depth-first search for the first shown TextView with exactly this text; hidden copies
        // are skipped so the click lands on the visible one.
        fun search(v: View): View? = if (v is TextView && v.text.toString() == text && v.isShown) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { search(g.getChildAt(it)) } }
        // Polls until the text appears, then clicks it; !! fails the test if it never does.
        waitFor { search(root) }!!.performClick()
    }

    /** J1, J2, J3: the tabs, the line's plan and what is left of it; a pull to refresh shows what the line used since. */
    @Test
    fun homeShowsTheLinesPlanAndRefreshesIt() {
        val main = signedIn()
        val menu = main.bottomNavigationView.menu
        // The third item has an empty title; all five show while the reward and explore flags are
        // on.
        assertEquals(listOf("Home", "Explore", "", "Rewards", "Profile"), (0 until menu.size()).map { menu.getItem(it).title.toString() })

        val pager = waitFor { find(main, DashboardPagerFragment::class.java) }!!
        val page = shows(main, QuiltV2Fragment::class.java, "Onic 25GB")
        assertNotNull(page)
        // The whole text list is the failure message, so a mismatch shows what the page held.
        assertTrue(page!!.toString(), page.containsAll(listOf("16.0 GB left", "of 25.0 GB", "760 min left", "Rs 350.00", "Buy an add-on")))

        // 2048 more units take 16.0 GB left down to 14.0 GB, so the server counts 1024 units per
        // GB; onRefresh then reloads the page.
        used = 2048
        server.useData("SIN-1001", used)
        pager.onRefresh()
        assertNotNull(shows(main, QuiltV2Fragment::class.java, "14.0 GB left"))
    }

    /** J1: a tab that its feature flag turns off is left out of the bottom bar. */
    @Test
    fun tabsFollowTheFeatureFlags() {
        setFlag("reward_enabled", false)
        setFlag("explore_data_enabled", false)
        val menu = signedIn().bottomNavigationView.menu
        // With both flags off, Rewards and Explore drop out and the untitled middle item stays.
        assertEquals(listOf("Home", "", "Profile"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
    }

    /** J4: each action goes to the controller that claims its type; a type nobody claims finds none. */
    @Test
    fun actionsGoToTheControllerThatClaimsTheirType() {
        val main = signedIn()
        // Asks the main screen for the controller of a bare action of this type with empty data.
        fun controllerOf(type: String) = main.findController(Action(type, Action.Data()), null)
        assertTrue(controllerOf("popup") is ActionTypeControllerDelegate.DefaultActionController)
        assertTrue(controllerOf("quilt_nav") is ActionTypeControllerDelegate.DefaultActionController)
        assertTrue(controllerOf("toggle") is DashboardActionHandler)
        assertTrue(controllerOf("multiline_popup") is DashboardActionHandler)
        // An unclaimed type yields null, not a default controller.
        assertEquals(null, controllerOf("teleport"))
    }

    /** J3: with little data left, the server's tile scrolls the dashboard down to the quick actions (scroll_to, a fragment result). */
    @Test
    @Config(qualifiers = "w400dp-h520dp")
    fun runningLowTileScrollsToTheQuickActions() {
        // 12000 units used leave little data, so the server sends the running-low tile; the 520dp
        // height keeps the quick actions below the fold.
        used = 12000
        server.useData("SIN-1001", used)
        val main = signedIn()
        assertNotNull(shows(main, QuiltV2Fragment::class.java, "Running low? See what you can do"))
        val list = find(main, QuiltV2Fragment::class.java)!!.recyclerView
        val layout = list.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
        assertEquals(0, list.computeVerticalScrollOffset())
        // Before the tap, the list is at the top and item 1 is not fully on screen.
        assertTrue(layout.findLastCompletelyVisibleItemPosition() < 1)

        tap(main, QuiltV2Fragment::class.java, "Running low? See what you can do")
        // Each poll advances the main looper by 500 ms so the scroll can progress, until item 1 is
        // fully visible.
        assertEquals(1, waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            layout.findLastCompletelyVisibleItemPosition().takeIf { it == 1 }
        })
        assertTrue(list.computeVerticalScrollOffset() > 0)
    }

    /** J4, J13: a tile's popup action opens the dashboard dialog with the server's text. */
    @Test
    fun tileOpensItsPopup() {
        val main = signedIn()
        tap(main, QuiltV2Fragment::class.java, "When does my plan renew?")
        // Found by the DashboardDialogFragment tag; its texts must include the server's title and
        // description.
        val dialog = waitFor { main.supportFragmentManager.findFragmentByTag("DashboardDialogFragment") }!!
        assertTrue(texts(dialog.requireView()).containsAll(listOf("Plan renewal", "Your Onic 25GB renews on 2027-01-05 for Rs 1499.00.")))
    }

    /** J4, J5, J14: a tile opens a quilt page by id; its toggles change the preferences on the server. */
    @Test
    fun tileOpensAQuiltPageWhoseTogglesChangeTheServer() {
        val main = signedIn()
        // The setting starts off on the server, so a later true proves that the flip changed it.
        assertFalse(server.notificationsOn("u-1001", "sms"))
        tap(main, QuiltV2Fragment::class.java, "Notification preferences")
        val page = BaseQuiltFragment.QuiltPageFragment::class.java
        assertNotNull(shows(main, page, "SMS notifications"))

        // Polls the server, not the switch, because the change has to reach the server.
        flip(main, page, "SMS notifications")
        assertEquals(true, waitFor { server.notificationsOn("u-1001", "sms").takeIf { it } })
        flip(main, page, "Share app analytics")
        assertEquals(true, waitFor { server.analyticsEnabled("u-1001").takeIf { it } })
    }

    /** J6: a deep link to the dashboard's roaming tab switches the pager to the roaming page. */
    @Test
    fun deepLinkOpensTheRoamingTab() {
        val main = signedIn()
        val pager = waitFor { find(main, DashboardPagerFragment::class.java) }!!
        assertNotNull(shows(main, QuiltV2Fragment::class.java, "Onic 25GB"))
        // The tab query parameter selects the roaming page, which is index 1 of the pager.
        main.openDeepLink("https://app.onic.pk/dashboard?tab=roaming&show=roaming", null, null)
        assertEquals(1, waitFor { pager.viewPager!!.currentItem.takeIf { it == 1 } })
        // Taken from the pager's adapter by position, once the pager sits on that position.
        val roaming = pager.pagerAdapter!!.getFragmentAt(1)!!
        assertNotNull(waitFor { texts(roaming.requireView()).takeIf { it.contains("03001234567: no roaming pack") } })
    }

    /** Flips the switch of the toggle row with this title, as a finger does. */
    private fun flip(main: MainActivity, cls: Class<out Fragment>, title: String) {
        // Polls until the row holding both the switch and the title is found.
        val row = waitFor { find(main, cls)?.requireView()?.let { rowOf(it, title) } }!!
        val switch = row.findViewById<View>(R.id.swToggle)
        // A down and then an up at point (1, 1), both with times 0, are dispatched straight to the
        // switch as one tap, not through performClick.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            switch.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        }
    }

    /** The innermost view holding both a switch and this title: the toggle's row. */
    private fun rowOf(v: View, title: String): View? {
        (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).forEach { i -> rowOf(g.getChildAt(i), title)?.let { return it } } }
        // Children are searched first, so the innermost view holding both a switch and a matching
        // tvTitle wins; a parent is returned only when none of its children match.
        return v.takeIf { it.findViewById<View>(R.id.swToggle) != null && it.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == title }
    }

    /** J10: a page under maintenance shows the overlay; a tap on it retries and the dashboard is back. */
    @Test
    fun maintenanceShowsTheOverlayUntilThePageIsBack() {
        // Puts dashboard_v3 under maintenance before sign-in, so the first load meets the overlay.
        server.maintenance("dashboard_v3", true)
        val main = signedIn()
        val overlay = waitFor { main.supportFragmentManager.fragments.filterIsInstance<DashboardErrorDialog>().firstOrNull() }
        assertNotNull(overlay)
        // Maintenance is lifted before the tap, so the retry the tap triggers finds the page.
        server.maintenance("dashboard_v3", false)
        overlay!!.requireView().findViewById<View>(R.id.dialog_error_dashboard_image).performClick()
        assertNotNull(shows(main, QuiltV2Fragment::class.java, "Onic 25GB"))
    }

    /** J7: a two-line subscriber switches line from the toolbar; the dashboard and the toolbar show the other line. */
    @Test
    fun switchingLineShowsTheOtherLinesDashboard() {
        guestIntro().finish()
        // Signs in on the line at index 0 of this two-line subscriber.
        val main = mainScreenOnLine("3217654321", 0)
        assertNotNull(shows(main, QuiltV2Fragment::class.java, "Onic 50GB"))

        main.toolbarController.profileContainer.performClick()
        // The sheet is found by its tag, and its view is read once it exists.
        val sheet = waitFor { main.supportFragmentManager.findFragmentByTag("MultiLineBottomSheetDialog")?.view }!!
        val list = sheet.findViewById<RecyclerView>(R.id.highlightRecycler)
        // Laid out by hand at 1080 by 1920 pixels so that the sheet's rows exist to be searched.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // first throws if no row shows the second number.
        val second = (0 until list.childCount).map { list.getChildAt(it) }.first { "3217654322" in texts(it) }
        second.performClick()

        assertNotNull(shows(main, QuiltV2Fragment::class.java, "Onic 10GB"))
        // The toolbar's number is polled until it changes to the chosen line.
        assertEquals("3217654322", waitFor { main.toolbarController.lineNumberView.text.toString().takeIf { it == "3217654322" } })
    }

    /** J11: the remote-config banner strip shows the banners meant for everyone or for this user (its auto-scroll keeps a
     * single banner in place); a tap takes the banner's action. */
    @Test
    fun bannerStripShowsTheUsersBannersAndTakesTheirAction() {
        // One banner is limited to user u-1002 and the other has no users list; signed in on the
        // default number as u-1001, only the second banner should show.
        FirebaseRemoteConfig.publish("dashboard_banner_list", """{"banner_list":[
            {"image":"","users":["u-1002"],"action":{"type":"popup","data":{"popup":{"title":"For Bilal","description":"Not for Ayesha"}}}},
            {"image":"","action":{"type":"popup","data":{"popup":{"title":"Weekend","description":"Double data this weekend"}}}}]}""")
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        val main = signedIn()
        val strip = waitFor { find(main, DashboardPagerFragment::class.java)?.requireView()?.findViewById<RecyclerView>(R.id.rvBanner)?.takeIf { it.childCount > 0 } }!!
        // A single adapter item proves that the targeted banner was left out.
        assertEquals(1, strip.adapter!!.itemCount)
        // Seven seconds on the main looper let the auto-scroll run; with one banner, the child at
        // index 0 is still the one clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        strip.getChildAt(0).findViewById<View>(R.id.tileImage).performClick()
        val dialog = waitFor { main.supportFragmentManager.findFragmentByTag("DashboardDialogFragment") }!!
        assertTrue(texts(dialog.requireView()).contains("Double data this weekend"))
    }

    /** J9: the city the app located the user in goes with the dashboard request (loc); turning location-based offers off forgets it. */
    @Test
    fun dashboardIsForTheUsersCityUntilTheUserTurnsItOff() {
        // The city is put in persistentPreferences before sign-in, so the first dashboard request
        // carries it.
        val located = RuntimeEnvironment.getApplication().getSharedPreferences("persistentPreferences", Context.MODE_PRIVATE)
        located.edit().putString("user_location_city", "Lahore").commit()
        val main = signedIn()
        val page = shows(main, QuiltV2Fragment::class.java, "Offers near you")!!
        // The text right after the heading must be the city.
        assertEquals("Lahore", page[page.indexOf("Offers near you") + 1])

        flip(main, QuiltV2Fragment::class.java, "Location-based offers")
        // Waits for a reload that still shows the plan but no longer shows the offers section.
        assertNotNull(waitFor { find(main, QuiltV2Fragment::class.java)?.let { texts(it.requireView()) }?.takeIf { "Onic 25GB" in it && "Offers near you" !in it } })
        // The stored city is cleared; it is read with an empty default.
        assertEquals("", located.getString("user_location_city", ""))
    }

    /** J12: a user who has seen the tutorial gets it again from its deep link, this time closing on skip. */
    @Test
    fun tutorialDeepLinkShowsTheOnboardingAgain() {
        // Marks the onboarding as already shown, so signing in shows no slides.
        OnboardingPreferences(RuntimeEnvironment.getApplication()).preferences().edit().putBoolean("show_v2_onboarding", false).commit()
        val main = signedIn()
        assertNotNull(shows(main, QuiltV2Fragment::class.java, "Onic 25GB"))
        assertEquals(null, main.supportFragmentManager.findFragmentByTag("OnboardingFragment"))

        main.openDeepLink("https://app.onic.pk/profile-App-Tutorial", null, null)
        val slides = waitFor { main.supportFragmentManager.findFragmentByTag("OnboardingFragment") }!!
        // Opened from the deep link, the slides get x-hide-onskip set to true.
        assertTrue(slides.requireArguments().getBoolean("x-hide-onskip"))
    }

    /** J8: the toolbar shows the subscriber's loyalty points from the server. */
    @Test
    fun toolbarShowsLoyaltyPoints() {
        val main = signedIn()
        val points = main.findViewById<TextView>(R.id.tvPoint)
        // Polls past the empty and 0 Pts texts shown before the points arrive.
        assertEquals("1200 Pts", waitFor { points.text.toString().takeIf { it.isNotEmpty() && it != "0 Pts" } })
    }
}
