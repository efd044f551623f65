/*
 * Gathers app-wide helpers: a card icon and sans-serif typeface lookup, a null-or-empty list
 * check, and support email subject and body built from injected account and line preferences. It
 * also launches an email app for help, and decodes a base64 bill into a private file before
 * opening the bill PDF viewer. The email text helpers resolve Koin services and the application
 * context at call time, so both must be ready first.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import app.credentials.AccountService
import app.credentials.MultiLinePreferences
import com.alsabex.api.model.account.CreditCardType
import com.alsabex.selfcare.AmApplication
import com.alsabex.selfcare.ui.activity.BillPDFViewActivity
import app.analytics.EventTracker
import logging.Logger2
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import org.koin.java.KoinJavaComponent
import pk.com.onic.R

/**
 * Class contains a bunch of static helper methods.
 * These methods don't belong anywhere else.
 */
object AppHelpers {

    @JvmStatic
    fun getCardIconRes(creditCardType: CreditCardType?): Int {
        // Null, and any card type other than the three listed, gets the Visa icon.
        return when (creditCardType) {
            CreditCardType.VISA -> R.drawable.ic_creditcard_visa
            CreditCardType.MASTERCARD -> R.drawable.ic_creditcard_master
            CreditCardType.AMERICAN_EXPRESS -> R.drawable.ic_creditcard_amex
            else -> R.drawable.ic_creditcard_visa
        }
    }

    /**
     * Roboto is the system sans-serif font.
     * @return Roboto Regular or Bold
     */
    @JvmStatic
    fun getRobotoTypeface(isBold: Boolean): Typeface? {
        return Typeface.create("sans-serif", if (isBold) Typeface.BOLD else Typeface.NORMAL)
    }

    /**
     * Utility method to check NULL or empty lists.
     *
     * @param list Input list of data.
     * @return True if list is NULL or empty, otherwise false.
     */
    @JvmStatic
    fun isNullOrEmpty(list: List<*>?): Boolean {
        return list == null || list.isEmpty()
    }

    fun getSupportEmailBody(): String {
        // inject returns a lazy holder and .value resolves it here, so Koin must already be
        // started.
        val accountService: AccountService = KoinJavaComponent.inject<AccountService>(AccountService::class.java).value
        val context = AmApplication.getAppContext()
        val body = StringBuilder()
        val screenName = accountService.getFullName()
        // An empty or null name falls back to the generic body; otherwise the name fills the first
        // format argument and an empty string the second.
        if (!TextUtils.isEmpty(screenName)) {
            body.append(context.getString(R.string.support_email_body_text1, screenName, ""))
        } else {
            body.append(context.getString(R.string.support_email_body_text2))
        }
        return body.toString()
    }


    fun getSupportEmailSubject(): String {
        val context = AmApplication.getAppContext()
        // Locale.US keeps the digits ASCII whatever the device language; for example, release 13
        // with SDK 33 gives Android 13 (SDK 33).
        val androidVersion = String.format(Locale.US, "Android %s (SDK %d)", Build.VERSION.RELEASE, Build.VERSION.SDK_INT)
        val prefs: MultiLinePreferences = KoinJavaComponent.inject<MultiLinePreferences>(MultiLinePreferences::class.java).value
        val subject = StringBuilder(context.getString(R.string.support_email_subject_text))
        subject.append(prefs.getSelectedFullNumber())
        subject.append(" (")
        subject.append(context.getString(R.string.app_name))
        subject.apply {
            append(" v")
            append("1.36.3_NOVA")
            append(", Android ")
            append(androidVersion)
        }
        subject.append(")")
        return subject.toString()
    }

    fun sendHelpEmail(context: Context?, emailAddress: String, subject: String?, body: String?) {
        // The !! throws NullPointerException when context is null.
        val packageManager = context!!.packageManager

        if (packageManager != null) {
            // ACTION_SENDTO with a bare mailto: URI restricts matching to email apps; the
            // recipient goes in EXTRA_EMAIL as a one-element array.
            val intent = Intent(Intent.ACTION_SENDTO)
            val data = Uri.parse("mailto:")
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            intent.putExtra(Intent.EXTRA_TEXT, body)
            intent.data = data
            // Logging and tracking happen before the handler check, so the event is recorded even
            // when no app opens.
            Logger2.tag("AnalyticsManagerCommon").log("trackHelpEmailSent")
            EventTracker.trackEvent("helpEmailSent", "Help", "Email Sent", emailAddress, 0)
            // Starting only a resolved intent keeps a device with no mail app from throwing
            // ActivityNotFoundException.
            if (intent.resolveActivity(packageManager) != null) {
                context.startActivity(intent)
            }
        }
    }

    fun openBillPdf(context: Context, encoding: String?, base64Bill: String?, fileName: String?, billId: String?) {
        var encoding = encoding
        // A null or empty encoding is treated as base64; any other value makes the method do
        // nothing.
        if (TextUtils.isEmpty(encoding)) {
            encoding = "base64"
        }
        // The comparison ignores case, so BASE64 also matches.
        if (encoding.equals("base64", true)) {
            var os: FileOutputStream? = null
            try {
                // The folder lives under the app's internal files directory and is created with
                // its parents on first use.
                val docDir = File(AmApplication.getAppContext().filesDir, "/Orbit/Docs/.profiles/.my")
                if (!docDir.exists()) {
                    docDir.mkdirs()
                }
                // A null fileName makes this constructor throw, which the catch turns into the
                // error dialog.
                val billFile = File(docDir, fileName)
                // A file with the same name is deleted so the new bill replaces it.
                if (billFile.exists()) {
                    billFile.delete()
                }

                /* Convert base64 encoded bill to PDF format. */
                val decodedDocBytes = Base64.decode(base64Bill, Base64.DEFAULT)
                // Malformed base64 has already thrown by this point, so no file is created for it.
                os = FileOutputStream(billFile)
                os.write(decodedDocBytes)
                os.flush()
                // The viewer gets the file URI as a string in bill_file, together with bill_id.
                val billFileUri = Uri.fromFile(billFile)
                val intent = Intent(context, BillPDFViewActivity::class.java)
                intent.putExtra("bill_file", billFileUri.toString())
                intent.putExtra("bill_id", billId)
                context.startActivity(intent)
            } catch (e: Exception) {
                // Any failure, from decoding, file I/O or starting the viewer, is logged and shown
                // as an error dialog instead.
                Logger2.logError("Failure while processing bill.")
                ErrorDialogs.buildDialog(
                        context,
                        context.getString(R.string.bill_pdf_open_file_error_header),
                        context.getString(R.string.bill_pdf_open_protected_file_error),
                        null,
                        null, "", "",
                        null).show()
            } finally {
                // The stream is closed on both success and failure; a close error is only logged.
                try {
                    os?.close()
                } catch (e: Exception) {
                    Logger2.logError("Failure while processing bill. (Resource utilization)")
                }
            }
        }
    }
}
