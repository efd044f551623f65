/*
 * Lists tax certificates by year and lets the user email or download one, sending each request to
 * TaxCertificateViewModel as an Action2. Failures arrive through the view model's result LiveData,
 * observed in onViewCreated; successful outcomes come back through handleAction as Outcome values
 * that refill the adapter or show a confirmation dialog. currentAction is set before each email or
 * download request so that a later Failure can be sorted: a failed download gets a retry dialog,
 * any other failure shows the mapped service error.
 */
package com.alsabex.selfcare.v2.tax

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FaqListBinding
import com.alsabex.localization.getString
import com.alsabex.selfcare.ui.fragment.BaseFragment2
import com.alsabex.selfcare.util.PermissionRequester
import com.alsabex.selfcare.v2.dialogs.CommonBottomDialog
import com.alsabex.selfcare.v2.dialogs.CommonDialog
import com.alsabex.selfcare.v2.tax.viewmodel.TaxCertificateViewModel
import com.alsabex.selfcare.v2.tax.viewmodel.TaxCertificateViewModel.Action as Action2
import com.alsabex.selfcare.v2.tax.viewmodel.TaxCertificateViewModel.Outcome
import app.ui.CallbackHolder
import app.ui.DrawableUtils
import ge.DownloadListener
import ge.DownloadOkListener
import ge.DownloadRetryListener
import ge.EmailListener
import ge.EmailOkListener
import gq.Logger2
import calvevia.TaxCertificateAdapter
import ja.SpacingDecoration
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pk.com.onic.R
import errors.ErrorHandler
import app.viewmodel.ResultViewModel.Result2
import app.credentials.AccountService

/**
 * Passed to the adapter as both its email and download listener, so row taps come back to
 * sendEmail and downloadPdf.
 */
