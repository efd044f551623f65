/*
 * Declares the billing-screen analytics calls that BillsTracker implements, so callers can depend
 * on this interface rather than on the concrete tracker.
 */
package app.bills.analytics

public interface BillsTracking {
    public fun trackView()

    public fun trackSubscriptionExplanation()

    public fun trackBillingFaq()

    public fun trackChangeCreditCard()

    public fun trackChangeEmail()

    public fun trackExceptionRecord(
        tag: kotlin.String?,
        throwable: kotlin.Throwable,
    )

    public fun trackEmailBill(strDate: kotlin.String)

    public fun trackPageLoaded(
        pageTitle: kotlin.String?,
        loadTime: kotlin.Long,
    )

    public fun trackViewPdf(strDate: kotlin.String)
}
