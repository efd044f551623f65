/*
 * Retries only when the fragment's current action is still a DownloadPdf, in which case that
 * year's certificate is downloaded again. For any other action, or null, the tap does nothing.
 */
package ge

import com.alsabex.selfcare.v2.dialogs.CommonBottomDialog
import com.alsabex.selfcare.v2.tax.TaxCertificateFragment
import com.alsabex.selfcare.v2.tax.viewmodel.TaxCertificateViewModel

/** Retry on the "download failed" dialog: downloads the same year's certificate again. */
class DownloadRetryListener(private val fragment: TaxCertificateFragment) : CommonBottomDialog.PositiveButtonListener {
    override fun onClick() {
        (fragment.currentAction as? TaxCertificateViewModel.Action.DownloadPdf)?.let {
            fragment.downloadPdf(it.year)
        }
    }
}
