/*
 * Runs once loading a help article fails: it dismisses the progress dialog first, then runs
 * onError only when one was given.
 */
package app.support3

import android.app.ProgressDialog
import android.content.Context

/**
 * Error half of HelpCenterHelper.openArticle: closes the loading dialog and runs the caller's
 * error callback.
 */
class AutoRenewalLinkClickListener(private val onError: Runnable?, private val progressDialog: ProgressDialog, private val context: Context) : Runnable {
    override fun run() {
        progressDialog.dismiss()
        onError?.run()
    }
}
