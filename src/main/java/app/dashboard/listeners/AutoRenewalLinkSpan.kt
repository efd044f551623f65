/*
 * A clickable span for the purchase sheet's auto-renewal terms text: a tap opens the localized
 * terms link through an ACTION_VIEW intent started from the dialog, and the span draws underlined
 * in black_shadow.
 */
package app.dashboard.listeners

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.alsabex.api.model.shop.ProductPopup
import com.alsabex.localization.localize
import com.alsabex.selfcare.v2.quiltV2.view.ProductPurchaseBottomSheetDialog
import pk.com.onic.R

class AutoRenewalLinkSpan(
    private val popup: ProductPopup,
    private val dialog: ProductPurchaseBottomSheetDialog
) : ClickableSpan() {

    override fun onClick(textView: View) {
        // Needs popup.autoRenewal to be set; with no terms link the tap does nothing.
        val url = popup.autoRenewal!!.termsAndConditonLink?.localize() ?: return
        dialog.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        )
    }

    override fun updateDrawState(selectedText: TextPaint) {
        super.updateDrawState(selectedText)
        selectedText.isUnderlineText = true
        selectedText.color = dialog.context?.getColor(R.color.black_shadow)!!
    }
}
