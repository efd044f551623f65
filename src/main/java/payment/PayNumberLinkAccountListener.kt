/*
 * Hands RESULT_OK back to whatever started the confirmation screen, then closes the screen.
 */
package payment

import android.app.Activity
import android.view.View
import com.alsabex.selfcare.v2.dashboard.paymentOption.PaymentConfirmationActivity

/**
 * "Link account" on the payment confirmation screen: confirms the link-account choice to the
 * payment method dialog, which then continues with the provider's link page.
 */
class PayNumberLinkAccountListener(
    private val activity: PaymentConfirmationActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The result must be set before finish; the result is sent when the activity finishes, so
        // a value set afterwards would never reach the caller.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
