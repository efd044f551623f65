/*
 * Decides whether a purchase may go ahead, from the product's approval need and the user's
 * consent.
 */
package com.alsabex.selfcare.v2.shop.util

class ConsentTracker {
    enum class UserConsentState(val state: Int) {
        Undefined(0),
        Denied(1),
        Approved(2)
    }

    private var userConsentState = UserConsentState.Undefined

    enum class ProductConsentState { NeedApproval, ApprovalNotNeed, Undefined }

    var productConsentState = ProductConsentState.Undefined

    /**
     * Needing no approval always passes; otherwise Undefined (0) and Denied (1) block, and only
     * Approved (2) passes the greater-than check.
     */
    fun canPurchase(): Boolean = !needsApproval() || userConsentState.state > UserConsentState.Denied.state

    fun needsApproval(): Boolean = productConsentState == ProductConsentState.NeedApproval

    fun setUserConsentState(userState: UserConsentState) {
        userConsentState = userState
    }
}