class TaxCertificateFragment(
) : BaseFragment2(), EmailListener, DownloadListener, PermissionRequester {
    @field:LayoutRes
    override val layoutId = R.layout.fragment_tax_certificate
    override val showBackArrow: Boolean = true
    private lateinit var binding: FaqListBinding
    override val showToolbar: Boolean = true
    override val showProgress: Boolean = true
    override val lazyLoad: Boolean = true
    private val callbackHolder = CallbackHolder()
    private val viewModel = viewModel<TaxCertificateViewModel>()
    /**
     * Starts as LoadReports, so a failure before any email or download takes the generic error
     * branch.
     */
    var currentAction: Action2 = Action2.LoadReports
    /**
     * Null until onViewCreated; handleAction uses a safe call, so a ReportsLoaded outcome that
     * arrives before the view exists is dropped.
     */
    private var adapter: TaxCertificateAdapter ?= null
    private val emailService by inject<AccountService>()

    override fun layoutResId(): Int {
        return layoutId
    }

    override fun onViewCreated(view: View) {
        binding = FaqListBinding.bind(view)
        setTitle(getString("tax_cert_title"))
        // Bound to viewLifecycleOwner, so the observer is removed with the view and added again on
        // each onViewCreated; only Failure does anything.
        viewModelInstance().result.observe(
            viewLifecycleOwner,
            Observer<Result2> { result ->
                when (result) {
                    Result2.Loading -> {
                    }

                    is Result2.Success<*> -> {

                    }

                    is Result2.Failure -> {
                        // For example, after downloadPdf("2022") fails, this shows the retry
                        // dialog, while a failed sendEmail falls to the else branch.
                        if (currentAction is Action2.DownloadPdf) {
                            CommonBottomDialog.create {
                                title = getString("tax_cert_download_failed_title")
                                message = getString("tax_cert_download_retry")
                                image = DrawableUtils.getDrawable(R.drawable.ic_ripple_error_icon)
                                positiveButtonText = getString("tax_cert_retry")
                                positiveButtonListener = DownloadRetryListener(this@TaxCertificateFragment)
                            }.show(parentFragmentManager, CommonBottomDialog.TAG)
                        } else {
                            val error = result.error
                            // Turns the raw error into title and message keys, which then go
                            // through the same localized getString as the literal keys.
                            val mappedError = ErrorHandler.toServiceException(error, requireContext())
                            CommonBottomDialog.create {
                                title = getString(mappedError.title)
                                message = getString(mappedError.message)
                                image = DrawableUtils.getDrawable(R.drawable.ic_ripple_error_icon)
                            }.show(parentFragmentManager, CommonBottomDialog.TAG)
                        }
                    }

                    is Result2.Data<*> -> {
                    }

                    Result2.Cleared -> {
                    }

                    else -> {
                    }
                }
            }
        )
        // Starts empty; rows appear only once a ReportsLoaded outcome sets calveVia.
        adapter = TaxCertificateAdapter(emptyList(), this, this)
        binding.faqList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@TaxCertificateFragment.adapter
            addItemDecoration(SpacingDecoration(activity, R.dimen.mp_standard))
            setHasFixedSize(true)
        }
    }

    override fun <T> handleAction(action: T) {
        if (action is Outcome.ReportsLoaded) {
            // If result or taxInvoice is null, the adapter is left alone and the list already
            // shown stays.
            val paymentOptions = action.response.result?.taxInvoice
            paymentOptions?.let {
                this@TaxCertificateFragment.adapter?.let { taxyears ->
                    taxyears.calveVia = it
                    // The whole list is replaced, so every row is rebound rather than a range.
                    taxyears.notifyDataSetChanged()
                }
            }
        } else if (action is Outcome.EmailSent) {
            CommonBottomDialog.create {
                title = getString("tax_emailed_title")
                // Puts the account's email into the literal "$1" placeholder of the localized body
                // text.
                message = getString("tax_emailed_body").replace("$1", emailService.getEmail())
                image = DrawableUtils.getDrawable(R.drawable.ic_success_icon)
                positiveButtonText = getString("ok")
                positiveButtonListener = EmailOkListener(this@TaxCertificateFragment)
            }.show(parentFragmentManager, CommonBottomDialog.TAG)
        } else if (action is Outcome.DownloadCompleted) {
            CommonBottomDialog.create {
                title = getString("tax_certificate_downloaded_title")
                image = DrawableUtils.getDrawable(R.drawable.ic_success_icon)
                positiveButtonText = getString("ok")
                positiveButtonListener = DownloadOkListener(this@TaxCertificateFragment)
            }.show(parentFragmentManager, CommonDialog.TAG)
        }
    }

    companion object {
        const val DEFAULT_ARG = 0
    }

    public override fun viewModelInstance(): TaxCertificateViewModel {
        return viewModel.value
    }

    override fun sendEmail(taxYear: String) {
        // Recorded before dispatch so the failure observer can tell an email failure from a
        // download failure.
        currentAction = Action2.SendEmail(taxYear)
        viewModelInstance().handleAction(
            Action2.SendEmail(
                taxYear
            )
        )
    }

    /**
     * currentAction is not reset here, so it keeps whatever the last email or download request
     * set.
     */
    override fun onRefresh() {
        viewModelInstance().handleAction(Action2.LoadReports)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code matches the one passed to requestPermissions in downloadPdf.
        when (requestCode) {
            // storage permission request sent from downloadPdf
            49374 -> {
                // If request is cancelled, the result val is empty.
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    // Neither a denial nor a grant sends the download from here; the user must
                    // start it again.
                    Logger2.log("Permission Denied")
                }
            }
        }
    }

    override fun downloadPdf(year: String) {
        currentAction = Action2.DownloadPdf(year)
        // Below Q, a missing permission means only the permission request goes out and nothing is
        // sent to the view model. With the permission held, the branch below sends the download.
        // The !! throws if the fragment is detached.
        if (ContextCompat.checkSelfPermission(
                context!!,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                activity!!,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                49374
            )
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            viewModelInstance().handleAction(Action2.DownloadPdf(year))
        }
        // From Android Q onward the download is sent here regardless of the permission check
        // above; below Q it is sent only when the permission is already held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            viewModelInstance().handleAction(Action2.DownloadPdf(year))
        }
    }
}
