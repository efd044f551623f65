package billing

import com.alsabex.api.model.account.PriceModel

/**
 * A credit-cap payment the backend accepted: the outstanding amount it was made for and the
 * invoices it covered.
 */
data class CreditCapParams(
    val outstandingAmount: PriceModel?,
    val invoiceIds: List<String>?
)
