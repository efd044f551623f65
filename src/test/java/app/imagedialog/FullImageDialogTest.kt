/*
 * Drives the inbox from a signed-in main screen. Opening a notification that carries a picture
 * shows a dialog. A tap on the picture's container closes the dialog and brings up the roaming
 * countries screen.
 */
package app.imagedialog

import android.view.View
import com.alsabex.selfcare.AppDriver.find
import com.alsabex.selfcare.AppDriver.mainScreen
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.ui.notification.InboxDriver
import com.alsabex.selfcare.v2.settings.view.RoamingCountriesFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import pk.com.onic.R

/** X5: a notification with a picture opens it full screen; tapping the picture follows the notification's link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class FullImageDialogTest {

    @Test
    fun notificationPictureOpensFullScreenAndFollowsItsLink() {
        val main = mainScreen("3001234567")
        main.newFragmentWithArguments(2002, true, null)
        val row = InboxDriver.row(InboxDriver.list(main), "Roaming offer")!!
        row.performClick()

        // The latest dialog is polled until it is showing, because opening it runs through posted
        // main-looper work.
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
        val picture = dialog.findViewById<View>(R.id.notification_image)
        assertNotNull(picture)
        (picture.parent as View).performClick()

        // The dialog must be closed at once. The next screen is polled instead because its
        // fragment transaction runs later.
        assertFalse(dialog.isShowing)
        assertTrue(waitFor { find(main, RoamingCountriesFragment::class.java) } != null)
    }
}
