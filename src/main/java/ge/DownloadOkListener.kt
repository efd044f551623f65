/*
 * Holds the fragment it was made for and calls its onRefresh on each OK tap, so the list reloads
 * after the download.
 */
package ge

import com.alsabex.selfcare.v2.dialogs.CommonBottomDialog
import com.alsabex.selfcare.v2.tax.TaxCertificateFragment

/** OK on the "certificate downloaded" dialog: reloads the certificate list. */
class DownloadOkListener(private val fragment: TaxCertificateFragment) : CommonBottomDialog.PositiveButtonListener {
    override fun onClick() {
        fragment.onRefresh()
    }
}
