/*
 * Each OK tap calls the fragment's onRefresh, the same reload the download dialog's OK uses.
 */
package ge

import com.alsabex.selfcare.v2.dialogs.CommonBottomDialog
import com.alsabex.selfcare.v2.tax.TaxCertificateFragment

/** OK on the "certificate emailed" dialog: reloads the certificate list. */
class EmailOkListener(private val fragment: TaxCertificateFragment) : CommonBottomDialog.PositiveButtonListener {
    override fun onClick() {
        fragment.onRefresh()
    }
}
