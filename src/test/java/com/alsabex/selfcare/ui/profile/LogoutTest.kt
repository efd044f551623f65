/*
 * Tests logout from the profile tab. The main activity starts from the intent that logIn gives,
 * the profile list's button reading "Log out" is tapped, and the test then checks the next
 * activity started, the server session, the stored credentials and that the main activity is
 * finishing.
 */
package com.alsabex.selfcare.ui.profile

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.credentials.CredentialsPreferences
import com.alsabex.selfcare.AppDriver.find
import com.alsabex.selfcare.AppDriver.logIn
import com.alsabex.selfcare.AppDriver.nextActivity
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.ui.activity.HomeIntroScreen
import com.alsabex.selfcare.v2.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pk.com.onic.R

/** J13: a signed-in user logs out from the profile tab; the server ends the session, the app forgets the user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class LogoutTest {

    @Test
    fun signedInUserLogsOutFromTheProfileTab() {
        // The activity is built from logIn's intent, so the user is signed in before the activity
        // is created.
        val main = Robolectric.buildActivity(MainActivity::class.java, logIn("3001234567")).setup().get()
        // The server must see a session before logout, or the check after logout would prove
        // nothing.
        assertTrue(TestAmApplication.server.signedIn("u-1001"))

        main.findViewById<View>(R.id.profile_menu_item).performClick()
        val profile = waitFor { find(main, IntlProfileFragment::class.java) }!!
        val list = profile.requireView().findViewById<RecyclerView>(R.id.profile_list)
        // The list's first view with this id may be another button, so the wait ends only when its
        // text is "Log out".
        val logout = waitFor {
            list.findViewById<Button>(R.id.button)?.takeIf { it.text.toString() == "Log out" }
        }!!

        logout.performClick()
        // The next activity the app starts must be the intro screen.
        assertEquals(HomeIntroScreen::class.java.name, nextActivity(main)?.component?.className)
        assertFalse(TestAmApplication.server.signedIn("u-1001"))
        // The stored credentials must no longer count as registered.
        assertFalse(CredentialsPreferences.getInstance().isRegistered)
        assertTrue(main.isFinishing)
    }
}
