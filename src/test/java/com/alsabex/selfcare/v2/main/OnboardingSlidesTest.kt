/*
 * Checks the first-run slides on the main screen, fed by an app_intro entry published to Firebase
 * Remote Config and fetched before the activity starts. The test finds the slides fragment by its
 * tag and reads the current page through the pager's inner RecyclerView. It skips to the last
 * slide and presses its button, then checks the stored completion flag and that a fresh main
 * screen shows no slides. The @After method unpublishes the entry so later tests start without
 * slides.
 */
package com.alsabex.selfcare.v2.main

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.commonui.fragments.onboarding.OnboardingFragment
import com.alsabex.selfcare.AppDriver.logIn
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import preferences.OnboardingPreferences
import pk.com.onic.R

/** J11: a freshly logged-in user gets the onboarding slides on the main screen, skips to the last one and finishes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class OnboardingSlidesTest {

    @After
    fun unpublish() = FirebaseRemoteConfig.publish("app_intro", null)

    @Test
    fun freshUserSeesTheSlidesSkipsToTheLastAndFinishes() {
        // A tester publishes two intro slides (the last one has the finishing button); the app's config fetches them.
        FirebaseRemoteConfig.publish("app_intro", """{"app_intro_list":[
            {"image":"","title":"Your plan at a glance","description":"Balance and usage on the home screen"},
            {"image":"","title":"Top up in a tap","description":"Add-ons from the shop","action":{"title":"Get started","actionName":"next"}}]}""")
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        val main = Robolectric.buildActivity(MainActivity::class.java, logIn("3001234567")).setup().get()

        val slides = waitFor { main.supportFragmentManager.findFragmentByTag("OnboardingFragment") as OnboardingFragment? }!!
        // The pager's first child is the RecyclerView that holds the page views; it is used to
        // reach the current page.
        val pages = slides.vpContent.getChildAt(0) as RecyclerView
        // Despite its name, returns the whole view of the current page once its holder exists, and
        // callers read tvTitle from it.
        fun shownTitle() = waitFor { (pages.findViewHolderForAdapterPosition(slides.vpContent.currentItem)?.itemView) }!!
        assertEquals(2, slides.adapter.itemCount)
        assertEquals("Your plan at a glance", shownTitle().findViewById<TextView>(R.id.tvTitle).text.toString())

        slides.tvSkip.performClick()
        // With two slides, skip lands on index 1, the last one.
        waitFor { slides.vpContent.currentItem.takeIf { it == 1 } }
        val last = shownTitle()
        assertEquals("Top up in a tap", last.findViewById<TextView>(R.id.tvTitle).text.toString())
        // Skip is hidden on the last slide.
        assertEquals(View.GONE, slides.tvSkip.visibility)

        last.findViewById<Button>(R.id.btnPos).performClick()
        // The slides fragment is removed after the finishing button is pressed.
        assertTrue(waitFor { main.supportFragmentManager.findFragmentByTag("OnboardingFragment") == null }!!)
        val prefs = OnboardingPreferences(main).preferences()
        assertTrue(prefs.getBoolean("show_v2_onboarding_completed", false))

        // The slides are shown once: the next start of the main screen goes without them.
        val again = Robolectric.buildActivity(MainActivity::class.java, main.intent).setup().get()
        // Always returns null, so this only lets the new screen run for the given wait before the
        // check.
        waitFor(3000) { null }
        assertNull(again.supportFragmentManager.findFragmentByTag("OnboardingFragment"))
    }
}
