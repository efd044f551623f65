/*
 * Shows a bill PDF passed in as a URI string extra, and offers share and download actions for it.
 * onCreate builds the toolbar, restores any saved password and calls loadPdf, which records
 * billFileUri. The share and download buttons are wired only after that, so the action bar appears
 * only when a file URI was supplied. PDF load errors come back through onError, which drives a
 * password dialog whose flags and title persist across retries. Download uses the storage
 * permission helper, and both actions report failures through showErrorDialog, which closes the
 * activity.
 */
package com.alsabex.selfcare.ui.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.alsabex.localization.getString
import com.alsabex.selfcare.util.fetchContentUriAsync
import com.alsabex.selfcare.util.saveFileToDownloads
import com.alsabex.selfcare.util.PermissionRequester
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.google.android.material.snackbar.Snackbar
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import com.shockwave.pdfium.PdfPasswordException
import app.listeners3.BillPdfInputClickListener
import io.reactivex.disposables.CompositeDisposable
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import logging.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import pk.com.onic.R
import io.reactivex.schedulers.Schedulers
import app.ui.DialogFactory as ErrorDialogs
import ui.StoragePermissionHelper

/**
 * PDFView reports failures and completion back to this activity through the OnErrorListener and
 * OnLoadCompleteListener callbacks set up in loadPdf.
 */
