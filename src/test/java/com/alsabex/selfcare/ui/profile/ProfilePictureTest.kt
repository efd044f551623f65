/*
 * Tests changing the profile picture. chooseFromPicker opens the picture menu from the profile
 * list and picks an entry by its position. Picking from the gallery is followed by writing a file
 * where the profile fragment asked for it and returning a result. The test then checks that the
 * upload reached the server's settings and the stored avatar id. Removing the picture is checked
 * the same way. The last waits let the profile's reloads finish before the test ends.
 */
package com.alsabex.selfcare.ui.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.AppDriver.find
import com.alsabex.selfcare.AppDriver.mainScreen
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.data.local.user.UserPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import pk.com.onic.R
import stubserver.Settings
import java.io.File

/** S6: on the profile tab the subscriber picks a new picture from the gallery, then removes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class ProfilePictureTest {

    /**
     * Picks the menu entry at this position, so the test depends on the order of the picker's
     * entries.
     */
    private fun chooseFromPicker(profile: IntlProfileFragment, item: Int) {
        val list = profile.requireView().findViewById<RecyclerView>(R.id.profile_list)
        waitFor { list.findViewById<View>(R.id.ivProfilePic) }!!.performClick()
        // The latest dialog is taken as the picker; an AlertDialog of another kind would make this
        // cast fail.
        val picker = waitFor { ShadowDialog.getLatestDialog() as AlertDialog? }!!
        picker.listView.performItemClick(null, item, item.toLong())
    }

    @Test
    fun subscriberUploadsAPictureFromTheGalleryThenRemovesIt() {
        // The camera permission is granted first, so the picker runs without asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val main = mainScreen()
        main.findViewById<View>(R.id.profile_menu_item).performClick()
        val profile = waitFor { find(main, IntlProfileFragment::class.java) }!!
        val server = Settings.of(TestAmApplication.server)
        // The preferences come from Koin, so the test reads the same instance the app writes.
        val prefs = get<UserPreferences>(UserPreferences::class.java)

        chooseFromPicker(profile, 0)
        // the gallery writes the chosen picture where the app asked, and returns
        val pick = shadowOf(main).nextStartedActivityForResult
        // The first entry must start a pick action for a result.
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // The file gets 2048 bytes before the result, because the app reads the file at
        // profile.imagePath after the result.
        File(profile.imagePath).writeBytes(ByteArray(2048) { it.toByte() })
        // RESULT_OK with an empty intent; the picture is taken from the file written above, not
        // from the intent.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent())

        val fileId = waitFor { server.pref("u-1001", "picture") }!!
        // The server must report more than 2048 bytes for the picture.
        assertTrue(server.pref("u-1001", "picture_bytes")!!.toLong() > 2048)
        // the profile is loaded again and names the new picture
        waitFor { prefs.avatarExternalId.takeIf { it.endsWith(fileId) } }!!

        // The third entry removes the picture; the server's picture setting must then be gone.
        chooseFromPicker(profile, 2)
        waitFor { (server.pref("u-1001", "picture") == null).takeIf { it } }
        assertNull(server.pref("u-1001", "picture"))
        // The stored avatar id must become empty after the removal.
        assertEquals("", waitFor { prefs.avatarExternalId.takeIf { it.isEmpty() } })
        // the profile's reloads finish before the app ends: its calls would outlive it and put its session into the
        // next test's session cache
        waitFor { profile.requireView().findViewById<View>(R.id.profile_progress).takeIf { it.visibility == View.GONE } }!!
        waitFor(2000) { null }
    }
}
