/*
 * Drives the help flow in Robolectric from a signed-in main screen to the email ticket form,
 * attaches a document served by a local content provider, and checks what the test server's help
 * desk stores. formWithAttachment does the shared setup: it registers the provider and a byte
 * stream for the document Uri, walks through Help and Contact us, grants the storage permission
 * and answers the file picker. Each test sets PickedDocument.size first, because that companion
 * value is shared across tests and decides how many bytes the stream holds.
 */
package com.alsabex.selfcare.help

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.AppDriver.find
import com.alsabex.selfcare.AppDriver.mainScreen
import com.alsabex.selfcare.AppDriver.texts
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.help.HelpScreens.tap
import com.alsabex.selfcare.v2.dialogs.CommonDialog
import com.alsabex.selfcare.v2.faq.view.ContactUsFragment
import com.alsabex.selfcare.v2.faq.view.SendEmailTicketFragment
import com.alsabex.localization.getString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pk.com.onic.R
import java.io.File

/** H6, H7: from Help, contact us, then email a support ticket with an attachment; the server keeps both. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class EmailTicketTest {

    /** The document a user picks in the system's file picker. */
    class PickedDocument : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query returns one row with the display name "bill-photo.png" and a size column of
         * 4, whatever Uri or projection is asked for.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>("bill-photo.png", 4)) }
        override fun getType(uri: Uri) = "image/png"
        /**
         * Read only in formWithAttachment to size the registered stream; being a companion var, it
         * keeps the last test's value, so each test sets it before the setup runs.
         */
        companion object { var size = 4 }
        override fun insert(uri: Uri, v: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    /**
     * Its authority must match the one the provider is registered under below, or the resolver
     * cannot find the document's name row.
     */
    private val document = Uri.parse("content://picker.documents/1")

    /** Signs in, opens Help, Contact us, then the email form; attaches the picked document. */
    private fun formWithAttachment(): Pair<com.alsabex.selfcare.v2.main.MainActivity, SendEmailTicketFragment> {
        Robolectric.setupContentProvider(PickedDocument::class.java, "picker.documents")
        // With this registration, opening the document Uri yields PickedDocument.size zero bytes,
        // so the upload's length follows the companion value.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver)
            .registerInputStream(document, java.io.ByteArrayInputStream(ByteArray(PickedDocument.size)))
        val main = mainScreen("3001234567")
        main.openDeepLink("circles://help", null, null)
        // The !! fails the test at once if the Help screen never appears, rather than failing
        // later on a null.
        val help = waitFor { find(main, IntlHelpFragment::class.java) }!!
        tap(help.requireView(), "Still need help?")

        val contactUs = waitFor { find(main, ContactUsFragment::class.java) }!!
        val rows = contactUs.requireView().findViewById<RecyclerView>(R.id.contact_us_list)
        // The takeIf keeps the check from seeing a half-filled list: only a list of exactly four
        // texts is accepted, and they must be in this order.
        assertEquals(listOf("Email us", "Send us an email ticket", "Live chat", "Chat with an agent"),
            waitFor { texts(rows).takeIf { it.size == 4 } })
        tap(rows, "Email us")

        val form = waitFor { find(main, SendEmailTicketFragment::class.java) }!!
        val b = form.binding
        // The subject field is prefilled as "Billing"; the ticket later carries that value as
        // inquiry_type, while the comment field becomes the ticket's subject.
        assertEquals("Billing", waitFor { b.subjectInput.text?.toString()?.takeIf { it.isNotEmpty() } })

        // Attach: the app asks for storage access (granted), then the picker returns the user's document.
        b.attachmentChip.performClick()
        val asked = shadowOf(main).lastRequestedPermission
        // The results array is all zeros, which equals Android's PERMISSION_GRANTED, so every
        // requested permission counts as granted.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        val picker = waitFor { shadowOf(main).nextStartedActivityForResult }!!
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // Hands the picker's own intent back with RESULT_OK and the document Uri, as a user
        // choosing that file would.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(document))
        return main to form
    }

    @Test
    fun userEmailsASupportTicketWithAnAttachment() {
        // Four bytes keeps the upload small enough to be accepted.
        PickedDocument.size = 4
        val (main, form) = formWithAttachment()
        val b = form.binding
        // The chip shows the name from the provider's row only after the attach has finished.
        assertEquals("bill-photo.png", waitFor { b.inquiryChip.text?.toString()?.takeIf { it.isNotEmpty() } })
        assertEquals(View.VISIBLE, b.inquiryChip.visibility)

        b.descriptionInput.setText("I was charged twice this month")
        // The missing subject is marked under the subject field, not under the description.
        assertEquals(View.VISIBLE, form.requireView().findViewById<View>(R.id.error_txt_subject).visibility)
        assertEquals(View.GONE, form.requireView().findViewById<View>(R.id.error_txt_description).visibility)
        b.commentInput.setText("Bill is higher than my plan")
        b.submitButton.performClick()

        waitFor { main.supportFragmentManager.findFragmentByTag(CommonDialog.TAG) }!!
        // last() takes the newest ticket, so tickets left over from other tests under the same
        // user do not matter.
        val ticket = TestAmApplication.server.helpDesk.ticketsOf("u-1001").last()
        assertEquals("Bill is higher than my plan", ticket.get("subject").asString)
        assertEquals("I was charged twice this month", ticket.get("description").asString)
        assertEquals("Billing", ticket.get("inquiry_type").asString)
        // Attachments are stored as a JSON array of file names, so one file reads as a one-element
        // array.
        assertEquals("[\"bill-photo.png\"]", ticket.get("attachments").toString())
        // The ticket must go only to the signed-in account; a second user's list stays empty.
        assertTrue(TestAmApplication.server.helpDesk.ticketsOf("u-1002").isEmpty())
    }

    /** A file the user removes again is deleted from the help desk and the ticket goes without it. */
    @Test
    fun aRemovedAttachmentIsNotSent() {
        PickedDocument.size = 4
        val (main, form) = formWithAttachment()
        val b = form.binding
        assertEquals("bill-photo.png", waitFor { b.inquiryChip.text?.toString()?.takeIf { it.isNotEmpty() } })
        // The upload happens as soon as the file is attached, before anything is submitted.
        assertTrue(TestAmApplication.server.helpDesk.uploadKept("bill-photo.png"))

        b.inquiryChip.performCloseIconClick()
        // The chip hides asynchronously, so the wait only ends once its visibility has turned
        // GONE.
        assertEquals(View.GONE, waitFor { b.inquiryChip.visibility.takeIf { it == View.GONE } })
        // Removing the chip deletes the upload from the help desk, not only from the form.
        assertFalse(TestAmApplication.server.helpDesk.uploadKept("bill-photo.png"))

        b.commentInput.setText("Roaming not working")
        b.descriptionInput.setText("No signal abroad")
        b.submitButton.performClick()
        waitFor { main.supportFragmentManager.findFragmentByTag(CommonDialog.TAG) }!!
        val ticket = TestAmApplication.server.helpDesk.ticketsOf("u-1001").last()
        assertEquals("Roaming not working", ticket.get("subject").asString)
        // An empty JSON array shows the ticket went without the removed file.
        assertEquals("[]", ticket.get("attachments").toString())
    }

    /** An attachment over the help desk's size limit is refused (413) and the form says so; nothing is attached. */
    @Test
    fun tooLargeAnAttachmentIsRefused() {
        // 6 × 1024 × 1024 = 6,291,456 bytes, which the help desk refuses with 413.
        PickedDocument.size = 6 * 1024 * 1024
        val (main, form) = formWithAttachment()
        val dialog = waitFor { main.supportFragmentManager.findFragmentByTag(CommonDialog.TAG) as? CommonDialog }!!
        assertTrue(texts(dialog.requireView()).contains(getString("intl_file_size_validation_body")))
        // The chip text stays empty because nothing was attached.
        assertTrue(form.binding.inquiryChip.text.isNullOrEmpty())
    }
}