@Instrumented
class BillPDFViewActivity : AppCompatActivity(), OnErrorListener, OnLoadCompleteListener,
    PermissionRequester, TraceFieldInterface {

    /**
     * Lazy, so onDestroy creates the composite if nothing used it earlier.
     */
    private val disposables by lazy { CompositeDisposable() }
    /**
     * Registered in onCreate, before the activity starts, as the Activity Result API requires for
     * later permission requests.
     */
    private val storagePermissionHelper = StoragePermissionHelper()
    private lateinit var pdfView: PDFView
    lateinit var toolbar: Toolbar
    private var passwordDialog: AlertDialog? = null
    /**
     * Set when a password attempt fails after the dialog exists; cleared by the first edit to the
     * password field.
     */
    private var wrongPassword = false
    /**
     * Starts true so that only the first password error builds the dialog; later errors reuse it.
     */
    private var showPasswordDialog = true
    /**
     * Set only by loadPdf, and only for a non-null URI; a null value keeps the share and download
     * buttons hidden.
     */
    var billFileUri: Uri? = null
    var passwordInput: EditText? = null
    /**
     * Holds the last non-empty password passed to loadPdf; onError resets it to an empty string.
     */
    var password: String? = null
    var passwordProtected: Boolean = false
    private var billId: String? = null

    companion object {
        /**
         * Passed to defaultPage, so the document opens at page index 0.
         */
        const val PASSWORD_DEFAULT_FLAGS: Int = 0
        const val DEFAULT_VALUE = 0

        fun onShareBillClicked(pdfActivity: BillPDFViewActivity,
                               billFile: Uri, v: View) {
            // The content URI is resolved on the io scheduler, and results arrive on the main
            // thread. subscribeOn affects the upstream wherever it sits in the chain.
            fetchContentUriAsync(pdfActivity, billFile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    uri ->
                    if (uri != null) {
                        val shareIntent = Intent()
                        shareIntent.action = Intent.ACTION_SEND
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                        shareIntent.type = "application/pdf"
                        // Sharing goes ahead only if some app can handle the send intent.
                        if (shareIntent.resolveActivity(pdfActivity.packageManager) != null) {
                            pdfActivity.startActivity(Intent.createChooser(shareIntent, null))
                            // Returning here skips the failure handling below. A null URI, or no
                            // matching app, falls through to the error dialog.
                            return@subscribe
                        }
                    }

                    Logger.tree.error("Failed to share bill.")
                    pdfActivity.showErrorDialog(getString("msg_bill_share_failure"))

                }, {
                    Logger.tree.error("Failed to share bill. IO Failure.")
                    pdfActivity.showErrorDialog(getString("msg_bill_share_failure"))

                })
        }

        fun onDownloadClicked(pdfActivity: BillPDFViewActivity,
                              billFile: Uri, v: View) {
            // Takes three callbacks, in order: rationale, granted and denied.
            pdfActivity.requestStoragePermission(
                pdfActivity,
                {
                    Logger.tree.debug("Showing Rationale for download pdf")
                    Toast.makeText(pdfActivity, getString("msg_allow_storage_permission"), Toast.LENGTH_LONG).show()
                },
                {
                    // A null or blank bill id falls back to the current time in milliseconds. For
                    // example, id "12345" gives "MyBill_12345.pdf", while an empty id gives
                    // something like "MyBill_1700000000000.pdf".
                    var billNumber = pdfActivity.billId
                    if (billNumber != null) {
                        if (billNumber.isBlank()) {
                            billNumber = System.currentTimeMillis().toString()
                        }
                    } else {
                        billNumber = System.currentTimeMillis().toString()
                    }
                    val billSourceFlow =
                        saveFileToDownloads(
                            pdfActivity,
                            billFile, "MyBill_$billNumber.pdf",
                            "application/pdf"
                        ).doOnSubscribe {
                            Logger.tree.debug(
                                "Downloading bill: ${pdfActivity.billId}")
                        }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())

                    // The result is a Boolean. True shows a snackbar anchored above the bottom
                    // action shadow, false shows the failure dialog, and any thrown error takes
                    // the same dialog path.
                    billSourceFlow.subscribe({ result ->
                        Logger.tree.debug("Downloading Pdf To Device $result")
                        if (result) {
                            val bottomShadowView =
                                pdfActivity.findViewById<View>(R.id.bottom_action_shadow_view)
                            Snackbar.make(
                                bottomShadowView,
                                getString("msg_bill_download_success"),
                                Snackbar.LENGTH_LONG
                            ).setAnchorView(pdfActivity.findViewById<View>(R.id.bottom_action_shadow_view))
                                .show()
                        } else {
                            pdfActivity.showErrorDialog(getString("msg_bill_download_failure"))
                        }

                    }, { error ->
                        Logger.tree.error("Downloading Pdf To Device failed " + error.message)
                        pdfActivity.showErrorDialog(getString("msg_bill_download_failure"))
                    })

                },
                {
                    Logger.tree.debug("Permission failure @ download pdf")
                    pdfActivity.showErrorDialog(getString("msg_storage_permission_denied"))
                })
        }

    }

    private val passwordProtectedKey = "is_password_protected"

    private val passwordKey = "password"

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("BillPDFViewActivity")
        // Retries enterMethod for as long as it throws NoSuchFieldError, and breaks on the first
        // call that returns normally.
        while (true) {
            try {
                TraceMachine.enterMethod(null, "BillPDFViewActivity#onCreate", null)
                break
            } catch (e: NoSuchFieldError) {
                continue
            }
        }
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_bill_pdf)

        pdfView = findViewById(R.id.activity_bill_pdf_view)
        toolbar = findViewById(R.id.activity_bill_pdf_toolbar)

        pdfView.setBackgroundColor(Color.LTGRAY)

        val title = getString("bill_pdf_view_activity_title")
        // Subtitle is always empty here, so the branch below hides the subtitle view.
        val subtitle = ""

        val titleText = toolbar.findViewById<TextView>(R.id.toolbar_title)
        val subtitleText = toolbar.findViewById<TextView>(R.id.toolbar_subtitle)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        if (!subtitle.isNullOrEmpty()) {
            subtitleText.text = subtitle
        } else {
            subtitleText.visibility = View.GONE
        }

        if (!title.isNullOrEmpty()) {
            titleText.text = title
        }

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        var filePath: Uri? = null

        // Without a bill_file extra, filePath stays null and the error dialog is shown. loadPdf
        // then does nothing, and the action group is hidden.
        if (intent.hasExtra("bill_file")) {
            filePath = Uri.parse(intent.getStringExtra("bill_file"))

            if (intent.hasExtra("bill_id")) {
                billId = intent.getStringExtra("bill_id")
            }
        } else {
            showErrorDialog(getString("bill_pdf_open_protected_file_error"))
        }

        // After recreation the password is read back only if the document was known to be
        // protected. This mirrors onSaveInstanceState.
        if (savedInstanceState != null) {
            passwordProtected = savedInstanceState.getBoolean(passwordProtectedKey)
            if (passwordProtected) {
                password = savedInstanceState.getString(passwordKey)
            }
        }

        // Must run before billFileUri is read below, because loadPdf is what sets it.
        loadPdf(filePath, password)

        storagePermissionHelper.registerForActivityResult(this)

        val billActionGroup = findViewById<View>(R.id.bill_pdf_view_action_group)
        val billFile = billFileUri
        if (billFile != null) {
            billActionGroup.visibility = View.VISIBLE
            findViewById<View>(R.id.bill_pdf_view_share_button).setOnClickListener{
                view ->
                onShareBillClicked(this, billFile, view)
            }
            findViewById<View>(R.id.bill_pdf_view_download_button).setOnClickListener{
                view ->
                onDownloadClicked(this, billFile, view)
            }
        } else {
            billActionGroup.visibility = View.GONE
        }
        TraceMachine.exitMethod()
    }


    /**
     * Does nothing for a null URI. Otherwise it records the URI, configures swipe, 10 spacing,
     * width fit and listeners, and starts loading. An empty or null password is not passed to the
     * viewer, so a protected file fails again with PdfPasswordException.
     */
    fun loadPdf(billFilePath: Uri?, password: String?) {
        billFilePath?.let {
            billFileUri = it
            val configurator: PDFView.Configurator = pdfView.fromUri(billFilePath)
            configurator.defaultPage(PASSWORD_DEFAULT_FLAGS)
            configurator.enableSwipe(true)
            configurator.onError(this@BillPDFViewActivity)
            configurator.spacing(10)
            configurator.onLoad(this@BillPDFViewActivity)
            configurator.pageFitPolicy(FitPolicy.WIDTH)

            if (!TextUtils.isEmpty(password)) {
                configurator.password(password)
                this.password = password
            }
            configurator.load()
        }
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onError(t: Throwable?) {
        // Cleared on every error, so a wrong password is not kept or saved. After recreation, the
        // empty value makes loadPdf skip the password and prompt again.
        password = ""
        if (t == null)
            return

        if (t is PdfPasswordException) {
            passwordProtected = true

            // The first password error builds the dialog. Any later one means the entered password
            // failed, so the prompt switches to the incorrect-password state.
            if (showPasswordDialog) {
                showPasswordDialog = false
                val builder = AlertDialog.Builder(this)
                val inflater = LayoutInflater.from(this)
                val contentView = inflater.inflate(R.layout.user_password_entry, null, false)

                val promptText = contentView.findViewById<TextView>(R.id.user_password_entry_label)
                passwordInput = contentView.findViewById(R.id.user_password_entry_text)
                passwordInput?.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable) {
                        // Typing after a failed attempt restores the normal title once, because
                        // wrongPassword is cleared on the first change.
                        if (wrongPassword) {
                            wrongPassword = false
                            updatePasswordPrompt(false)
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                })
                builder.setView(contentView)
                // Not cancelable, so the user must either submit a password or press the negative
                // button, which finishes the activity.
                builder.setCancelable(false)
                builder.setTitle(getString("bill_pdf_open_protected_file_title"))
                builder.setPositiveButton(
                    getString("bill_pdf_open_protected_file_positive"), BillPdfInputClickListener(this))
                builder.setNegativeButton(
                    getString("bill_pdf_open_protected_file_negative"),
                    DialogInterface.OnClickListener { _, _ -> finish() })
                passwordDialog = builder.create()

            } else {
                wrongPassword = true
                updatePasswordPrompt(true)
            }

            // Shown on both paths: newly built on the first error, reused afterwards.
            passwordDialog?.show()
        } else if (t != null) {
            showErrorDialog(t.localizedMessage)
        }
    }

    fun showErrorDialog(message: String) {
        // The single action runs finish, so every error shown here ends the activity.
        ErrorDialogs.createWithActions(
            this,
            getString("dialog_error_title"),
            message,
            Runnable { finish() },
            null,
            getString("ok"), null
        ).show()

    }

    /**
     * With wrong true, it selects the old text, focuses the field and asks for the soft keyboard
     * 300 ms later, under the incorrect-password title. With wrong false, it restores the normal
     * protected-file title.
     */
    fun updatePasswordPrompt(wrong: Boolean) {
        var titleText = getString("user_password_entry_incorrect_label")
        if (wrong) {
            passwordInput?.selectAll()
            passwordInput?.requestFocus()
            passwordInput?.postDelayed({
                val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(passwordInput, InputMethodManager.SHOW_IMPLICIT)
            }, 300L)
        } else {
            titleText = getString("bill_pdf_open_protected_file_title")
        }
        passwordDialog?.setTitle(titleText)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // Nothing is saved for unprotected files, so a restore reads false and no password.
        if (passwordProtected) {
            savedInstanceState.putBoolean(passwordProtectedKey, true)
            savedInstanceState.putString(passwordKey, password)
        }
    }

    override fun onStart() {
        super.onStart()
        // Reports start and stop to ApplicationStateMonitor, matching the platform lifecycle
        // calls.
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }

    override fun loadComplete(pageCount: Int) {
    }

    override fun _nr_setTrace(trace: Trace?) {
    }

    override fun requestStoragePermission(
        activity: ComponentActivity,
        onShowRationale: () -> Unit,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        // Delegates to the helper registered in onCreate, passing the rationale, success and
        // failure callbacks through unchanged.
        storagePermissionHelper.requestPermission(activity, onShowRationale, onSuccess, onFailure)
    }
}
