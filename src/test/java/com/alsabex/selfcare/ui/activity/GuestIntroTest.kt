/*
 * Publishes a home_banner remote config with two images before the intro starts. It then checks
 * that the guest intro's pager has one page per banner, and that Login and Explore both start
 * LoginRegistrationActivity, differing only in the NAV_BUY_PLAN extra. The Explore intent is then
 * used to build that activity, to show that it opens the web sign-up fragment. The application is
 * created lazily, so publishing first puts the banners in place before the app is built.
 */
package com.alsabex.selfcare.ui.activity

import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.alsabex.localization.getString
import com.alsabex.selfcare.AppDriver.find
import com.alsabex.selfcare.AppDriver.guestIntro
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.ui.widget.HorizontalPager
import com.alsabex.selfcare.v2.login.LoginRegistrationActivity
import com.alsabex.selfcare.v2.login.WebSignUpFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import pk.com.onic.R

/** J5: the guest intro shows the banner pages of the remote config; Login and Explore open the sign-in screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
@LazyApplication(LazyLoad.ON)
class GuestIntroTest {

    /**
     * Publishing null for the key removes the banners, so later tests start without them.
     */
    @After
    fun unpublish() = FirebaseRemoteConfig.publish("home_banner", null)

    @Test
    fun introShowsItsPagesAndLoginAndExploreOpenTheSignInScreen() {
        // A tester publishes two intro banners before the app starts.
        FirebaseRemoteConfig.publish("home_banner",
            """{"home_banner_list":[{"image":"https://operator.example/intro-1.png"},{"image":"https://operator.example/intro-2.png"}]}""")
        val intro = guestIntro()

        val pager = intro.findViewById<HorizontalPager>(R.id.horizontal_viewpager)
        // One page per entry in home_banner_list: two images give pageCount 2.
        assertEquals(2, pager.pageCount)
        // The page image is bound asynchronously, so the test waits for it.
        assertNotNull(waitFor { pager.findViewById<ImageView>(R.id.ivGetstartedBg) })
        assertEquals(View.VISIBLE, intro.findViewById<View>(R.id.dots_indicator).visibility)
        val login = intro.findViewById<Button>(R.id.btnLogin)
        val explore = intro.findViewById<Button>(R.id.btnExplore)
        // The button label is compared with the localized string, not a fixed text.
        assertEquals(getString("login_text"), login.text.toString())

        login.performClick()
        // nextStartedActivity takes and removes the oldest started intent, so the Explore click's
        // intent is the next one read.
        val signIn = shadowOf(intro).nextStartedActivity
        assertEquals(LoginRegistrationActivity::class.java.name, signIn.component?.className)
        // Login omits NAV_BUY_PLAN, so it reads as the default false.
        assertFalse(signIn.getBooleanExtra("NAV_BUY_PLAN", false))

        explore.performClick()
        val buyPlan = shadowOf(intro).nextStartedActivity
        assertEquals(LoginRegistrationActivity::class.java.name, buyPlan.component?.className)
        assertTrue(buyPlan.getBooleanExtra("NAV_BUY_PLAN", false))
        // Building the activity from the Explore intent shows what NAV_BUY_PLAN leads to:
        // WebSignUpFragment.
        val web = Robolectric.buildActivity(LoginRegistrationActivity::class.java, buyPlan).setup().get()
        assertNotNull(waitFor { find(web, WebSignUpFragment::class.java) })
    }
}
